/*
 * Builds a Compose form whose fields are mutableStateOf properties of the fragment, so the UI
 * recomposes when they change. While the view is at least STARTED, the fragment collects compose
 * actions from the SshKeyGeneratorScreenViewModel singleton and turns the action-button click into
 * generate(). generate() launches GenerateSshKeyInteractor.keyGen with the form's values. The
 * interactor calls back onKeyGenerated on this fragment, which sends a navigate-to-editor action
 * with the stored key and this screen's funnel id. isGenerating both blocks parallel runs and
 * shows the progress indicator.
 */
package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.crypto.KeyAlgorithm
import app.di.RepositoryProvider
import app.keys.GenerateSshKeyInteractor
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The key generator's form: label, key type and size, passphrase. The screen's action button
 * starts generation; the stored key then opens in the key editor.
 */
class GenerateSshKeyScreen : Fragment(), GenerateSshKeyInteractor.Callback {

    /**
     * Lazy, so the singleton is looked up only when actions are first collected or sent.
     */
    private val viewModel by lazy { SshKeyGeneratorScreenViewModel.getInstance() }
    /**
     * Made once per fragment instance, so the same id goes with every navigation action this
     * instance sends.
     */
    private val funnelId = UUID.randomUUID().toString()

    private var label by mutableStateOf("")
    private var algorithm by mutableStateOf(KeyAlgorithm.ED25519)
    /**
     * Starts at 256, the only size listed for the default ED25519. Picking a type resets it to
     * that type's first size.
     */
    private var bits by mutableStateOf(256)
    private var passphrase by mutableStateOf("")
    private var isGenerating by mutableStateOf(false)

    /**
     * Lazy, so the adapters are fetched from RepositoryProvider only on the first generation. This
     * fragment is passed as the Callback that receives onKeyGenerated.
     */
    private val keyGenerator by lazy {
        val repositories = RepositoryProvider.getInstance()
        GenerateSshKeyInteractor(
            repositories.getIdentityDBAdapter(),
            repositories.getSshCertificateDBAdapter(),
            repositories.getSshKeyDBAdapter(),
            Analytics.getInstance(),
            this,
        )
    }

    /**
     * Read anew on each access. With no arguments, or nothing parcelled under
     * "current_vault_key_id", the key goes to VaultKeyId.defaultKeyId().
     */
    private val vaultKeyId: VaultKeyId
        get() = arguments?.let {
            BundleCompat.getParcelable(it, "current_vault_key_id", VaultKeyId::class.java)
        } ?: VaultKeyId.defaultKeyId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    OutlinedTextField(
                        value = label,
                        onValueChange = { label = it },
                        label = { Text(stringResource(R.string.ssh_key_generator_label_hint)) },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // One chip per KeyAlgorithm entry. A click resets bits to the new type's
                        // first size, so a size from another type never stays selected: switching
                        // from RSA 4096 to ECDSA gives 256.
                        KeyAlgorithm.entries.forEach { type ->
                            FilterChip(
                                selected = algorithm == type,
                                onClick = {
                                    algorithm = type
                                    bits = sizesOf(type).first()
                                },
                                label = { Text(type.title) },
                            )
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Size chips are built from the current algorithm, so they are rebuilt
                        // whenever a type chip is picked.
                        sizesOf(algorithm).forEach { size ->
                            FilterChip(
                                selected = bits == size,
                                onClick = { bits = size },
                                label = { Text(size.toString()) },
                            )
                        }
                    }
                    OutlinedTextField(
                        value = passphrase,
                        onValueChange = { passphrase = it },
                        label = { Text(stringResource(R.string.ssh_key_generator_passphrase_hint)) },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // The spinner is the only sign of generation; shown while isGenerating is
                    // true.
                    if (isGenerating) {
                        CircularProgressIndicator()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return, so clicks are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect { action ->
                    when (action) {
                        SshKeyGeneratorScreenViewModel.ComposeAction.ActionButtonClick -> generate()
                    }
                }
            }
        }
    }

    /** A second press while a key is being made is ignored. */
    fun generate() {
        // The flag is set before the launch and cleared only in finally, so a double tap starts
        // just one generation.
        if (isGenerating) return
        isGenerating = true
        // A blank label falls back to the default label filled with the type's title, for example
        // "Ed25519".
        val description = label.ifBlank { getString(R.string.ssh_key_generator_default_label, algorithm.title) }
        // Runs in the fragment's lifecycleScope rather than the view's, so generation is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            try {
                keyGenerator.keyGen(description, algorithm, bits, passphrase, false, KDF_ROUNDS, vaultKeyId)
            } finally {
                // Runs whether keyGen returns, throws or is cancelled, so the form never stays
                // locked in the generating state.
                isGenerating = false
            }
        }
    }

    /**
     * Wraps the new key in EditKeyData with "edit_key_action", an empty string and its database id
     * converted to Int, then asks the view model to open the editor.
     */
    override fun onKeyGenerated(key: SshKeyDBModel) {
        viewModel.sendFragmentAction(
            SshKeyGeneratorScreenViewModel.FragmentAction.NavigateToEditKey(
                EditKeyData(key, "edit_key_action", "", key.idInDatabase.toInt()),
                funnelId,
            )
        )
    }

    /**
     * Display names used for the type chips and the default label.
     */
    private val KeyAlgorithm.title: String
        get() = when (this) {
            KeyAlgorithm.ED25519 -> "Ed25519"
            KeyAlgorithm.ECDSA -> "ECDSA"
            KeyAlgorithm.RSA -> "RSA"
        }

    /**
     * The first size of each list is the one chosen when that type is picked: RSA starts at 4096,
     * ECDSA at 256.
     */
    private fun sizesOf(type: KeyAlgorithm): List<Int> = when (type) {
        KeyAlgorithm.ED25519 -> listOf(256)
        KeyAlgorithm.ECDSA -> listOf(256, 384, 521)
        KeyAlgorithm.RSA -> listOf(4096, 2048, 1024)
    }

    private companion object {
        /**
         * The same value is passed to keyGen for every key this screen makes.
         */
        const val KDF_ROUNDS = 16
    }
}
