/*
 * Contract for checking connectivity now, ending monitoring and receiving online changes;
 * DEFAULT_STATE is 0.
 */
package app.network;

public interface NetworkMonitor {
    void stop();
    boolean isOnline();
    static int DEFAULT_STATE = defaultState();
    interface StateListener {
        void onStateChanged(boolean state);
    }

    static int defaultState() {
        return 0;
    }
}
