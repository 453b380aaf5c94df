package app.keychain

/** A value, or the fallback's when it is null. */
object ValueFallbacks {
    @JvmStatic
    fun <T> orElse(value: T?, fallback: () -> T): T = value ?: fallback()
}
