package hosteditor

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.RepositoryProvider
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel
import config.editor.SshConfigEditorFragment
import config.editor.TelnetConfigEditorFragment
import databinding.SshConfigEditorBinding
import databinding.TelnetConfigEditorBinding
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.FragmentAction
import com.server.auditor.ssh.client.interactors.EnvironmentInteractor
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.ui.vaults.data.keyIdOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import schemes.SettingsStore

/**
 * The form of the host editor shown inside ComposeHostEditorScreen: label and address, the SSH
 * settings editor ([SshConfigEditorFragment]: port, credentials, Mosh, startup snippet, agent
 * forwarding), the Telnet settings editor ([TelnetConfigEditorFragment]), the environment variables (each opens the variable sheet, as does the add row),
 * and the rows that open the group, charset, tag, colour scheme, chain-host and proxy editors. It applies what the screen sends through the active [BaseEditorFragmentViewModel]
 * (save, a chosen group or charset, a discovered device, a variable from the sheet) and, once the
 * host is stored, asks the screen to close the editor.
 */
abstract class HostEditorFragment : BaseEditorFragment() {

    protected lateinit var labelField: EditText
    protected lateinit var addressField: EditText
    private lateinit var sshBinding: SshConfigEditorBinding

    /** The SSH settings editor; its settings are the host's (the form's rows set the rest). */
    protected var sshConfigEditor: SshConfigEditorFragment? = null

    private lateinit var telnetBinding: TelnetConfigEditorBinding

    /** The Telnet settings editor; its settings are stored once its section is turned on. */
    protected var telnetConfigEditor: TelnetConfigEditorFragment? = null
    private lateinit var groupRow: TextView
    private lateinit var charsetRow: TextView
    private lateinit var tagsRow: TextView
    private lateinit var colorSchemeRow: TextView
    private lateinit var chainRow: TextView
    private lateinit var proxyRow: TextView
    private lateinit var environmentRows: LinearLayout

    protected val environmentInteractor = EnvironmentInteractor(ServiceLocator.jsonSerializer)

    /** The host's environment variables, in order. */
    protected var environmentVariables: List<Pair<String, String>> = emptyList()
        set(value) {
            field = value
            if (::environmentRows.isInitialized) showEnvironmentVariables()
        }

    /** The proxy the host is reached through (null: none). */
    protected var proxy: Proxy? = null
        set(value) {
            field = value
            if (::proxyRow.isInitialized) showProxy()
        }

    /** The group the host goes into (null: the top level). */
    protected var groupId: Long? = null
        set(value) {
            field = value
            if (::groupRow.isInitialized) showGroup()
        }

    /** The host's own charset (null: none of its own, UTF-8 applies). */
    protected var charset: String? = null
        set(value) {
            field = value
            if (::charsetRow.isInitialized) showCharset()
        }

    /** The host's own colour scheme (null: none of its own, the default applies). */
    protected var colorScheme: String? = null
        set(value) {
            field = value
            if (::colorSchemeRow.isInitialized) showColorScheme()
        }

    /** The ids of the jump hosts the host is reached through, in order (empty: none). */
    protected var chainHostIds: List<Long> = emptyList()
        set(value) {
            field = value
            if (::chainRow.isInitialized) showChain()
        }

    /** The titles of the host's tags. */
    protected var tags: List<String> = emptyList()
        set(value) {
            field = value
            if (::tagsRow.isInitialized) showTags()
        }

    private var isSaving = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        fun field(id: Int, hint: Int, type: Int) = EditText(context).apply {
            this.id = id
            this.hint = getString(hint)
            inputType = type
            form.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        labelField = field(R.id.host_editor_label, R.string.host_editor_label_hint, InputType.TYPE_CLASS_TEXT)
        addressField = field(R.id.host_editor_address, R.string.host_editor_address_hint, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI)
        sshBinding = SshConfigEditorBinding.inflate(inflater, form, true)
        // The form's own rows pick the chain, proxy, variables, colour scheme and charset.
        listOf(sshBinding.hostChainEditorLayout, sshBinding.proxyEditorLayout, sshBinding.environmentVariablesEditorLayout,
            sshBinding.colorSchemeEditorLayout, sshBinding.charsetEditorLayout).forEach { it.visibility = View.GONE }
        telnetBinding = TelnetConfigEditorBinding.inflate(inflater, form, true)
        fun row(id: Int, onClick: () -> Unit) = TextView(context).apply {
            this.id = id
            setPadding(0, padding, 0, padding)
            setOnClickListener { onClick() }
            form.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        groupRow = row(R.id.host_editor_group) {
            model?.sendFragmentAction(FragmentAction.OpenGroupSelect(groupId, groupSpecification()))
        }
        // The picker marks the host's own charset; with none, UTF-8 is the one it inherits.
        charsetRow = row(R.id.host_editor_charset) {
            model?.sendFragmentAction(FragmentAction.OpenCharsetManager(charset ?: DEFAULT_CHARSET, DEFAULT_CHARSET, DEFAULT_CHARSET, SelectPurpose.SSH))
        }
        // The tag picker marks the host's tags, picked from those of its vault.
        tagsRow = row(R.id.host_editor_tags) {
            val stored = RepositoryProvider.getInstance().getTagDBAdapter().getItemListWhichNotDeleted()
            val ids = tags.mapNotNull { title -> stored.firstOrNull { it.title == title }?.idInDatabase }
            model?.sendFragmentAction(FragmentAction.OpenTagSelect(ids, groupSpecification().keyIdOf()))
        }
        // The colour scheme picker marks the host's own scheme; with none, the default applies.
        colorSchemeRow = row(R.id.host_editor_color_scheme) {
            model?.sendFragmentAction(
                FragmentAction.OpenColorSchemeManager(colorScheme.orEmpty(), SettingsStore.getDefaultPreset().name, null, SelectPurpose.SSH)
            )
        }
        // The chain editor lists the hosts of the host's vault, the host itself left out.
        chainRow = row(R.id.host_editor_chain) {
            val finalHost = labelField.text.toString().trim().ifEmpty { addressField.text.toString().trim() }
            model?.sendFragmentAction(
                FragmentAction.OpenChainHostEditor(
                    hostLabel = "host",
                    hostId = editedHostId(),
                    hostAddress = finalHost,
                    groupId = null,
                    chainHostIds = chainHostIds,
                    vaultKeyId = vaultKeyId(),
                )
            )
        }
        proxyRow = row(R.id.host_editor_proxy) {
            model?.sendFragmentAction(FragmentAction.OpenProxyEditor(proxy, vaultKeyId()))
        }
        environmentRows = LinearLayout(context).apply {
            id = R.id.host_editor_env_variables
            orientation = LinearLayout.VERTICAL
            form.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        row(R.id.host_editor_env_add) {
            model?.sendFragmentAction(FragmentAction.EditEnvVariable(null))
        }.setText(R.string.host_editor_env_add)
        return ScrollView(context).apply { addView(form) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            fillForm()
        } else {
            if (savedInstanceState.containsKey(STATE_GROUP_ID)) groupId = savedInstanceState.getLong(STATE_GROUP_ID)
            charset = savedInstanceState.getString(STATE_CHARSET)
            tags = savedInstanceState.getStringArrayList(STATE_TAGS).orEmpty()
            colorScheme = savedInstanceState.getString(STATE_COLOR_SCHEME)
            chainHostIds = savedInstanceState.getLongArray(STATE_CHAIN)?.toList().orEmpty()
            proxy = BundleCompat.getSerializable(savedInstanceState, STATE_PROXY, Proxy::class.java)
            environmentVariables = environmentInteractor.toPairs(savedInstanceState.getString(STATE_ENVIRONMENT))
        }
        showGroup()
        showCharset()
        showTags()
        showColorScheme()
        showChain()
        showProxy()
        showEnvironmentVariables()
        openSshConfigEditor(initialSshProperties())
        openTelnetConfigEditor(initialTelnetProperties())
        val model = model ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.composeActions.collect { action -> onComposeAction(model, action) }
            }
        }
    }

    /**
     * The SSH settings editor over the host's settings (a copy for a new host); it is made before
     * the fragment starts, as it registers for the PIN screen's result.
     */
    private fun openSshConfigEditor(properties: SshProperties) {
        val editor = SshConfigEditorFragment(requireContext(), this, childFragmentManager, null, groupOf(groupId), sshBinding)
        sshConfigEditor = editor
        editor.initMvp()
        editor.setVaultId(vaultKeyId().id)
        editor.setHost(editedHost())
        editor.loadConfig(properties)
        editor.bindFields()
        editor.bindGroupModel(groupOf(groupId))
        editor.postCheckSshMode()
    }

    /** The Telnet settings editor over the host's Telnet settings; its section opens when it has some. */
    private fun openTelnetConfigEditor(properties: TelnetProperties?) {
        val editor = TelnetConfigEditorFragment(requireContext(), this, childFragmentManager, groupOf(groupId), telnetBinding)
        telnetConfigEditor = editor
        editor.initMvp()
        editor.applyProperties(properties ?: TelnetProperties())
        editor.bindFields()
        editor.applyGroup(groupOf(groupId))
        if (properties != null) editor.enableExpandSwitchLater()
    }

    override fun onStart() {
        super.onStart()
        sshConfigEditor?.onScreenStarted()
        telnetConfigEditor?.onScreenStarted()
    }

    override fun onStop() {
        sshConfigEditor?.onStopEditing()
        telnetConfigEditor?.onStopEditing()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        groupId?.let { outState.putLong(STATE_GROUP_ID, it) }
        outState.putString(STATE_CHARSET, charset)
        outState.putStringArrayList(STATE_TAGS, ArrayList(tags))
        outState.putString(STATE_COLOR_SCHEME, colorScheme)
        outState.putLongArray(STATE_CHAIN, chainHostIds.toLongArray())
        outState.putSerializable(STATE_PROXY, proxy)
        outState.putString(STATE_ENVIRONMENT, environmentInteractor.toEnvironmentVariables(environmentVariables))
    }

    private fun showEnvironmentVariables() {
        environmentRows.removeAllViews()
        val padding = (16 * resources.displayMetrics.density).toInt()
        environmentVariables.forEachIndexed { index, (name, value) ->
            environmentRows.addView(TextView(requireContext()).apply {
                text = getString(R.string.host_editor_env_variable_row, name, value)
                setPadding(0, padding, 0, padding)
                setOnClickListener {
                    model?.sendFragmentAction(FragmentAction.EditEnvVariable(EnvVariableEditModel(name, value, index)))
                }
            })
        }
    }

    private fun showProxy() {
        val proxy = proxy
        proxyRow.text = getString(
            R.string.host_editor_proxy_row,
            if (proxy == null) getString(R.string.host_editor_no_proxy) else "${proxy.type.name} ${proxy.host}:${proxy.port}",
        )
    }

    /** The proxy the proxy editor handed back, with its keychain identity or its own credentials. */
    private fun proxyOf(mediator: ProxyDataMediator): Proxy {
        val identity = mediator.identityId?.let { RepositoryProvider.getInstance().getIdentityDBAdapter().getApplicationModel(it) }
            ?: if (mediator.username != null || mediator.password != null) Identity(mediator.username, mediator.password, null, false) else null
        return Proxy(mediator.id ?: -1L, ProxyType.valueOf(mediator.type), mediator.host, mediator.port ?: 0, identity)
    }

    private fun showChain() {
        val hosts = RepositoryProvider.getInstance().getHostsDBAdapter()
        val titles = chainHostIds.mapNotNull { id ->
            hosts.getItemByLocalId(id)?.let { it.title?.takeIf(String::isNotEmpty) ?: it.address }
        }
        chainRow.text = getString(R.string.host_editor_chain_row, titles.joinToString(" → ").ifEmpty { getString(R.string.host_editor_no_chain) })
    }

    private fun showGroup() {
        val title = groupOf(groupId)?.title ?: getString(R.string.host_editor_no_group)
        groupRow.text = getString(R.string.host_editor_group_row, title)
    }

    private fun showCharset() {
        charsetRow.text = getString(R.string.host_editor_charset_row, charset ?: DEFAULT_CHARSET)
    }

    private fun showColorScheme() {
        colorSchemeRow.text = getString(R.string.host_editor_color_scheme_row, colorScheme ?: getString(R.string.host_editor_default_color_scheme))
    }

    private fun showTags() {
        tagsRow.text = getString(R.string.host_editor_tags_row, tags.joinToString().ifEmpty { getString(R.string.host_editor_no_tags) })
    }

    /** The groups the picker offers: those of the host's vault, or of any vault for a new host. */
    protected open fun groupSpecification(): VaultKeyIdSpecification = VaultKeyIdSpecification.NotSpecified

    /** The stored host being edited (null for a new one). */
    protected open fun editedHostId(): Long? = null

    protected open fun editedHost(): Host? = null

    /** The vault the host is (or goes) in. */
    protected abstract fun vaultKeyId(): VaultKeyId

    /** The chain of jump hosts the form holds, as the host manager stores it. Off the main thread. */
    protected fun chainingHost(): ChainingHost {
        val loader = RepositoryProvider.getInstance().getSessionManager()
        return ChainingHost(null, chainHostIds.mapNotNull { loader.getHostDetails(it) })
    }

    /** The jump hosts stored for the host's own SSH config. */
    protected fun storedChainOf(hostId: Long): List<Long> {
        val repositories = RepositoryProvider.getInstance()
        val sshConfigId = repositories.getHostsDBAdapter().getItemByLocalId(hostId)?.sshConfigId ?: return emptyList()
        return repositories.getChainHostsDBAdapter().getChainHostByConfigId(sshConfigId)?.chainigHosts.orEmpty()
            .split(',').mapNotNull { it.trim().toLongOrNull() }
    }

    /** The SSH settings the editor starts from. */
    protected abstract fun initialSshProperties(): SshProperties

    /** The host's Telnet settings (null: none yet). */
    protected open fun initialTelnetProperties(): TelnetProperties? = null

    /** Puts the edited or prefilled values into the fields. */
    protected abstract fun fillForm()

    /** Stores the host the form describes; returns its local id. Runs off the main thread. */
    protected abstract fun store(host: Host, model: BaseEditorFragmentViewModel): Long

    /** The host to write the form into: the edited one, or a new one. */
    protected abstract fun targetHost(): Host

    private fun onComposeAction(model: BaseEditorFragmentViewModel, action: ComposeAction) {
        when (action) {
            ComposeAction.Save -> save(model)
            is ComposeAction.GroupSelected -> {
                groupId = action.groupId
                sshConfigEditor?.bindGroupModel(groupOf(action.groupId))
                telnetConfigEditor?.applyGroup(groupOf(action.groupId))
            }
            // The charset picker hands back null when the inherited charset is to apply.
            is ComposeAction.CharsetSelected -> charset = action.charset
            is ComposeAction.TagsSelected -> tags = action.tags.mapNotNull { it.title }
            is ComposeAction.ColorSchemeSelected -> colorScheme = action.colorScheme
            is ComposeAction.ChainHostsSelected -> chainHostIds = action.result.hostIds
            is ComposeAction.ProxyUpdated -> proxy = proxyOf(action.proxy)
            // The sheet hands back the edited variable's index, or -1 for a new one.
            is ComposeAction.AddEnvVariable -> environmentVariables = environmentVariables.toMutableList().apply {
                if (action.index in indices) set(action.index, action.name to action.value) else add(action.name to action.value)
            }
            is ComposeAction.NsdResultSelected -> {
                val result = action.result
                result.address?.let { addressField.setText(it) }
                if (labelField.text.isNullOrEmpty()) {
                    result.alias?.let { labelField.setText(it) }
                }
                if (result.port > 0) {
                    sshBinding.sshConfigPortEditorLayout.setPort(result.port.toString())
                }
            }
            // The SSH settings editor's identity, key and startup snippet pickers.
            is ComposeAction.SshIdentitySelected -> sshConfigEditor?.selectIdentity(action.identityId)
            is ComposeAction.SshKeySelected -> sshConfigEditor?.selectSshKey(action.sshKeyId)
            is ComposeAction.SnippetSelected -> sshConfigEditor?.let { editor ->
                val snippet = RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(action.snippetId)
                editor.requireSshProperties().startupSnippet = snippet?.let {
                    SnippetItem(it.title, it.expression, it.idInDatabase, it.packageId, it.scriptStructure, it.idOnServer, it.vaultKeyId)
                }
                editor.refreshSnippets()
            }
            else -> {}
        }
    }

    /**
     * Checks the form (an address is required; a port, when given, must be 1-65535), writes it
     * into the host and stores it; on success the screen closes the editor.
     */
    private fun save(model: BaseEditorFragmentViewModel) {
        if (isSaving) return
        val address = addressField.text.toString().trim()
        if (address.isEmpty()) {
            addressField.error = getString(R.string.host_editor_address_required)
            return
        }
        val editor = sshConfigEditor
        if (editor != null && !editor.isConfigValid()) return
        val telnetEditor = telnetConfigEditor
        if (telnetEditor != null && telnetEditor.hasChanges && !telnetEditor.isConfigValid()) return
        val host = targetHost()
        host.title = labelField.text.toString().trim().ifEmpty { null }
        host.address = address
        host.groupId = groupId
        // The SSH settings editor's port, credentials and session options.
        val properties = editor?.getSshPropertiesWithoutIdentity() ?: host.sshProperties ?: SshProperties()
        properties.charset = charset
        properties.colorScheme = colorScheme
        properties.proxy = proxy
        properties.environmentVariables = environmentInteractor.toEnvironmentVariables(environmentVariables)
        host.setSshProperties(properties)
        // The Telnet settings are the host's once their section is on.
        if (telnetEditor != null && telnetEditor.hasChanges) {
            host.setTelnetProperties(telnetEditor.getPropertiesForSave())
        }
        isSaving = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { store(host, model) }
                model.sendFragmentAction(FragmentAction.CloseEditor)
            } catch (t: Throwable) {
                if (t is CancellationException) throw t
                Logger.i(t)
                Toast.makeText(requireContext(), R.string.unexpected_error, Toast.LENGTH_SHORT).show()
            } finally {
                isSaving = false
            }
        }
    }

    protected fun tagsOf(hostId: Long): List<String> {
        val repositories = RepositoryProvider.getInstance()
        return repositories.getTagHostDBAdapter().getTagHostsByHostId(hostId)
            .mapNotNull { repositories.getTagDBAdapter().getItemByLocalId(it.tagId)?.title }
    }

    protected fun groupOf(groupId: Long?): GroupDBModel? =
        groupId?.let { RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(it) }

    private companion object {
        const val DEFAULT_CHARSET = "UTF-8"
        const val STATE_GROUP_ID = "host_editor_group_id"
        const val STATE_CHARSET = "host_editor_charset"
        const val STATE_TAGS = "host_editor_tags"
        const val STATE_COLOR_SCHEME = "host_editor_color_scheme"
        const val STATE_CHAIN = "host_editor_chain"
        const val STATE_PROXY = "host_editor_proxy"
        const val STATE_ENVIRONMENT = "host_editor_environment"
    }
}

/**
 * A new host: the arguments may hold the group it goes into ("group_id", with the group's vault
 * key), and an address, port and connection type typed elsewhere ("host_address", "host_port",
 * "host_connection_type").
 */
class NewHostEditorFragment : HostEditorFragment() {

    override fun fillForm() {
        val arguments = arguments ?: return
        if (arguments.containsKey("group_id")) {
            groupId = arguments.getLong("group_id")
        }
        arguments.getString("host_address")?.let { addressField.setText(it) }
    }

    override fun initialSshProperties(): SshProperties = SshProperties().apply {
        if (arguments?.containsKey("host_port") == true) port = arguments?.getInt("host_port")
    }

    /** The new host goes into its group's vault; with no group, into the personal vault. */
    override fun targetHost(): Host {
        val host = Host(null as String?)
        host.vaultKeyId = vaultKeyId()
        return host
    }

    override fun vaultKeyId(): VaultKeyId = arguments?.let {
        BundleCompat.getParcelable(it, "parent_group_vault_key_id", VaultKeyId::class.java)
    } ?: groupOf(groupId)?.vaultKeyId ?: VaultKeyId.createDefault()

    override fun store(host: Host, model: BaseEditorFragmentViewModel): Long {
        val repositories = RepositoryProvider.getInstance()
        return repositories.getHostManager(repositories.syncServiceHelper).addHost(
            host,
            chainingHost(),
            tags,
            model.hostCreationOrigin,
            model.hostCreationMethod,
        ).toLong()
    }
}

/** A stored host, passed whole as "connection_bundle". */
class EditHostEditorFragment : HostEditorFragment() {

    private val host: Host? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "connection_bundle", Host::class.java) }
    }

    override fun fillForm() {
        val host = host ?: return
        groupId = host.groupId
        tags = tagsOf(host.idInDatabase)
        chainHostIds = storedChainOf(host.idInDatabase)
        labelField.setText(host.title.orEmpty())
        addressField.setText(host.address.orEmpty())
        host.sshProperties?.let { properties ->
            charset = properties.charset
            colorScheme = properties.colorScheme
            proxy = properties.proxy
            environmentVariables = environmentInteractor.toPairs(properties.environmentVariables)
        }
    }

    override fun targetHost(): Host = host ?: Host(null as String?)

    override fun initialSshProperties(): SshProperties = host?.sshProperties ?: SshProperties()

    override fun initialTelnetProperties(): TelnetProperties? = host?.telnetProperties

    override fun editedHostId(): Long? = host?.idInDatabase?.takeIf { it > 0 }

    override fun editedHost(): Host? = host

    override fun vaultKeyId(): VaultKeyId = host?.vaultKeyId ?: VaultKeyId.createDefault()

    override fun groupSpecification(): VaultKeyIdSpecification =
        host?.vaultKeyId?.let { VaultKeyIdSpecification.Specified(it) } ?: VaultKeyIdSpecification.NotSpecified

    override fun store(host: Host, model: BaseEditorFragmentViewModel): Long {
        val repositories = RepositoryProvider.getInstance()
        val manager = repositories.getHostManager(repositories.syncServiceHelper)
        if (host.idInDatabase <= 0) {
            return manager.addHost(host, chainingHost(), tags, model.hostCreationOrigin, model.hostCreationMethod).toLong()
        }
        // The edited host is written with its tags and chain; then the sync runs.
        if (manager.needsFullSync(host, chainingHost(), tags)) {
            repositories.syncServiceHelper?.startFullSync()
        }
        return host.idInDatabase
    }
}
