package app.welcome.vault;

import androidx.compose.foundation.b_2;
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

import ru.l_2;
import ru.p_2;

import su.t_2;

import v1.e_2;
import v1.k_2;

/**
 * Same preview as the unfocused one, but with the first content argument set to true.
 */
final class EmailFieldFocusedLambda implements p_2 {
    public static final EmailFieldFocusedLambda instance = new EmailFieldFocusedLambda();

    /**
     * The change handler and the four actions do nothing, since a preview only needs valid
     * callbacks.
     */
    private static final m0_2 onEmailChanged(u0_2 value) {
        return m0_2.a;
    }

    private static final m0_2 noOpAction1() {
        return m0_2.a;
    }

    private static final m0_2 noOpAction2() {
        return m0_2.a;
    }

    private static final m0_2 noOpAction3() {
        return m0_2.a;
    }

    private static final m0_2 noOpAction4() {
        return m0_2.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }

    public final void render(Composer composer, int i) {
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1852615471, i, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpCheckEmailScreenKt.lambda$1852615471.<anonymous> (WelcomeSignUpCheckEmailScreen.kt:438)");
        }
        v1.m_2 background = b_2.b(SizeKt.f(v1.m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
        s2.e0_2 measurePolicy = BoxKt.i(e_2.a.o(), false);
        // The composite key hash is written to the node later, so state saved for it survives
        // recomposition.
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap localMap = composer.s();
        v1.m_2 materialized = k_2.e(composer, background);
        ComposeUiNode.Companion node = ComposeUiNode.i;
        ru.a_2 constructor = node.a();
        // A layout node can only be emitted under a UI applier; the call reports an error when
        // there is none.
        if (composer.j() == null) {
            ComposablesKt.d();
        }
        // Emits the Box layout node that hosts the preview content
        composer.J();
        // A new node is created only while inserting; otherwise the existing node is reused.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer updater = Updater.b(composer);
        Updater.e(updater, measurePolicy, node.c());
        Updater.e(updater, localMap, node.e());
        p_2 setKeyHash = node.b();
        // The hash is set when the node is new or the stored value differs, so unchanged
        // recompositions skip the write.
        if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(hashCode))) {
            updater.v(Integer.valueOf(hashCode));
            updater.u(Integer.valueOf(hashCode), setKeyHash);
        }
        Updater.e(updater, materialized, node.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // Empty text with cursor at 0, so the field starts blank.
        u0_2 emailValue = new u0_2("", 0L, null, 6, null);
        // Callbacks are remembered so they keep their identity across recompositions
        composer.W(1849434622);
        Object cachedEmailChange = composer.E();
        Composer.Companion composerCompanion = Composer.a;
        if (cachedEmailChange == composerCompanion.a()) {
            cachedEmailChange = (l_2) value -> onEmailChanged((u0_2) value);
            composer.v(cachedEmailChange);
        }
        l_2 emailChange = (l_2) cachedEmailChange;
        composer.Q();
        composer.W(1849434622);
        Object cachedAction1 = composer.E();
        if (cachedAction1 == composerCompanion.a()) {
            cachedAction1 = (ru.a_2) () -> noOpAction1();
            composer.v(cachedAction1);
        }
        ru.a_2 action1 = (ru.a_2) cachedAction1;
        composer.Q();
        composer.W(1849434622);
        Object cachedAction2 = composer.E();
        if (cachedAction2 == composerCompanion.a()) {
            cachedAction2 = (ru.a_2) () -> noOpAction2();
            composer.v(cachedAction2);
        }
        ru.a_2 action2 = (ru.a_2) cachedAction2;
        composer.Q();
        composer.W(1849434622);
        Object cachedAction3 = composer.E();
        if (cachedAction3 == composerCompanion.a()) {
            cachedAction3 = (ru.a_2) () -> noOpAction3();
            composer.v(cachedAction3);
        }
        ru.a_2 action3 = (ru.a_2) cachedAction3;
        composer.Q();
        composer.W(1849434622);
        Object cachedAction4 = composer.E();
        if (cachedAction4 == composerCompanion.a()) {
            cachedAction4 = (ru.a_2) () -> noOpAction4();
            composer.v(cachedAction4);
        }
        ru.a_2 action4 = (ru.a_2) cachedAction4;
        composer.Q();
        // Masks 920153478, 54 and 34 differ from the unfocused preview because the first argument
        // and its defaults differ; they must follow any change to the argument list.
        WelcomeSignUpCheckEmailKt.WelcomeSignUpCheckEmailContent(true, false, "name@example.com", emailValue, "", null, false, emailChange, action1, action2, action3, action4, composer, 920153478, 54, 34);
        composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }
}
