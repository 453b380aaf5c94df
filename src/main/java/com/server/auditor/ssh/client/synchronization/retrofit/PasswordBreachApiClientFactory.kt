package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.app.TermiusStorage
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the client of the password breach service: given the first five hex characters of a
 * password's SHA-1, it answers with the rest of every breached hash that starts with them, one
 * "SUFFIX:COUNT" a line. Its address is the insensitive setting [API_BASE_URL_KEY], else the
 * cloud service's address.
 */
class PasswordBreachApiClientFactory(
    private val baseUrlProvider: () -> String = {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.getString(API_BASE_URL_KEY, null)
            ?: SyncRestApiClientFactory.defaultBaseUrl()
    },
) {
    interface PasswordBreachRestInterface {
        @GET("range/{prefix}")
        suspend fun requestPasswordBreachCheck(@Path("prefix") prefix: String): Response<String>
    }

    fun createRegularRestApiClient(): PasswordBreachRestInterface {
        var baseUrl = baseUrlProvider()
        if (!baseUrl.endsWith("/")) baseUrl += "/"
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(object : Converter.Factory() {
                override fun responseBodyConverter(
                    type: Type,
                    annotations: Array<out Annotation>,
                    retrofit: Retrofit,
                ): Converter<ResponseBody, *>? =
                    if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
            })
            .build()
            .create(PasswordBreachRestInterface::class.java)
    }

    companion object {
        const val API_BASE_URL_KEY = "password_breach_api_base_url"
    }
}
