package com.server.auditor.ssh.client.fragments.connection;

import ru.a_2;
import ru.l_2;

/**
 * One view per connection-flow step; the dialog drives every step through this shared set of
 * calls.
 */
public interface StepView {
    void showStep(NewConnectionFlowDialog.ConnectionFlowStep step);

    void setEditVisible(boolean visible);

    void enableAction();

    void disableAction();

    /**
     * Only steps with a text field override this; all others ignore the callback.
     */
    default void withInputField(l_2 callback) {
        // Default no-op.
    }

    void bindListeners();

    default void runCallback(a_2 callback) {
        // Default no-op.
    }
}
