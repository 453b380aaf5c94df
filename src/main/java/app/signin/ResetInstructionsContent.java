package app.signin;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Preview-style content: the instructions-sent screen with a sample address and a no-op button.
 */
final class ResetInstructionsContent implements Function2 {
    public static final ResetInstructionsContent instance = new ResetInstructionsContent();

    public final void render(Composer composer, int changed) {
        // Skips the body when nothing changed and the composer allows it.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(682592851, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$682592851.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:177)");
        }
        // Full-size box holding the screen content with a sample address and a no-op callback
        androidx.compose.ui.Modifier modifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(androidx.compose.ui.Modifier.a_5, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.a.o(), false);
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.s();
        androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.i;
        Function0 constructor = companion.a();
        // A UI applier is required before the node is emitted.
        if (composer.j() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.J();
        // A node is created while inserting and reused otherwise.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer composer2 = composer;
        Updater.e(composer2, measurePolicy, companion.c());
        Updater.e(composer2, localMap, companion.e());
        Function2 setBlock = companion.b();
        // The compound hash is rewritten only on insert or when it changes.
        if (composer2.e() || !Intrinsics.areEqual(composer2.E(), hashCode)) {
            composer2.v(hashCode);
            composer2.u(hashCode, setBlock);
        }
        Updater.e(composer2, materializedModifier, companion.d());
        BoxScopeInstance columnScope = BoxScopeInstance.a;
        // The action is remembered once so its identity stays stable across recompositions.
        composer.W(1849434622);
        Object action = composer.E();
        if (action == Composer.a.a()) {
            action = (Function0) () -> onNoopAction();
            composer.v(action);
        }
        Function0 callback = (Function0) action;
        composer.Q();
        // Flags 432 mark the three arguments as static; default mask 1 lets the first parameter
        // take its default.
        WelcomeSignInResetInstructions.resetInstructionsSentContent(false, "user@account.example", callback, composer, 432, 1);
        // Closes the box node; it must pair with the start call.
        composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit onNoopAction() {
        return Unit.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
