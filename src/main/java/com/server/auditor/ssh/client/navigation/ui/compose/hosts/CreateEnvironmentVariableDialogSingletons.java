package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import ru.p_2;
import ru.q_2;

/**
 * Holds the cached composable lambdas for the environment variable dialog, created once when the
 * class loads.
 */
public final class CreateEnvironmentVariableDialogSingletons {
    public static final CreateEnvironmentVariableDialogSingletons INSTANCE = new CreateEnvironmentVariableDialogSingletons();

    /**
     * Three-argument lambda, because the button content receives a row scope.
     */
    private static q_2 buttonContentLambda = q1.h_2.b(974614759, false, SaveButtonLambda.INSTANCE);

    private static p_2 dialogLambda = q1.h_2.b(-1410942830, false, DialogContentLambda.INSTANCE);

    public final q_2 getButtonContentLambda() {
        return buttonContentLambda;
    }
}
