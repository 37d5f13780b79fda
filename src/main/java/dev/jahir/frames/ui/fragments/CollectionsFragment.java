package dev.jahir.frames.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import app.ui.R;
import dev.jahir.frames.data.models.*;
import dev.jahir.frames.ui.viewholders.CollectionViewHolder;
import host.ItemHost;
import result.Result;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectionsFragment extends Fragment implements ItemHost {
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @SuppressWarnings("unchecked")
    public static void h(CollectionsFragment fragment, Result result) {
        if (showError(fragment.list, result)) {
            return;
        }
        Map<String, Collection> collections = new TreeMap<>();
        for (Wallpaper wallpaper : (List<Wallpaper>) result.value) {
            for (String name : wallpaper.collections) {
                collections.computeIfAbsent(name, Collection::new).wallpapers.add(wallpaper);
            }
        }
        for (Collection collection : collections.values()) {
            new CollectionViewHolder(fragment.list, collection, fragment);
        }
    }

    public static boolean showError(LinearLayout list, Result result) {
        list.removeAllViews();
        if (result.error != null) {
            TextView error = new TextView(list.getContext());
            error.setText(result.error.getMessage());
            list.addView(error);
        }
        return result.error != null;
    }

    @Override
    public void onItemClicked(Object item) {
        ((WallpapersFragment) getFragmentManager().findFragmentById(R.id.wallpapers)).show(((Collection) item).wallpapers);
    }
}
