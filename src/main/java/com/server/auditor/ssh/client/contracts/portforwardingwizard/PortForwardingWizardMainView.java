package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import vaultflow.EntryType;
import vaultflow.HostSelectorItem;

import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import java.util.List;

import moxy.MvpView;

/**
 * Contract the wizard's main presenter drives; as a Moxy MvpView, every call may be replayed to a
 * view that attaches later, so methods should only render state, never start work.
 */
public interface PortForwardingWizardMainView extends MvpView {

    /**
     * Passes wizard data to views that render dynamic data.
     */
    void showWizardData(PortForwardingWizardData data);

    /**
     * Displays selected host view.
     */
    void showSelectedHost(HelpTopic helpTopic);

    /**
     * Displays host view.
     */
    void showHost(HelpTopic helpTopic);

    /**
     * Displays host address in a host view.
     */
    void showHostAddress(String address);

    /**
     * Displays host name in a host view.
     */
    void showHostName(String hostName);

    /**
     * Displays address error in a host view.
     */
    void showAddressError(String error);

    /**
     * Displays user name in a host view.
     */
    void showUserName(String userName);

    /**
     * Displays port error in a host view.
     */
    void showPortError(String error);

    /**
     * Displays key error in a host view.
     */
    void showKeyError(VaultKeyId keyId);

    /**
     * Displays selected vault key.
     */
    void showVaultKey(VaultKeyId key);

    /**
     * Sets checked state of a key.
     */
    void setKeyChecked(boolean checked, VaultKeyId key);

    /**
     * Displays host selector with selected host.
     */
    void showHostPicker(HostSelectorItem host);

    /**
     * Displays host help model with last state.
     */
    void showHostHelp(HelpTopic helpTopic);

    /**
     * Displays host details dialog.
     */
    void showHostDetails(HelpTopic helpTopic);

    /**
     * Displays a help topic.
     */
    void showHelpTopic(HelpTopic helpTopic);

    /**
     * Displays save button state.
     */
    void setSaveButtonEnabled(boolean enabled);

    /**
     * Displays ports list.
     */
    void showRules(List<EntryType> rules);

    /**
     * Displays empty state screen.
     */
    void showEmptyState();

    /**
     * Hides empty state screen.
     */
    void hideEmptyState();

    /**
     * Displays port forwarding wizard title.
     */
    void showTitle(String title);

    /**
     * Shows rule choice.
     */
    void showRuleChoice(EntryType entryType);

    /**
     * Displays no hosts message.
     */
    void showNoHosts();

    /**
     * Displays rule dialog.
     */
    void showRuleDetails(RuleDBModel rule, String entryType);

    /**
     * Hides loading state.
     */
    void hideLoading();

    /**
     * Forces to finish wizard.
     */
    void finishWizard();

    /**
     * Sets view state to loading.
     */
    void setLoading(boolean loading);

    /**
     * Closes port forwarding wizard.
     */
    void close();

    /**
     * Shows  progress dialog.
     */
    void showProgress();

    /**
     * Shows conflicts screen.
     */
    void showConflicts(VaultKeyId key, String host, ConflictsArgData[] conflicts,
                       SourceEntitiesArgData[] originalEntities, String exceptionType);

    /**
     * Displays current wizard step.
     *
     * @param step - current step
     */
    void showStep(int step);

    /**
     * Sets save button state.
     *
     * @param enabled - passed button state
     */
    void setSaveEnabled(boolean enabled);

    /**
     * Sets next button state.
     *
     * @param enabled - passed button state
     */
    void setNextEnabled(boolean enabled);

    /**
     * shows conflicts screen.
     */
    void showConflictsWithSources(VaultKeyId key, String host, ConflictsArgData[] conflicts,
                                  SourceEntitiesArgData[] originalEntities, String exceptionType);

    /**
     * Sets progress state.
     *
     * @param visible sets progress visible
     */
    void setProgressVisible(boolean visible);

    /**
     * Displays done screen.
     */
    void showDone();

    /**
     * Displays reset screen.
     */
    void resetForm();


    /**
     * Shows the vaults menu on the vault field, with the vault given selected.
     */
    void showVaultSelectorPopup(boolean enabled, VaultKeyId key);

    /**
     * Displays the destination address.
     */
    void showDestinationAddress(String address);

    /**
     * Hands the vault selector's answer back for the presenter.
     */
    void showVaultFlow(EntryType entryType);

    /**
     * Closes the vault selector sheet.
     */
    void hideVaultSelector();

    /**
     * Displays an error on the vault field.
     */
    void showFieldError(HelpTopic helpTopic);

    /**
     * Displays the intermediate host.
     */
    void showIntermediateHost(String host);

    /**
     * Shows the choice of how credentials travel to the vault.
     */
    void showCredentialsKind(EntryType entryType);

    /**
     * Displays the vault as the selected one after an error.
     */
    void showVaultError(VaultKeyId key);

    /**
     * The vault choice made in the sheet was applied.
     */
    void onVaultSelectionApplied();

    /**
     * The credentials choice was cancelled.
     */
    void onCredentialsKindCancelled();

    /**
     * The vault selector was cancelled.
     */
    void onVaultSelectorCancelled();
}
