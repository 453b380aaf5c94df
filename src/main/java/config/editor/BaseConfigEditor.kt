/*
 * A base for config editor screens: it attaches its own Moxy delegate under the root fragment's
 * delegate, builds a config interactor and vault helper from shared singletons, and forwards view
 * callbacks to the presenter. Subclasses supply the presenter, the port and identity editors, and
 * the view setup. PIN confirmation starts an activity through a launcher registered on the root
 * fragment, and its result returns to the presenter as either ok or canceled. Calls that touch
 * editors or pickers are launched through CoroutineHelper tied to the root fragment.
 */
package config.editor

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import binding.EditorBinding
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.BaseEditorView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.interactors.ConfigInteractor
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.presenters.BaseConfigEditorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import di.CoroutineHelper
import app.di.RepositoryProvider
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import schemes.SettingsStore
import storage.VaultRepository
import app.vaults.ui.VaultKeyService
import vaults.VaultHelper
import states.EditorStateView
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose

abstract class BaseConfigEditor<B : EditorBinding>(
    protected val context: Context,
    protected val rootFragment: BaseEditorFragment,
    private val fragmentManager: FragmentManager,
    protected var groupModel: GroupDBModel?,
    protected val binding: B
) : BaseEditorView, MvpDelegateHolder {

    protected var remoteProperties: ConnectionRemoteProperties? = null
    protected val items = ArrayList<EditorStateView>()

    protected val interactor = ConfigInteractor(
        RepositoryProvider.getInstance().sshConfigDBAdapter,
        RepositoryProvider.getInstance().telnetConfigDBAdapter,
        RepositoryProvider.getInstance().groupDBAdapter
    )

    protected val vaultHelper = VaultHelper(
        AppStorage.getInstance(),
        VaultKeyService(VaultRepository.getInstance())
    )

    protected abstract val presenter: BaseConfigEditorPresenter<*>
    protected abstract fun setupViews()
    protected abstract val portEditor: ConfigPortEditorLayout
    protected abstract val identityEditor: IdentityEditorLayout

    /**
     * AndroidX only allows this registration early in the fragment's lifecycle, so this editor has
     * to be constructed while the root fragment is still being created.
     */
    private val resultLauncher = rootFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    var hasChanges: Boolean = false

    private val lazyMvpDelegate: MvpDelegate<*> by lazy { MvpDelegate(this) }
    override fun getMvpDelegate(): MvpDelegate<*> = lazyMvpDelegate

    /**
     * Any result code other than RESULT_OK, including RESULT_CANCELED from a back press, is
     * reported to the presenter as canceled.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when {
            result.resultCode == RESULT_OK -> presenter.onActivityResultOk()
            else -> presenter.onActivityResultCanceled()
        }
    }

    /**
     * Reads and writes go straight to the port editor view, so the value always reflects what the
     * view currently holds.
     */
    protected var port: String?
        get() = portEditor.getPort()
        set(value) {
            portEditor.setPort(value)
        }

    // A color scheme set for the group takes precedence over the global setting
    protected val colorScheme: String
        get() {
            // The trailing elvis covers a null return from the store, so the global scheme always
            // falls back to the default preset's name.
            val globalColorScheme = AppStorage
                .getInstance()
                .keyValueRepository
                .getString(
                    "color_scheme_settings", SettingsStore.getDefaultPreset().name
                ) ?: SettingsStore.getDefaultPreset().name
            // With no group, the global scheme wins even when the properties hold a scheme; with a
            // group, a null merged scheme also falls back to the global one.
            return groupModel?.let { remoteProperties?.getMergedColorScheme(it.idInDatabase) }
                ?: globalColorScheme
        }

    open fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        presenter.selectVaultKey(vaultKeyId)
    }

    open fun normalizeFontSize() {
        // takeIf maps 0 to null and keeps other values, so 14 stays 14 and a missing size stays
        // null; with no properties, nothing is written.
        val fontSize = remoteProperties?.fontSize.takeIf { it != 0 }
        remoteProperties?.fontSize = fontSize
    }

    /**
     * The delegate is keyed by this class's simple name under the parent, and onCreate runs only
     * after that link is set.
     */
    private fun attachMvpDelegate(mvpDelegate: MvpDelegate<*>) {
        getMvpDelegate().setParentDelegate(mvpDelegate, javaClass.simpleName)
        getMvpDelegate().onCreate()
    }

    /**
     * Attaches the delegate before setupViews runs.
     */
    fun initMvp() {
        attachMvpDelegate(rootFragment.mvpDelegate)
        setupViews()
    }

    override fun onScreenStarted() {
        CoroutineHelper.launch(rootFragment) { identityEditor.start() }
    }

    override fun onStopEditing() {
        CoroutineHelper.launch(rootFragment) { identityEditor.stop() }
    }

    /**
     * The resulting ok or canceled outcome comes back through handleActivityResult.
     */
    override fun requestPinConfirmation() {
        CoroutineHelper.launch(rootFragment) {
            Intent(context, PinScreenActivity::class.java).apply {
                action = "pin_screen_action_confirm_4"
            }.also { resultLauncher.launch(it) }
        }
    }

    /**
     * Both the presenter's checks and the port editor must pass; either one failing makes the
     * config invalid.
     */
    fun isConfigValid(): Boolean {
        return presenter.isValid() && portEditor.isValid()
    }

    /** The settings are bound: a font size of 0 is none. */
    override fun bindFields() {
        normalizeFontSize()
    }

    override fun openIdentityPicker(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(rootFragment) { rootFragment.openIdentityPicker(SelectPurpose.SSH, vaultKeyId) }
    }

    override fun openSnippetPicker(vaultKeyId: VaultKeyId) {
        CoroutineHelper.launch(rootFragment) { rootFragment.openSnippetPicker(vaultKeyId) }
    }
}
