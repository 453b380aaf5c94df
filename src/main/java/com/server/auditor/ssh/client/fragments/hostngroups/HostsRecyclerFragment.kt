package com.server.auditor.ssh.client.fragments.hostngroups

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorCallback
import java.text.MessageFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.VaultRepository
import vaultflow.EntryType
import vaultpicker.VaultSelectorArgs

/**
 * The hosts screen's list: the groups and hosts of the open group (the top level when none) in
 * the checked vaults, or every match of the search text. It loads the list the activity's
 * [HostsScreenViewModel] requests, reports it back with [HostsScreenViewModel.onListLoaded] (for
 * the empty state) and opens a group on tap. A long press on a host opens its menu, whose "Move
 * to vault" moves the host to the vault picked in the vault selector (VaultTransferHandler).
 */
class HostsRecyclerFragment : Fragment(), VaultSelectorCallback {

    private val model: HostsScreenViewModel by lazy {
        ViewModelProvider(requireActivity())[HostsScreenViewModel::class.java]
    }
    private val adapter = ItemsAdapter()
    private var hostToMove: Host? = null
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
                model.listRequest.collect { request ->
                    val state = withContext(Dispatchers.IO) { loadList(request.groupId, request.query) }
                    adapter.submit(state.items)
                    layOutInPlace(view as RecyclerView)
                    model.onListLoaded(state)
                }
            }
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

    private fun showHostMenu(anchor: View, host: Host) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.menu.add(0, R.id.move_to_vault, 0, R.string.move_to_vault_option)
        popup.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId != R.id.move_to_vault) return@setOnMenuItemClickListener false
            hostToMove = host
            val specification = VaultUtils.toSpecification(host.vaultKeyId)
            vaultSelector = VaultSelectorBottomSheet(VaultSelectorArgs.create(specification, "Move"), false, this)
                .also { it.show(parentFragmentManager, "EditorVaultSelectorBottomSheetDialogTag") }
            true
        }
        popup.show()
    }

    override fun onVaultSelected(type: EntryType) {
        val host = hostToMove ?: return
        hostToMove = null
        vaultSelector?.dismissSheet()
        vaultSelector = null
        if (host.vaultKeyId == type.vaultKeyId) return
        val repositories = RepositoryProvider.getInstance()
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val model = repositories.getHostDBAdapter().getItemByLocalId(host.idInDatabase) ?: return@withContext
                val settings = SyncKeysSettings(TermiusStorage.getInstance().insensitiveKeyValueRepository)
                VaultTransferHandler(settings).transfer(model, type.action, type.vaultKeyId, type.credentialsMode, false)
            }
            model.updateList(model.currentGroupId)
            // The move reaches the cloud with the next sync.
            repositories.getSyncServiceHelper().startFullSync()
        }
    }

    override fun onVaultSelectionCleared() {
        hostToMove = null
        vaultSelector = null
    }

    private suspend fun loadList(groupId: Long?, query: String): HostsScreenViewModel.HostsScreenState {
        val repositories = RepositoryProvider.getInstance()
        val vaultRepository = VaultRepository.getInstance()
        val checkedVaults = vaultRepository.getAllVaults().filter { it.isChecked }
        val filter = VaultFilter(vaultRepository, repositories)
        val allGroups = repositories.getGroupDBAdapter().itemListWhichNotDeleted
        val allHosts = HostListConverter().convertHosts(repositories.getHostsDBAdapter().itemListWhichNotDeleted)
        val groups = filter.filterGroups(checkedVaults, allGroups)
        val hosts = filter.filterDbHosts(checkedVaults, allHosts)
        val terms = query.trim().lowercase(Locale.ROOT)
        // A search looks through every group; otherwise the open group's own children show.
        val shownGroups = groups.filter {
            if (terms.isEmpty()) it.parentGroupId == groupId else it.title.orEmpty().lowercase(Locale.ROOT).contains(terms)
        }.toMutableList()
        val shownHosts = hosts.filter {
            if (terms.isEmpty()) it.groupId == groupId else listOf(it.alias, it.host).any { text ->
                text.orEmpty().lowercase(Locale.ROOT).contains(terms)
            }
        }.toMutableList()
        HostSortDefaults.sortGroups(shownGroups, query)
        HostSortDefaults.sortHosts(shownHosts, query)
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
        )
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

    private fun hostsInGroup(group: GroupDBModel, hosts: List<Host>): Int = hosts.count { it.groupId == group.idInDatabase }

    private inner class ItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<HostGroupItem> = emptyList()
        private var hosts: List<Host> = emptyList()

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
            when (val item = items[position]) {
                is HeaderItem -> {
                    title.text = item.title
                    subtitle.visibility = View.GONE
                }
                is GroupItem -> {
                    title.text = item.group.title
                    subtitle.visibility = View.VISIBLE
                    subtitle.text = MessageFormat.format(getString(R.string.hosts_plurals), hostsInGroup(item.group, hosts))
                    row.setOnClickListener { model.updateList(item.group.idInDatabase) }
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
                    row.setOnLongClickListener { showHostMenu(row, item.connection); true }
                }
            }
        }
    }
}
