/*
 * Shows and edits a chain of hosts leading to a final host, acting as the view for a Moxy
 * presenter built from this screen's navigation arguments. The presenter drives the screen by
 * calling the view methods, and each one runs its UI work through coroutineFragment. Results, host
 * filters and open requests go out to a shared compose view model as fragment actions. Compose
 * actions collected from that view model, a host selection or a close, go back into the presenter.
 * The binding exists only between onCreateView and onDestroyView, and the adapter is created only
 * when observeClickActions runs.
 */
package com.server.auditor.ssh.client.navigation.chainhosts

import adapters.ChainHostsAdapter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.contracts.ChainHostEditorView
import com.server.auditor.ssh.client.hostinfo.HostIconProvider
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils.applyPanelLayout
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostEditorScreenViewModel.FragmentAction
import com.server.auditor.ssh.client.presenters.ChainHostEditPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.binding.ChainingHostsEditBinding
import helpers.coroutineFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class ChainHostEditor : MvpAppCompatFragment(), ChainHostEditorView {

    companion object

    /**
     * The presenter is built on first access and reads every field from args, so the fragment's
     * arguments must already hold this screen's navigation arguments.
     */
    private val presenter by moxyPresenter {
        ChainHostEditPresenter(
            args.finishChainHostNameKey,
            args.currentChainingHostKey,
            args.chainingTypeKey,
            args.finishChainHostId,
            args.filterVaultKeyId
        )
    }

    private var _binding: ChainingHostsEditBinding? = null
    /**
     * Any access outside the view lifetime throws, so the presenter callbacks below depend on a
     * view being present when their blocks run.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    /**
     * Stays null until initRecyclerView runs from observeClickActions, so clearAdapterSelection
     * and updateHostList change nothing before then.
     */
    private var adapter: ChainHostsAdapter? = null
    private val args: ChainHostEditorArgs by navArgs()

    private val viewModel: ChainHostEditorScreenViewModel by lazy {
        // obtain returns an existing instance or null. Because this is lazy, the first use throws
        // if none exists, whether that use is the collector started in onCreate or onViewCreated.
        ChainHostEditorScreenViewModel.obtain() ?: throw IllegalStateException("ViewModel not initialized")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = ChainingHostsEditBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding is still set, and only clears the binding after
        // super, so the list does not keep the adapter past the view.
        binding.hostsRecyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyPanelLayout(binding.root, arguments, viewModel.isInPanel)
    }

    override fun setTitleText(title: SpannableStringBuilder) {
        coroutineFragment(this) {
            binding.connectionTitle.text = title
        }
    }

    override fun sendChainResult(host: ChainingHost?) {
        coroutineFragment(this) {
            // A null host sends no result at all.
            if (host != null) {
                val sshConfigId = host.sshConfigId
                // Only host ids are passed on, in chain order. For example, a chain of three hosts
                // becomes a list of three ids.
                val hostList = host.hostList.map(Host::getId)
                val result = ChainingHostResult(sshConfigId, hostList)
                viewModel.sendFragmentAction(FragmentAction.SendResult(result))
            }
        }
    }

    private fun initRecyclerView() {
        val context = requireContext()
        // The presenter is passed to the adapter, so row interactions reach it directly.
        adapter = ChainHostsAdapter(context, presenter)

        val hallLayoutManager = object : LinearLayoutManager(this@ChainHostEditor.context) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        binding.hostsRecyclerView.apply {
            layoutManager = hallLayoutManager
            adapter = this@ChainHostEditor.adapter
        }
    }

    override fun setFinalHostName(finalHostName: String) {
        coroutineFragment(this) {
            binding.finalHostTextView.text = finalHostName
        }
    }

    override fun observeClickActions() {
        coroutineFragment(this) {
            binding.addHostToChainButton.setOnClickListener { presenter.onAddHostClicked() }
            binding.clearButton.setOnClickListener { presenter.onClearClicked() }
            // Each call creates a new adapter and replaces the old one on the list.
            initRecyclerView()
        }
    }

    override fun sendFilteredHosts(filteredHostId: LongArray, filterVaultKeyId: VaultKeyId) {
        coroutineFragment(this) {
            viewModel.sendFragmentAction(FragmentAction.FilterHosts(filteredHostId, filterVaultKeyId))
        }
    }

    override fun clearAdapterSelection() {
        coroutineFragment(this) {
            adapter?.clearSelection()
        }
    }

    override fun sendOpenAction() {
        coroutineFragment(this) {
            viewModel.sendFragmentAction(FragmentAction.Open)
        }
    }

    override fun updateHostList(list: ArrayList<Host>?) {
        coroutineFragment(this) {
            // A null list leaves the current rows unchanged.
            if (list != null) {
                adapter?.updateHosts(list)
                // Rebinds every row after the adapter's data is replaced.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setOsIconBackground(osModelType: HostIconUtil.OsModelType) {
        coroutineFragment(this) {
            // requireActivity throws if the fragment is not attached when this block runs.
            binding.finalHostIcon.background =
                HostIconProvider.companion.getIconDrawable(osModelType, requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coroutineFragment(this) {
            // Collection starts in onCreate, before any view exists. collect suspends and handles
            // each compose action in turn, passing it to the presenter.
            viewModel.composeActions.collect { action ->
                when (action) {
                    is ComposeAction.SelectHost -> {
                        presenter.onComposeHostSelected(action.host)
                    }

                    ComposeAction.Close -> {
                        presenter.onComposeBack()
                    }
                }
            }
        }
    }
}
