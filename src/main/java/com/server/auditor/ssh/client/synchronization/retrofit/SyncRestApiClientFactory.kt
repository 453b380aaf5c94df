package com.server.auditor.ssh.client.synchronization.retrofit

import app.helpers.LifecycleEventBus
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the clients of the cloud service's API. The service's address is a setting: the
 * insensitive settings key [API_BASE_URL_KEY], else the system property [API_BASE_URL_PROPERTY],
 * else [DEFAULT_API_BASE_URL]. Authenticated clients sign every request with the stored API key; a 401 to a signed
 * request is posted as [UnauthorizedApiResponseEvent] on [LifecycleEventBus].
 */
class SyncRestApiClientFactory(
    private val json: Json,
    private val apiKeyProvider: () -> ApiKey? = { TermiusStorage.getInstance().getApiKey() },
    private val baseUrlProvider: () -> String = { defaultBaseUrl() },
) {

    /** A client for calls made before sign-in; it sends no credentials. */
    fun createRegularRestApiClient(): SyncRestInterface = build(null)

    /** A client signed with the stored API key, or null when the app holds none. */
    fun createAuthenticatedRestApiClient(): SyncRestInterface? {
        val apiKey = apiKeyProvider() ?: return null
        if (apiKey.username.isNullOrEmpty() || apiKey.token.isNullOrEmpty()) return null
        return build(apiKey)
    }

    /** A client signed with the given API key, whatever is stored. */
    fun createCustomApiKeyApiClient(apiKey: ApiKey): SyncRestInterface = build(apiKey)

    private fun build(apiKey: ApiKey?): SyncRestInterface {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                if (apiKey != null) {
                    request.header("Authorization", "Token ${apiKey.username}:${apiKey.token}")
                }
                val response = chain.proceed(request.build())
                // A signed request refused as unauthorized: the screens in front ask for the password again.
                if (apiKey != null && response.code == 401) LifecycleEventBus.getInstance().post(UnauthorizedApiResponseEvent())
                response
            })
            .build()
        var baseUrl = baseUrlProvider()
        if (!baseUrl.endsWith("/")) baseUrl += "/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(SyncRestInterface::class.java)
    }

    companion object {
        const val API_BASE_URL_KEY = "cloud_api_base_url"
        const val API_BASE_URL_PROPERTY = "cloud.api.url"
        const val DEFAULT_API_BASE_URL = "http://127.0.0.1:8780/"

        @JvmStatic
        fun defaultBaseUrl(): String =
            TermiusStorage.getInstance().insensitiveKeyValueRepository.getString(API_BASE_URL_KEY, null)
                ?: System.getProperty(API_BASE_URL_PROPERTY)
                ?: DEFAULT_API_BASE_URL
    }
}
