package app.security

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Passes new clipboard text to [onCodeChange] when the lifecycle owner resumes
 * (after a one-second delay) and whenever the primary clip changes.
 *
 * The text is skipped while [ignorePaste] is set, or when it equals
 * [currentCode] or [lastCode].
 */
@Composable
fun AutoPaste(
    ignorePaste: Boolean,
    currentCode: String,
    lastCode: String?,
    onCodeChange: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // The observer and listener below outlive recompositions, so they read the latest values.
    val latestIgnorePaste by rememberUpdatedState(ignorePaste)
    val latestCode by rememberUpdatedState(currentCode)
    val latestLastCode by rememberUpdatedState(lastCode)

    val clipboardManager = remember {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    // Check clipboard when activity resumes
    DisposableEffect(lifecycleOwner) {
        // The observer is rebuilt only when the lifecycle owner changes; it reads the parameters
        // through their latest values.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                scope.launch {
                    // The one-second wait gives the window time to regain focus, since clipboard
                    // reads can be refused while the app is not focused.
                    delay(1000)
                    val clipData = clipboardManager.primaryClip
                    // Only the first clip item is used; an empty or non-text clip yields null and
                    // is ignored.
                    val currentClipText = clipData?.getItemAt(0)?.coerceToText(context)?.toString()

                    if (currentClipText != null &&
                        !latestIgnorePaste &&
                        currentClipText != latestCode &&
                        currentClipText != latestLastCode) {
                        onCodeChange(currentClipText)
                    }
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops resumes after leaving composition from reaching
        // onCodeChange.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Check clipboard when it changes
    DisposableEffect(clipboardManager) {
        // This listener is keyed only on the clipboard manager; it too reads the latest parameter
        // values.
        val listener = ClipboardManager.OnPrimaryClipChangedListener {
            val clipData = clipboardManager.primaryClip
            val currentClipText = clipData?.getItemAt(0)?.coerceToText(context)?.toString()

            if (currentClipText != null &&
                !latestIgnorePaste &&
                currentClipText != latestCode &&
                currentClipText != latestLastCode) {
                onCodeChange(currentClipText)
            }
        }

        clipboardManager.addPrimaryClipChangedListener(listener)
        // Unregistering on dispose matters because the system clipboard service would otherwise
        // keep this listener and its context alive.
        onDispose {
            clipboardManager.removePrimaryClipChangedListener(listener)
        }
    }
}
