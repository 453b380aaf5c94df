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
 * Same layout as the other content variant but with the first flag false and default mask 3.
 */
final class SignIn2FaAltContent implements p_2 {
    public static final SignIn2FaAltContent instance = new SignIn2FaAltContent();

    public final void render(Composer composer, int changed) {
        // If nothing changed and skipping is allowed, the previous output is kept.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(399629267, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignIn2FAScreenKt.lambda$399629267.<anonymous> (WelcomeSignIn2FAScreen.kt:330)");
        }
        // Full-size box holding the screen content with an empty code and no-op callbacks
        v1.m_2 modifier = BackgroundKt.b(SizeKt.f(v1.m_2.a_5, 0.0F, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0F, 6, null);
        // Top-start box alignment; minimum constraints are not propagated.
        s2.e0_2 measurePolicy = BoxKt.i(e_2.a.o(), false);
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.s();
        v1.m_2 materializedModifier = k_2.e(composer, modifier);
        ComposeUiNode.Companion companion = ComposeUiNode.i;
        a_2 constructor = companion.a();
        // Emitting the node needs a UI applier; without one this call fails.
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        composer.J();
        // A new node is created only while inserting; otherwise the current node is reused.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer composer2 = Updater.b(composer);
        Updater.e(composer2, measurePolicy, companion.c());
        Updater.e(composer2, localMap, companion.e());
        p_2 setBlock = companion.b();
        // The composite key hash is rewritten only on insert or when it changes.
        if (composer2.e() || !t_2.b(composer2.E(), hashCode)) {
            composer2.v(hashCode);
            composer2.u(hashCode, setBlock);
        }
        Updater.e(composer2, materializedModifier, companion.d());
        BoxScopeInstance columnScope = BoxScopeInstance.a;
        // The code field starts empty with its cursor at 0.
        u0_2 textFieldValue = new u0_2("", 0L, null, 6, null);
        // Each callback is remembered in its own group so the identity stays stable across
        // recompositions.
        composer.W(1849434622);
        Object valueChange = composer.E();
        Composer.Companion companion2 = Composer.a;
        // The empty sentinel marks the first composition, when the no-op lambda is stored.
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
        // Mask 3 makes both trailing parameters take their defaults, unlike the other variant's 2.
        WelcomeSignIn2FAScreenKt.WelcomeSignIn2FAContent(false, false, textFieldValue, "", false, function1, callback, callback2, callback3, composer, 115043712, 3);
        // Ends the node group opened by the start call.
        composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    /**
     * Ignores any typed code; the argument must not be null.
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
