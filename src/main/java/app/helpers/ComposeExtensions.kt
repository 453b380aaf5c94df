/*
 * Compose helpers that collect a Flow from a composition-bound side effect, resolve a theme
 * attribute to a color, and keep a SnapshotStateMap across saved-state restoration by storing it
 * as key/value pairs.
 */
package app.helpers

import android.annotation.SuppressLint
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keyed on Unit, so collection starts once on entering composition, is cancelled on leaving, and
 * does not restart if a later flow or block differs.
 */
@Composable
fun <T> Flow<T>.collectAsEffect(context: CoroutineContext = EmptyCoroutineContext, block: (T) -> Unit) =
    LaunchedEffect(Unit) {
        // onEach sits upstream of flowOn, so block itself runs in context, and launchIn ties the
        // collection to the effect's scope.
        onEach(block).flowOn(context).launchIn(this)
    }

/** The same collection, for callers that pass the flow as an argument. */
@Composable
fun <T> collectAsEffect(flow: Flow<T>, block: (T) -> Unit) = flow.collectAsEffect(block = block)

@SuppressLint("ResourceType")
@Composable
fun colorAttribute(@AttrRes attr: Int) = TypedValue().also {
    val context = LocalContext.current
    context.theme.resolveAttribute(attr, it, true)
}.resourceId.let {
    colorResource(it)
}

/**
 * A restored value that is not a List yields an empty map, and the element types inside the list
 * are not checked.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> snapshotStateMapSaver() = Saver<SnapshotStateMap<K, V>, Any>(
    save = { state -> state.toList() },
    restore = { value -> (value as? List<Pair<K, V>>)?.toMutableStateMap() ?: mutableStateMapOf() }
)

/**
 * Create an instance of the [SnapshotStateMap] with the given [init] function and remember it.
 */
@Composable
public fun <K, V> rememberSavableSnapshotStateMap(init: () -> SnapshotStateMap<K, V>) =
    rememberSaveable(saver = snapshotStateMapSaver<K, V>(), init = init)
