/*
 * Shows the share, copy, save, export and attach options for one SSH key and reports each tap to
 * actionListener after logging it to analytics. The secondary constructor stores the inputs in the
 * arguments bundle, and the private getters read them back on each access. onCreateView inflates
 * the binding. onViewCreated then, inside a coroutine, asks VaultKeyService whether the key's
 * vault key can be used, hides actions based on that result and on hideSharingActions, and
 * installs the click listeners. The host must set actionListener for taps to have any effect
 * beyond analytics.
 */
package app.keychain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import di.CoroutineHelper
import ei.BaseFragment
import app.vaults.ui.VaultKeyService
import app.binding.SshKeyExportBinding
import storage.VaultRepository

/**
 * The empty primary constructor lets the fragment system re-create this sheet; every value then
 * comes only from the arguments.
 */
class SshKeyExportFragment() : BaseFragment() {

    /** The sheet's key goes into its arguments, so the system can rebuild it after a restart. */
    constructor(hideSharingActions: Boolean, keyTitle: String, sshKeyVaultKeyId: VaultKeyId) : this() {
        arguments = bundleOf(
            ARG_HIDE_SHARING_ACTIONS to hideSharingActions,
            ARG_KEY_TITLE to keyTitle,
            ARG_VAULT_KEY_ID to sshKeyVaultKeyId,
        )
    }

    /**
     * requireArguments throws when the sheet was made with the empty constructor and never given a
     * bundle.
     */
    private val hideSharingActions: Boolean
        get() = requireArguments().getBoolean(ARG_HIDE_SHARING_ACTIONS)
    private val keyTitle: String
        get() = requireArguments().getString(ARG_KEY_TITLE).orEmpty()
    /**
     * requireNotNull throws if the id is missing, while a missing title above just becomes an
     * empty string.
     */
    private val sshKeyVaultKeyId: VaultKeyId
        get() = requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_VAULT_KEY_ID, VaultKeyId::class.java))

    private var binding: SshKeyExportBinding? = null

    /**
     * Throws when used before onCreateView has set the binding.
     */
    private val requireBinding: SshKeyExportBinding
        get() {
            return binding ?: throw IllegalStateException()
        }

    /**
     * When null, taps are still recorded in analytics but trigger nothing else.
     */
    var actionListener: ActionListener? = null
    private val analytics: Analytics = Analytics.getInstance()
    private val vaultKeyChecker: VaultKeyService = VaultKeyService(VaultRepository.getInstance())

    interface ActionListener {
        fun onShare()
        fun onCopy()
        fun onSave()
        fun onAttach()
        fun onExport()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = SshKeyExportBinding.inflate(inflater, container, false)
        return requireBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Everything, including the listeners, is set up inside this coroutine, so buttons respond
        // only after canUseVaultKey has returned.
        CoroutineHelper.launchCoroutine(this) {
            super.onViewCreated(view, savedInstanceState)

            val isVaultKeyExist = vaultKeyChecker.canUseVaultKey(sshKeyVaultKeyId)

            if (hideSharingActions) {
                requireBinding.firstDivider.visibility = View.GONE
                requireBinding.exportToHostAction.visibility = View.GONE
                requireBinding.attachToAction.visibility = View.GONE

            } else {
                requireBinding.exportToHostAction.run {
                    setOnClickListener {
                        analytics.trackSendingOption(Avo.SendingOption.EXPORT)
                        actionListener?.onExport()
                    }
                }
            }

            // This check is independent of hideSharingActions: with the flag false and no usable
            // vault key, export stays visible but attach is hidden.
            if(!isVaultKeyExist){
                requireBinding.attachToAction.visibility = View.GONE
            }

            requireBinding.saveAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.SAVE)
                actionListener?.onSave()
            }

            requireBinding.shareAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.SHARE)
                actionListener?.onShare()
            }

            requireBinding.copyAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.COPY)
                actionListener?.onCopy()
            }

            // The listener is set even when the view is gone, which is harmless because a gone
            // view gets no taps.
            requireBinding.attachToAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.ATTACH)
                actionListener?.onAttach()
            }

            requireBinding.titleText.text = getString(R.string.share_the_ssh_key_of, keyTitle)
        }
    }

    /**
     * These keys must match those used when the bundle was written, or restored sheets cannot find
     * their values.
     */
    companion object {
        private const val ARG_HIDE_SHARING_ACTIONS = "hide_sharing_actions"
        private const val ARG_KEY_TITLE = "key_title"
        private const val ARG_VAULT_KEY_ID = "vault_key_id"
    }
}
