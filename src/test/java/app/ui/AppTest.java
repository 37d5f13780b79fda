/*
 * Robolectric tests that drive the real activities against a local WallpaperServer serving stub
 * files. Helpers poll and idle the main looper until the expected text appears, and assertions
 * read shadows for started intents, permission requests, downloads, the clipboard and the
 * wallpaper. start stores the launched activity for the helpers, and stopServer shuts down any
 * server after each test.
 */
package app.ui;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;

import app.network.ConnectivityNetworkMonitor;

import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import server.WallpaperServer;
import util.SparseObjectArray;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    static final String EDITOR = "com.example.componenteditor";
    HttpServer server;
    Activity activity;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    <T extends Activity> T start(Class<T> type, String served, String... granted) throws Exception {
        // READ_EXTERNAL_STORAGE is always granted, so ComponentsFragment sets its background
        // without asking; any further permissions come from granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // A null directory starts no server, so any load fails to connect.
        server = served == null ? null : WallpaperServer.start(Paths.get(served));
        activity = Robolectric.buildActivity(type, new Intent().putExtra(ViewerActivity.URL, "http://localhost:8765/sunset.png")).setup().get();
        return type.cast(activity);
    }

    View waitFor(String text) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and idling the main looper each round so that
        // posted Result deliveries run; it gives up after about three seconds of sleep and returns
        // null.
        for (int i = 0; i < 300 && find(text) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return find(text);
    }

    View find(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(String text) {
        find(text).performClick();
        idle();
    }

    String opened() {
        // Each call consumes the next started intent, so calls must follow the order in which
        // activities were started.
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void startEndsWhenTheNotLicensedDialogIsDismissed() throws Exception {
        // The test expects the not-licensed dialog here, and dismissing it must finish the
        // activity.
        start(MainActivity.class, null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsItsErrorThenOnlineAgainListsWallpapersByCollectionThatOpenInTheViewer() throws Exception {
        // The empty directory makes the server answer 404, and the network-state grant makes
        // MainActivity use ConnectivityNetworkMonitor, whose callbacks the test fires below to
        // trigger a reload.
        MainActivity main = start(MainActivity.class, Files.createTempDirectory("empty").toString(), ACCESS_NETWORK_STATE);
        assertNotNull(waitFor("HTTP 404: Not Found"));
        server.stop(0);
        server = WallpaperServer.start(Paths.get("stubs/server"));
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).getNetworkCallbacks().forEach(callback -> callback.onAvailable(connectivity.getActiveNetwork()));
        waitFor("Forest");
        // There are three stub wallpapers in all; the Cool collection narrows that to two, without
        // Sunset.
        assertEquals(3, main.wallpapersFragment.list.getChildCount());
        click("Cool");
        assertEquals(2, main.wallpapersFragment.list.getChildCount());
        assertNull(find("Sunset"));
        ((View) find("Ocean").getParent()).performClick();
        // Clicking the card, which is the parent of the name view, must open the viewer with the
        // URL-encoded image address as its extra.
        assertTrue(opened().endsWith(".ViewerActivity;S.url=http%3A%2F%2Flocalhost%3A8765%2Focean.png;end"));
    }

    @Test
    public void downloadExplainsARefusedPermissionThenQueuesOrOpensTheFileThere() throws Exception {
        start(MainActivity.class, "stubs/server");
        waitFor("Sunset");
        click("Download");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED, so the refusal must show the rationale, and its Allow action
        // must remove the snackbar and ask again.
        activity.onRequestPermissionsResult(1, null, new int[] {-1});
        View message = find("Downloads need storage");
        click("Allow");
        assertNull(message.getParent().getParent());
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        activity.onRequestPermissionsResult(1, null, new int[] {0});
        ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
        assertEquals("http://localhost:8765/sunset.png", shadowOf(downloads.getRequest(0)).getUri().toString());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sunset.png");
        // With the file already present and permission held, Download must offer Open instead of
        // queueing a second request.
        assertTrue(file.createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click("Download");
        click("Open");
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.fromFile(file) + "#Intent;type=image/*;end", opened());
    }

    @Test
    public void componentsRequiredAppsAndAboutButtonsOpenTheirAppsAndARefusedPermissionIsAskedAgain() throws Exception {
        start(MainActivity.class, null);
        // Covers the about buttons, a component whose editor is missing, and the install button,
        // each of which must open the expected URI.
        click("Website");
        assertEquals("https://example.com/", opened());
        click("Clock");
        assertEquals("market://details?id=" + EDITOR, opened());
        click("Install Component editor");
        assertEquals("market://details?id=" + EDITOR, opened());

        ComponentName editor = new ComponentName(EDITOR, "Editor");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a launcher activity for the editor package makes getLaunchIntentForPackage
        // non-null, so a component now opens the editor itself.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(editor);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(editor, launcher);
        click("Weather");
        assertTrue(opened().endsWith("component=" + EDITOR + "/Editor;end"));

        // An empty result counts as a refusal. Allow must clear the rationale and ask again, which
        // Robolectric records as a started permission-request intent.
        activity.getFragmentManager().findFragmentById(R.id.components).onRequestPermissionsResult(2, null, new int[0]);
        click("Allow");
        assertNull(find("Storage access"));
        assertTrue(opened().contains("REQUEST_PERMISSIONS"));
        // A fresh start now finds the editor installed, so no install button appears.
        start(MainActivity.class, null);
        assertNull(find("Install Component editor"));
    }

    @Test
    public void viewerShowsMainColoursCopiesOneTogglesFullScreenAndApplies() throws Exception {
        ViewerActivity viewer = start(ViewerActivity.class, "stubs/server");
        // The stub image yields two palette swatches. Clicking one copies its hex code, and
        // applying must set an 8-pixel-wide bitmap as the system wallpaper.
        waitFor("#E64A19");
        assertEquals(2, viewer.colors.getChildCount());
        click("#FFC107");
        assertEquals("#FFC107", viewer.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        click("Apply");
        assertNotNull(waitFor("Wallpaper applied"));
        assertEquals(8, shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        // The first click hides the status and navigation bars and the action bar; the second
        // resets the flags to 0 and shows the action bar again.
        viewer.image.performClick();
        idle();
        assertNotEquals(0, viewer.image.getRootView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertFalse(viewer.getActionBar().isShowing());
        viewer.image.performClick();
        idle();
        assertEquals(0, viewer.image.getRootView().getSystemUiVisibility());
        assertTrue(viewer.getActionBar().isShowing());
    }

    @Test
    public void sparseArrayKeepsKeysInOrderGrowsAndDropsDeletedSlots() {
        SparseObjectArray<String> array = new SparseObjectArray<>();
        // Puts 15 even keys in descending order, then appends 1 below them all. The test expects
        // sorted keys, so index 1 holds key 2 when it is marked deleted by hand.
        for (int key = 30; key > 0; key -= 2) {
            array.put(key, "v" + key);
        }
        array.append(1, "v1");
        assertEquals("none", array.get(3, "none"));
        array.values[1] = SparseObjectArray.DELETED;
        array.garbage = true;
        SparseObjectArray<String> copy = array.clone();
        copy.append(50, "v50");
        // After the deleted slot is dropped, 15 entries remain. The clone's last key is the
        // appended 50, and key 2 no longer appears in the string.
        assertEquals(15, array.size());
        assertEquals(50, copy.keyAt(15));
        assertTrue(array.toString().startsWith("{1=v1, 4=v4, 6=v6"));
    }

    @Test
    public void networkMonitorTellsOnlineAndOfflineAsANetworkComesAndGoes() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        List<Boolean> states = new ArrayList<>();
        ConnectivityNetworkMonitor monitor = new ConnectivityNetworkMonitor(manager, states::add);
        // A new monitor reports offline. onAvailable then onLost must deliver true then false, and
        // stop must unregister its callback.
        assertFalse(monitor.isOnline());
        monitor.networkCallback.onAvailable(manager.getActiveNetwork());
        monitor.networkCallback.onLost(manager.getActiveNetwork());
        assertEquals(List.of(true, false), states);
        monitor.stop();
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
