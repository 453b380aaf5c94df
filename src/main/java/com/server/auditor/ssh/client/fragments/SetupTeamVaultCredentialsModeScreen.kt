/*
 * Shows the credentials modes as radio buttons built at run time and forwards each pick and the
 * Continue tap to the Moxy presenter. It receives results through the CredentialsModeView methods
 * it implements, which fill, select and enable the controls or leave the screen. The view
 * references exist only between onViewCreated and onDestroyView, so each callback that touches
 * them checks for null and does nothing without a view. Leaving happens in showModeChange, which
 * navigates to the entities-to-share step through the Directions object below the fragment.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.CredentialsModeView
import com.server.auditor.ssh.client.presenters.SetupTeamVaultCredentialsModePresenter
import com.server.auditor.ssh.client.presenters.SetupTeamVaultCredentialsModePresenter.CredentialsModeOption
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/**
 * The team vault setup's credentials-mode step, between the onboarding and the entities to share:
 * one choice per mode; Continue takes the picked mode on to the entities to share.
 */
class SetupTeamVaultCredentialsModeScreen : MvpAppCompatFragment(), CredentialsModeView {

    /**
     * Read lazily, so requireArguments runs on first use and throws if the fragment was opened
     * without arguments.
     */
    private val args by lazy { SetupTeamVaultCredentialsModeScreenArgs.fromBundle(requireArguments()) }

    /**
     * The factory hands the presenter the localized vault name string.
     */
    private val presenter by moxyPresenter {
        SetupTeamVaultCredentialsModePresenter(getString(R.string.setup_team_vault_credentials_mode_vault_name))
    }

    /**
     * Both are nulled in onDestroyView, so a callback arriving after the view is gone touches no
     * destroyed view.
     */
    private var modes: RadioGroup? = null
    private var continueButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.setup_team_vault_credentials_mode, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        modes = view.findViewById(R.id.credentials_modes)
        // requireViewById throws if the layout lacks the button, whereas a missing mode group only
        // makes the list methods return early.
        continueButton = view.requireViewById<Button>(R.id.credentials_mode_continue).also { button ->
            button.setOnClickListener { presenter.onContinueClicked() }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        modes = null
        continueButton = null
        super.onDestroyView()
    }

    private fun optionTitle(option: CredentialsModeOption) = when (option) {
        CredentialsModeOption.SharedCredentials -> R.string.setup_team_vault_share_credentials
        CredentialsModeOption.PersonalCredentials -> R.string.setup_team_vault_keep_credentials_personal
    }

    override fun showCredentialsModes(credentialsModeOptions: MutableList<Any?>?, isCreationEnabled: Boolean, vaultName: String?) {
        val group = modes ?: return
        view?.findViewById<TextView>(R.id.credentials_mode_title)?.text =
            getString(R.string.setup_team_vault_credentials_mode_title, vaultName)
        // Clearing first keeps repeated calls from stacking a second set of buttons.
        group.removeAllViews()
        // Entries that are not CredentialsModeOption are dropped before indexing, so index is the
        // button's child position. With [SharedCredentials, PersonalCredentials], the second
        // button reports 1, and selectMode(1) checks that same button.
        credentialsModeOptions.orEmpty().filterIsInstance<CredentialsModeOption>().forEachIndexed { index, option ->
            group.addView(RadioButton(requireContext()).apply {
                // RadioGroup.check works by id, so each new button needs a unique one.
                id = View.generateViewId()
                setText(optionTitle(option))
                isEnabled = isCreationEnabled
                setOnClickListener { presenter.onModeClicked(index) }
            })
        }
    }

    override fun showModeSelection(selection: SetupTeamVaultCredentialsModePresenter.CredentialsModeSelection?) {
        // A null selection leaves the group as it is.
        selection?.let { selectMode(it.index) }
    }

    /** The picked mode: the setup goes on to the entities to share with it. */
    override fun showModeChange(option: CredentialsModeOption?) {
        // Any option other than SharedCredentials, null included, navigates with shared set to
        // false.
        val shared = option == CredentialsModeOption.SharedCredentials
        // Only the invited colleagues count is carried on; the caller feature is null, and this
        // screen's entities and team id are not passed.
        findNavController().navigate(
            SetupTeamVaultCredentialsModeScreenDirections.actionToEntitiesToShare(args.invitedColleaguesCount, shared, null)
        )
    }

    override fun showModeIndex(index: Int) = selectMode(index)

    override fun showLoading() {
        continueButton?.isEnabled = false
    }

    override fun hideLoading() {
        continueButton?.isEnabled = true
    }

    /**
     * Both of these view callbacks are ignored by this screen.
     */
    override fun showModeDetails(mode: Int, isCreationEnabled: Boolean, capability: String?) = Unit

    override fun setHasTeam(hasTeam: Boolean) = Unit

    /**
     * The Continue button's enabled state is written by showLoading, hideLoading, setCanContinue
     * and setEnabled alike, so whichever runs last decides it.
     */
    override fun setCanContinue(canContinue: Boolean) {
        continueButton?.isEnabled = canContinue
    }

    /**
     * An index outside the group gives no child, and the safe cast of null skips the check.
     */
    override fun selectMode(selectionMode: Int) {
        val group = modes ?: return
        (group.getChildAt(selectionMode) as? RadioButton)?.let { group.check(it.id) }
    }

    override fun setEnabled(enabled: Boolean) {
        continueButton?.isEnabled = enabled
        // Each radio button is switched as well as the Continue button.
        modes?.let { group -> (0 until group.childCount).forEach { group.getChildAt(it).isEnabled = enabled } }
    }
}

/** Where the credentials-mode step goes: the entities to share. */
object SetupTeamVaultCredentialsModeScreenDirections {

    /**
     * The arguments Bundle is built anew from the held args each time it is read.
     */
    private class ActionToEntitiesToShare(private val args: SetupTeamVaultEntitiesToShareScreenArgs) : androidx.navigation.NavDirections {
        override val actionId: Int get() = R.id.action_setupTeamVaultCredentialsModeScreen_to_setupTeamVaultEntitiesToShareScreen
        override val arguments: Bundle get() = args.toBundle()
    }

    @JvmStatic
    fun actionToEntitiesToShare(invitedColleaguesCount: Int, isSharedCredentials: Boolean, callerFeature: String?): androidx.navigation.NavDirections =
        ActionToEntitiesToShare(SetupTeamVaultEntitiesToShareScreenArgs(invitedColleaguesCount, isSharedCredentials, callerFeature))
}
