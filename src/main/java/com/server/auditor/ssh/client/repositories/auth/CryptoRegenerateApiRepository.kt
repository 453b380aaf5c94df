package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Asks the service for a new crypto spec (new salts) for the signed-in account; the service keeps
 * its old one until a password change sends the new salts with the objects encrypted under them.
 */
class CryptoRegenerateApiRepository(
    private val restApiClientFactory: SyncRestApiClientFactory = ServiceLocator.syncApiClientFactory,
) {
    sealed class RegenerateResult {
        data class Success(val salt: String, val hmacSalt: String) : RegenerateResult()
        data class Failure(val code: Int) : RegenerateResult()
        data class Error(val exception: Exception) : RegenerateResult()
        data object NetworkError : RegenerateResult()
        data object Unauthorized : RegenerateResult()
        data object Other : RegenerateResult()
    }

    suspend fun regenerate(): RegenerateResult {
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return RegenerateResult.Unauthorized
        val response = try {
            withContext(ServiceLocator.ioDispatcher) { client.regenerateCryptoSpec() }
        } catch (e: IOException) {
            return RegenerateResult.NetworkError
        } catch (e: IllegalArgumentException) {
            return RegenerateResult.Error(e)
        }
        val spec = response.body()
        return when {
            response.isSuccessful && spec != null -> RegenerateResult.Success(spec.salt, spec.hmacSalt)
            response.isSuccessful -> RegenerateResult.Other
            response.code() == 401 -> RegenerateResult.Unauthorized
            else -> RegenerateResult.Failure(response.code())
        }
    }
}
