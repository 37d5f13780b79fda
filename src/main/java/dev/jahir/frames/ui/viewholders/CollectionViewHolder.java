/*
 * Adds a button named after a collection to the parent at construction and keeps no reference to
 * it; onCollectionClicked passes the collection to the host's onItemClicked.
 */
package dev.jahir.frames.ui.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.listeners.ClickActionListener;
import dev.jahir.frames.data.models.Collection;
import host.ItemHost;

public final class CollectionViewHolder {

    public CollectionViewHolder(ViewGroup parent, Collection collection, ItemHost host) {
        Button item = new Button(parent.getContext());
        item.setText(collection.name);
        item.setOnClickListener(new ClickActionListener(host, collection));
        parent.addView(item);
    }

    public static void onCollectionClicked(ItemHost host, Collection collection, View v) {
        host.onItemClicked(collection);
    }
}
