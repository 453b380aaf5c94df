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

import du.m0_2;

import ru.a_2;
import ru.p_2;

import su.t_2;

import v1.e_2;
import v1.k_2;

/**
 * Preview-style content: the instructions-sent screen with a sample address and a no-op button.
 */
final class ResetInstructionsContent implements p_2 {
    public static final ResetInstructionsContent instance = new ResetInstructionsContent();

    public final void render(Composer composer, int changed) {
        // Skips the body when nothing changed and the composer allows it.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(682592851, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordInstructionsSentScreenKt.lambda$682592851.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:177)");
        }
        // Full-size box holding the screen content with a sample address and a no-op callback
        v1.m_2 modifier = BackgroundKt.b(SizeKt.f(v1.m_2.a_5, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        s2.e0_2 measurePolicy = BoxKt.i(e_2.a.o(), false);
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.s();
        v1.m_2 materializedModifier = k_2.e(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.i;
        a_2 constructor = companion.a();
        // A UI applier is required before the node is emitted.
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.J();
        // A node is created while inserting and reused otherwise.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer composer2 = Updater.b(composer);
        Updater.e(composer2, measurePolicy, companion.c());
        Updater.e(composer2, localMap, companion.e());
        p_2 setBlock = companion.b();
        // The compound hash is rewritten only on insert or when it changes.
        if (composer2.e() || !t_2.b(composer2.E(), hashCode)) {
            composer2.v(hashCode);
            composer2.u(hashCode, setBlock);
        }
        Updater.e(composer2, materializedModifier, companion.d());
        BoxScopeInstance columnScope = BoxScopeInstance.a;
        // The action is remembered once so its identity stays stable across recompositions.
        composer.W(1849434622);
        Object action = composer.E();
        if (action == Composer.a.a()) {
            action = (a_2) () -> onNoopAction();
            composer.v(action);
        }
        a_2 callback = (a_2) action;
        composer.Q();
        // Flags 432 mark the three arguments as static; default mask 1 lets the first parameter
        // take its default.
        WelcomeSignInResetInstructions.resetInstructionsSentContent(false, "user@account.example", callback, composer, 432, 1);
        // Closes the box node; it must pair with the start call.
        composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    private static final m0_2 onNoopAction() {
        return m0_2.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
