/*
 * STAND-IN for the team presence client (a Centrifugo real-time connection to the cloud service,
 * which the loopback cloud stand-in does not offer): it keeps only whether this device announces
 * itself online, which the sync turns on and off and logout resets.
 */
package com.server.auditor.ssh.client.interactors

class CentrifugeClientInteractor {

    @Volatile
    var isPresenceActive: Boolean = false
        private set

    fun refreshPresence() {
        isPresenceActive = true
    }

    fun stopPresence() {
        isPresenceActive = false
    }

    fun disconnect() {
        isPresenceActive = false
    }

    fun reset() {
        disconnect()
    }
}
