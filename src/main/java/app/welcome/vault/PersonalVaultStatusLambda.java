package app.welcome.vault;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import du.m0_2;

import ru.p_2;

import su.t_2;

import v1.e_2;
import v1.k_2;

/**
 * Shows the personal-vault welcome content in the Idle status on the welcome background, with
 * false as the first argument and no-op callbacks.
 */
final class PersonalVaultStatusLambda implements p_2 {
    public static final PersonalVaultStatusLambda INSTANCE = new PersonalVaultStatusLambda();

    PersonalVaultStatusLambda() {
    }

    private static final m0_2 invoke$lambda$1$lambda$0() {
        return m0_2.a;
    }

    private static final m0_2 invoke$lambda$3$lambda$2() {
        return m0_2.a;
    }

    public final void invoke2(m_2 composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
        }
        else {
            if (w_2.R()) {
                w_2.b0(-768892402, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-768892402.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:323)");
            }
            v1.m_2 theme = b_2.b(e0_2.f(v1.m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            s2.e0_2 measurePolicy = androidx.compose.foundation.layout.h_2.i(e_2.a.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
            i0_2 localMap = composer.s();
            v1.m_2 materialized = k_2.e(composer, theme);
            c_2.a_2 companion = c_2.i;
            ru.a_2 factory = companion.a();
            // Fails fast when the composer has no applier, before the node is started.
            if (composer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer.J();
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
            // The key hash is set only on a new node or when it changed, which avoids a redundant
            // node update.
            if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(compositeKeyHash))) {
                updater.v(Integer.valueOf(compositeKeyHash));
                updater.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            q5_2.e(updater, materialized, companion.d());
            androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            // Idle is a shared singleton, so the content gets a stable status value on every
            // recomposition.
            SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;
            composer.W(1849434622);
            Object rememberedCallback = composer.E();
            if (rememberedCallback == m_2.a.a()) {
                rememberedCallback = new ru.a_2() {
                    @Override
                    public final m0_2 invoke() {
                        PersonalVaultStatusLambda.invoke$lambda$1$lambda$0();
                        return m0_2.a;
                    }
                };
                composer.v(rememberedCallback);
            }
            ru.a_2 callback = (ru.a_2) rememberedCallback;
            composer.Q();
            // The second callback is remembered in its own keyed group like the first, so neither
            // is recreated on recomposition.
            composer.W(1849434622);
            Object rememberedSecondCallback = composer.E();
            if (rememberedSecondCallback == m_2.a.a()) {
                rememberedSecondCallback = new ru.a_2() {
                    @Override
                    public final m0_2 invoke() {
                        PersonalVaultStatusLambda.invoke$lambda$3$lambda$2();
                        return m0_2.a;
                    }
                };
                composer.v(rememberedSecondCallback);
            }
            composer.Q();
            // The mask 3504 marks the known-stable arguments; the final 1 marks the first
            // parameter as taking its default.
            WelcomeSignUpInitPersonalVaultScreenKt.welcomeContent(false, idle, callback, (ru.a_2) rememberedSecondCallback, composer, 3504, 1);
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
