package com.server.auditor.ssh.client.presenters

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ConnectionSettingsView
import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.models.proxy.ProxyType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import moxy.MvpPresenter

/**
 * The proxy editor: type (HTTP, SOCKS4, SOCKS5), address, port and the credentials, typed in
 * place or a keychain identity attached from the identity picker of the host's vault. Save
 * checks the address (required) and the port (1-65535) and hands the proxy back.
 */
class EditProxyScreenPresenter(
    private val proxy: ProxyDataMediator?,
    private val vaultKeyId: VaultKeyId,
) : MvpPresenter<ConnectionSettingsView>() {

    private var type: ProxyType = proxy?.type?.let { name -> ProxyType.entries.firstOrNull { it.name == name } } ?: ProxyType.http
    private var address: String = proxy?.host.orEmpty()
    private var port: String = proxy?.port?.toString().orEmpty()
    private var username: String = proxy?.username.orEmpty()
    private var password: String = proxy?.password.orEmpty()
    private var identity: Identity? = null

    override fun onFirstViewAttach() {
        identity = proxy?.identityId?.let { RepositoryProvider.getInstance().getIdentityDBAdapter().getApplicationModel(it) }
            ?.takeIf { it.isVisible }
        viewState.setProxyType(type)
        viewState.setHost(address)
        viewState.setTitleResource(proxy?.port)
        viewState.setIdentitySelected(identity ?: Identity(username, password, null, false), false)
        // The form's listeners are set once its contents are in.
        viewState.close()
    }

    fun onProxyTypeSelected(proxyType: ProxyType) {
        type = proxyType
    }

    fun onAddressChanged(value: String) {
        address = value
    }

    fun onPortChanged(value: String) {
        port = value
    }

    fun onUsernameChanged(value: String) {
        username = value
    }

    fun onPasswordChanged(value: String) {
        password = value
    }

    /** The password field shows its text itself; revealing it asks nothing of the presenter. */
    fun onRevealPasswordClicked(checked: Boolean) = Unit

    fun onAttachIdentityClicked() {
        viewState.setVaultKeySelected(vaultKeyId, false)
    }

    fun onDetachIdentityClicked() {
        identity = null
        viewState.setIdentitySelected(Identity(username, password, null, false), true)
    }

    /** An identity picked in the identity picker is attached. */
    fun onValueSelected(value: Identity?) {
        identity = value?.takeIf { it.isVisible }
        viewState.setIdentitySelected(identity ?: Identity(username, password, null, false), true)
    }

    fun onPinConfirmed() = Unit

    fun onPinCanceled() = Unit

    fun onSaveClicked() {
        val host = address.trim()
        val portNumber = port.trim().toIntOrNull()?.takeIf { it in 1..65535 }
        viewState.showInfoMessage(if (host.isEmpty()) HelpTopic.StringResource(R.string.proxy_address_required) else null)
        viewState.showErrorMessage(if (portNumber == null) HelpTopic.StringResource(R.string.proxy_port_invalid) else null)
        if (host.isEmpty() || portNumber == null) return
        val attached = identity
        viewState.setProxyData(
            ProxyDataMediator(
                id = proxy?.id,
                type = type.name,
                host = host,
                port = portNumber,
                identityId = attached?.id,
                username = attached?.username ?: username.ifEmpty { null },
                password = attached?.password ?: password.ifEmpty { null },
                sharedWithOthers = proxy?.sharedWithOthers ?: false,
                vaultKeyId = vaultKeyId,
            )
        )
    }
}
