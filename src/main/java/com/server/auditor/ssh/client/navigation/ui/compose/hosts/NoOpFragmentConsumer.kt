package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.fragment.app.Fragment

/**
 * Fragment consumer that does nothing.
 */
object NoOpFragmentConsumer {
    /**
     * Accepts any fragment and ignores it, for callers that require a consumer.
     */
    fun consume(fragment: Fragment) {
        // No-op
    }
}
