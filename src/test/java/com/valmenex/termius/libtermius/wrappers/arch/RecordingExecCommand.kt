/*
 * Records how a single script run ended. Either callback stores a text in output and releases
 * done, so a test awaits the latch before reading output and code. code keeps -1 when onError
 * fires.
 */
package com.valmenex.termius.libtermius.wrappers.arch

import java.util.concurrent.CountDownLatch

/** A one-off command for the tests that keeps what the server answered. */
class RecordingExecCommand(private val script: String) : ExecCommand(true) {
    val done = CountDownLatch(1)
    /**
     * Volatile because the callbacks may write these from another thread than the one that reads
     * them.
     */
    @Volatile var output: String? = null
    @Volatile var code: Int = -1

    override fun getCommand(): String = script
    override fun getAlternativeExecCommand(): ExecCommand? = null
    override fun onResponse(errorCode: Int, responseMessage: String?): Boolean {
        code = errorCode
        output = responseMessage
        done.countDown()
        return true
    }

    override fun onError(type: Int, code: Int, errorMessage: String?) {
        output = "error $type/$code: $errorMessage"
        done.countDown()
    }
}
