/*
 * Each wrapper applies the modifier's default on this side, then forwards its arguments with the
 * current composer and zero for both trailing integers. The called functions therefore get no
 * changed-state bits and treat every argument as supplied.
 */
package sessionlogs.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.vault.settings.SessionLogItem
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn

/** The session logs table's rows (SessionLogsDateRowKt, SessionLogsHeaderRowKt, SessionLogsItemRowKt) as Kotlin screens call them. */
@Composable
fun SessionLogsDateRow(date: String, modifier: Modifier = Modifier) {
    SessionLogsDateRowKt.SessionLogsDateRow(date, modifier, currentComposer, 0, 0)
}

/** The column headers; a click reports the column's index. */
@Composable
fun SessionLogsHeaderRow(columns: List<SessionLogsColumn>, onTableColumnClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    SessionLogsHeaderRowKt.SessionLogsHeaderRow(columns, onTableColumnClick, modifier, currentComposer, 0, 0)
}

@Composable
fun SessionLogsItemRow(
    sessionLog: SessionLogItem,
    columns: List<SessionLogsColumn>,
    backgroundColor: Color,
    shape: Shape,
    onLogItemClick: (SessionLogItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Color is passed as its packed value, with the ULong converted to a Long, so the bit
    // pattern reaches the called function unchanged.
    SessionLogsItemRowKt.SessionLogsItemRow(sessionLog, columns, backgroundColor.value.toLong(), shape, onLogItemClick, modifier, currentComposer, 0, 0)
}
