/*
 * Tracks whether any network offers internet access and pushes that state to a StateListener. The
 * constructor registers a callback for INTERNET-capable networks. Its onAvailable and onLost hooks
 * feed notifyNetworkChanged, which rescans all networks and reports one combined boolean. isOnline
 * repeats the same scan on demand, and stop unregisters the callback.
 */
package app.network;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.Objects;

@SuppressLint("MissingPermission")
public final class ConnectivityNetworkMonitor implements NetworkMonitor {

    public final ConnectivityManager connectivityManager;
    public final NetworkMonitor.StateListener listener;
    public final ConnectivityManager.NetworkCallback networkCallback;

    public ConnectivityNetworkMonitor(ConnectivityManager connectivityManager, NetworkMonitor.StateListener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        this.networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                // The new network counts as online without reading its capabilities.
                notifyNetworkChanged(ConnectivityNetworkMonitor.this, network, true);
            }

            @Override
            public void onLost(Network network) {
                // The lost network counts as offline, whatever capabilities are still reported for
                // it.
                notifyNetworkChanged(ConnectivityNetworkMonitor.this, network, false);
            }

        };
        NetworkRequest request = new NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build();
        // Registration comes last, so a callback that arrives at once finds every field already
        // set.
        this.connectivityManager.registerNetworkCallback(request, networkCallback);
    }

    // Reports online if any network has internet; the changed network counts as isConnected.
    public static final void notifyNetworkChanged(ConnectivityNetworkMonitor connMonitor, Network network, boolean isConnected) {
        boolean connected = false;
        for (Network candidate : connMonitor.connectivityManager.getAllNetworks()) {
            // Example: with networks A and B and A lost, A counts as false and B is checked by
            // capability, so INTERNET on B gives true.
            boolean hasInternet = Objects.equals(candidate, network) ? isConnected : connMonitor.hasInternetCapability(candidate);
            if(hasInternet) {
                connected = true;
                break;
            }
        }
        // Fires on every callback, even when the combined state is unchanged.
        connMonitor.listener.onStateChanged(connected);
    }

    @Override
    public void stop() {
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }

    @Override
    public boolean isOnline() {
        boolean online = false;
        for (Network network : this.connectivityManager.getAllNetworks()) {
            if(hasInternetCapability(network)) {
                online = true;
                break;
            }
        }
        return online;
    }

    public final boolean hasInternetCapability(Network network) {
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
        // A null result, as for a network no longer known, counts as no internet.
        if (networkCapabilities != null) {
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }
}
