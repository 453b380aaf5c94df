package com.server.auditor.ssh.client.synchronization.handleresponse

import android.os.Bundle

/** Hears how a sync ended: its HTTP result code and a bundle naming the action ("bundle_action"). */
fun interface SyncCallbackResultReceiver {
    fun onReceiveResult(resultCode: Int, resultData: Bundle)
}
