/*
 * Drives EditProxyScreenPresenter directly, without Android views, through a stub view that
 * records what the presenter reports. A port of 70000 must produce a port error, no address
 * message and no proxy. After the port changes to 1080, a second save must clear the error and
 * hand back a SOCKS proxy with the typed address and port.
 */
package hosts

import com.server.auditor.ssh.client.contracts.ConnectionSettingsView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.presenters.EditProxyScreenPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The proxy editor hands back a proxy only with an address and a port from 1 to 65535. */
class ProxyEditorRulesTest {

    /**
     * Only three callbacks record anything; every other view method does nothing.
     */
    private class RecordingView : ConnectionSettingsView {
        var portError: HelpTopic? = null
        var addressError: HelpTopic? = null
        var result: ProxyDataMediator? = null
        override fun setHost(host: String?) = Unit
        override fun setTitleResource(titleResource: Int?) = Unit
        override fun hideKeyboard() = Unit
        override fun showProgress(status: Boolean) = Unit
        /**
         * Port errors arrive through showErrorMessage; a call with null resets portError, which
         * the second save depends on.
         */
        override fun showErrorMessage(errorHelpTopic: HelpTopic?) { portError = errorHelpTopic }
        override fun showWarningMessage(errorHelpTopic: HelpTopic?) = Unit
        /**
         * showInfoMessage is recorded as addressError, which must stay null while an address is
         * present.
         */
        override fun showInfoMessage(infoHelpTopic: HelpTopic?) { addressError = infoHelpTopic }
        override fun showMessage(errorHelpTopic: HelpTopic?) = Unit
        override fun close() = Unit
        override fun setStep(id: Int) = Unit
        override fun setIdentitySelected(identity: Identity?, required: Boolean) = Unit
        override fun setVaultKeySelected(vaultKeyId: VaultKeyId?, required: Boolean) = Unit
        /**
         * Holds the last proxy handed back; it stays null while validation fails.
         */
        override fun setProxyData(proxyData: ProxyDataMediator?) { result = proxyData }
        override fun clearFields() = Unit
        override fun clearErrors() = Unit
        override fun setProxyType(proxyType: ProxyType?) = Unit
    }

    @Test
    fun portOutOfRangeKeepsTheEditorOpenUntilMended() {
        val presenter = EditProxyScreenPresenter(null, VaultKeyId.createDefault())
        val view = RecordingView()
        presenter.attachView(view)
        presenter.onProxyTypeSelected(ProxyType.socks)
        presenter.onAddressChanged("proxy.local")
        // 70000 lies above 65535, the largest TCP port.
        presenter.onPortChanged("70000")
        presenter.onSaveClicked()
        assertNotNull(view.portError)
        assertNull(view.addressError)
        assertNull(view.result)

        presenter.onPortChanged("1080")
        presenter.onSaveClicked()
        // portError held a value after the first save, so it is null here only if the presenter
        // reported a null error on this save.
        assertNull(view.portError)
        // Compares type, host and port together as one list; the type comes back as the string
        // "socks".
        assertEquals(listOf("socks", "proxy.local", 1080), view.result!!.let { listOf(it.type, it.host, it.port) })
    }
}
