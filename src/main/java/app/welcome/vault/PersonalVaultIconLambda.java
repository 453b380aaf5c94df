/*
 * Supplies a no-argument composable that draws the auto-mirrored filled back arrow, which flips in
 * right-to-left layouts. invoke2 draws it unless the composer may skip, and invoke adapts Object
 * arguments for Function2 callers. The single instance is wrapped by
 * WelcomeSignUpPersonalVaultComposables and returned from its icon getter.
 */
package app.welcome.vault;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws the same icon as the continue icon, with the colour from Color.Unspecified and no description or
 * modifier.
 */
final class PersonalVaultIconLambda implements Function2 {
    public static final PersonalVaultIconLambda INSTANCE = new PersonalVaultIconLambda();

    PersonalVaultIconLambda() {
    }

    public final void invoke2(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Tracing runs only while a trace is active, and the start and end share that check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-896302652, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-896302652.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:308)");
            }
            // The Unspecified tint means Icon applies no colour filter, and the null description
            // leaves the icon unlabeled for accessibility.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A changed flag that is not a Number fails the cast; otherwise it delegates to invoke2
        // and returns Unit.
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
