@file:JvmName("FlowEffects")

package effects

import androidx.compose.runtime.Composable
import app.ui.events.ObserveAsEvents
import kotlinx.coroutines.flow.Flow

/** The form of [ObserveAsEvents] with one key. */
@Composable
fun <T> CollectEvents(flow: Flow<T>, key: Any? = null, onEvent: (T) -> Unit) =
    ObserveAsEvents(flow, key, null, onEvent)
