package app.welcome.vault;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import du.m0_2;

import ru.l_2;
import ru.p_2;

import su.t_2;

import v1.e_2;
import v1.k_2;

/**
 * Renders the enter-password content on the welcome background with an empty password and a fixed
 * strength state, passing true as the first argument and no-op callbacks.
 */
final class EnterPasswordScreenLambda implements p_2 {
    public static final EnterPasswordScreenLambda INSTANCE = new EnterPasswordScreenLambda();

    EnterPasswordScreenLambda() {
    }

    private static final m0_2 invoke$lambda$1$lambda$0() {
        return m0_2.a;
    }

    /**
     * The password callback only checks that its argument is non-null and then does nothing.
     */
    private static final m0_2 invoke$lambda$3$lambda$2(byte[] it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    private static final m0_2 invoke$lambda$5$lambda$4() {
        return m0_2.a;
    }

    /**
     * Low two bits of changed equal to 2 means no inputs changed; only then, and only if the
     * composer allows skipping, is the body skipped.
     */
    public final void invoke2(m_2 composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
        }
        else {
            // Trace start and end are emitted only while tracing is on; the key matches the one
            // registered for this lambda.
            if (w_2.R()) {
                w_2.b0(-1577397198, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpEnterPasswordScreenKt.lambda$-1577397198.<anonymous> (WelcomeSignUpEnterPasswordScreen.kt:407)");
            }
            v1.m_2 theme = b_2.b(e0_2.f(v1.m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            s2.e0_2 measurePolicy = androidx.compose.foundation.layout.h_2.i(e_2.a.o(), false);
            // The composite key hash is written to the node only when the node is new or the
            // stored value differs.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            i0_2 localMap = composer.s();
            v1.m_2 materialized = k_2.e(composer, theme);
            c_2.a_2 companion = c_2.i;
            ru.a_2 factory = companion.a();
            // Fails fast when the composer has no applier, before a node is started.
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
            // A new node is created through the factory on first insertion; otherwise the existing
            // node is reused.
            if (composer.e()) {
                composer.q(factory);
            }
            else {
                composer.t();
            }
            m_2 updater = q5_2.b(composer);
            q5_2.e(updater, measurePolicy, companion.c());
            q5_2.e(updater, localMap, companion.e());
            p_2 setCompositeKeyHash = companion.b();
            if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(compositeKeyHash))) {
                updater.v(Integer.valueOf(compositeKeyHash));
                updater.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            q5_2.e(updater, materialized, companion.d());
            androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            // An empty array stands for no typed password, and the strength state is built with
            // fixed hint texts.
            byte[] password = new byte[0];
            PasswordStrengthState passwordStrengthState = new PasswordStrengthState(3, "Repeats like \"abcabcabc\" are only slightly harder to guess than \"abc\". ", "Try to use a mix of letters, numbers, and symbols.", "Use at least 12 characters.", true, true, true, false);
            // Each remembered callback sits in its own group keyed 1849434622, so the lambda is
            // created once and read back on recomposition instead of being rebuilt.
            composer.W(1849434622);
            Object rememberedCallback = composer.E();
            if (rememberedCallback == m_2.a.a()) {
                rememberedCallback = new ru.a_2() {
                    @Override
                    public final m0_2 invoke() {
                        EnterPasswordScreenLambda.invoke$lambda$1$lambda$0();
                        return m0_2.a;
                    }
                };
                composer.v(rememberedCallback);
            }
            ru.a_2 callback = (ru.a_2) rememberedCallback;
            composer.Q();
            composer.W(1849434622);
            Object rememberedPasswordHandler = composer.E();
            if (rememberedPasswordHandler == m_2.a.a()) {
                rememberedPasswordHandler = new l_2() {
                    @Override
                    public final m0_2 invoke(Object bytes) {
                        return EnterPasswordScreenLambda.invoke$lambda$3$lambda$2((byte[]) bytes);
                    }
                };
                composer.v(rememberedPasswordHandler);
            }
            l_2 passwordHandler = (l_2) rememberedPasswordHandler;
            composer.Q();
            composer.W(1849434622);
            Object rememberedSecondCallback = composer.E();
            if (rememberedSecondCallback == m_2.a.a()) {
                rememberedSecondCallback = new ru.a_2() {
                    @Override
                    public final m0_2 invoke() {
                        EnterPasswordScreenLambda.invoke$lambda$5$lambda$4();
                        return m0_2.a;
                    }
                };
                composer.v(rememberedSecondCallback);
            }
            composer.Q();
            // The first argument is true here and false in the alternate variant; the last two
            // arguments are bit masks that change along with it.
            WelcomeSignUpEnterPasswordScreenKt.WelcomeSignUpEnterPasswordContent(true, false, password, passwordStrengthState, false, callback, passwordHandler, null, null, (ru.a_2) rememberedSecondCallback, composer, 807075846, 402);
            // Closes the node started by J, so the layout node wraps exactly the content call.
            composer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke2((m_2) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
