package com.server.auditor.ssh.client.repositories.auth

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthResponseModel
import com.server.auditor.ssh.client.synchronization.api.models.user.LoginRequestModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.UserLoginErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.io.IOException

/** Signs in to and up with the cloud service; every outcome comes back as a [Result]. */
class AuthRepository(
    private val syncRestApiClientFactory: SyncRestApiClientFactory,
    private val ioDispatcher: CoroutineDispatcher,
    private val jsonSerializer: Json = ServiceLocator.jsonSerializer,
) {
    sealed class Result {
        data class Success(val authResponse: AuthResponseModel) : Result()
        data class InvalidCredentials(val message: String) : Result()
        data object AuthIsBlocked : Result()
        data class MinimalVersionError(val error: MinimalVersionErrorModel) : Result()
        data class Throttled(val seconds: Int) : Result()
        data object NetworkError : Result()
        data class UnexpectedError(val code: Int) : Result()
    }

    suspend fun login(email: String, password: String): Result =
        call { syncRestApiClientFactory.createRegularRestApiClient().login(LoginRequestModel(email, password)) }

    suspend fun register(email: String, password: String, fullName: String?): Result =
        call { syncRestApiClientFactory.createRegularRestApiClient().register(LoginRequestModel(email, password, fullName)) }

    private suspend fun call(request: suspend () -> Response<AuthResponseModel>): Result {
        val response = try {
            withContext(ioDispatcher) { request() }
        } catch (e: IOException) {
            return Result.NetworkError
        }
        val body = response.body()
        if (response.isSuccessful && body != null) return Result.Success(body)
        val errorText = response.errorBody()?.string().orEmpty()
        return when (response.code()) {
            400, 401 -> {
                val error = try {
                    jsonSerializer.decodeFromString(UserLoginErrorModel.serializer(), errorText)
                } catch (e: IllegalArgumentException) {
                    null
                }
                when {
                    error?.isAuthBlocked == true -> Result.AuthIsBlocked
                    else -> Result.InvalidCredentials(error?.errorMessage ?: "Unable to sign in.")
                }
            }
            429 -> Result.Throttled(response.headers()["Retry-After"]?.toIntOrNull() ?: 0)
            490 -> try {
                Result.MinimalVersionError(jsonSerializer.decodeFromString(MinimalVersionErrorModel.serializer(), errorText))
            } catch (e: IllegalArgumentException) {
                Result.UnexpectedError(490)
            }
            else -> Result.UnexpectedError(response.code())
        }
    }
}
