package app.focus

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Collects focus [Interaction]s from this [InteractionSource] and returns a [State]
 * that is true while at least one focus is active.
 */
@Composable
public fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    // Remembered so the flag survives recomposition. It stays false until a Focus interaction
    // arrives.
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on the source, so a new source restarts collection with a fresh, empty list.
    LaunchedEffect(this) {
        val focusInteractions = mutableListOf<Interaction>()
        interactions.collect(
            FocusCollector(
                isFocused = isFocused,
                focusInteractions = focusInteractions
            )
        )
    }
    return isFocused
}
