@file:JvmName("FoundationLazyBridges")

package bridges

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Bridges for androidx.compose.foundation.lazy: functions javac can't call as written (synthetic
// $default members of LazyListScope), callable from the decompiled Java.

/** LazyListScope.item$default (synthetic, hidden from javac): mask bits 1 and 2 take the defaults (no key, no content type). */
@Suppress("UNCHECKED_CAST")
fun `item$default`(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) {
    scope.item(
        if (mask and 1 != 0) null else key,
        if (mask and 2 != 0) null else contentType,
        uncheckedContent(content),
    )
}

/** LazyListScope.stickyHeader$default (synthetic, hidden from javac): mask bits 1 and 2 take the defaults (no key, no content type). */
@Suppress("UNCHECKED_CAST")
fun `stickyHeader$default`(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) {
    scope.stickyHeader(
        if (mask and 1 != 0) null else key,
        if (mask and 2 != 0) null else contentType,
        uncheckedContent(content),
    )
}

/**
 * A cast with no arity check: Kotlin's checked cast to a function type takes the first FunctionN a
 * ComposableLambda implements (Function2) as its arity and refuses it as a Function3.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedContent(content: Any): T = content as T
