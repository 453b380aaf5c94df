package com.server.auditor.ssh.client.presenters

import android.text.SpannableStringBuilder
import app.assist.HostListConverter
import app.di.RepositoryProvider
import app.torlelio.HostIconPresenter
import com.server.auditor.ssh.client.contracts.ChainHostEditorView
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter

/**
 * The chain of jump hosts a host (or a group's hosts) is reached through. Hosts are added one at
 * a time from the host picker, which leaves out the hosts already chained and the edited host
 * itself; a tapped host is selected, and clear takes the selected host out (with none selected,
 * the whole chain). Closing hands the chain back to the editor it was opened from. The title, the
 * final host's OS icon and the picked hosts come through [HostIconPresenter].
 */
class ChainHostEditPresenter(
    private val finalHostName: String,
    private val initialChainingHost: ChainingHost?,
    private val chainingType: String,
    private val editedHostId: Long,
    private val vaultKeyId: VaultKeyId,
) : MvpPresenter<ChainHostEditorView>(), HostIconPresenter.Callback {

    private val hostIconPresenter =
        HostIconPresenter(RepositoryProvider.getInstance().getHostsDBAdapter(), HostListConverter(), this)

    private lateinit var chain: ChainingHost
    private var selectedPosition: Int? = null

    override fun onFirstViewAttach() {
        val model = ChainHostEditorScreenViewModel.obtain()
        chain = model?.chain ?: ChainingHost(initialChainingHost?.sshConfigId, initialChainingHost?.hostList)
        model?.chain = chain
        hostIconPresenter.showChainTitle(finalHostName, chainingType)
        viewState.setFinalHostName(finalHostName)
        viewState.observeClickActions()
        viewState.updateHostList(ArrayList(chain.hostList))
        hostIconPresenter.onChainTypeSelected(editedHostId, chainingType)
    }

    override fun onTitle(title: SpannableStringBuilder) {
        viewState.setTitleText(title)
    }

    override fun onOsModelType(osModelType: HostIconUtil.OsModelType) {
        viewState.setOsIconBackground(osModelType)
    }

    /** The host picked in the host picker joins the end of the chain (once). */
    override fun onHost(host: Host?) {
        if (host == null || chain.hostList.any { it.id == host.id }) return
        chain.hostList.add(host)
        viewState.updateHostList(ArrayList(chain.hostList))
    }

    fun onAddHostClicked() {
        val filtered = chain.hostList.map { it.id } + listOfNotNull(editedHostId.takeIf { it > 0 })
        viewState.sendFilteredHosts(filtered.toLongArray(), vaultKeyId)
        viewState.sendOpenAction()
    }

    fun onComposeHostSelected(hostId: Long) {
        hostIconPresenter.sendHost(hostId)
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
