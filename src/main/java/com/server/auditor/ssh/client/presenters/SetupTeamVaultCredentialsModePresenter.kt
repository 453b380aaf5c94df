package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.CredentialsModeView
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The team vault setup's credentials-mode step: the items moved into the team vault either share
 * their credentials with the team ("credentials_sharing") or keep them personal
 * ("no_credentials_sharing"). Continue is enabled once a mode is picked; the picked mode is handed
 * to the view ([CredentialsModeView.showModeChange]), which goes on to the entities to share.
 */
class SetupTeamVaultCredentialsModePresenter(
    private val vaultName: String,
) : MvpPresenter<CredentialsModeView>() {

    /** A mode the user can pick, with the credentials mode the moved items take. */
    enum class CredentialsModeOption(val credentialsMode: String) {
        SharedCredentials("credentials_sharing"),
        PersonalCredentials("no_credentials_sharing"),
    }

    /** The picked mode and its place in the list. */
    data class CredentialsModeSelection(val option: CredentialsModeOption, val index: Int)

    private val options = CredentialsModeOption.entries.toList()
    private var selection: CredentialsModeSelection? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showCredentialsModes(options, true, vaultName)
        viewState.setCanContinue(false)
    }

    fun onModeClicked(index: Int) {
        val option = options.getOrNull(index) ?: return
        val picked = CredentialsModeSelection(option, index)
        selection = picked
        viewState.selectMode(index)
        viewState.showModeSelection(picked)
        viewState.setCanContinue(true)
    }

    fun onContinueClicked() {
        val picked = selection ?: return
        viewState.setEnabled(false)
        viewState.showModeChange(picked.option)
    }
}

/** Queues the credentials-mode presenter's commands while its screen is away: states are replayed, the step change runs once. */
class SetupTeamVaultCredentialsModeViewState : MvpViewState<CredentialsModeView>(), CredentialsModeView {

    private fun command(tag: String, strategy: Class<out StateStrategy>, block: (CredentialsModeView) -> Unit) {
        val command = object : ViewCommand<CredentialsModeView>(tag, strategy) {
            override fun apply(mvpView: CredentialsModeView) = block(mvpView)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) block(view)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, block: (CredentialsModeView) -> Unit) = command(tag, AddToEndSingleTagStrategy::class.java, block)

    private fun once(tag: String, block: (CredentialsModeView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)

    override fun showCredentialsModes(credentialsModeOptions: MutableList<Any?>?, isCreationEnabled: Boolean, vaultName: String?) =
        state("showCredentialsModes") { it.showCredentialsModes(credentialsModeOptions, isCreationEnabled, vaultName) }
    override fun showModeSelection(selection: SetupTeamVaultCredentialsModePresenter.CredentialsModeSelection?) =
        state("showModeSelection") { it.showModeSelection(selection) }
    override fun showModeChange(option: SetupTeamVaultCredentialsModePresenter.CredentialsModeOption?) =
        once("showModeChange") { it.showModeChange(option) }
    override fun showModeIndex(index: Int) = state("showModeIndex") { it.showModeIndex(index) }
    override fun showLoading() = state("loading") { it.showLoading() }
    override fun hideLoading() = state("loading") { it.hideLoading() }
    override fun showModeDetails(mode: Int, isCreationEnabled: Boolean, capability: String?) =
        state("showModeDetails") { it.showModeDetails(mode, isCreationEnabled, capability) }
    override fun setHasTeam(hasTeam: Boolean) = state("setHasTeam") { it.setHasTeam(hasTeam) }
    override fun setCanContinue(canContinue: Boolean) = state("setCanContinue") { it.setCanContinue(canContinue) }
    override fun selectMode(selectionMode: Int) = state("selectMode") { it.selectMode(selectionMode) }
    override fun setEnabled(enabled: Boolean) = state("setEnabled") { it.setEnabled(enabled) }
}

/** Moxy finds a presenter's view state by the presenter's name plus $$ViewStateProvider. */
class `SetupTeamVaultCredentialsModePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SetupTeamVaultCredentialsModeViewState()
}
