package app.ui.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The icons of the editors' top app bar actions. */
object ContextMenus {

    /** The save action's check mark. */
    @Composable
    fun icon() {
        Icon(imageVector = Icons.Filled.Check, contentDescription = stringResource(R.string.snippet_save))
    }
}
