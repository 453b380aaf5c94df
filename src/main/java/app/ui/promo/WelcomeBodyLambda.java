/*
 * Renders a full-size box filled with the welcome background brush and places the congratulation
 * content in it, passing false as the first argument and a no-op OK callback. invoke unboxes the
 * change mask and calls renderBody, which builds the modifier and measure policy and opens a
 * reusable layout node. It then creates or reuses that node, writes the measure policy,
 * composition locals, key hash and modifier onto it, emits the content as its child and closes the
 * node, with trace calls around the work only while tracing is enabled.
 */
package app.ui.promo;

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

final class WelcomeBodyLambda implements Function2 {

    public final static WelcomeBodyLambda INSTANCE = new WelcomeBodyLambda();

    private static final Unit returnUnit() {
        return Unit.INSTANCE;
    }

    public final void renderBody(Composer $composer, int $changed) {
        // The whole box is skipped only when the mask's low two bits are 2 and the composer allows
        // skipping.
        if (($changed & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1060522718, $changed, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.ComposableSingletons$WelcomeCongratulationScreenKt.lambda$1060522718.<anonymous> (WelcomeCongratulationScreen.kt:241)");
        }
        // The background is applied after fillMaxSize, so it paints the whole filled area.
        Modifier modifier = FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), WelcomeSignInStyles.getBackgroundBrush(), null, 0.0f, 6, null);
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // These three values are captured before startReusableNode and written onto the node once
        // it exists.
        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 factory = node.getConstructor();
        // Without an applier there is nowhere to attach the node, so invalidApplier is called
        // before any node work begins.
        if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On first composition a new node is built from the constructor factory; on later passes
        // the existing node is reused.
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        Composer updater = $composer;
        RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
        RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only on insertion or when it differs from the remembered value;
        // an unchanged hash on recomposition skips both the remember update and the apply.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            updater.updateRememberedValue(Integer.valueOf(keyHash));
            updater.apply(Integer.valueOf(keyHash), setKeyHash);
        }
        RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        $composer.startReplaceGroup(1849434622);
        Object cached = $composer.rememberedValue();
        // The OK callback does nothing and is remembered once, so its identity stays fixed.
        if (cached == Composer.Companion.getEmpty()) {
            Function0 callback = (Function0) () -> returnUnit();
            $composer.updateRememberedValue(callback);
            cached = callback;
        }
        final Function0 onOkClick = (Function0) cached;
        $composer.endReplaceGroup();
        // Called after the node's properties are set, so the content composes as the box's child.
        WelcomeCongratulationScreenKt.welcomeCongratulationContent(false, 0, onOkClick, $composer, 432, 1);
        // Closes the node opened by startReusableNode(); it must stay paired or the slot table goes out of
        // balance.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderBody((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
