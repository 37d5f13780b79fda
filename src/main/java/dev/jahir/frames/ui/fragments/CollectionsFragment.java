/*
 * Turns a loaded wallpaper list into one button per collection. When a button is clicked, that
 * collection's wallpapers are shown in the fragment found by R.id.wallpapers.
 */
package dev.jahir.frames.ui.fragments;

import app.ui.R;
import dev.jahir.frames.data.models.*;
import dev.jahir.frames.ui.viewholders.CollectionViewHolder;
import host.ItemHost;
import result.Result;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectionsFragment extends BaseListFragment implements ItemHost {

    @SuppressWarnings("unchecked")
    public static void onWallpapersLoaded(CollectionsFragment fragment, Result result) {
        if (fragment.showError(result)) {
            return;
        }
        // The TreeMap orders the buttons by name in String order, so uppercase names sort before
        // lowercase ones.
        Map<String, Collection> collections = new TreeMap<>();
        for (Wallpaper wallpaper : (List<Wallpaper>) result.value) {
            for (String name : wallpaper.collections) {
                // A wallpaper listed in two collections is added to both, and the first time a
                // name is seen it creates its Collection.
                collections.computeIfAbsent(name, Collection::new).wallpapers.add(wallpaper);
            }
        }
        for (Collection collection : collections.values()) {
            new CollectionViewHolder(fragment.list, collection, fragment);
        }
    }

    @Override
    public void onItemClicked(Object item) {
        ((WallpapersFragment) getFragmentManager().findFragmentById(R.id.wallpapers)).show(((Collection) item).wallpapers);
    }
}
