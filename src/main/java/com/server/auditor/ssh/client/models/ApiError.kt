package com.server.auditor.ssh.client.models

import app.di.ServiceLocator
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * A failed API response, sorted by its status code. The error body is read once and kept, so every
 * errorBody() call hands out a fresh copy of it.
 */
sealed class ApiError(val code: Int, private val httpMessage: String?, private val bodyText: String?, val retryAfterHeader: String?) {
    fun code(): Int = code

    fun message(): String? = httpMessage

    val errorBody: ResponseBody? get() = bodyText?.toResponseBody()

    val body: ResponseBody? get() = errorBody

    fun errorBody(): ResponseBody? = errorBody

    fun responseBody(): ResponseBody? = errorBody

    fun body(): ResponseBody? = errorBody

    /** The body read as the common {"error": ...} shape; null when it is not that shape. */
    fun commonResponse(): CommonApiErrorResponse? = try {
        ServiceLocator.instance.jsonSerializer.decodeFromString(CommonApiErrorResponse.serializer(), bodyText.orEmpty())
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** 400: the request was refused; the body names what was wrong. */
class BadRequestError(code: Int, message: String?, body: String?) : ApiError(code, message, body, null) {
    constructor(body: String?) : this(400, null, body)

    val response: CommonApiErrorResponse? get() = commonResponse()

    fun badRequestResponse(): CommonApiErrorResponse? = commonResponse()
}

/** 401: the credentials were not accepted. */
class CertificateKeyModel(code: Int, message: String?, body: String?) : ApiError(code, message, body, null)

/** 403: the account may not do this. */
class ForbiddenError(code: Int, message: String?, body: String?) : ApiError(code, message, body, null)

/** 404. */
class NotFoundError(code: Int, message: String?, body: String?) : ApiError(code, message, body, null)

/** 429: throttled; the server says in Retry-After (or the body) when to try again. */
class ClientErrorResponse(code: Int, message: String?, body: String?, retryAfter: String?) : ApiError(code, message, body, retryAfter) {
    /** Seconds to wait, from the Retry-After header. */
    fun retryAfter(): Int? = retryAfterHeader?.trim()?.toIntOrNull()

    fun retryAfterSeconds(): Int? = retryAfter()

    fun throttlingSeconds(): Int? = retryAfter()

    fun getThrottlingTime(): Int? = retryAfter()

    /** The server's message, from the common error body. */
    @get:JvmName("errorMessageValue")
    val errorMessage: String? get() = commonResponse()?.errorMessage

    fun errorMessage(): String? = errorMessage

    fun getErrorMessage(): String? = errorMessage

    /** The throttling time in seconds, as the vaults calls name it. */
    fun errorCode(): Int? = retryAfter()
}

/** Any other failing status. */
class HttpErrorResponse(code: Int, message: String?, body: String?) : ApiError(code, message, body, null)

/** Turns a failed retrofit response into its ApiError. */
object KeyResponseMapper {
    @JvmStatic
    fun mapResponse(response: Response<*>): ApiError {
        val text = response.errorBody()?.string()
        val message = response.message()
        return when (val code = response.code()) {
            400 -> BadRequestError(code, message, text)
            401 -> CertificateKeyModel(code, message, text)
            403 -> ForbiddenError(code, message, text)
            404 -> NotFoundError(code, message, text)
            429 -> ClientErrorResponse(code, message, text, response.headers()["Retry-After"])
            else -> HttpErrorResponse(code, message, text)
        }
    }

    @JvmStatic
    fun map(response: Response<*>): ApiError = mapResponse(response)

    @JvmStatic
    fun mapError(response: Response<*>): ApiError = mapResponse(response)

    @JvmStatic
    fun toApiError(response: Response<*>): ApiError = mapResponse(response)

    @JvmStatic
    fun fromResponse(response: Response<*>): ApiError = mapResponse(response)

    @JvmStatic
    fun parseError(response: Response<*>): ApiError = mapResponse(response)
}

fun Response<*>.toApiError(): ApiError = KeyResponseMapper.mapResponse(this)
