/*
 * Shows an editable export command with an Export button in Compose and runs the export through
 * KeyExportManager. state decides what appears below the field: the button when Ready, a spinner
 * when Running, a message and Done when Succeeded, and an error with the button again when Failed.
 * export loads the key on the IO dispatcher and hands it, the command and the host id to
 * exportManager. The manager's callbacks move state back on the main thread through post. finish
 * tells the exporter screen's view model to end the flow.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.RepositoryProvider
import app.keys.KeyExportManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyExporterScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The key exporter's form: the command that appends the key's public half to the host's
 * authorized keys ($1 the file mode, $2 the file name, $3 the public key), run over an exec
 * session by [KeyExportManager]. A finished export ends the flow; a failed one can be retried.
 */
class ExportSshKeyScreen : Fragment() {

    /**
     * The stages of one export; the command can be edited only in Ready and Failed.
     */
    private enum class State { Ready, Running, Succeeded, Failed }

    /**
     * Compose state, so edits and state changes recompose the content. As plain fragment fields,
     * both start over as DEFAULT_SCRIPT and Ready when the fragment is recreated.
     */
    private var script by mutableStateOf(DEFAULT_SCRIPT)
    private var state by mutableStateOf(State.Ready)
    /**
     * exportKey is called from an IO coroutine, so its callbacks can arrive off the main thread;
     * post moves each state change onto the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first use, which happens inside export's IO coroutine; each of its three callbacks
     * maps onto one state.
     */
    private val exportManager by lazy {
        KeyExportManager(
            SessionManager.getInstance(),
            TermiusStorage.getInstance().insensitiveKeyValueRepository,
            RepositoryProvider.getInstance().sessionManager,
            object : KeyExportManager.KeyExportCallback {
                override fun onExportStarted() = post(State.Running)
                override fun onExportFailed() = post(State.Failed)
                override fun onExportSucceeded() = post(State.Succeeded)
            },
        )
    }

    private fun post(newState: State) {
        mainHandler.post { state = newState }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // While an export runs or after it succeeds, the field is read-only.
                    OutlinedTextField(
                        value = script,
                        onValueChange = { script = it },
                        label = { Text(stringResource(R.string.ssh_key_export_script_label)) },
                        enabled = state == State.Ready || state == State.Failed,
                        textStyle = TextStyle(fontFamily = FontFamily.Monospace),
                        modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                    )
                    when (state) {
                        // A blank command keeps Export disabled, here and in Failed.
                        State.Ready -> Button(onClick = ::export, enabled = script.isNotBlank()) {
                            Text(stringResource(R.string.ssh_key_export_button))
                        }
                        State.Running -> {
                            CircularProgressIndicator()
                            Text(stringResource(R.string.ssh_key_export_in_progress))
                        }
                        State.Succeeded -> {
                            Text(stringResource(R.string.ssh_key_export_succeeded))
                            Button(onClick = ::finish) { Text(stringResource(R.string.ssh_key_export_done)) }
                        }
                        State.Failed -> {
                            Text(stringResource(R.string.ssh_key_export_failed))
                            Button(onClick = ::export, enabled = script.isNotBlank()) {
                                Text(stringResource(R.string.ssh_key_export_button))
                            }
                        }
                    }
                }
            }
        }

    private fun export() {
        val args = ExportSshKeyScreenArgs.fromBundle(requireArguments())
        // Set at once on the main thread, before the key lookup, so the Export button disappears
        // and a second press cannot start another export; onExportStarted later sets the same
        // state again.
        state = State.Running
        lifecycleScope.launch(Dispatchers.IO) {
            // The key is looked up by its row id off the main thread.
            val key = RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemByLocalId(args.sshKeyId)
            // A missing row ends as Failed without calling the manager, and Export is offered
            // again.
            if (key == null) {
                post(State.Failed)
                return@launch
            }
            // With the default command, mode "600", file "authorized_keys" and the key's public
            // half give: mkdir -p ~/.ssh && echo '<public key>' >> ~/.ssh/authorized_keys && chmod
            // 600 ~/.ssh/authorized_keys.
            exportManager.exportKey(FILE_MODE, FILE_NAME, script, key, args.hostId)
        }
    }

    private fun finish() {
        // Reached only from the Done button shown after Succeeded.
        SshKeyExporterScreenViewModel.getInstance().sendFragmentAction(SshKeyExporterScreenViewModel.Action.Finish)
    }

    companion object {
        private const val FILE_MODE = "600"
        private const val FILE_NAME = "authorized_keys"
        /**
         * The backslashes keep $1, $2 and $3 literal in the Kotlin string instead of starting
         * string templates.
         */
        private const val DEFAULT_SCRIPT = "mkdir -p ~/.ssh && echo '\$3' >> ~/.ssh/\$2 && chmod \$1 ~/.ssh/\$2"
    }
}
