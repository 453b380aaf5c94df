package com.server.auditor.ssh.client.contracts.account

import com.server.auditor.ssh.client.help.HelpTopic
import com.server.auditor.ssh.client.models.account.AuthenticationModel
import moxy.MvpView

/** The reset password screen: the account's email, the send button, a message and a progress indicator. */
interface ContextMenus : MvpView {
    fun initForm()
    fun setEmail(email: String)
    fun showMessage(helpTopic: HelpTopic)
    fun clearErrors()
    fun showLoadingIndicator()
    fun hideLoadingIndicator()

    /** The instructions were sent: the screen says where they went. */
    fun setupForm(mode: Int, authenticationModel: AuthenticationModel, isEmailVisible: Boolean, isEmailEditable: Boolean)
}
