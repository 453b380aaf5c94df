package app.welcome.vault;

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

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeColors;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Same Box layout as the with-sync variant, but the content is given false as its first flag.
 */
final class ChooserLayoutWithoutSyncLambda implements Function2 {
    public static final ChooserLayoutWithoutSyncLambda INSTANCE = new ChooserLayoutWithoutSyncLambda();

    public final void renderLayout(Composer $composer, int $changed) {
        // When the changed bits are 2 and skipping is allowed, the body does not run.
        if ((($changed & 3) != 2 || !$composer.i())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(892344028, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$892344028.<anonymous> (WelcomeSignUpChooserScreen.kt:422)");
            }

            // Full-size Box on the welcome background that hosts the content
            androidx.compose.ui.Modifier boxModifier = BackgroundKt.background$default(SizeKt.fillMaxSize$default(androidx.compose.ui.Modifier.a_5, 0.0F, 1, null), WelcomeColors.backgroundColor(), null, 0.0F, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.a.o(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.s();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.i;
            Function0 nodeFactory = uiNode.a();
            // If no applier is present, d() is called before the node is started.
            if ($composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.J();
            if ($composer.e()) {
                $composer.q(nodeFactory);
            } else {
                $composer.t();
            }
            Composer updater = $composer;
            Updater.e(updater, measurePolicy, uiNode.c());
            Updater.e(updater, localMap, uiNode.e());
            Function2 setCompositeKeyHash = uiNode.b();
            // The hash is set on insert or when the stored value differs from the new one.
            if (updater.e() || !Intrinsics.areEqual(updater.E(), compositeKeyHash)) {
                updater.v(compositeKeyHash);
                updater.u(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.e(updater, materializedModifier, uiNode.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // The only difference from ChooserLayoutWithSyncLambda is the false first argument;
            // the two must otherwise stay in step.
            WelcomeSignUpChooserScreenKt.WelcomeSignUpChooserContent(false, false, null, null, null, null, null, null, null, $composer, 54, 508);
            $composer.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.M();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderLayout((Composer)composer, ((Number)changed).intValue());
        return Unit.a;
    }
}
