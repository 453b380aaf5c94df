/*
 * Moxy view contract through which a presenter sends the list of credentials modes, the chosen
 * selection or index, mode details, loading state and enable flags to a screen; its selection and
 * option types are nested in SetupTeamVaultCredentialsModePresenter, so this contract compiles
 * only alongside that presenter.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.presenters.SetupTeamVaultCredentialsModePresenter;

import java.util.List;

import moxy.MvpView;

public interface CredentialsModeView extends MvpView {

    /**
     * The list is raw, so the compiler does not check its element type; presenter and view must
     * agree on it themselves.
     */
    void showCredentialsModes(List credentialsModeOptions,
                              boolean isCreationEnabled,
                              String vaultName);

    void showModeSelection(SetupTeamVaultCredentialsModePresenter.CredentialsModeSelection selection);

    void showModeChange(SetupTeamVaultCredentialsModePresenter.CredentialsModeOption option);

    void showModeIndex(int index);

    void showLoading();

    void hideLoading();

    void showModeDetails(int mode, boolean isCreationEnabled, String capability);

    void setHasTeam(boolean hasTeam);

    void setCanContinue(boolean canContinue);

    void selectMode(int selectionMode);

    void setEnabled(boolean enabled);
}
