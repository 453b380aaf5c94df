/*
 * Shows the shared PasteForm for a private key, seeded from its Bundle argument, with the text and
 * error flag held in Compose state. Submitting trims the text and validates it with Keygen. A
 * failure only sets the error flag, which the next edit clears. A valid key goes to the
 * SshKeyPasteScreenViewModel singleton with a public key: derived from the private key when it is
 * not encrypted, null when it is. PasteForm is also the certificate paste screen's form.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyPasteScreenViewModel
import com.valmenex.termius.libtermius.Keygen
import kotlinx.parcelize.Parcelize

/**
 * The key paste form: the private key's text, checked when it is added. The public key is derived
 * when the key is not encrypted; an encrypted key gets its public key in the editor.
 */
class SshPrivateKeyPasteScreen : Fragment() {

    /**
     * publicKey is null exactly when Keygen reported the key as encrypted.
     */
    @Parcelize
    data class PastePrivateKeyResultData(val privateKey: String, val publicKey: String?) : Parcelable

    private var keyText by mutableStateOf("")
    private var isInvalid by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives an empty form, whose add button stays disabled.
        keyText = arguments?.let { SshPrivateKeyPasteScreenArgs.fromBundle(it).privateKey }.orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PasteForm(
                    text = keyText,
                    onTextChange = {
                        keyText = it
                        isInvalid = false
                    },
                    hint = stringResource(R.string.paste_private_key_hint),
                    error = if (isInvalid) stringResource(R.string.paste_private_key_invalid) else null,
                    onSubmit = ::submit,
                )
            }
        }

    /** An unreadable key stays on the form with an error; a readable one goes back as the result. */
    fun submit() {
        val privateKey = keyText.trim()
        // Format validation runs first, so the encryption check and the public key derivation only
        // ever see text that passed it.
        if (!Keygen.validatePrivateKeyFormat(privateKey)) {
            isInvalid = true
            return
        }
        val publicKey = if (Keygen.checkPrivateKeyEncrypted(privateKey)) null
        else Keygen.generatePublicFromPrivate(privateKey, "")
        // The trimmed key, not the raw text, is what goes back as the result.
        SshKeyPasteScreenViewModel.getInstance().sendFragmentAction(
            SshKeyPasteScreenViewModel.Action.Result(PastePrivateKeyResultData(privateKey, publicKey))
        )
    }
}

/** A monospace text area for pasted key material, its error and the add button. */
@Composable
internal fun PasteForm(
    text: String,
    onTextChange: (String) -> Unit,
    hint: String,
    error: String?,
    onSubmit: () -> Unit,
) {
    // Stateless: the caller owns the text and error and gets every edit through onTextChange.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = onTextChange,
            label = { Text(hint) },
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            textStyle = TextStyle(fontFamily = FontFamily.Monospace),
            modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
        )
        // Disabled for empty or whitespace-only text, so the button never submits blank input;
        // submit still trims what it gets.
        Button(onClick = onSubmit, enabled = text.isNotBlank()) {
            Text(stringResource(R.string.paste_key_add_button), style = MaterialTheme.typography.labelLarge)
        }
    }
}
