/*
 * Builds one full-screen chooser layout: a Box that fills the screen on the welcome background
 * color, with WelcomeSignUpChooserContent drawn inside it and false as its first argument, where
 * ChooserLayoutWithSyncLambda passes true. The Box node is created on first insertion and reused
 * afterwards. Its measure policy, composition locals, key hash and modifier are then pushed onto
 * it before the content runs. The singleton is wrapped under key 892344028 in
 * WelcomeSignUpChooserLambdas and is called through invoke.
 */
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

final class ChooserLayoutWithoutSyncLambda implements Function2 {
    public static final ChooserLayoutWithoutSyncLambda INSTANCE = new ChooserLayoutWithoutSyncLambda();

    public final void renderLayout(Composer $composer, int $changed) {
        // Only the low two bits of the mask are tested: a mask of 2 or 6 with a skipping composer
        // skips the whole body, while 0 or 1 always renders.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key is the same key this lambda is registered with in
                // WelcomeSignUpChooserLambdas.
                ComposerKt.traceEventStart(892344028, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.ComposableSingletons$WelcomeSignUpChooserScreenKt.lambda$892344028.<anonymous> (WelcomeSignUpChooserScreen.kt:422)");
            }

            // Full-size Box on the welcome background that hosts the content
            androidx.compose.ui.Modifier boxModifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), WelcomeSignInStyles.backgroundColor(), null, 0.0F, 6, null);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its high and low
            // halves, so a key of 0x100000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            // Resolves the background and fill-size modifier against this composer, so the node
            // receives a concrete modifier chain.
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, boxModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeFactory = uiNode.getConstructor();
            // If no applier is present, ComposablesKt.invalidApplier() is called before the node is started.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is built from the ComposeUiNode constructor only while inserting; on
            // recomposition the existing node is reused, so the setters below run in both cases.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Composer updater = $composer;
            RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The hash is stored in the slot table and pushed to the node only on insertion or
            // when it differs from the remembered one. This avoids a node update on every
            // recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            WelcomeSignUpChooserScreenKt.WelcomeSignUpChooserContent(false, false, null, null, null, null, null, null, null, $composer, 54, 508);
            // Content emitted between startReusableNode and this call becomes the Box's children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // Moves the composer past this group when the body is skipped, so the earlier output
            // stays in place.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderLayout((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
