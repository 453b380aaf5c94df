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

final class ChooserContentLambda implements Function2 {
    public static final ChooserContentLambda INSTANCE = new ChooserContentLambda();

    ChooserContentLambda() {
    }

    public final void renderContent(Composer composer, int changed) {
        // Only the low two bits decide. For example, changed=2 with a composer that may skip
        // reuses the previous output through skipToGroupEnd, while 0, 1 or 3 run the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1673554541, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-1673554541.<anonymous> (WelcomeSignInChooserScreen.kt:412)");
            }
            // Box layout node set-up
            Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment alignment = Alignment.Companion.getTopStart();
            boolean hasApplier = false;
            // With top-start alignment and false as the second argument, BoxKt can return a shared
            // policy instead of building a new one on each pass.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // Long.hashCode folds the 64-bit key into an int by XORing its two halves. For
            // example, a key of 0x0000000100000002 gives 1 ^ 2 = 3.
            int main = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Without an applier the composer cannot build UI nodes, so invalidApplier is reached
            // before any node work starts.
            if (composer.getApplier() != null) {
                hasApplier = true;
            }
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition, when the composer is inserting, a new node is built from
            // the ComposeUiNode constructor. On later passes the node already at this position is
            // reused and the setters update it in place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            // Each RuntimeBridges.set call pairs a value with its ComposeUiNode setter. The
            // policy, the locals and the modifier are all written while this node is open, before
            // endNode.
            RuntimeBridges.set(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(nodeComposer, currentCompositionLocalScope, companion.getSetResolvedCompositionLocals());
            Function2 compositionLocalMap = companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered int differs. For
            // example, the first pass stores 3 and applies it, and a later pass that computes 3
            // again skips the apply.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(main))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(main));
                nodeComposer.apply(Integer.valueOf(main), compositionLocalMap);
            }
            RuntimeBridges.set(nodeComposer, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The leading flags are false then true. ChooserFooterLambda makes the same call with
            // true, true.
            WelcomeSignInChooser.ChooserScreenContent(false, true, null, null, null, null, null, composer, 48, 125);
            // This closes the node opened by startReusableNode. Every pass that runs the body must
            // reach it, or the composer's node nesting goes out of step.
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
        // Casts the composer and unboxes changed through Number. Arguments of another type raise
        // ClassCastException, and Unit satisfies the Function2 return type.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
