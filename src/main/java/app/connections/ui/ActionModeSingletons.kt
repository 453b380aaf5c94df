/*
 * Keeps the connections action-mode bar's icons as composable lambdas held in objects. Each lambda
 * is created once, and the same instance is passed on every recomposition. Each one draws a
 * drawable with a string resource as its accessibility description.
 */
package app.connections.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.server.auditor.ssh.client.R

/** The connections screen's action-mode bar: its close icon. */
object ActionModeTopAppBarSingletons {
    val navigationIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_close_action_mode), contentDescription = stringResource(R.string.close))
    }
}

/** The action-mode bar's buttons: add to hosts, duplicate, close connection (ConnectionMenuBuilder's icons). */
object ActionModeTopBarActionsSingletons {
    val firstActionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_add_to_hosts), contentDescription = stringResource(R.string.add_host))
    }

    val secondActionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_clone_connection), contentDescription = stringResource(R.string.connect))
    }

    /**
     * Drawn with the SFTP edit drawable. Its description reuses the page-title string that the
     * rename dialog also shows as its title.
     */
    val renameActionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_edit_sftp), contentDescription = stringResource(R.string.change_page_title_menu_item))
    }

    val thirdActionIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_disconnect), contentDescription = stringResource(R.string.close_connection))
    }
}
