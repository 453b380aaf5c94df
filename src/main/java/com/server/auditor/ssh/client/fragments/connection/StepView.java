package com.server.auditor.ssh.client.fragments.connection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
    default void withInputField(Function1 callback) {
        // Default no-op.
    }

    void bindListeners();

    default void runCallback(Function0 callback) {
        // Default no-op.
    }
}
