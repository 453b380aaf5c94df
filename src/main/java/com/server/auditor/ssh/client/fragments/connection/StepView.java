/*
 * Each connection-flow step view implements this contract. showStep receives a general step
 * object, and each view casts it to its own subtype. The action, edit and listener calls let a
 * presenter drive any step through one type, and the two default methods let views skip calls they
 * do not support.
 */
package com.server.auditor.ssh.client.fragments.connection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StepView {
    void showStep(NewConnectionFlowDialog.ConnectionFlowStep step);

    void setEditVisible(boolean visible);

    void enableAction();

    void disableAction();

    /**
     * The default ignores the callback. Of the views here, only PasswordStepView overrides it.
     */
    default void withInputField(Function1 callback) {
        // Default no-op.
    }

    void bindListeners();

    /**
     * The default drops the callback without running it. BiometricStepView and HostStepView
     * override it to run the callback at once.
     */
    default void runCallback(Function0 callback) {
        // Default no-op.
    }

    /** The shared calls' default bodies, for the views that forward to them: each does nothing. */
    final class DefaultStepView {
        /**
         * The private constructor keeps this holder of static no-ops from being instantiated.
         */
        private DefaultStepView() {
        }

        public static void setEditVisible(StepView view, boolean visible) {
        }

        public static void enableAction(StepView view) {
        }

        public static void disableAction(StepView view) {
        }

        public static void withInputField(StepView view, Function1 callback) {
        }

        public static void runCallback(StepView view, Function0 callback) {
        }
    }
}
