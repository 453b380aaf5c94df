package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import a1.hc_2;
import a1.u0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import ru.a_2;
import ru.p_2;

import su.t_2;

/**
 * Renders the create environment variable dialog with default state and callbacks that do nothing.
 */
final class DialogContentLambda implements p_2 {
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    private static final m0_2 noOpAction() {
        return m0_2.a;
    }

    /**
     * Both arguments must be non-null, or the checks throw; otherwise the pair is discarded.
     */
    private static final m0_2 ignoreStringPair(String ignorePair, String ignoredEnter) {
        t_2.f(ignorePair, "<unused var>");
        t_2.f(ignoredEnter, "<unused var>");
        return m0_2.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderDialogContent((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    public final void renderDialogContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-1410942830, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateEnvironmentVariableDialogKt.lambda$-1410942830.<anonymous> (CreateEnvironmentVariableDialog.kt:148)");
        }
        // The mask 7 means all three leading arguments take their defaults.
        hc_2 dialogState = u0_2.d(null, null, false, composer, 0, 7);
        // Each callback is cached in the composition so it is created only once.
        composer.W(1849434622);
        Object cachedDismissAction = composer.E();
        Composer.Companion companion = Composer.a;
        // Creates the callback only on first composition.
        if (cachedDismissAction == companion.a()) {
            cachedDismissAction = new a_2() {
                public final Object invoke() {
                    return DialogContentLambda.noOpAction();
                }
            };
            composer.v(cachedDismissAction);
        }
        a_2 dismissAction = (a_2) cachedDismissAction;
        composer.Q();
        composer.W(1849434622);
        Object cachedSaveAction = composer.E();
        if (cachedSaveAction == companion.a()) {
            cachedSaveAction = new p_2() {
                public final Object invoke(Object first, Object second) {
                    return DialogContentLambda.ignoreStringPair((String) first, (String) second);
                }
            };
            composer.v(cachedSaveAction);
        }
        p_2 saveAction = (p_2) cachedSaveAction;
        composer.Q();
        // The last two ints are the change and default masks; 12 marks the two null arguments as
        // defaulted.
        CreateEnvironmentVariableDialogKt.CreateEnvironmentVariableDialog(dismissAction, dialogState, null, null, saveAction, composer, 24582, 12);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }
}
