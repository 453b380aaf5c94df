package fragments

import app.keychain.KeychainFragment

/**
 * The identity picker's list: the keychain grid showing identities only, where a tap picks the
 * identity (the grid reports it as [com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel.FragmentAction.IdentitySelected]).
 */
class IdentitySelectFragment : KeychainFragment() {
    override fun isIdentityPicker(): Boolean = true
}
