/*
 * Shows one known host taken from the shared view model: its host string with square brackets
 * removed, its key, and the saved hosts whose address equals the host part of that string.
 * onCreateView inflates the binding and starts a coroutine that fills the text fields, loads the
 * matching hosts off the main thread into the view model's targetHosts list, then builds the list
 * adapter from that same list. Tapping a host row sends an OpenHost action carrying that host's id
 * to the current view model. The binding exists only between onCreateView and onDestroyView.
 */
package ui

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.fragments.hostngroups.HostListAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewScreenViewModel
import app.assist.HostListConverter
import di.CoroutineHelper
import app.di.RepositoryProvider
import databinding.KnownHostInfoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.MvpAppCompatFragment
import recycler.RecyclerDecorator

class KnownHostInfoFragment : MvpAppCompatFragment() {
    /**
     * Resolved on first use; if no current view model exists at that moment, createViewModel
     * throws IllegalStateException.
     */
    private val viewModel: KnownHostInfoViewScreenViewModel by lazy { createViewModel() }
    private var _binding: KnownHostInfoBinding? = null

    private val scrollHelper = RecyclerDecorator()

    private val hostActionListener = object : ContainerPickerListener {
        override fun onItemSelect(position: Int, checkedChangeListener: ContainerItem): Boolean = false

        override fun onItemClick(position: Int, checkedChangeListener: ContainerItem) {
            // The position indexes targetHosts, the same list the adapter's items were mapped
            // from, so row N opens host N.
            KnownHostInfoViewScreenViewModel.current()?.sendFragmentAction(
                KnownHostInfoViewScreenViewModel.Action.OpenHost(targetHosts[position].id)
            )
        }

        override fun onItemLongClick(position: Int, anchor: Point, checkedChangeListener: ContainerItem): Boolean = false
    }

    private fun bindHostInfo() {
        // Matching hosts must be loaded before updateHostsList runs, because the adapter is built
        // from targetHosts as it stands at that call.
        CoroutineHelper.launch(this) {
            val knownHost = knownHost

            binding.host.text = knownHost.host
                .replace("[", "").replace("]", "")
            binding.key.text = knownHost.key

            loadMatchingHosts()
            updateHostsList()
        }
    }

    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    private fun createViewModel(): KnownHostInfoViewScreenViewModel {
        return checkNotNull(KnownHostInfoViewScreenViewModel.current()) { "ViewModel must be initialized" }
    }

    private suspend fun loadMatchingHosts() {
        // For example, "example.org:2222" splits into ["example.org", "2222"], and the next step
        // keeps "example.org".
        val tokens = knownHost.host.split(":")

        // Part before the first ':' without IPv6 brackets
        val hostName = tokens.dropLastWhile {
            it.isEmpty()
        }.toTypedArray()[0].replace("[", "").replace("]", "")

        // The database read runs on the IO dispatcher; the filtering below runs back on the
        // launching context.
        val hosts = withContext(Dispatchers.IO) {
            HostListConverter().convertHosts(
                RepositoryProvider.getInstance().hostsDBAdapter.itemListWhichNotDeleted
            )
        }

        val targetHosts = targetHosts

        // Emptied before refilling, so a repeated load replaces the earlier matches instead of
        // adding to them.
        targetHosts.clear()

        val matchingHosts = hosts.filter {
            hostName == it.host
        }

        targetHosts.addAll(matchingHosts)
    }

    private fun updateHostsList() {
        // The hosts section is hidden when no saved host matches.
        binding.hostsLayout.isVisible = targetHosts.isNotEmpty()

        val items = targetHosts.map {
            HostItem(it)
        }

        val adapter = HostListAdapter(items, hostActionListener)

        binding.hostsList.adapter = adapter

        // Called each time the list is rebuilt; onDestroyView detaches it again.
        scrollHelper.attach(activity, binding.hostsList)
    }

    private val knownHost get() = viewModel.knownHost
    private val targetHosts get() = viewModel.targetHosts

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = KnownHostInfoBinding.inflate(inflater, container, false)

        bindHostInfo()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detached before _binding is cleared, while the list view it was attached to is still
        // reachable.
        scrollHelper.detach()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same panel layout call is applied to both the root and the inner info layout.
        PanelLayoutUtils.applyPanelLayout(binding.root, arguments, viewModel.isInPanel)
        PanelLayoutUtils.applyPanelLayout(binding.knownHostInfoLayout, arguments, viewModel.isInPanel)
    }
}
