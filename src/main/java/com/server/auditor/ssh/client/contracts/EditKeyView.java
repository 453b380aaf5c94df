/*
 * Declares the calls a presenter can make on the key editing screen: enabling or showing controls,
 * showing key data and names, progress and save state, help, and the saved, generated or error
 * outcomes.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.HelpTopic;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface EditKeyView extends MvpView {
    void showEditForm();
    void setSaveEnabled(boolean enabled);
    void setProgressVisible(boolean progressVisible);
    void showTitle(String title);
    /**
     * The algorithm is passed as a string alongside the key data, not inside EditKeyData.
     */
    void showKeyData(EditKeyData keyData, String algorithm);
    void setPassphraseVisible(boolean enabled);
    void setGenerateEnabled(boolean enabled);
    void setSaveButton(ProgressButton.ButtonState state);
    void showHelp(HelpTopic helpTopic);
    void showKeyName(String name);
    void showKeyGenerated();
    void setNameEnabled(boolean enabled);
    /**
     * An error carries both a string code and a message.
     */
    void showKeyError(String errorCode, String message);
    void showKeySaved();
    void setLoading(boolean loading);
    void showKeyFormReset();
    void setPassphraseEnabled(boolean enabled);
}
