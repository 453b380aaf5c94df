package app.welcome.vault;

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

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Renders the chooser content inside a full-size Box on the welcome background, with the first
 * flag set to true.
 */
final class ChooserLayoutWithSyncLambda implements Function2 {
    public static final ChooserLayoutWithSyncLambda INSTANCE = new ChooserLayoutWithSyncLambda();

    public final void renderLayout(Composer $composer, int $changed) {
        // Bits 0-1 of changed equal to 2 means no inputs changed; if the composer can also skip,
        // the body is skipped and skipToGroupEnd() is called instead.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // Tracing only runs when enabled; the traceEventStart call here must be paired with the traceEventEnd call at
            // the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2034122142, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$-2034122142.<anonymous> (WelcomeSignUpChooserScreen.kt:443)");
            }

            // Full-size Box on the welcome background that hosts the content
            androidx.compose.ui.Modifier boxModifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0F, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Composite key hash of this position, narrowed from long to int, later stored on the
            // node.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            // The applier must be present before a node is started; ComposablesKt.invalidApplier() is called when it is
            // missing.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // When inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer updater = $composer;
            RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The hash is written only on insert or when it differs from the stored value, so
            // unchanged recompositions skip the setter.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The true first argument is the only difference from the layout without sync; 54 and
            // 508 are the changed and default masks for the call.
            WelcomeSignUpChooserScreenKt.WelcomeSignUpChooserContent(true, false, null, null, null, null, null, null, null, $composer, 54, 508);
            // Ends the node started by startReusableNode(); this must stay balanced or the slot table is
            // corrupted.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderLayout((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
