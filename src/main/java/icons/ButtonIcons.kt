package icons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The content of the team vault setup success screen's button. */
class ButtonIcons {
    companion object {
        /** The button's label: done. */
        val default: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.done)) }
    }
}
