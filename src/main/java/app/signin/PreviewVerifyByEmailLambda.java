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

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/* compiled from: WelcomeSignInVerifyByEmailScreen.kt */
final class PreviewVerifyByEmailLambda implements Function2 {
    public static final PreviewVerifyByEmailLambda INSTANCE = new PreviewVerifyByEmailLambda();

    private static final Unit firstNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit secondNoOp() {
        return Unit.INSTANCE;
    }

    private static final Unit thirdNoOp() {
        return Unit.INSTANCE;
    }

    PreviewVerifyByEmailLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Same layout as the non-preview lambda except the first content argument is true and the flag
     * values differ to match it.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.i()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2032929145, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInVerifyByEmailScreenKt.lambda$2032929145.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:329)");
            }
            Modifier fullSizeModifier = SizeKt.fillMaxSize$default(Modifier.a_5, 0.0f, 1, null);
            Modifier contentModifier = BackgroundKt.background$default(fullSizeModifier, WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment contentAlignment = Alignment.a.o();
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.s();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.i;
            kotlin.jvm.functions.Function0 constructor = companion.a();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.J();
            if (composer.e()) {
                composer.q(constructor);
            } else {
                composer.t();
            }
            final Composer layoutComposer = composer;
            Updater.e(layoutComposer, boxMeasurePolicy, companion.c());
            Updater.e(layoutComposer, localMap, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            if (layoutComposer.e() || !Intrinsics.areEqual(layoutComposer.E(), compoundKeyHash)) {
                layoutComposer.v(compoundKeyHash);
                layoutComposer.u(compoundKeyHash, setCompositeKeyHash);
            }
            Updater.e(layoutComposer, materializedModifier, companion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Three remembers share one group key and rely on call order for separate slots; keep
            // the order unchanged.
            composer.W(1849434622);
            Object firstCached = composer.E();
            Composer.Companion composerCompanion = Composer.a;
            // The lambda is created only on first composition, so the content sees the same
            // callback instance each time.
            if (firstCached == composerCompanion.a()) {
                kotlin.jvm.functions.Function0 firstAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object a() {
                        return PreviewVerifyByEmailLambda.firstNoOp();
                    }
                };
                firstCached = firstAction;
                composer.v(firstAction);
            }
            kotlin.jvm.functions.Function0 emptyActionOne = (kotlin.jvm.functions.Function0) firstCached;
            composer.Q();
            composer.W(1849434622);
            Object secondCached = composer.E();
            if (secondCached == composerCompanion.a()) {
                kotlin.jvm.functions.Function0 secondAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object a() {
                        return PreviewVerifyByEmailLambda.secondNoOp();
                    }
                };
                secondCached = secondAction;
                composer.v(secondAction);
            }
            kotlin.jvm.functions.Function0 emptyActionTwo = (kotlin.jvm.functions.Function0) secondCached;
            composer.Q();
            composer.W(1849434622);
            Object thirdCached = composer.E();
            if (thirdCached == composerCompanion.a()) {
                kotlin.jvm.functions.Function0 thirdAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object a() {
                        return PreviewVerifyByEmailLambda.thirdNoOp();
                    }
                };
                thirdCached = thirdAction;
                composer.v(thirdAction);
            }
            kotlin.jvm.functions.Function0 emptyActionThree = (kotlin.jvm.functions.Function0) thirdCached;
            composer.Q();
            // The flags 1797558 and 0 pair with passing the first argument explicitly as true,
            // instead of leaving it to its default.
            WelcomeSignInVerifyByEmailKt.WelcomeSignInVerifyByEmailContent(true, "sample.user@mail.example", true, false, emptyActionOne, emptyActionTwo, emptyActionThree, composer, 1797558, 0);
            composer.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.M();
        }
    }
}
