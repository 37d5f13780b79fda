/*
 * NetworkMonitor that reports online on every call and does nothing on stop; share the single
 * instance.
 */
package app.network;

public final class AlwaysOnlineMonitor implements NetworkMonitor {
    public static final AlwaysOnlineMonitor instance = new AlwaysOnlineMonitor();

    @Override
    public void stop() {
    }

    @Override
    public boolean isOnline() {
        return true;
    }
}
