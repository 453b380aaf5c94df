/*
 * Declares what a presenter can ask a help screen to do: show a topic, its title, links and
 * related topics, show loading, or hide help.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpTopic;

public interface HelpView extends BaseView {

    void showHelpTopic(HelpTopic helpTopic);

    void showHelpTitle(String title);

    void showOpenHelp();

    void showHelpLink(String link, String label);

    void hideHelp();

    void showHelpLoading();

    void showRelatedTopic(HelpTopic helpTopic);
}
