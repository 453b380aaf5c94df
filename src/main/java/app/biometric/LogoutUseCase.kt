/*
 * Turns a service-watch toggle into a true/false outcome and performs logout.
 * updateServiceWatchState forwards the flag to the watch repository and reports whether it
 * returned Success. logout logs that it started, removes the cached notifications entry from the
 * key-value store, then blocks on the API logout call and logs its result.
 */
package app.biometric

import app.assist.LogoutApiRequestRepository
import app.assist.LogoutServiceWatchRepository
import app.assist.LogoutServiceWatchRepository.UpdateResult
import app.di.KeyValueRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import logging.Logger

class LogoutUseCase(
    private val logoutServiceWatchRepository: LogoutServiceWatchRepository,
    private val insensitiveKeyValueRepository: KeyValueRepository,
    private val logoutApiRequestRepository: LogoutApiRequestRepository,
    private val exceptionLogger: Logger
) {

    companion object {
        private const val KEY_NOTIFICATIONS_CACHE = "key_notifications_cache"
    }

    /**
     * Any UpdateResult other than Success, whatever its subtype, yields false.
     */
    suspend fun updateServiceWatchState(enabled: Boolean): Boolean = coroutineScope {
        val result = logoutServiceWatchRepository.updateServiceWatchState(enabled)

        return@coroutineScope result.let {
            when (result) {
                is UpdateResult.Success -> true
                else -> false
            }
        }
    }

    fun logout() {
        exceptionLogger.log("Logout request started")
        insensitiveKeyValueRepository.edit().let {
            it.remove(KEY_NOTIFICATIONS_CACHE)
            it.apply()
        }
        // runBlocking holds the calling thread until the API logout returns, so logout only
        // returns after the result has been logged.
        runBlocking {
            val result = logoutApiRequestRepository.logout()
            exceptionLogger.log("Logout result is $result")
        }
    }
}
