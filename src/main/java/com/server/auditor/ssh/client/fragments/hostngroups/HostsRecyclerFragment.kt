package com.server.auditor.ssh.client.fragments.hostngroups

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.groups.TagsHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assist.HostListConverter
import app.di.RepositoryProvider
import app.helpers.MarketUrls
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import logging.Logger
import app.subscription.SyncKeysSettings
import app.vaults.filter.VaultFilter
import app.vaults.ui.VaultTransferHandler
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenEvent
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import java.text.MessageFormat
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.VaultRepository
import vaultflow.EntryType
import vaultpicker.VaultSelectorArgs

/**
 * The hosts screen's list: the groups and hosts of the open group (the top level when none) in
 * the checked vaults, or every match of the search text (by name, address or tag), in the order
 * the top bar's sort picks. It loads the list the activity's [HostsScreenViewModel] requests,
 * reports it back with [HostsScreenViewModel.onListLoaded] (for the empty state), opens a group
 * and connects to a host on tap. A long press selects a row and puts the top bar in its action
 * mode (edit, connect, duplicate, move to vault, delete); further taps add or drop rows. "Move to
 * vault" moves the selected hosts to the vault picked in the vault selector (VaultTransferHandler).
 */
class HostsRecyclerFragment : Fragment(), VaultSelectorCallback {

    private val model: HostsScreenViewModel by lazy {
        ViewModelProvider(requireActivity())[HostsScreenViewModel::class.java]
    }
    private val adapter = ItemsAdapter()
    private var hostsToMove: List<Host> = emptyList()

    /** The selected rows: group and host local ids. Empty outside the action mode. */
    private val selectedGroups = linkedSetOf<Long>()
    private val selectedHosts = linkedSetOf<Long>()
    private var vaultSelector: VaultSelectorBottomSheet? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        object : RecyclerView(requireContext()) {
            // The list takes all the room the screen gives it, as the hosts pane lays it out
            // before any row is loaded (a list measured empty would stay zero-sized).
            override fun onMeasure(widthSpec: Int, heightSpec: Int) {
                super.onMeasure(widthSpec, heightSpec)
                setMeasuredDimension(getDefaultSize(measuredWidth, widthSpec), getDefaultSize(measuredHeight, heightSpec))
            }
        }.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HostsRecyclerFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    model.listRequest.collect { request ->
                        val state = withContext(Dispatchers.IO) { loadList(request.groupId, request.query, request.sortType) }
                        adapter.submit(state.items)
                        layOutInPlace(view as RecyclerView)
                        model.onListLoaded(state)
                    }
                }
                launch { model.composeActions.collect { onComposeAction(it) } }
                // The top bar's close ends the action mode: the selection goes with it.
                launch {
                    model.actionMode.collect { mode ->
                        if (mode !is NavigationMode.ActionMode && selectedGroups.size + selectedHosts.size > 0) {
                            selectedGroups.clear()
                            selectedHosts.clear()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /** Connects to the stored host, as the launcher shortcuts and the widget do. */
    private fun connect(hostIds: Collection<Long>) {
        viewLifecycleOwner.lifecycleScope.launch {
            val hosts = withContext(Dispatchers.IO) {
                val loader = RepositoryProvider.getInstance().getSessionManager()
                hostIds.mapNotNull { loader.getHostDetails(it) }
            }
            hosts.forEach { TerminalConnectionManager.enqueueStartTerminalSession(it) }
        }
    }

    /** A long press, or a tap while rows are selected, adds the row to the selection or drops it. */
    private fun toggle(selection: MutableSet<Long>, id: Long) {
        if (!selection.remove(id)) selection.add(id)
        adapter.notifyDataSetChanged()
        updateActionMode()
    }

    /**
     * The top bar's action mode for the selection: edit for a single row, connect, duplicate and
     * move to vault for hosts alone (duplicate for one), then delete; none selected ends it.
     */
    private fun updateActionMode() {
        val count = selectedGroups.size + selectedHosts.size
        if (count == 0) {
            model.sendFragmentAction(HostsScreenEvent.UpdateActionMode(NavigationMode.BaseMode.INSTANCE))
            return
        }
        val hostsOnly = selectedGroups.isEmpty()
        val options = mutableListOf<ContextAction>()
        fun add(id: Int, text: Int) = options.add(ContextAction.ContextActionItem(id, getString(text), null))
        if (count == 1) add(R.id.edit, R.string.edit)
        if (hostsOnly) add(R.id.connect, R.string.connect)
        if (hostsOnly && count == 1) add(R.id.duplicate, R.string.snippet_action_duplicate)
        if (hostsOnly) add(R.id.move_to_vault, R.string.move_to_vault_option)
        // Delete stands apart (and so the top bar's overflow holds it even when it is the only option).
        options.add(ContextAction.ContextActionDivider)
        add(R.id.delete, R.string.delete)
        model.sendFragmentAction(HostsScreenEvent.UpdateActionMode(NavigationMode.ActionMode(options, count)))
    }

    private fun onComposeAction(action: HostsScreenViewModel.ComposeAction) {
        val groupIds = selectedGroups.toList()
        val hostIds = selectedHosts.toList()
        when (action) {
            HostsScreenViewModel.ComposeAction.ConnectClick -> connect(hostIds)
            HostsScreenViewModel.ComposeAction.InviteTeamMember -> openSetupTeamVault(hostIds)
            // The top bar hands back the picked option's id.
            is HostsScreenViewModel.ComposeAction.ActionItemClick -> when (action.index) {
                R.id.edit -> groupIds.firstOrNull()?.let { model.sendFragmentAction(HostsScreenEvent.Navigate(HostsNavGraphRoute.EditGroupRoute(it))) }
                    ?: hostIds.firstOrNull()?.let { id ->
                        // A local terminal opens in its own editor.
                        val isLocal = adapter.hosts.firstOrNull { it.id == id }?.type == ConnectionType.local
                        model.sendFragmentAction(HostsScreenEvent.Navigate(
                            if (isLocal) HostsNavGraphRoute.EditLocalHostRoute(id) else HostsNavGraphRoute.EditHostRoute(id)
                        ))
                    }
                R.id.connect -> connect(hostIds)
                R.id.duplicate -> hostIds.firstOrNull()?.let { duplicate(it) }
                R.id.move_to_vault -> moveToVault(hostIds)
                R.id.delete -> delete(groupIds, hostIds)
                else -> return
            }
            else -> return
        }
        model.dismissActionMode()
    }

    /** The vault selector's "Add members": the team vault setup with the selected hosts (or none), as the other lists open it. */
    private fun openSetupTeamVault(hostIds: List<Long>) {
        val requestId = UUID.randomUUID().toString()
        Analytics.getInstance().trackSharingSetupStarted(Avo.OpenedFrom.VAULT_PICKER, requestId)
        NavigationPopUpWhenLargeActivity.start(requireActivity(), NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
            NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(hostIds.map { TypedEntityIdentifier(it, HostDBModel::class.java) }, requestId)
        ))
    }

    /** Stores a copy of the host (its settings, tags and chain) beside it. */
    private fun duplicate(hostId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val repositories = RepositoryProvider.getInstance()
                val host = repositories.getSessionManager().getHostDetails(hostId) ?: return@withContext
                val tags = repositories.getTagHostDBAdapter().getTagHostsByHostId(hostId)
                    .mapNotNull { repositories.getTagDBAdapter().getItemByLocalId(it.tagId)?.title }
                val chain = repositories.getHostsDBAdapter().getItemByLocalId(hostId)?.sshConfigId
                    ?.let { repositories.getChainHostsDBAdapter().getChainHostByConfigId(it)?.chainigHosts }.orEmpty()
                    .split(',').mapNotNull { it.trim().toLongOrNull() }.mapNotNull { repositories.getSessionManager().getHostDetails(it) }
                // The copy gets configs of its own, and its own copy of a host-only identity.
                host.setId(-1L)
                listOfNotNull(host.sshProperties?.identity, host.telnetProperties?.identity)
                    .filter { !it.isVisible }.forEach { it.id = -1L }
                repositories.getHostManager(repositories.syncServiceHelper).addHost(host, ChainingHost(null, chain), tags,
                    Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADDRESS_INPUT)
            }
            model.updateList(model.currentGroupId)
        }
    }

    /**
     * Deletes the groups and hosts (for the next sync); a deleted group's subgroups and hosts go
     * up to its parent.
     */
    private fun delete(groupIds: List<Long>, hostIds: List<Long>) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val repositories = RepositoryProvider.getInstance()
                val hosts = repositories.getHostsDBAdapter()
                val hostApi = ApiAdapterAbstract(hosts)
                val groups = repositories.getGroupDBAdapter()
                hostIds.mapNotNull { hosts.getItemByLocalId(it) }.forEach { hostApi.deleteItem(it) }
                groupIds.asSequence().mapNotNull { groups.getItemByLocalId(it) }.forEach { group ->
                    groups.getItemsListByGroupId(group.idInDatabase).forEach {
                        it.parentGroupId = group.parentGroupId
                        repositories.getGroupApiAdapter().putItem(it)
                    }
                    hosts.itemListWhichNotDeleted.filter { it.groupId == group.idInDatabase }.forEach {
                        it.groupId = group.parentGroupId
                        hostApi.putItem(it)
                    }
                    repositories.getGroupApiAdapter().deleteItem(group)
                }
                repositories.getSyncServiceHelper().startFullSync()
            }
            model.updateList(model.currentGroupId)
        }
    }

    /**
     * The pane lays the list's holder out again only when it moves or resizes, so a reload that
     * keeps the list's size would never show its rows: the list lays itself out where it stands.
     */
    private fun layOutInPlace(list: RecyclerView) {
        if (!list.isLaidOut) return
        list.measure(
            View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY),
        )
        list.layout(list.left, list.top, list.right, list.bottom)
    }

    /** Moves the hosts to the vault picked in the vault selector (the first host's vault is marked). */
    private fun moveToVault(hostIds: List<Long>) {
        val hosts = adapter.hosts.filter { it.id in hostIds }
        if (hosts.isEmpty()) return
        hostsToMove = hosts
        val specification = VaultUtils.toSpecification(hosts.first().vaultKeyId)
        vaultSelector = VaultSelectorBottomSheet(VaultSelectorArgs.create(specification, "Move"), false, this)
            .also { it.show(parentFragmentManager, "EditorVaultSelectorBottomSheetDialogTag") }
    }

    override fun onVaultSelected(type: EntryType) {
        val hosts = hostsToMove.filter { it.vaultKeyId != type.vaultKeyId }
        hostsToMove = emptyList()
        vaultSelector?.dismissSheet()
        vaultSelector = null
        if (hosts.isEmpty()) return
        val repositories = RepositoryProvider.getInstance()
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val settings = SyncKeysSettings(TermiusStorage.getInstance().insensitiveKeyValueRepository)
                hosts.forEach { host ->
                    val model = repositories.getHostDBAdapter().getItemByLocalId(host.idInDatabase) ?: return@forEach
                    VaultTransferHandler(settings).transfer(model, type.action, type.vaultKeyId, type.credentialsMode, false)
                }
            }
            model.updateList(model.currentGroupId)
            // The move reaches the cloud with the next sync.
            repositories.getSyncServiceHelper().startFullSync()
        }
    }

    override fun onVaultSelectionCleared() {
        hostsToMove = emptyList()
        vaultSelector = null
    }

    private suspend fun loadList(groupId: Long?, query: String, sortType: TermiusSortType): HostsScreenViewModel.HostsScreenState {
        val repositories = RepositoryProvider.getInstance()
        val vaultRepository = VaultRepository.getInstance()
        val checkedVaults = vaultRepository.getAllVaults().filter { it.isChecked }
        val filter = VaultFilter(vaultRepository, repositories)
        val allGroups = repositories.getGroupDBAdapter().itemListWhichNotDeleted
        val allHosts = HostListConverter().convertHosts(repositories.getHostsDBAdapter().itemListWhichNotDeleted)
        val groups = filter.filterGroups(checkedVaults, allGroups)
        val hosts = filter.filterDbHosts(checkedVaults, allHosts)
        val tags = repositories.getTagDBAdapter().itemListWhichNotDeleted
        val tagHosts = repositories.getTagHostDBAdapter().itemListWhichNotDeleted
        val tagsHelper = TagsHelper()
        // A group counts the hosts of its subgroups too.
        groups.forEach { it.countAllNestedHosts = nestedHostCount(it, groups, hosts) }
        val terms = query.trim().lowercase(Locale.ROOT)
        // A search looks through every group; otherwise the open group's own children show.
        val shownGroups = groups.filter {
            if (terms.isEmpty()) it.parentGroupId == groupId else it.title.orEmpty().lowercase(Locale.ROOT).contains(terms)
        }.toMutableList()
        val shownHosts = hosts.filter {
            if (terms.isEmpty()) it.groupId == groupId else listOf(it.alias, it.host, tagsHelper.buildSearchText(it, tagHosts, tags)).any { text ->
                text?.toString().orEmpty().lowercase(Locale.ROOT).contains(terms)
            }
        }.toMutableList()
        HostSortDefaults.sortGroups(shownGroups, query, sortType)
        HostSortDefaults.sortHosts(shownHosts, query, sortType)
        val items = mutableListOf<HostGroupItem>()
        if (shownGroups.isNotEmpty()) {
            items += HeaderItem(getString(R.string.section_header_groups))
            shownGroups.mapTo(items) { GroupItem(it) }
        }
        if (shownHosts.isNotEmpty()) {
            items += HeaderItem(getString(R.string.section_header_hosts))
            shownHosts.mapTo(items) { HostItem(it) }
        }
        // The top of the list asks for a rating while the rate-us prompt is on and unanswered.
        if (groupId == null && terms.isEmpty() && RateUsHostsPrompt().isShown) items.add(0, RateUsItem)
        val openGroup = groupId?.let { id -> allGroups.firstOrNull { it.idInDatabase == id } }
        return HostsScreenViewModel.HostsScreenState(
            items = items,
            query = query,
            groupId = openGroup?.idInDatabase,
            isSharedFolder = openGroup?.isShared == true,
            allHosts = allHosts,
            allGroups = allGroups,
            tags = tags,
            tagHosts = tagHosts,
        )
    }

    /** The hosts in the group and, through its subgroups, under it. */
    private fun nestedHostCount(group: GroupDBModel, groups: List<GroupDBModel>, hosts: List<Host>, depth: Int = 0): Int =
        hosts.count { it.groupId == group.idInDatabase } + if (depth > 64) 0 else
            groups.filter { it.parentGroupId == group.idInDatabase }.sumOf { nestedHostCount(it, groups, hosts, depth + 1) }

    /** A tap runs [onTap], or while rows are selected adds or drops the row; a long press selects it. */
    private fun bindSelectable(row: View, selection: MutableSet<Long>, id: Long, onTap: () -> Unit) {
        if (id in selection) row.setBackgroundColor(SELECTED_ROW_COLOR)
        row.setOnClickListener { if (selectedGroups.isEmpty() && selectedHosts.isEmpty()) onTap() else toggle(selection, id) }
        row.setOnLongClickListener { toggle(selection, id); true }
    }

    private companion object {
        const val SELECTED_ROW_COLOR = 0x332196F3
    }

    /** The rate-us row's question: the answer is kept, and "Rate" opens the app's store page. */
    private fun askForRating() {
        val prompt = RateUsHostsPrompt()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rate_us_hosts_item_title)
            .setMessage(R.string.rate_us_hosts_item_message)
            .setPositiveButton(R.string.rate_us_hosts_item_rate) { _, _ ->
                prompt.keepAnswer(RateUsHostsPrompt.RATED)
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MarketUrls.getAppStoreUrl(requireContext()))))
                } catch (e: ActivityNotFoundException) {
                    Logger.logException(e)
                }
            }
            .setNegativeButton(R.string.rate_us_hosts_item_not_now) { _, _ -> prompt.keepAnswer(RateUsHostsPrompt.NOT_NOW) }
            .setOnDismissListener { model.updateList(model.currentGroupId) }
            .show()
    }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<HostGroupItem> = emptyList()
        var hosts: List<Host> = emptyList()
            private set

        fun submit(newItems: List<HostGroupItem>) {
            items = newItems
            hosts = newItems.filterIsInstance<HostItem>().map { it.connection }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                addView(TextView(context))
                addView(TextView(context))
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val title = row.getChildAt(0) as TextView
            val subtitle = row.getChildAt(1) as TextView
            row.setOnClickListener(null)
            row.setOnLongClickListener(null)
            row.setBackgroundColor(0)
            when (val item = items[position]) {
                is HeaderItem -> {
                    title.text = item.title
                    subtitle.visibility = View.GONE
                }
                is GroupItem -> {
                    title.text = item.group.title
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = MessageFormat.format(getString(R.string.hosts_plurals), item.group.countAllNestedHosts)
                    bindSelectable(row, selectedGroups, item.group.idInDatabase) { model.updateList(item.group.idInDatabase) }
                }
                is RateUsItem -> {
                    title.setText(R.string.rate_us_hosts_item_title)
                    subtitle.visibility = View.VISIBLE
                    subtitle.setText(R.string.rate_us_hosts_item_subtitle)
                    row.setOnClickListener { askForRating() }
                }
                is HostItem -> {
                    title.text = item.connection.headerText
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = item.connection.host
                    bindSelectable(row, selectedHosts, item.connection.id) { connect(listOf(item.connection.id)) }
                }
            }
        }
    }
}
