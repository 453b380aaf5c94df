/*
 * Draws the inside of the transfers tab button: a content-sized box holds a 15-unit centred icon
 * and a 30-unit progress ring centred around it. The three values given at construction choose the
 * icon and colours. hasProblems shows a warning icon in the theme error colour; otherwise a
 * forward arrow turned 90 degrees is tinted with the accent colour while isLoading is set and with
 * tintColor when it is not. isLoading also decides which of two progress ring calls runs. The
 * runtime calls invoke with a composer and flags, and invoke forwards them to render.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ProgressRingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class TabTransfersButtonContent implements Function2 {
    final boolean hasProblems;

    final boolean isLoading;

    /**
     * Packed colour value, used for the arrow only while not loading.
     */
    final long tintColor;

    TabTransfersButtonContent(boolean hasProblems, boolean isLoading, long tintColor) {
        this.hasProblems = hasProblems;
        this.isLoading = isLoading;
        this.tintColor = tintColor;
    }

    public final void render(Composer composer, int i) {
        // (i & 3) == 2 means bit 0 is clear and the caller reported no change; the box has no
        // other inputs, so it is skipped whenever the composer allows it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1866530683,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.TabTransfersButton.<anonymous>.<anonymous> (TabTransfersButton.kt:62)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier wrapModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.wrapContentWidth$default(companion, null, false, 3, null), null, false, 3, null);
        boolean z = this.hasProblems;
        boolean z2 = this.isLoading;
        long j = this.tintColor;
        Alignment.Companion alignment = Alignment.Companion;
        // TopStart is only the box default; each child aligns itself to the centre, so the icon
        // sits in the middle of the ring.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, wrapModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // The first pass creates the Box node; later passes reuse it and only reset its
        // properties.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = composer;
        bridges.RuntimeBridges.set(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is re-applied only when inserting or when it differs from the remembered
        // one.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            nodeComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
        BoxScope boxScope = BoxScopeInstance.INSTANCE;
        // Warning and arrow use different replace-group keys, so switching between them drops the
        // other branch's state instead of mixing slots.
        if (z) {
            composer.startReplaceGroup(891053999);
            Modifier warningModifier = boxScope.align(bridges.FoundationLayoutBridges.size(companion, 15), alignment.getCenter());
            bridges.Material3Bridges.Icon(
                    VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_warning, composer, 54),
                    null,
                    warningModifier,
                    AppTheme.INSTANCE.getColors(composer, 6).getError(),
                    composer,
                    48,
                    0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(890456381);
            // The forward arrow gets a quarter turn clockwise and is centred at 15 units.
            Modifier arrowModifier = RotateKt.rotate(
                    boxScope.align(bridges.FoundationLayoutBridges.size(companion, 15), alignment.getCenter()), 90.0f);
            ImageVector arrowIcon = androidx.compose.material.icons.automirrored.filled.ArrowForwardKt.getArrowForward(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
            // The theme lookup runs only while loading, so it gets its own group and the slot
            // layout stays the same for either colour.
            composer.startReplaceGroup(1829849669);
            long arrowColor = z2 ? AppTheme.INSTANCE.getColors(composer, 6).getAccent() : j;
            composer.endReplaceGroup();
            bridges.Material3Bridges.Icon(
                    arrowIcon,
                    null,
                    arrowModifier,
                    arrowColor,
                    composer,
                    48,
                    0);
            composer.endReplaceGroup();
        }
        // While loading, the ring gets true as its second argument; the idle branch passes false.
        // The separate groups keep the ring's remembered state from carrying over from one mode
        // into the other, and both use the accent colour.
        if (z2) {
            composer.startReplaceGroup(891507901);
            Modifier ringModifier = boxScope.align(
                    bridges.FoundationLayoutBridges.size(companion, 30), alignment.getCenter());
            ProgressRingKt.ProgressRing(0.0f, true, AppTheme.INSTANCE.getColors(composer, 6).getAccent(), bridges.UiGraphicsBridges.getUnspecified(), 0.0f, 0.0f, ringModifier, composer, 3120, 49);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(891921813);
            Modifier ringModifier = boxScope.align(
                    bridges.FoundationLayoutBridges.size(companion, 30), alignment.getCenter());
            ProgressRingKt.ProgressRing(0.0f, false, AppTheme.INSTANCE.getColors(composer, 6).getAccent(), bridges.UiGraphicsBridges.getUnspecified(), 0.0f, 0.0f, ringModifier, composer, 3126, 48);
            composer.endReplaceGroup();
        }
        // Closes the Box node opened by startReusableNode.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the flags and renders; Unit is returned because Function2 needs an object
        // result.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
