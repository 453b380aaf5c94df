/*
 * Contract for a team presence screen that can be initialised and navigated to.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface TeamPresenceView extends MvpView {
    void navigateToTeamPresenceScreen();

    void initView();
}
