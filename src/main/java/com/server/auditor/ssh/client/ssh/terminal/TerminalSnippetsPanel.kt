/*
 * Stacks the terminal view above a Compose bar whose button opens the snippets dialog, and writes
 * a picked snippet or history command to the session followed by a newline. The session is looked
 * up by id each time, both for the history list and for writing. A closed session therefore yields
 * an empty history, and the write is skipped.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeTerminalSnippetDialog
import com.valmenex.termius.libtermius.wrappers.SessionManager

/**
 * The terminal screen's panel bar: its Snippets button opens the snippets panel
 * (ComposeTerminalSnippetDialog), whose picked snippet or history command runs in session [sessionId].
 */
object TerminalSnippetsPanel {

    /** The terminal view above the panel bar, as the terminal screen's content. */
    @JvmStatic
    fun wrap(activity: FragmentActivity, terminalView: View, sessionId: Int): View {
        val bar = ComposeView(activity).apply {
            setContent {
                AppTheme {
                    // Remembered across recompositions; the button sets it and dismissing the
                    // dialog clears it.
                    var open by remember { mutableStateOf(false) }
                    Row(modifier = Modifier.fillMaxWidth()) {
                        TextButton(onClick = { open = true }) {
                            Text(text = stringResource(R.string.snippets_title))
                        }
                    }
                    // The history list is read from the session on each recomposition; with no
                    // open session for the id, it is empty.
                    ComposeTerminalSnippetDialog(
                        open = open,
                        onDismissRequest = { open = false },
                        onSnippetExecute = { script -> run(sessionId, script) },
                        historyCommands = SessionManager.getInstance().getTerminalSession(sessionId)
                            ?.getHistoryCommands().orEmpty(),
                    )
                }
            }
        }
        return LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the terminal all the height left after the bar.
            addView(terminalView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Types [script] into the session and ends its line, so the shell runs it. */
    private fun run(sessionId: Int, script: String) {
        // E.g. the script "ls -la" is written as "ls -la\n"; if the session is gone, nothing is
        // written.
        SessionManager.getInstance().getTerminalSession(sessionId)?.write(script + "\n")
    }
}
