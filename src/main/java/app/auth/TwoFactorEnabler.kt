/*
 * Mirrors the disabling flow: it sends an enable request with code and password and stores the
 * two-factor flag as true on success before calling onEnabled. Otherwise it routes the result to
 * the matching callback.
 */
package app.auth

import app.common.BaseCallback
import app.di.KeyValueRepository
import app.twofactor.TwoFactorAuthRepository

class TwoFactorEnabler(
    private val twoFactorAuthRepository: TwoFactorAuthRepository,
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val callback: EnableCallback
) {

    interface EnableCallback : BaseCallback {
        fun onCodeRequired()
        fun onEnabled()
    }

    /**
     * Maps each non-success result to one callback. Message, Warning and Alert share onMessage,
     * and unlisted kinds are dropped silently.
     */
    private fun dispatchState(result: TwoFactorAuthRepository.Result) {
        when (result) {
            is TwoFactorAuthRepository.Result.Message -> callback.onMessage(result.text)
            is TwoFactorAuthRepository.Result.Warning -> callback.onMessage(result.text)
            is TwoFactorAuthRepository.Result.Alert -> callback.onMessage(result.text)
            is TwoFactorAuthRepository.Result.Retry -> callback.onRetry(result.seconds)
            is TwoFactorAuthRepository.Result.CodeRequired -> callback.onCodeRequired()
            is TwoFactorAuthRepository.Result.Rejected -> callback.onRejected()
            is TwoFactorAuthRepository.Result.Offline -> callback.onNetworkError()
            is TwoFactorAuthRepository.Result.Closed -> callback.onClosed()
            else -> {}
        }
    }

    /**
     * Shares the settingsTwoFactorEnabled key with TwoFactorDisabler, so the last successful call
     * decides the stored value.
     */
    private fun persistEnabled() {
        insensitiveKeyValueRepository
            .edit()
            .putBoolean("settingsTwoFactorEnabled", true)
            .apply()
    }

    suspend fun enableTwoFactor(code: String, password: String) {
        val result = twoFactorAuthRepository.enable(code, password)

        if (result is TwoFactorAuthRepository.Result.Success) {
            persistEnabled()
            callback.onEnabled()
        } else {
            // A CodeRequired result only asks the user for a code; the flag is not written.
            dispatchState(result)
        }
    }
}
