/*
 * Collects an interaction flow and keeps a list of Focus interactions not yet matched by an
 * Unfocus. After each interaction it publishes whether any remain into the shared state, which
 * collectIsFocusedAsState supplies.
 */
package app.focus

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FocusCollector(
    private val focusInteractions: MutableList<Interaction>,
    private val isFocused: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }

    private suspend fun handleInteraction(interaction: Interaction) {
        when (interaction) {
            is FocusInteraction.Focus -> focusInteractions.add(interaction)
            is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
        }
        // Recomputed after every interaction, including non-focus ones. For example, Focus A,
        // Focus B, Unfocus A leaves B in the list, so the state stays true.
        isFocused.value = focusInteractions.isNotEmpty()
    }
}
