/*
 * Composable body that hosts HelpFragment inside a top-start box, padded by the PaddingValues it
 * receives. It builds the layout node by hand. It starts a reusable node, creates or reuses it,
 * and pushes in the measure policy, composition locals, composite key hash and modifier. It then
 * emits the fragment inside a replaceable group and ends the node. HelpAndFeedbackLambdas wraps it
 * under key -824794123 as the screen content.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.help.HelpFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

final class HelpScreenContentLambda implements Function3 {

    public static final HelpScreenContentLambda instance = new HelpScreenContentLambda();

    public final void RenderContent(PaddingValues paddingValues, Composer composer, int i) {
        // Fails fast with the name innerPaddings when a null padding is passed.
        Intrinsics.checkNotNullParameter(paddingValues, "innerPaddings");
        // When the caller has not yet filled the padding slot (bits 2 and 4), the composer
        // compares the padding with last time: a change sets 4, and no change sets 2.
        if ((i & 6) == 0) {
            i |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skips only with bits 2 and 16 set and bit 1 clear. For example, i = 18 skips if the
        // composer allows it. A changed padding gives 4 | 16 = 20, and 20 & 0x13 = 16, so the body
        // renders.
        if ((i & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-824794123, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-824794123.<anonymous> (HelpAndFeedbackScreen.kt:291)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier padding = PaddingKt.padding(companion, paddingValues);
        // Aligns children at the top start, with false passed as propagateMinConstraints.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // Folds the 64-bit composite key hash into an int. It is compared with the remembered
        // value before being written to the node.
        int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        // Resolves the padding modifier against this composer before it is set on the node.
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padding);
        ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = uiNodeCompanion.getConstructor();
        // A null applier means nodes cannot be emitted here, so invalidApplier is called before
        // any node work starts.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // startReusableNode must be matched by the endNode call below. On the first composition
        // the node is created from the ComposeUiNode constructor; on later compositions the
        // existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        // Each RuntimeBridges.set call pairs a value with the ComposeUiNode setter meant for it.
        // The order is measure policy, then locals, then modifier, with the hash step in between.
        RuntimeBridges.set(updater, measurePolicy, uiNodeCompanion.getSetMeasurePolicy());
        RuntimeBridges.set(updater, currentCompositionLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = uiNodeCompanion.getSetCompositeKeyHash();
        // The hash is applied only when the node is new or the remembered hash differs. It is
        // remembered first so the next pass compares against it. For example, a remembered 7 and a
        // new 7 skip both steps.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
            updater.updateRememberedValue(hashCode);
            updater.apply(hashCode, setCompositeKeyHash);
        }
        RuntimeBridges.set(updater, materializedModifier, uiNodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        Modifier fillModifier = FoundationLayoutBridges.fillMaxSize$default(companion, 0.0F, 1, null);
        float paddingDp = 15;
        // The fill modifier gets 15 in the first, third and fourth padding positions and 0.0F in
        // the second, which the mask 2 marks as defaulted.
        Modifier fragmentModifier = FoundationLayoutBridges.padding$default(fillModifier, paddingDp, 0.0F, paddingDp, paddingDp, 2, null);
        // The group with key 1765406104 keeps the fragment call in its own replaceable group
        // inside the node. The endReplaceableGroup call must close it before endNode.
        composer.startReplaceableGroup(1765406104);
        // rememberFragmentState keeps the fragment state across recompositions. Bundle.EMPTY
        // supplies no arguments, and HelpNoOpFragmentLambda adds no work on update.
        androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(HelpFragment.class, fragmentModifier, androidx.fragment.compose.FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, HelpNoOpFragmentLambda.instance, composer, 48, 0);
        composer.endReplaceableGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object paddingValues, Object composer, Object changed) {
        this.RenderContent((PaddingValues) paddingValues, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
