package dev.jahir.frames.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import result.Result;

/** A fragment whose view is a vertical list. */
public abstract class BaseListFragment extends Fragment {
    public LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built in code, and the inflater is not used.
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    /** Shows the error of a failed load, if any; true when there was one. */
    public boolean showError(Result result) {
        // Old rows are cleared on success too, so callers fill an empty list.
        list.removeAllViews();
        if (result.error != null) {
            TextView error = new TextView(getActivity());
            error.setText(result.error.getMessage());
            list.addView(error);
        }
        return result.error != null;
    }
}
