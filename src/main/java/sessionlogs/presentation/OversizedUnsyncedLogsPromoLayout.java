/*
 * Supplies the slot content for the oversized-logs card: a column holding the formatted megabyte
 * text, a 5-unit spacer and a description, followed by a row holding one weighted create-account
 * button. It is built with oversizedMb and the click callback, then invoked by the layout with a
 * ModifierTransform receiver, a composer and change flags. Both nodes are emitted by hand in the
 * same order: start a reusable node, create or reuse it, set the measure policy, composition
 * locals, composite key hash and modifier, emit the children, and end the node.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonDefaults;
import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import sessionlogs.components.ModifierTransform;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import theme.ButtonColorsKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;

final class OversizedUnsyncedLogsPromoLayout implements Function3 {
    /**
     * Formatted into the first text. It is not part of the skip test below, which looks only at
     * the receiver.
     */
    final int oversizedMb;
    /**
     * Handed to the button unchanged as its click action.
     */
    final Function0 onCreateAccountClick;

    OversizedUnsyncedLogsPromoLayout(int oversizedMb, Function0 onCreateAccountClick) {
        this.oversizedMb = oversizedMb;
        this.onCreateAccountClick = onCreateAccountClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Generic Function3 entry point that casts its arguments and returns Unit. Arguments of
        // the wrong type fail with ClassCastException.
        invoke((ModifierTransform) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The receiver's transform supplies the modifier for the button row only; the text column
     * ignores it.
     */
    public final void invoke(ModifierTransform SessionLogsTablePromotionLayout, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        // If the caller left the receiver's pair open, the composer checks it: 4 means changed and
        // 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(SessionLogsTablePromotionLayout) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 19 is 1+2+16 and 18 is 2+16. Skipping needs an unchanged receiver, bit 4 set by the
        // caller and bit 0 clear. A changed receiver adds 4 instead of 2, so dirty & 19 no longer
        // equals 18 and the body runs again.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(199997960, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous>.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:51)");
        }
        int oversizedMb = this.oversizedMb;
        Function0 onCreateAccountClick = this.onCreateAccountClick;
        Arrangement arrangement = Arrangement.INSTANCE;
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        Arrangement.HorizontalOrVertical textArrangement = arrangement.getCenter();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        // The text column uses a centered vertical arrangement with start alignment, and gets only
        // the empty modifier.
        MeasurePolicy textMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(textArrangement, alignment.getStart(), composer, 6);
        // This hash identifies the node's position in composition. It is written to the node only
        // when the node is new or the stored value differs.
        int currentCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 constructor = uiNode.getConstructor();
        // invalidApplier reports the missing applier as an error, so a composer without an applier
        // cannot emit this node.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is built from ComposeUiNode's constructor. On
        // later passes the existing node is reused and only the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, textMeasurePolicy, uiNode.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, currentCompositionLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // Comparing against the remembered value avoids reapplying the same hash on every
        // recomposition; on insertion the hash is always applied.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializeModifier, uiNode.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance textScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // stringResource fills the format string with oversizedMb; for example, 250 is passed as
        // Integer 250. The line uses the theme's bodyLarge style.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you_have_n_mb_of_logs_stored_locally, new Object[]{Integer.valueOf(oversizedMb)}, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyLarge(), composer, 48, 0, 131068);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 5), composer, 6);
        // The description takes no format arguments and uses the smaller bodySmall style.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.logs_storage_oversized_unsynced_logs_promo_description, composer, 6), companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 48, 0, 131068);
        // Closing the column here makes the following row its sibling inside
        // SessionLogsTablePromotionLayout rather than its child.
        composer.endNode();
        androidx.compose.ui.Alignment.Vertical buttonAlignment = alignment.getCenterVertically();
        androidx.compose.ui.Modifier modifier = SessionLogsTablePromotionLayout.transform(companion);
        // Row children start at the start edge and are centered vertically.
        MeasurePolicy buttonMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), buttonAlignment, composer, 48);
        int buttonCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap buttonCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier buttonMaterializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 buttonConstructor = uiNode.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(buttonConstructor);
        } else {
            composer.useNode();
        }
        Composer buttonUpdater = composer;
        bridges.RuntimeBridges.set(buttonUpdater, buttonMeasurePolicy, uiNode.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(buttonUpdater, buttonCompositionLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 buttonSetCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // Same hash guard as the column: applied on insertion or when the stored value differs.
        if (buttonUpdater.getInserting() || !Intrinsics.areEqual(buttonUpdater.rememberedValue(), Integer.valueOf(buttonCompositeKeyHash))) {
            buttonUpdater.updateRememberedValue(Integer.valueOf(buttonCompositeKeyHash));
            buttonUpdater.apply(Integer.valueOf(buttonCompositeKeyHash), buttonSetCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(buttonUpdater, buttonMaterializeModifier, uiNode.getSetModifier());
        androidx.compose.foundation.layout.RowScopeInstance buttonScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        // Weight 1.0, with fill left at its default, gives the button all the width left in the
        // row. The colors combine the white and dark-gray button defaults, and the label is a
        // shared singleton lambda.
        ComposeButtonKt.baseButton(onCreateAccountClick, bridges.FoundationLayoutBridges.weight$default(buttonScope, companion, 1.0f, false, 2, null), false, null, ButtonColorsKt.buttonColors(ComposeButtonDefaults.INSTANCE.getWhiteColors(composer, 6), ComposeButtonDefaults.INSTANCE.getDarkGrayColors(composer, 6), composer, 0), null, null, null, null, null, LogsStorageOversizedUnsyncedLogsPromoSingletons.INSTANCE.getPromoButtonContent(), composer, 0, 6, 1004);
        // Closes the row node. The trace end below runs only if a trace was started above.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
