package app.signin;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import du.Unit;

import j3.u0_2;

import ru.Function2;

import su.Intrinsics;

import v1.Alignment;
import v1.k_2;

final class ResetPasswordSecondLambda implements Function2 {
    public static final ResetPasswordSecondLambda instance = new ResetPasswordSecondLambda();

    private static final Unit ignoreFirstAction() {
        return Unit.a;
    }

    private static final Unit ignoreSecondAction() {
        return Unit.a;
    }

    public final void Content(Composer composer, int changed) {
        // When no argument changed and skipping is allowed, the earlier output stands; otherwise
        // the sample screen is emitted again.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1601170381, changed, -1,
                    "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInResetPasswordScreenKt.lambda$-1601170381.<anonymous> (WelcomeSignInResetPasswordScreen.kt:277)");
        }
        // The box fills the whole size and draws the shared welcome background brush behind the
        // sample content.
        v1.m_2 modifier = b_2.b(e0_2.f(v1.m_2.a_5, 0.0F, 1, null),
                WelcomeSignInStyles.getBackgroundBrush(), null, 0.0F, 6, null);
        s2.e0_2 measurePolicy = h_2.i(Alignment.a.o(), false);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 localMap = composer.s();
        v1.m_2 materializedModifier = k_2.e(composer, modifier);
        c_2.a_2 nodeCompanion = c_2.i;
        ru.a_2 constructor = nodeCompanion.a();
        // A box node can only be emitted into a composer that has an applier; this call fails
        // otherwise.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        // While inserting, the node is created with the constructor; on recomposition the existing
        // node is reused.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer nodeComposer = q5_2.b(composer);
        q5_2.e(nodeComposer, measurePolicy, nodeCompanion.c());
        q5_2.e(nodeComposer, localMap, nodeCompanion.e());
        Function2 setBlock = nodeCompanion.b();
        // The composite key hash is written only on first insertion or when it differs from the
        // stored one, so unchanged nodes are not updated again.
        if (nodeComposer.e() || !Intrinsics.b(nodeComposer.E(), compositeKeyHash)) {
            nodeComposer.v(compositeKeyHash);
            nodeComposer.u(compositeKeyHash, setBlock);
        }
        q5_2.e(nodeComposer, materializedModifier, nodeCompanion.d());
        androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        // Sample content shown with no-op callbacks
        u0_2 emailValue = new u0_2("user@mail.example", 0L, null, 6, null);
        // Both callbacks are remembered under this group key, so the same no-op lambda instance is
        // kept across recompositions and the content sees equal arguments.
        composer.W(1849434622);
        Object value = composer.E();
        Composer.a_2 composerCompanion = Composer.a;
        if (value == composerCompanion.a()) {
            value = (ru.a_2) () -> ignoreFirstAction();
            composer.v(value);
        }
        ru.a_2 firstAction = (ru.a_2) value;
        composer.Q();
        composer.W(1849434622);
        Object value2 = composer.E();
        if (value2 == composerCompanion.a()) {
            value2 = (ru.a_2) () -> ignoreSecondAction();
            composer.v(value2);
        }
        ru.a_2 secondAction = (ru.a_2) value2;
        composer.Q();
        // Flags 224688 mark the fixed arguments as static so the content can be skipped on
        // recomposition.
        WelcomeSignInResetPasswordScreenKt.WelcomeSignInResetPasswordContent(false, emailValue, "", false,
                firstAction, secondAction, composer, 224688, 1);
        // Closes the box node opened above; it must pair with the earlier start call or the slot
        // table goes out of balance.
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
