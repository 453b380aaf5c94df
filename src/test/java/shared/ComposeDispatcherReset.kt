package shared

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Robolectric drops the main looper's messages after each test, but Compose's one
 * AndroidUiDispatcher.Main outlives it: a dispatch it had posted is lost while its "scheduled"
 * flags stay set, so it never posts again and no later test recomposes. Before each test this
 * clears the flags: the next dispatch posts again and runs the queued work too (registered in
 * META-INF/services).
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val flags = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")
            .map { AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true } }
        if (flags.none { it.getBoolean(dispatcher) }) return
        flags.forEach { it.setBoolean(dispatcher, false) }
    }
}
