package app.ui.events

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** [ObserveAsEvents] on this flow, as the screens call it on their view models' event flows. */
@Composable
fun <T> Flow<T>.ObserveAsEvents(action: (T) -> Unit) = ObserveAsEvents(this, null, null, action)
