package app.vaults.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentBusinessVaultsRequestInfoBinding
import app.helpers.AccountStateChecks
import app.ui.listener.EventListener
import app.vaults.ui.ListItem
import app.vaults.ui.SpacerItem
import app.vaults.ui.UpgradeRowItem
import app.vaults.ui.VaultAdapter
import app.vaults.ui.VaultBadge
import app.vaults.ui.VaultNavigation
import app.vaults.ui.VaultRowItem
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import kotlinx.coroutines.launch
import storage.VaultRepository

/**
 * The business vaults promo (BusinessVaultsPromoNavigator): the vault list with its business vaults
 * row, then the account's vaults; a team vault the plan doesn't open carries the upgrade badge. An
 * account in no team, or the team's owner, upgrades from the row (the plans screen); a team member
 * can't, and the row sends the team's owner a request instead (the request-sent screen).
 */
class BusinessVaultsPromoScreen : Fragment(), EventListener {

    private val adapter = VaultAdapter(this)

    private val termiusStorage get() = TermiusStorage.getInstance()

    /** An account in no team, or its team's owner, buys the plan; a member's team is its owner's to upgrade. */
    private val upgradeAvailable: Boolean
        get() = !termiusStorage.isTeamMember() || termiusStorage.isTeamOwner()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_business_vaults_promo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<RecyclerView>(R.id.business_vaults_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val vaultsEnabled = AccountStateChecks.companion.isVaultsEnabled()
            val rows = VaultRepository.getInstance().getAllVaults().map { vault ->
                val badge = if (!VaultTypeChecks.isPersonalVault(vault) && !vaultsEnabled) VaultBadge.Upgrade else null
                VaultRowItem(VaultRowItem.Vault(vault.vaultKeyId, VaultRepository.getVaultDisplayName(vault)), badge, badge != null)
            }
            adapter.replaceItems(listOf<ListItem>(UpgradeRowItem(upgradeAvailable), SpacerItem()) + rows)
        }
    }

    override fun onUpgradeClicked() {
        if (upgradeAvailable) {
            EndOfTrialActivity.start(requireContext(), EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, Avo.ChoosePlanSource.TRY_PREMIUM_SCREEN)
        } else {
            findNavController().navigate(VaultNavigation.requestSentAction())
        }
    }

    /** Only rows with the upgrade badge take taps: they lead where the business vaults row does. */
    override fun accept(event: VaultRowItem) = onUpgradeClicked()
}

/** The business vaults request is sent to the team's owner; Done closes the promo. */
class BusinessVaultsRequestInfoScreen : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBusinessVaultsRequestInfoBinding.inflate(inflater, container, false)
        binding.doneButton.setOnClickListener { requireActivity().finish() }
        return binding.root
    }
}
