/*
 * Adds a button labelled with the component's name to the parent; onComponentClicked hands the
 * component to the host's onItemClicked, which tells it apart from a RequiredApp by its type.
 */
package dev.jahir.kuper.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.listeners.ClickActionListener;
import dev.jahir.kuper.data.models.Component;
import host.ItemHost;

public final class ComponentViewHolder {

    public ComponentViewHolder(ViewGroup parent, Component component, ItemHost host) {
        Button item = new Button(parent.getContext());
        item.setText(component.name);
        item.setOnClickListener(new ClickActionListener(host, component));
        parent.addView(item);
    }

    public static void onComponentClicked(ItemHost host, Component component, View v) {
        host.onItemClicked(component);
    }
}
