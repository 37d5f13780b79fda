/*
 * Fills a list with a button for each asset in the components folder and an install button for
 * each required app that is not installed. Once read-storage permission is held, the device
 * wallpaper becomes the list's background. A refusal shows an indefinite snackbar, and
 * onGrantClicked dismisses it and asks again. Clicking a component opens its editor, or the
 * editor's market page when no launch intent exists; clicking a required app always opens its
 * market page.
 */
package dev.jahir.kuper.ui.fragments;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;

import com.google.android.material.snackbar.Snackbar;

import app.ui.R;
import app.ui.listeners.ClickActionListener;
import dev.jahir.frames.ui.fragments.BaseListFragment;
import dev.jahir.kuper.data.models.*;
import dev.jahir.kuper.ui.viewholders.*;
import host.ItemHost;

import java.io.*;

public class ComponentsFragment extends BaseListFragment implements ItemHost {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            for (String file : getActivity().getAssets().list("components")) {
                // The name drops the last extension, so an asset Clock.x shows as Clock. Every
                // asset name needs a dot, because lastIndexOf gives -1 otherwise and substring
                // throws.
                new ComponentViewHolder(list, new Component(file.substring(0, file.lastIndexOf('.')), getString(R.string.component_editor)), this);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String app : getResources().getStringArray(R.array.required_apps)) {
            // Each entry is name=package. getPackageInfo throws NameNotFoundException for a
            // package that is not installed, and only then is the install button added.
            String[] nameAndPackage = app.split("=");
            try {
                getActivity().getPackageManager().getPackageInfo(nameAndPackage[1], 0);
            } catch (NameNotFoundException missing) {
                new RequiredAppViewHolder(list, new RequiredApp(nameAndPackage[0], nameAndPackage[1]), this);
            }
        }
        showWallpaper();
        return list;
    }

    public void showWallpaper() {
        if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            list.setBackground(WallpaperManager.getInstance(getActivity()).getDrawable());
        } else {
            askPermission();
        }
    }

    public void askPermission() {
        // Asked through the fragment, so the answer comes to this fragment's
        // onRequestPermissionsResult below.
        requestPermissions(new String[] {READ_EXTERNAL_STORAGE}, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            showWallpaper();
        } else {
            showPermissionRationale();
        }
    }

    public void showPermissionRationale() {
        Snackbar snackbar = Snackbar.make(list, getText(R.string.components_rationale), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.grant, new ClickActionListener(this, snackbar));
        snackbar.show();
    }

    public static void onGrantClicked(ComponentsFragment fragment, Snackbar snackbar, View v) {
        snackbar.dismiss();
        fragment.askPermission();
    }

    @Override
    public void onItemClicked(Object item) {
        String app = item instanceof Component ? ((Component) item).editor : ((RequiredApp) item).packageName;
        // Only a Component gets a launch intent. A null intent, as for an uninstalled editor, or
        // any RequiredApp falls back to the market details URI for the package.
        Intent launch = item instanceof Component ? getActivity().getPackageManager().getLaunchIntentForPackage(app) : null;
        startActivity(launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)));
    }
}
