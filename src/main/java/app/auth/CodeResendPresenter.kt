/*
 * Drives the resend-code screen: it asks the repository for a verification code, starts a
 * countdown when the server says to wait, and reports each state to the ResendCallback. Two flags,
 * codeInvalid and codeExpired, decide which callbacks the timer ticks and state updates produce;
 * invalid wins over expired in onFinished and onTick. Both flags are cleared whenever a new
 * countdown starts. onResendTimerState sets the flags from outside, and requestCodeAndNotify
 * starts a send; it must run in a coroutine because the repository call suspends.
 */
package app.auth

import logging.Logger
import app.helpers.DateUtils
import extensions.exhaustive
import app.sync.CountdownTimer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.repo.NewCryptoCodeRepo
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CodeResendPresenter(
    private val callback: ResendCallback,
    private val codeRepo: NewCryptoCodeRepo,
    private val timerRepo: CountdownTimer
) : CountdownTimer.CountdownCallback {

    companion object

    interface ResendCallback {
        fun onRequestCodeNetworkErrorRetryAvailable()
        fun onRequestCodeErrorRetryAvailable(error: String)
        fun onInfoCodeResendAvailable()
        fun onInfoCodeResendNotYetAvailable(seconds: Int)
        fun onInfoIsNotAvailable()
        fun onCodeSendingProgress()
        fun onCodeSendingFinished()
        fun onInvalidCodeResendNotYetAvailable(seconds: Int)
        fun onInvalidCodeResendAvailable()
        fun onExpiredCodeResendAvailable()
        fun onInvalidCodeResendAvailableByTimer()
    }

    /**
     * At most one of the two flags is true at a time: each mark method clears the other one, and a
     * new countdown clears both.
     */
    private var codeExpired = false
    private var codeInvalid = false

    /**
     * Called by the timer when the countdown ends; the flags pick which "resend available" variant
     * the UI receives.
     */
    override fun onFinished() {
        if (codeInvalid) {
            callback.onInvalidCodeResendAvailableByTimer()
        } else if (codeExpired) {
            callback.onExpiredCodeResendAvailable()
        } else {
            callback.onInfoCodeResendAvailable()
        }
    }

    /**
     * In the expired state the countdown is cancelled instead of shown, which matches
     * markCodeExpired, where resend is offered at once.
     */
    override fun onTick(seconds: Int) {
        when {
            codeInvalid -> {
                callback.onInvalidCodeResendNotYetAvailable(seconds)
            }
            codeExpired -> {
                timerRepo.cancel()
            }
            else -> {
                callback.onInfoCodeResendNotYetAvailable(seconds)
            }
        }
    }

    /**
     * Maps an integer state: 1 marks the code expired, 0 marks it invalid, and -1 only reports the
     * current state again; any other value is ignored.
     */
    fun onResendTimerState(type: Int) {
        when (type) {
            1 -> {
                markCodeExpired()
            }

            0 -> {
                markCodeInvalid()
            }

            -1 -> {
                notifyResendState()
            }
        }
    }

    /**
     * Clears the info text and shows progress before the request; each branch of requestCode ends
     * that progress with onCodeSendingFinished.
     */
    suspend fun requestCodeAndNotify(scope: CoroutineScope) {
        callback.onInfoIsNotAvailable()
        callback.onCodeSendingProgress()
        requestCode(scope)
    }

    /**
     * While a countdown runs, only onCodeSendingFinished is sent, so the tick callbacks keep
     * control of the displayed wait.
     */
    private fun notifyResendState() {
        if (!timerRepo.isActive) {
            when {
                codeInvalid -> {
                    callback.onInvalidCodeResendAvailable()
                }

                codeExpired -> {
                    callback.onExpiredCodeResendAvailable()
                }

                else -> {
                    callback.onInfoCodeResendAvailable()
                }
            }
        }
        callback.onCodeSendingFinished()
    }

    private fun markCodeExpired() {
        codeExpired = true
        codeInvalid = false
        timerRepo.cancel()
        callback.onExpiredCodeResendAvailable()
    }

    /**
     * Unlike markCodeExpired, this keeps a running countdown and shows its remaining seconds, so
     * an invalid code does not cut the wait short.
     */
    private fun markCodeInvalid() {
        codeInvalid = true
        codeExpired = false
        if (!timerRepo.isActive) {
            callback.onInvalidCodeResendAvailable()
        } else {
            callback.onInvalidCodeResendNotYetAvailable(timerRepo.remainingSeconds)
        }
        callback.onCodeSendingFinished()
    }

    private suspend fun requestCode(scope: CoroutineScope) {
        // A running countdown short-circuits the request: the current state is sent again through
        // onTick, and no network call is made.
        if (timerRepo.isActive) {
            onTick(timerRepo.remainingSeconds)
            callback.onCodeSendingFinished()
            return
        }

        when (val result = codeRepo.requestCode()) {
            is NewCryptoCodeRepo.CodeRequestResult.RetryLater -> {
                // Example: server now 1,000,000 ms, local clock 998,000 ms, next retry 1,060,000
                // ms; the 2,000 ms skew is subtracted to give 1,058,000 ms, and integer division
                // gives 1,058 seconds.
                val now = DateUtils.parseIsoToMillis(result.value.now)
                val nextRetryAt = DateUtils.parseIsoToMillis(result.value.nextRetryAvailableAt)
                // Shift the server's retry time onto the local clock
                val secondsLeft = (nextRetryAt - (now - System.currentTimeMillis())) / 1000
                codeExpired = false
                codeInvalid = false
                timerRepo.start(scope, secondsLeft, this)
                callback.onInfoCodeResendNotYetAvailable(timerRepo.remainingSeconds)
                callback.onCodeSendingFinished()
            }

            is NewCryptoCodeRepo.CodeRequestResult.TextRetry -> {
                Timber.Forest.d(result.value)
                // The digits of the message give the wait in seconds
                val seconds = result.value.filter { it.isDigit() }.toIntOrNull() ?: 0
                codeExpired = false
                codeInvalid = false
                // Example: local time 5,000 s plus a 42 s wait gives 5,042, the same epoch-seconds
                // form the RetryLater branch passes to start.
                val nextRetryTime = (System.currentTimeMillis() / 1000) + seconds
                timerRepo.start(scope, nextRetryTime, this)
                callback.onCodeSendingFinished()
            }

            is NewCryptoCodeRepo.CodeRequestResult.ErrorDetail -> {
                callback.onRequestCodeErrorRetryAvailable(result.value.detail)
                callback.onCodeSendingFinished()
            }

            // Here progress ends before the error is reported, the reverse of the order used in
            // the other branches.
            NewCryptoCodeRepo.CodeRequestResult.NetworkError -> {
                callback.onCodeSendingFinished()
                callback.onRequestCodeNetworkErrorRetryAvailable()
            }

            is NewCryptoCodeRepo.CodeRequestResult.UnexpectedError -> {
                // The raw value is only logged; the user sees a generic localized message instead.
                Logger.i(result.value)
                val defaultMsg = TermiusApplication.getAppContext()
                    .getString(R.string.new_crypto_migration_unexpected_error)
                callback.onRequestCodeErrorRetryAvailable(defaultMsg)
                callback.onCodeSendingFinished()
            }
        }.exhaustive
    }
}
