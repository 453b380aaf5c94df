/*
 * Renders one variant of the hosts empty state. It emits a box layout node filled with the theme
 * background color, then calls HostsEmptyState inside it with a fixed VaultAccessState.Default
 * built from true, false and an empty text. Two remembered callbacks passed along do nothing. The
 * order matters: open the node, set its properties, compose the child, then close the node. invoke
 * unpacks the composer and change flags and forwards them to renderContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;

import vault.VaultAccessState;

final class EmptyCardNoSubtitleLambda implements Function2 {
    /**
     * Shared stateless instance; HostsEmptyScreenSingletons wraps it with the same key that
     * renderContent passes to traceEventStart.
     */
    public static final EmptyCardNoSubtitleLambda INSTANCE = new EmptyCardNoSubtitleLambda();

    /**
     * Text-edit callback body: it only checks that the argument is not null and then ignores it.
     */
    private static final Unit renderContent$lambda$1$lambda$0(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Share callback body; it has no effect.
     */
    private static final Unit renderContent$lambda$4$lambda$3() {
        return Unit.INSTANCE;
    }

    public final void renderContent(androidx.compose.runtime.Composer $composer, int $changed) {
        // With only the composer and flags as inputs, the body is skipped when the masked bits
        // match and the composer reports skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1835250610, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsEmptyScreenKt.lambda$-1835250610.<anonymous> (HostsEmptyScreen.kt:300)");
        }
        // Builds a background modifier from the theme's background color, leaving the remaining
        // argument at its default.
        androidx.compose.ui.Modifier tmp0_Background = bridges.FoundationBridges.background$default(androidx.compose.ui.Modifier.Companion, AppTheme.INSTANCE.getColors($composer, 6).getBackground(), null, 2, null);
        // The box measure policy anchors children at the top start and does not pass minimum
        // constraints down to them.
        MeasurePolicy tmp1_Column = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The long composite key hash is folded to an int with Long.hashCode so it can be stored
        // and compared against the remembered slot below.
        int tmp2_Int = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        CompositionLocalMap tmp3_LocalMap = $composer.getCurrentCompositionLocalMap();
        // Resolves any composed modifier elements against this composer, so the node receives a
        // plain modifier chain.
        androidx.compose.ui.Modifier tmp4_EmptyModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, tmp0_Background);
        ComposeUiNode.Companion tmp5_ColumnImpl = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 tmp6_Function = tmp5_ColumnImpl.getConstructor();
        // emit the layout node
        if ($composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // On the first composition a new node is built from the constructor factory; on later
        // passes the node already at this slot is reused.
        if ($composer.getInserting()) {
            $composer.createNode(tmp6_Function);
        } else {
            $composer.useNode();
        }
        androidx.compose.runtime.Composer composer = $composer;
        // The measure policy and current composition locals are handed to the node's setters
        // through RuntimeBridges.set on each pass.
        bridges.RuntimeBridges.set(composer, tmp1_Column, tmp5_ColumnImpl.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(composer, tmp3_LocalMap, tmp5_ColumnImpl.getSetResolvedCompositionLocals());
        Function2 tmp7_Function = tmp5_ColumnImpl.getSetCompositeKeyHash();
        // The hash setter runs only when the node is new or the stored hash differs, so an
        // unchanged hash causes no node update. The remembered slot keeps the latest hash for the
        // next comparison.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), tmp2_Int)) {
            composer.updateRememberedValue(tmp2_Int);
            composer.apply(tmp2_Int, tmp7_Function);
        }
        bridges.RuntimeBridges.set(composer, tmp4_EmptyModifier, tmp5_ColumnImpl.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // The four empty-card variants differ only in these constructor arguments and their keys;
        // this one uses true, false and an empty text.
        VaultAccessState.Default emptyState = new VaultAccessState.Default(true, false, "");
        // remembered no-op callbacks
        $composer.startReplaceGroup(1849434622);
        // On the first composition this reads Composer.Empty, so the lambda is created and stored.
        // Later passes get the same instance back, which keeps the callback identity stable for
        // HostsEmptyState.
        Object onEditTextValue = $composer.rememberedValue();
        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
        if (onEditTextValue == composerCompanion.getEmpty()) {
            onEditTextValue = (kotlin.jvm.functions.Function1) it -> renderContent$lambda$1$lambda$0((String) it);
            $composer.updateRememberedValue(onEditTextValue);
        }
        kotlin.jvm.functions.Function1 onEditText = (kotlin.jvm.functions.Function1) onEditTextValue;
        $composer.endReplaceGroup();
        // The share callback is held in its own group and remembered the same way.
        $composer.startReplaceGroup(1849434622);
        Object onShareValue = $composer.rememberedValue();
        if (onShareValue == composerCompanion.getEmpty()) {
            onShareValue = (kotlin.jvm.functions.Function0) () -> renderContent$lambda$4$lambda$3();
            $composer.updateRememberedValue(onShareValue);
        }
        kotlin.jvm.functions.Function0 onShare = (kotlin.jvm.functions.Function0) onShareValue;
        $composer.endReplaceGroup();
        // Passes false, the fixed state and the two remembered callbacks; the null leaves the
        // fifth parameter at its default.
        HostsEmptyStateKt.HostsEmptyState(false, emptyState, onEditText, onShare, null, $composer, 3462, 16);
        // Closes the node opened by startReusableNode; it must come after the child so the empty
        // state attaches to this box.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the composer and unboxes the flags before forwarding; a wrong argument type fails
        // here.
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
