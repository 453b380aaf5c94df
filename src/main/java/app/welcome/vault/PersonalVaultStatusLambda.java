package app.welcome.vault;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.ui.auth.signup.data.SignUpProgressStatus;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Shows the personal-vault welcome content in the Idle status on the welcome background, with
 * false as the first argument and no-op callbacks.
 */
final class PersonalVaultStatusLambda implements Function2 {
    public static final PersonalVaultStatusLambda INSTANCE = new PersonalVaultStatusLambda();

    PersonalVaultStatusLambda() {
    }

    private static final Unit invoke$lambda$1$lambda$0() {
        return Unit.a;
    }

    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.a;
    }

    public final void invoke2(Composer composer, int changed) {
        // Nothing changed and the composer may skip this group
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-768892402, changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpInitPersonalVaultScreenKt.lambda$-768892402.<anonymous> (WelcomeSignUpInitPersonalVaultScreen.kt:323)");
            }
            androidx.compose.ui.Modifier theme = BackgroundKt.background$default(SizeKt.fillMaxSize$default(androidx.compose.ui.Modifier.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundColor(), null, 0.0f, 6, null);
            // Emit the full-size layout node with the welcome background
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.a.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.s();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, theme);
            ComposeUiNode.a_2 companion = ComposeUiNode.i;
            kotlin.jvm.functions.Function0 factory = companion.a();
            // Fails fast when the composer has no applier, before the node is started.
            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.J();
            if (composer.e()) {
                composer.q(factory);
            }
            else {
                composer.t();
            }
            Composer updater = composer;
            Updater.e(updater, measurePolicy, companion.c());
            Updater.e(updater, localMap, companion.e());
            Function2 setCompositeKeyHash = companion.b();
            // The key hash is set only on a new node or when it changed, which avoids a redundant
            // node update.
            if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(compositeKeyHash))) {
                updater.v(Integer.valueOf(compositeKeyHash));
                updater.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            Updater.e(updater, materialized, companion.d());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a;
            // Idle is a shared singleton, so the content gets a stable status value on every
            // recomposition.
            SignUpProgressStatus.Idle idle = SignUpProgressStatus.Idle.INSTANCE;
            composer.W(1849434622);
            Object rememberedCallback = composer.E();
            if (rememberedCallback == Composer.a.a()) {
                rememberedCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        PersonalVaultStatusLambda.invoke$lambda$1$lambda$0();
                        return Unit.a;
                    }
                };
                composer.v(rememberedCallback);
            }
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) rememberedCallback;
            composer.Q();
            // The second callback is remembered in its own keyed group like the first, so neither
            // is recreated on recomposition.
            composer.W(1849434622);
            Object rememberedSecondCallback = composer.E();
            if (rememberedSecondCallback == Composer.a.a()) {
                rememberedSecondCallback = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Unit invoke() {
                        PersonalVaultStatusLambda.invoke$lambda$3$lambda$2();
                        return Unit.a;
                    }
                };
                composer.v(rememberedSecondCallback);
            }
            composer.Q();
            // The mask 3504 marks the known-stable arguments; the final 1 marks the first
            // parameter as taking its default.
            WelcomeSignUpInitPersonalVaultScreenKt.welcomeContent(false, idle, callback, (kotlin.jvm.functions.Function0) rememberedSecondCallback, composer, 3504, 1);
            composer.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke2((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
