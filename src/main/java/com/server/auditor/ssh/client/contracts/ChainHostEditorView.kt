/*
 * Lists what the chain-host editor's presenter asks of its view. ChainHostEditorViewState keeps
 * the set, observe and update calls for replay to a returning view, and runs the other four once.
 */
package com.server.auditor.ssh.client.contracts

import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.hostinfo.HostIconUtil
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpView

/** The chain-host editor as its presenter drives it (see ChainHostEditorViewState). */
interface ChainHostEditorView : MvpView {
    fun setTitleText(title: SpannableStringBuilder)
    fun setFinalHostName(finalHostName: String)
    fun setOsIconBackground(osModelType: HostIconUtil.OsModelType)
    fun observeClickActions()
    fun updateHostList(list: ArrayList<Host>?)
    fun clearAdapterSelection()
    fun sendFilteredHosts(filteredHostId: LongArray, filterVaultKeyId: VaultKeyId)
    fun sendOpenAction()
    /**
     * host is nullable, and the view state passes it through as given.
     */
    fun sendChainResult(host: ChainingHost?)
}
