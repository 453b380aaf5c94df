/*
 * Holds one shared composable lambda for a lazy list item that adds a blank 16 dp gap.
 */
package composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The entities-to-share list's last item: room below the sections. */
object `ComposableSingletons$SetupTeamVaultEntitiesToShareScreenKt` {
    /**
     * Being a val in an object, every use of this item gets the same lambda instance.
     */
    val lambda: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
