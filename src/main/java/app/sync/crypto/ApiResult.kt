package app.sync.crypto

/** How one call of the encryption keys' API ended: its status code, and the body when it succeeded. */
sealed class ApiResult<out T> {
    abstract val code: Int
}

data class ApiSuccess<out T>(override val code: Int, val body: T?) : ApiResult<T>()

data class ApiError(override val code: Int) : ApiResult<Nothing>()

/** The team key setup found the stored key material unusable; the keys are to be set up again. */
class EncryptionStateException(message: String) : IllegalStateException(message)

/** The service refused the account's API key (401). */
class UnauthorizedException(message: String) : Exception(message)
