package app.signin;

import bridges.FoundationBridges;
import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class EmailFieldLambda implements Function2 {
    public static final EmailFieldLambda INSTANCE = new EmailFieldLambda();

    /**
     * These are the targets of the two remembered callbacks. Each only returns Unit, so invoking
     * either action changes nothing.
     */
    private static final Unit noOpPrimaryAction() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpSecondaryAction() {
        return Unit.INSTANCE;
    }

    EmailFieldLambda() {
    }

    public final void renderEmailField(Composer composer, int changed) {
        // For example, changed=2 with a composer that may skip keeps the earlier output, while 0,
        // 1 or 3 run the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1940110605, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-1940110605.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:207)");
            }
            // Box layout node set-up
            Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment alignment = Alignment.Companion.getTopStart();
            boolean hasApplier = false;
            // The alignment and the false flag select the measure policy, so matching inputs can
            // give back the same policy object.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // XORing the key's high and low 32 bits gives the stored int. For example,
            // 0x0000000200000007 yields 2 ^ 7 = 5.
            int main = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A null applier means no node tree can be built, so invalidApplier is reached before
            // startReusableNode.
            if (composer.getApplier() != null) {
                hasApplier = true;
            }
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The node is built on insertion and reused on later passes, so the setters below
            // change the existing node in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            RuntimeBridges.set(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(nodeComposer, currentCompositionLocalScope, companion.getSetResolvedCompositionLocals());
            Function2 compositionLocalMap = companion.getSetCompositeKeyHash();
            // The hash is stored and applied only for a new node or a changed int. An unchanged 5
            // on recomposition skips the apply.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(main))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(main));
                nodeComposer.apply(Integer.valueOf(main), compositionLocalMap);
            }
            RuntimeBridges.set(nodeComposer, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Remembered no-op callbacks
            composer.startReplaceGroup(1849434622);
            // On the first pass rememberedValue returns Composer's Empty sentinel, so the lambda
            // is created and stored once. Later passes get the same object back.
            Object primaryAction = composer.rememberedValue();
            Composer.Companion companion2 = Composer.Companion;
            if (primaryAction == companion2.getEmpty()) {
                primaryAction = (Function0) () -> noOpPrimaryAction();
                composer.updateRememberedValue(primaryAction);
            }
            Function0 callback = (Function0) primaryAction;
            composer.endReplaceGroup();
            // This second group reuses key 1849434622 but is a later sibling group, so it reads
            // its own slot and keeps the secondary callback apart from the primary one.
            composer.startReplaceGroup(1849434622);
            Object secondaryAction = composer.rememberedValue();
            if (secondaryAction == companion2.getEmpty()) {
                secondaryAction = (Function0) () -> noOpSecondaryAction();
                composer.updateRememberedValue(secondaryAction);
            }
            Function0 callback2 = (Function0) secondaryAction;
            composer.endReplaceGroup();
            // The callbacks come from the remembered slots rather than fresh lambdas, so
            // AccountNotFoundContent receives the same objects on every recomposition.
            WelcomeSignInAccountNotFound.AccountNotFoundContent(false, "preview.user@mail.example", callback, callback2, composer, 3504, 1);
            // endNode closes the node opened above and must follow both replace groups and the
            // content call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flag through Number and returns Unit as Function2 requires. Wrong argument
        // types throw ClassCastException.
        renderEmailField((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
