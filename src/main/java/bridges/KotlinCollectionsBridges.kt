@file:JvmName("KotlinCollectionsBridges")

package bridges

/**
 * Bridges for kotlin.collections functions whose compiled forms Java can't call: the `$default`
 * variants are synthetic, so javac doesn't see them. Same parameters and default mask as the real
 * `$default` method (bit 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform).
 */
@JvmName("joinToString\$default")
fun <T> joinToStringDefault(
    receiver: Iterable<T>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    limit: Int,
    truncated: CharSequence?,
    transform: ((T) -> CharSequence)?,
    mask: Int,
    @Suppress("UNUSED_PARAMETER") marker: Any?,
): String = receiver.joinToString(
    separator = if (mask and 1 != 0) ", " else separator!!,
    prefix = if (mask and 2 != 0) "" else prefix!!,
    postfix = if (mask and 4 != 0) "" else postfix!!,
    limit = if (mask and 8 != 0) -1 else limit,
    truncated = if (mask and 16 != 0) "..." else truncated!!,
    transform = if (mask and 32 != 0) null else transform,
)
