package com.server.auditor.ssh.client.presenters

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.contracts.ChainHostEditorView
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The chain of jump hosts a host (or a group's hosts) is reached through. Hosts are added one at
 * a time from the host picker, which leaves out the hosts already chained and the edited host
 * itself; a tapped host is selected, and clear takes the selected host out (with none selected,
 * the whole chain). Closing hands the chain back to the editor it was opened from.
 */
class ChainHostEditPresenter(
    private val finalHostName: String,
    private val initialChainingHost: ChainingHost?,
    private val chainingType: String,
    private val editedHostId: Long,
    private val vaultKeyId: VaultKeyId,
) : MvpPresenter<ChainHostEditorView>() {

    private lateinit var chain: ChainingHost
    private var selectedPosition: Int? = null

    override fun onFirstViewAttach() {
        val model = ChainHostEditorScreenViewModel.obtain()
        chain = model?.chain ?: ChainingHost(initialChainingHost?.sshConfigId, initialChainingHost?.hostList)
        model?.chain = chain
        viewState.setTitleText(title())
        viewState.setFinalHostName(finalHostName)
        viewState.observeClickActions()
        viewState.updateHostList(ArrayList(chain.hostList))
        presenterScope.launch {
            val osType = withContext(Dispatchers.IO) {
                editedHostId.takeIf { "host" == chainingType && it > 0 }
                    ?.let { RepositoryProvider.getInstance().getHostsDBAdapter().getItemByLocalId(it) }
                    ?.osName
                    ?.let { name -> HostIconUtil.OsModelType.entries.firstOrNull { it.name == name } }
            }
            viewState.setOsIconBackground(osType ?: HostIconUtil.OsModelType.none)
        }
    }

    private fun title(): SpannableStringBuilder {
        val context = TermiusApplication.getTermiusAppContext()
        val text = context.getString(
            if ("group" == chainingType) R.string.chain_host_editor_group_title else R.string.chain_host_editor_host_title,
            finalHostName,
        )
        val title = SpannableStringBuilder(text)
        val start = text.indexOf(finalHostName)
        if (finalHostName.isNotEmpty() && start >= 0) {
            title.setSpan(StyleSpan(Typeface.BOLD), start, start + finalHostName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return title
    }

    fun onAddHostClicked() {
        val filtered = chain.hostList.map { it.id } + listOfNotNull(editedHostId.takeIf { it > 0 })
        viewState.sendFilteredHosts(filtered.toLongArray(), vaultKeyId)
        viewState.sendOpenAction()
    }

    /** A host picked in the host picker joins the end of the chain (once). */
    fun onComposeHostSelected(hostId: Long) {
        if (chain.hostList.any { it.id == hostId }) return
        presenterScope.launch {
            val host = withContext(Dispatchers.IO) { RepositoryProvider.getInstance().getSessionManager().getHostDetails(hostId) }
                ?: return@launch
            if (chain.hostList.any { it.id == hostId }) return@launch
            chain.hostList.add(host)
            viewState.updateHostList(ArrayList(chain.hostList))
        }
    }

    fun onHostClicked(position: Int) {
        selectedPosition = position.takeIf { it != selectedPosition }
    }

    fun onClearClicked() {
        val position = selectedPosition
        if (position != null && position in chain.hostList.indices) {
            chain.hostList.removeAt(position)
        } else {
            chain.hostList.clear()
        }
        selectedPosition = null
        viewState.clearAdapterSelection()
        viewState.updateHostList(ArrayList(chain.hostList))
    }

    fun onComposeBack() {
        viewState.sendChainResult(chain)
    }
}
