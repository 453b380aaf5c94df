/*
 * Subclasses supply the starting values through fillForm and the host to store through targetHost;
 * all else is shared. The editable values live in properties whose setters redraw their row once
 * the views exist. Each row's click sends a picker request to the view model attached to the
 * screen. The pickers' results come back as UiActions, collected while the view is started, and
 * they set those properties. A back click builds the host from the form, writes it on the IO
 * dispatcher, and only then asks the screen to close. A recreated view takes its values from the
 * saved state instead of from fillForm.
 */
package fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.RepositoryProvider
import app.sessions.LocalHostFactory
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.LocalHostEditorScreenViewModel.UiAction
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import schemes.SettingsStore

/**
 * The form of the local host editor shown inside LocalHostEditorScreen: the label, and the group,
 * tags, startup snippet, charset and colour scheme rows that open their pickers. The screen's save button stores the host; the form
 * then asks the screen to close.
 */
abstract class LocalHostFragment : Fragment() {

    protected lateinit var labelField: EditText
    /**
     * Set in onCreateView. Each setter below checks isInitialized, so a value assigned before the
     * views exist is only stored, and onViewCreated shows it.
     */
    private lateinit var groupRow: TextView
    private lateinit var tagsRow: TextView
    private lateinit var snippetRow: TextView
    private lateinit var charsetRow: TextView
    private lateinit var colorSchemeRow: TextView

    /** The group the host goes into (null: the top level). */
    protected var groupId: Long? = null
        set(value) {
            field = value
            if (::groupRow.isInitialized) showGroup()
        }

    /** The titles of the host's tags. */
    protected var tags: List<String> = emptyList()
        set(value) {
            field = value
            if (::tagsRow.isInitialized) showTags()
        }

    /** The snippet the local shell runs when it starts (null: none). */
    protected var startupSnippet: SnippetItem? = null
        set(value) {
            field = value
            if (::snippetRow.isInitialized) showSnippet()
        }

    /** The host's own colour scheme (null: none of its own, the default applies). */
    protected var colorScheme: String? = null
        set(value) {
            field = value
            if (::colorSchemeRow.isInitialized) showColorScheme()
        }

    /** The host's own charset (null: UTF-8 applies). */
    protected var charset: String? = null
        set(value) {
            field = value
            if (::charsetRow.isInitialized) showCharset()
        }

    /**
     * Null when no editor screen is attached. In that case the rows' clicks do nothing and no
     * picker results are collected.
     */
    private val model: LocalHostEditorScreenViewModel?
        get() = LocalHostEditorScreenViewModel.attached

    /**
     * Blocks a second save while one is writing. It is cleared in finally, so a failed save can be
     * tried again.
     */
    private var isSaving = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels; at density 2.5 this is 40 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // A lambda, so each view gets its own LayoutParams object.
        val params = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        labelField = EditText(context).apply {
            // With an id, Android saves and restores the typed label across recreation; the saved
            // state below does not hold the label.
            id = R.id.local_host_editor_label
            hint = getString(R.string.host_editor_label_hint)
            inputType = InputType.TYPE_CLASS_TEXT
            form.addView(this, params())
        }
        // Adds a clickable, padded row to the form and returns it for the row fields.
        fun row(id: Int, onClick: () -> Unit) = TextView(context).apply {
            this.id = id
            setPadding(0, padding, 0, padding)
            setOnClickListener { onClick() }
            form.addView(this, params())
        }
        groupRow = row(R.id.local_host_editor_group) {
            // The picker gets the current group id and its title, to mark the current choice.
            model?.sendFragmentAction(ComposeAction.GroupSelect(groupId, groupTitle()))
        }
        // The tag picker marks the host's tags; the snippet picker lists the snippets of the host's vault.
        tagsRow = row(R.id.local_host_editor_tags) {
            val stored = RepositoryProvider.getInstance().getTagDBAdapter().getItemListWhichNotDeleted()
            // Tags are kept by title. Each title is matched to the first non-deleted stored tag
            // with that title; titles with no stored tag are left out of the ids.
            val ids = tags.mapNotNull { title -> stored.firstOrNull { it.title == title }?.idInDatabase }
            model?.sendFragmentAction(ComposeAction.TagSelect(ids, vaultKeyId()))
        }
        snippetRow = row(R.id.local_host_editor_snippet) {
            model?.sendFragmentAction(ComposeAction.SnippetSelect(vaultKeyId()))
        }
        charsetRow = row(R.id.local_host_editor_charset) {
            // The picker gets the current charset (UTF-8 when the host has none) and UTF-8 as the
            // default.
            model?.sendFragmentAction(ComposeAction.CharsetSelect(charset ?: DEFAULT_CHARSET, DEFAULT_CHARSET))
        }
        // The colour scheme screen marks the host's own scheme; with none, the default applies.
        colorSchemeRow = row(R.id.local_host_editor_color_scheme) {
            model?.sendFragmentAction(ComposeAction.ColorSchemeSelect(colorScheme.orEmpty(), SettingsStore.getDefaultPreset().name))
        }
        return form
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh view takes its values from fillForm. A recreated view restores the picks made so
        // far, so unsaved choices are kept.
        if (savedInstanceState == null) {
            fillForm()
        } else {
            // A null group writes no key, so a missing key leaves groupId null.
            if (savedInstanceState.containsKey(STATE_GROUP_ID)) groupId = savedInstanceState.getLong(STATE_GROUP_ID)
            charset = savedInstanceState.getString(STATE_CHARSET)
            colorScheme = savedInstanceState.getString(STATE_COLOR_SCHEME)
            tags = savedInstanceState.getStringArrayList(STATE_TAGS).orEmpty()
            // The snippet is saved by id and read again from the database; -1 is passed when no
            // snippet was saved.
            startupSnippet = snippetOf(savedInstanceState.getLong(STATE_SNIPPET_ID, -1))
        }
        // Called directly because a property whose setter never ran, such as a new host's
        // defaults, would otherwise leave its row blank.
        showGroup()
        showTags()
        showSnippet()
        showCharset()
        showColorScheme()
        val model = model ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Picker results are collected only while the view is at least started; collection
            // starts again after each stop.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.uiActions.collect { action ->
                    when (action) {
                        // The screen's back click stores the host.
                        UiAction.BackClicked -> save(model)
                        is UiAction.GroupSelected -> groupId = action.groupId
                        is UiAction.CharsetResult -> charset = action.charset
                        is UiAction.ColorSchemeResult -> colorScheme = action.colorScheme
                        is UiAction.TagsSelected -> tags = action.tags.mapNotNull { it.title }
                        is UiAction.SnippetSelected -> startupSnippet = snippetOf(action.snippetId)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same keys onViewCreated reads back. A null group or null snippet
        // writes no key.
        groupId?.let { outState.putLong(STATE_GROUP_ID, it) }
        outState.putString(STATE_CHARSET, charset)
        outState.putString(STATE_COLOR_SCHEME, colorScheme)
        outState.putStringArrayList(STATE_TAGS, ArrayList(tags))
        startupSnippet?.let { outState.putLong(STATE_SNIPPET_ID, it.id) }
    }

    /** Local hosts go into their group's vault; with no group, the personal vault. */
    private fun vaultKeyId(): VaultKeyId =
        groupId?.let { RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(it) }?.vaultKeyId
            ?: VaultKeyId.createDefault()

    /**
     * Copies the stored snippet's fields into a SnippetItem; an id with no stored snippet gives
     * null.
     */
    private fun snippetOf(snippetId: Long): SnippetItem? =
        RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId)?.let {
            SnippetItem(it.title, it.expression, it.idInDatabase, it.packageId, it.scriptStructure, it.idOnServer, it.vaultKeyId)
        }

    /**
     * Titles of the tags linked to the host by id; links whose tag is not found are skipped.
     */
    protected fun tagsOf(hostId: Long): List<String> {
        val repositories = RepositoryProvider.getInstance()
        return repositories.getTagHostDBAdapter().getTagHostsByHostId(hostId)
            .mapNotNull { repositories.getTagDBAdapter().getItemByLocalId(it.tagId)?.title }
    }

    private fun groupTitle(): String? =
        groupId?.let { RepositoryProvider.getInstance().groupDBAdapter.getItemByLocalId(it) }?.title

    private fun showGroup() {
        groupRow.text = getString(R.string.host_editor_group_row, groupTitle() ?: getString(R.string.host_editor_no_group))
    }

    private fun showTags() {
        // Tag titles joined with commas, or the no-tags text when the list is empty.
        tagsRow.text = getString(R.string.host_editor_tags_row, tags.joinToString().ifEmpty { getString(R.string.host_editor_no_tags) })
    }

    private fun showSnippet() {
        snippetRow.text = getString(R.string.config_editor_snippet_row, startupSnippet?.title ?: getString(R.string.host_editor_no_tags))
    }

    private fun showCharset() {
        charsetRow.text = getString(R.string.host_editor_charset_row, charset ?: DEFAULT_CHARSET)
    }

    private fun showColorScheme() {
        colorSchemeRow.text = getString(R.string.host_editor_color_scheme_row, colorScheme ?: getString(R.string.host_editor_default_color_scheme))
    }

    /** Puts the edited values into the form. */
    protected abstract fun fillForm()

    /** The host to write the form into: the edited one, or a new local shell host. */
    protected abstract fun targetHost(label: String?): Host

    /** Writes the form into the host and stores it; the screen then closes the editor. */
    private fun save(model: LocalHostEditorScreenViewModel) {
        if (isSaving) return
        // The label is trimmed, and a blank label is stored as null.
        val label = labelField.text.toString().trim().ifEmpty { null }
        // The subclass chooses the host object before the form's values are written into it.
        val host = targetHost(label)
        host.title = label
        host.groupId = groupId
        // Keeps the host's other local properties. A host without any gets new ones for the system
        // shell.
        val properties = host.localProperties ?: LocalProperties(LOCAL_SHELL)
        properties.charset = charset
        properties.colorScheme = colorScheme
        properties.startupSnippet = startupSnippet
        host.setLocalProperties(properties)
        // Set only once the host is built, just before the write starts.
        isSaving = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val repositories = RepositoryProvider.getInstance()
                    val manager = repositories.getHostManager(repositories.syncServiceHelper)
                    // A host with a positive database id is updated with its tags. Any other host
                    // is added as new, with an empty chaining host.
                    if (host.idInDatabase > 0) {
                        manager.updateHost(host, tags)
                    } else {
                        manager.addHost(host, ChainingHost(), tags, Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADD_EMPTY_HOST)
                    }
                }
                // Sent only after the write returns, back on the main thread. A throw skips it and
                // is logged, and the editor stays open.
                model.sendFragmentAction(ComposeAction.Close)
            } catch (t: Throwable) {
                Logger.i(t)
            } finally {
                isSaving = false
            }
        }
    }

    /**
     * Bundle keys for the form values kept across recreation.
     */
    private companion object {
        const val DEFAULT_CHARSET = "UTF-8"
        const val LOCAL_SHELL = "/system/bin/sh"
        const val STATE_GROUP_ID = "local_host_editor_group_id"
        const val STATE_CHARSET = "local_host_editor_charset"
        const val STATE_COLOR_SCHEME = "local_host_editor_color_scheme"
        const val STATE_TAGS = "local_host_editor_tags"
        const val STATE_SNIPPET_ID = "local_host_editor_snippet"
    }
}

/** A new local shell host, made as LocalHostFactory makes the one of quick local sessions. */
class NewLocalHostFragment : LocalHostFragment() {

    /**
     * A new host starts from the defaults: no group, tags, snippet, charset or colour scheme.
     */
    override fun fillForm() {}

    /**
     * The host is made only at save time, using the form's label.
     */
    override fun targetHost(label: String?): Host = LocalHostFactory().createLocalHost(label)
}

/** A stored local host, passed whole as "connection_bundle". */
class EditLocalHostFragment : LocalHostFragment() {

    /**
     * Read once from the arguments; null when no host was passed.
     */
    private val host: Host? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "connection_bundle", Host::class.java) }
    }

    override fun fillForm() {
        // Without a host, the form keeps its defaults and targetHost makes a new local host
        // instead.
        val host = host ?: return
        groupId = host.groupId
        labelField.setText(host.title.orEmpty())
        charset = host.localProperties?.charset
        colorScheme = host.localProperties?.colorScheme
        // Tags are read from the database links of the stored host's id.
        tags = tagsOf(host.idInDatabase)
        startupSnippet = host.localProperties?.startupSnippet
    }

    /**
     * Save writes the form into this passed host object, and its database id then decides between
     * update and add.
     */
    override fun targetHost(label: String?): Host = host ?: LocalHostFactory().createLocalHost(label)
}
