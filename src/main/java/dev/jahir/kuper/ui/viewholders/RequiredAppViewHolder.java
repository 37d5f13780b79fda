/*
 * Adds an install button for a missing app, labelled with R.string.install formatted with the app
 * name, as in "Install Component editor"; onRequiredAppClicked passes the app to the host's
 * onItemClicked.
 */
package dev.jahir.kuper.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.R;
import app.ui.listeners.ClickActionListener;
import dev.jahir.kuper.data.models.RequiredApp;
import host.ItemHost;

public final class RequiredAppViewHolder {

    public RequiredAppViewHolder(ViewGroup parent, RequiredApp app, ItemHost host) {
        Button item = new Button(parent.getContext());
        item.setText(parent.getContext().getString(R.string.install, app.name));
        item.setOnClickListener(new ClickActionListener(host, app));
        parent.addView(item);
    }

    public static void onRequiredAppClicked(ItemHost host, RequiredApp app, View v) {
        host.onItemClicked(app);
    }
}
