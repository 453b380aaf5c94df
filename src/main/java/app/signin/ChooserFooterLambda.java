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

final class ChooserFooterLambda implements Function2 {
    public static final ChooserFooterLambda INSTANCE = new ChooserFooterLambda();

    ChooserFooterLambda() {
    }

    public final void renderFooter(Composer composer, int changed) {
        // The body is skipped only when changed & 3 equals 2 and the composer allows skipping. For
        // example, changed=2 while skipping keeps the earlier output, and changed=1 runs again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-490194215, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$-490194215.<anonymous> (WelcomeSignInChooserScreen.kt:428)");
            }
            // Box layout node set-up
            Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0f, 6, null);
            Alignment alignment = Alignment.Companion.getTopStart();
            boolean hasApplier = false;
            // The measure policy is looked up from the alignment and the false flag, so equal
            // inputs can give back the same policy object across passes.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // This is the int stored in the node. XORing the high and low halves of the key, for
            // example 0x0000000500000001, gives 5 ^ 1 = 4.
            int main = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A null applier means nodes cannot be attached, so invalidApplier is called before
            // startReusableNode.
            if (composer.getApplier() != null) {
                hasApplier = true;
            }
            if (!hasApplier) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Inserting means this position has no node yet, so one is built. Otherwise useNode
            // steps onto the existing node, and the setters below change only what differs.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            // The three setters must run after the node is created or reused and before endNode,
            // so they apply to this node rather than to a parent.
            RuntimeBridges.set(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(nodeComposer, currentCompositionLocalScope, companion.getSetResolvedCompositionLocals());
            Function2 compositionLocalMap = companion.getSetCompositeKeyHash();
            // The key hash is applied only on insertion or when the remembered value is not equal.
            // For example, a recomposition that computes the same int does no work here.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(main))) {
                nodeComposer.updateRememberedValue(Integer.valueOf(main));
                nodeComposer.apply(Integer.valueOf(main), compositionLocalMap);
            }
            RuntimeBridges.set(nodeComposer, materializedModifier, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Both leading flags are true here, while ChooserContentLambda passes false for the
            // first.
            WelcomeSignInChooser.ChooserScreenContent(true, true, null, null, null, null, null, composer, 54, 124);
            // endNode matches the startReusableNode above and must be reached on every non-skipped
            // pass.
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
        // Unboxes the changed flag through Number and returns Unit for the Function2 contract.
        // Arguments of the wrong type throw ClassCastException.
        renderFooter((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
