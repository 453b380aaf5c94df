/*
 * Lays out a centered, width-limited form column inside a Box, padded away from the system bars,
 * and gives the caller's content a ColumnScope. Three flags shape the layout. wrapHeight makes the
 * column wrap its content; otherwise useMinHeight gives it a minimum height, and failing both it
 * fills the parent's height. disableScroll leaves out vertical scrolling. The column node is
 * emitted directly: a column measure policy, the composition locals, the composite key hash and
 * the materialized modifier are set on a reusable layout node, and then the content runs inside
 * it.
 */
package app.talletia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import bridges.FoundationBridges;
import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;

public abstract class WelcomeFlowFormContainerKt {
    /**
     * formMinWidth (412) is passed as the upper width bound, formMaxWidth (620) as the minimum
     * height when useMinHeight applies, and formPadding (20) as horizontal padding.
     */
    private static final float formMinWidth;
    private static final float formMaxWidth;
    private static final float formPadding;

    /**
     * defaultsIntValue uses bit 31 for the receiver and bits 0 to 3 for useMinHeight, wrapHeight,
     * disableScroll and content. Only wrapHeight and disableScroll receive a default value (false)
     * below.
     */
    public static final void WelcomeFlowFormContainer(BoxScope boxScope, boolean useMinHeight, boolean wrapHeight, boolean disableScroll, Function3 content, Composer composer, int changed, int defaultsIntValue) {
        int dirty;
        Intrinsics.checkNotNullParameter(boxScope, "<this>");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(-215345599);
        if ((defaultsIntValue & (-2147483648)) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(boxScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultsIntValue & 1) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(useMinHeight) ? 32 : 16;
        }
        int wrapHeightDefault = defaultsIntValue & 2;
        if (wrapHeightDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(wrapHeight) ? 256 : 128;
        }
        int disableScrollDefault = defaultsIntValue & 4;
        if (disableScrollDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(disableScroll) ? 2048 : 1024;
        }
        if ((defaultsIntValue & 8) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 16384 : 8192;
        }
        // 9363 masks bit 0 and the low bit of each of the five three-bit slots; 9362 means every
        // input is unchanged and no restart is forced.
        if ((dirty & 9363) != 9362 || !restartComposer.getSkipping()) {
            if (wrapHeightDefault != 0) {
                wrapHeight = false;
            }
            if (disableScrollDefault != 0) {
                disableScroll = false;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-215345599, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeFlowFormContainer (WelcomeFlowFormContainer.kt:34)");
            }
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignments.getCenterHorizontally();
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            restartComposer.startReplaceGroup(-788660639);
            androidx.compose.ui.Modifier.Companion base = androidx.compose.ui.Modifier.Companion;
            // In chain order: system bar insets padding, then widthIn with 412 as its second (max)
            // bound, then the height rule, 20 horizontal padding, and finally centering in the
            // Box. The height rule checks wrapHeight first, so wrapHeight true overrides
            // useMinHeight. For example, wrapHeight false with useMinHeight true gives a minimum
            // height of 620.
            androidx.compose.ui.Modifier formModifier = boxScope.align(FoundationLayoutBridges.padding$default(FoundationLayoutBridges.widthIn$default(WindowInsetsPaddingKt.windowInsetsPadding(base, WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, restartComposer, 6)), 0.0f, formMinWidth, 1, null).then(wrapHeight ? FoundationLayoutBridges.wrapContentHeight$default(base, null, false, 3, null) : useMinHeight ? FoundationLayoutBridges.heightIn$default(base, formMaxWidth, 0.0f, 2, null) : FoundationLayoutBridges.fillMaxHeight$default(base, 0.0f, 1, null)), formPadding, 0.0f, 2, null), alignments.getCenter());
            restartComposer.startReplaceGroup(-788659971);
            // Scrolling is appended after alignment unless disableScroll is true. The scroll state
            // is remembered, so its position survives recomposition.
            if (!disableScroll) {
                formModifier = FoundationBridges.verticalScroll$default(formModifier, ScrollKt.rememberScrollState(0, restartComposer, 0, 1), false, null, false, 14, null);
            }
            restartComposer.endReplaceGroup();
            restartComposer.endReplaceGroup();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, formModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            // A missing applier means no UI node can be emitted, and invalidApplier raises an
            // error instead.
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // A node is created only while inserting; on recomposition the existing node is reused
            // and only its properties are updated below.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is stored in the composer and pushed to the node only on insertion or
            // when it differs, which avoids a repeated apply on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                updater.updateRememberedValue(Integer.valueOf(keyHash));
                updater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            restartComposer.startReplaceGroup(651270491);
            // A fixed top spacer of height 30 is added only when useMinHeight is false.
            if (!useMinHeight) {
                SpacerKt.Spacer(FoundationLayoutBridges.height(base, 30), restartComposer, 6);
            }
            restartComposer.endReplaceGroup();
            // The content receives the ColumnScope as a static receiver (6), plus its own change
            // state moved from bits 13 to 14 down to bits 4 to 5. For example, an unchanged
            // content (8192 in dirty) becomes 16, giving 22.
            content.invoke(columnScope, restartComposer, Integer.valueOf(((dirty >> 9) & 112) | 6));
            restartComposer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        boolean finalDisableScroll = disableScroll;
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            boolean finalWrapHeight = wrapHeight;
            // The restart lambda carries the resolved wrapHeight and disableScroll, and passes the
            // masks on unchanged.
            scopeUpdate.updateScope((nextComposer, flags) -> recomposeWelcomeFlowFormContainer(boxScope, useMinHeight, finalWrapHeight, finalDisableScroll, content, changed, defaultsIntValue, nextComposer, flags));
        }
    }

    private static final Unit recomposeWelcomeFlowFormContainer(BoxScope boxScope, boolean useMinHeight, boolean wrapHeight, boolean disableScroll, Function3 content, int changed, int defaultsIntValue, Composer composer, int flags) {
        // Bit 0 forces the restarted call past the skip check.
        WelcomeFlowFormContainer(boxScope, useMinHeight, wrapHeight, disableScroll, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsIntValue);
        return Unit.INSTANCE;
    }

    static {
        formMinWidth = 412;
        formMaxWidth = 620;
        formPadding = 20;
    }
}
