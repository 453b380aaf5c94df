/*
 * Holds two Compose lambda singletons for the environment-variable dialog. Each is wrapped by
 * composableLambdaInstance under a fixed integer key: one for the save-button text and one for
 * sample dialog content. Only the button lambda is exposed through a getter.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreateEnvironmentVariableDialogSingletons {
    public static final CreateEnvironmentVariableDialogSingletons INSTANCE = new CreateEnvironmentVariableDialogSingletons();

    /**
     * The key 974614759 matches the trace key that EnvironmentVariableSaveButtonLambda reports,
     * which ties this wrapper to that body.
     */
    private static Function3 buttonContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(974614759, false, EnvironmentVariableSaveButtonLambda.INSTANCE);

    private static Function2 dialogLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1410942830, false, DialogContentLambda.INSTANCE);

    public final Function3 getButtonContentLambda() {
        return buttonContentLambda;
    }
}
