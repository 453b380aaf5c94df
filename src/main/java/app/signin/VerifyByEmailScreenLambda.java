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

import du.Unit;

import ru.Function2;

import su.Intrinsics;

import v1.Alignment;
import v1.k_2;
import v1.m_2;

/* compiled from: WelcomeSignInVerifyByEmailScreen.kt */
final class VerifyByEmailScreenLambda implements Function2 {
    public static final VerifyByEmailScreenLambda INSTANCE = new VerifyByEmailScreenLambda();

    private static final Unit firstNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit secondNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdNoOp() {
        return Unit.INSTANCE;
    }

    VerifyByEmailScreenLambda() {
    }

    @Override // ru.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Lays out a full-size box on the welcome background and renders the verify-by-email content
     * with sample values and three no-op actions.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.i()) {
            if (ComposerKt.R()) {
                ComposerKt.b0(-1342807693, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$-1342807693.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:304)");
            }
            m_2 fullSizeModifier = SizeKt.f(m_2.a_5, 0.0f, 1, null);
            m_2 contentModifier = BackgroundKt.b(fullSizeModifier, WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment contentAlignment = Alignment.a.o();
            s2.e0_2 boxMeasurePolicy = BoxKt.i(contentAlignment, false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            CompositionLocalMap localMap = composer.s();
            m_2 materializedModifier = k_2.e(composer, contentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.i;
            ru.a_2 constructor = companion.a();
            // A node can only be created under an applier; without one this call fails before
            // anything is emitted.
            if (composer.j() == null) {
                ComposablesKt.d();
            }
            composer.J();
            // When inserting, a new layout node is created; on recomposition the existing node is
            // reused instead.
            if (composer.e()) {
                composer.q(constructor);
            } else {
                composer.t();
            }
            final Composer layoutComposer = Updater.b(composer);
            Updater.e(layoutComposer, boxMeasurePolicy, companion.c());
            Updater.e(layoutComposer, localMap, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            // The key hash is written only on insert or when it differs from the stored value,
            // which avoids redundant node updates.
            if (layoutComposer.e() || !Intrinsics.b(layoutComposer.E(), compoundKeyHash)) {
                layoutComposer.v(compoundKeyHash);
                layoutComposer.u(compoundKeyHash, setCompositeKeyHash);
            }
            Updater.e(layoutComposer, materializedModifier, companion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // All three remembers use the same group key; they stay distinct only because they run
            // in this fixed order, so do not reorder or make one conditional.
            composer.W(1849434622);
            Object firstCached = composer.E();
            Composer.Companion composerCompanion = Composer.a;
            // The sentinel means nothing is remembered yet, so the lambda is created once and then
            // reused, keeping the callback identity stable.
            if (firstCached == composerCompanion.a()) {
                ru.a_2 firstAction = new ru.a_2() {
                    @Override
                    public final Object a() {
                        return VerifyByEmailScreenLambda.firstNoOp();
                    }
                };
                firstCached = firstAction;
                composer.v(firstAction);
            }
            ru.a_2 emptyActionOne = (ru.a_2) firstCached;
            composer.Q();
            composer.W(1849434622);
            Object secondCached = composer.E();
            if (secondCached == composerCompanion.a()) {
                ru.a_2 secondAction = new ru.a_2() {
                    @Override
                    public final Object a() {
                        return VerifyByEmailScreenLambda.secondNoOp();
                    }
                };
                secondCached = secondAction;
                composer.v(secondAction);
            }
            ru.a_2 emptyActionTwo = (ru.a_2) secondCached;
            composer.Q();
            composer.W(1849434622);
            Object thirdCached = composer.E();
            if (thirdCached == composerCompanion.a()) {
                ru.a_2 thirdAction = new ru.a_2() {
                    @Override
                    public final Object a() {
                        return VerifyByEmailScreenLambda.thirdNoOp();
                    }
                };
                thirdCached = thirdAction;
                composer.v(thirdAction);
            }
            ru.a_2 emptyActionThree = (ru.a_2) thirdCached;
            composer.Q();
            // The first argument is false here, unlike the preview variant; the last two ints are
            // change and default flags and must match the argument list.
            WelcomeSignInVerifyByEmailKt.WelcomeSignInVerifyByEmailContent(false, "sample.user@mail.example", true, false, emptyActionOne, emptyActionTwo, emptyActionThree, composer, 1797552, 1);
            // Closes the node group opened by the start call above; every start needs exactly one
            // end.
            composer.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        } else {
            composer.M();
        }
    }
}
