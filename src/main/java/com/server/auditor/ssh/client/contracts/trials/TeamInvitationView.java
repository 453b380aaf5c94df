/*
 * Declares the calls a Moxy presenter uses to drive a team invitation screen: refresh and progress
 * indicators, button state, the invitation itself and the member list.
 */
package com.server.auditor.ssh.client.contracts.trials;

import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;

import java.util.List;

import moxy.MvpView;

public interface TeamInvitationView extends MvpView {

    void initView();
    void setRefreshing(boolean refreshing);
    void showProgressBar(boolean visible);
    void setButtonsEnabled(boolean enabled);
    void hideContent();
    void navigateBack();

    void showInvitation(TeamMemberInvitation invitation);

    void showMembers(boolean isLeader, List members, boolean isFreePlan);
}
