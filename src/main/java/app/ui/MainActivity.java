/*
 * Fetches a JSON array of wallpapers from the URL in R.string.json_url off the main thread and
 * gives one Result to both the collections and the wallpapers fragment through
 * ResultListenerAdapter. The monitor depends on whether network-state permission is held, and it
 * reruns load when told the device is online, but only after a failed load. loadFailed is the
 * state these paths share, and both read or write it on the main thread.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import org.json.*;

import app.network.*;
import app.ui.listeners.ResultListenerAdapter;
import dev.jahir.frames.data.models.Wallpaper;
import dev.jahir.frames.ui.activities.base.BaseLicenseCheckerActivity;
import dev.jahir.frames.ui.fragments.*;
import result.Result;
import v4.HttpResponse;

import java.net.*;
import java.util.*;

public class MainActivity extends BaseLicenseCheckerActivity {
    public CollectionsFragment collectionsFragment;
    public WallpapersFragment wallpapersFragment;
    public NetworkMonitor networkMonitor;
    public boolean loadFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        collectionsFragment = (CollectionsFragment) getFragmentManager().findFragmentById(R.id.collections);
        wallpapersFragment = (WallpapersFragment) getFragmentManager().findFragmentById(R.id.wallpapers);
        networkMonitor = checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                ? AlwaysOnlineMonitor.instance
                : new ConnectivityNetworkMonitor(getSystemService(ConnectivityManager.class), online -> runOnUiThread(() -> {
                    // Reload only after a failure, so regaining a network while the list is
                    // already shown does not fetch it again.
                    if (online && loadFailed) {
                        load();
                    }
                }));
        load();
    }

    public void load() {
        Result.of(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(getString(R.string.json_url)).openConnection();
            // A status outside 200 to 299 fails the load: 404 / 100 is 4 and throws, while 204 /
            // 100 is 2 and passes.
            if (connection.getResponseCode() / 100 != 2) {
                throw new HttpException(new HttpResponse(connection.getResponseCode(), connection.getResponseMessage()));
            }
            // The \\A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw, which Result.of records as the error.
            try (Scanner body = new Scanner(connection.getInputStream()).useDelimiter("\\A")) {
                JSONArray array = new JSONArray(body.next());
                List<Wallpaper> wallpapers = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // A missing name, url or collections key makes getString throw and fails the
                    // whole load; collections is split on commas without trimming, so "Cool,Warm"
                    // yields two names.
                    wallpapers.add(new Wallpaper(item.getString("name"), item.getString("url"), item.getString("collections").split(",")));
                }
                return wallpapers;
            }
        }, value -> {
            loadFailed = ((Result) value).error != null;
            new ResultListenerAdapter(collectionsFragment).onResult(value);
            new ResultListenerAdapter(wallpapersFragment).onResult(value);
        });
    }

    @Override
    protected void onDestroy() {
        networkMonitor.stop();
        super.onDestroy();
    }
}
