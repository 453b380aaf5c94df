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

import j3.u0_2;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import su.t_2;

import v1.e_2;
import v1.k_2;

/**
 * Preview-style content: the 2FA screen with an empty code and callbacks that do nothing.
 */
final class SignIn2FaContent implements p_2 {
    public static final SignIn2FaContent instance = new SignIn2FaContent();

    public final void render(Composer composer, int changed) {
        // Nothing changed and skipping is allowed, so the composer skips this group and returns.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(2104061593, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$2104061593.<anonymous> (WelcomeSignIn2FAScreen.kt:354)");
        }
        // Full-size box holding the screen content with an empty code and no-op callbacks
        v1.m_2 modifier = BackgroundKt.b(SizeKt.f(v1.m_2.a_5, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        // Box measure policy with top-start alignment and no propagation of minimum constraints.
        s2.e0_2 measurePolicy = BoxKt.i(e_2.a.o(), false);
        // The compound key hash is written to the node only when it is created or when the hash
        // differs, which avoids redundant updates.
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.s();
        v1.m_2 materializedModifier = k_2.e(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.i;
        a_2 constructor = companion.a();
        // The node can only be emitted under a UI applier; with no applier this call fails.
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.J();
        // While inserting, a new node is constructed; otherwise the existing node is reused.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer composer2 = Updater.b(composer);
        Updater.e(composer2, measurePolicy, companion.c());
        Updater.e(composer2, localMap, companion.e());
        p_2 setBlock = companion.b();
        // The hash is set on a fresh node, or again only if the stored value differs.
        if (composer2.e() || !t_2.b(composer2.E(), hashCode)) {
            composer2.v(hashCode);
            composer2.u(hashCode, setBlock);
        }
        Updater.e(composer2, materializedModifier, companion.d());
        BoxScopeInstance columnScope = BoxScopeInstance.a;
        // Empty text at cursor position 0 is the code field's starting value.
        u0_2 textFieldValue = new u0_2("", 0L, null, 6, null);
        // Each remembered callback sits in its own group so it is created once and reused across
        // recompositions.
        composer.W(1849434622);
        Object valueChange = composer.E();
        Composer.Companion companion2 = Composer.a;
        // The empty sentinel means nothing is stored yet, so the lambda is created and stored
        // once.
        if (valueChange == companion2.a()) {
            valueChange = (l_2) it -> ignoreTextChange((u0_2) it);
            composer.v(valueChange);
        }
        l_2 function1 = (l_2) valueChange;
        composer.Q();
        composer.W(1849434622);
        Object primary = composer.E();
        if (primary == companion2.a()) {
            primary = (a_2) () -> onNoopPrimary();
            composer.v(primary);
        }
        a_2 callback = (a_2) primary;
        composer.Q();
        composer.W(1849434622);
        Object secondary = composer.E();
        if (secondary == companion2.a()) {
            secondary = (a_2) () -> onNoopSecondary();
            composer.v(secondary);
        }
        a_2 callback2 = (a_2) secondary;
        composer.Q();
        composer.W(1849434622);
        Object tertiary = composer.E();
        if (tertiary == companion2.a()) {
            tertiary = (a_2) () -> onNoopTertiary();
            composer.v(tertiary);
        }
        a_2 callback3 = (a_2) tertiary;
        composer.Q();
        // First flag true here versus false in the alt variant; the default mask 2 differs
        // accordingly.
        WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(true, false, textFieldValue, "", false, function1, callback, callback2, callback3, composer, 115043718, 2);
        // Closes the node opened before; it must pair with the start call.
        composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    /**
     * Discards edits to the code field; only the null check remains.
     */
    private static m0_2 ignoreTextChange(u0_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    private static final m0_2 onNoopPrimary() {
        return m0_2.a;
    }

    private static final m0_2 onNoopSecondary() {
        return m0_2.a;
    }

    private static final m0_2 onNoopTertiary() {
        return m0_2.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
