package app.sync.crypto

/** How one call of the encryption keys' API ended: its status code, and the body when it succeeded. */
sealed class ApiResult {
    abstract val code: Int
}

data class ApiSuccess(override val code: Int, val body: Any?) : ApiResult()

data class ApiError(override val code: Int) : ApiResult()

/** The service refused the account's API key (401). */
class UnauthorizedException(message: String) : Exception(message)
