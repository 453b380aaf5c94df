package effects

import androidx.compose.runtime.Composable
import app.ui.events.ObserveAsEvents
import kotlinx.coroutines.flow.Flow

/** Runs [onEvent] once per event of this flow while the caller is composed ([ObserveAsEvents]). */
@Composable
fun <T> Flow<T>.EventEffect(onEvent: (T) -> Unit) = ObserveAsEvents(this, null, null, onEvent)
