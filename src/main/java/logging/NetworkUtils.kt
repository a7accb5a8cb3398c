/*
 * Keeps the set of networks reported available and derives isConnected from it, updating both
 * under one lock.
 */
package logging

import android.net.ConnectivityManager
import android.net.Network

/**
 * Tracks whether an internet-capable cellular or Wi-Fi network is up (App registers it).
 */
object NetworkUtils : ConnectivityManager.NetworkCallback() {
    private val available = HashSet<Network>()

    /**
     * Volatile so other threads read the latest value without taking the lock.
     */
    @Volatile
    var isConnected: Boolean = false
        private set

    override fun onAvailable(network: Network) {
        synchronized(available) {
            // A set, so a network reported twice is still removed by a single onLost.
            available.add(network)
            isConnected = true
        }
        SdkLog.log("NetworkUtils", "network available: $network")
    }

    override fun onLost(network: Network) {
        synchronized(available) {
            available.remove(network)
            // Stays true while any other network remains, e.g. when one of two networks is lost.
            isConnected = available.isNotEmpty()
        }
        SdkLog.log("NetworkUtils", "network lost: $network")
    }
}
