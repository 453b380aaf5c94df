package com.server.auditor.ssh.client.utils.analytics

import android.util.Log

/**
 * Stand-in for the analytics destinations (the Avo / product-analytics services the app sends
 * its events to): it only logs each event with its values, and keeps the last ones for a look.
 */
object AnalyticsDestination {
    private const val TAG = "Analytics"
    private const val KEPT = 100

    val sent = ArrayDeque<Pair<String, List<Any?>>>()

    /** Whether the user turned analytics off: the program has no such setting, so never. */
    fun isOptedOut(): Boolean = false

    fun send(event: String, values: List<Any?>) {
        synchronized(sent) {
            if (sent.size == KEPT) sent.removeFirst()
            sent.addLast(event to values)
        }
        Log.d(TAG, "$event $values")
    }
}
