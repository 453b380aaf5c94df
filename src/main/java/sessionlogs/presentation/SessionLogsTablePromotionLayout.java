/*
 * Fills the promotion card's layout slot with a column of two text lines and a light grey button
 * that calls the captured callback. The first line gives the locally stored size in megabytes and
 * the second is a hint about managing storage in settings. The layout invokes this object with its
 * ModifierTransform scope, a Composer and change flags. The column node is built directly through
 * the composer: start node, then measure policy, locals, key hash and modifier, then the children,
 * then end node. The button is emitted after endNode, so it is a sibling of the column rather than
 * a child.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import sessionlogs.components.ModifierTransform;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;

final class SessionLogsTablePromotionLayout implements Function3 {
    /**
     * Called when the manage button is clicked; handed straight to lightGrayButton.
     */
    final Function0 onManageLogsClick;
    /**
     * Passed as the only format argument of the first text line.
     */
    final int sizeMb;

    SessionLogsTablePromotionLayout(Function0 onManageLogsClick, int i) {
        this.onManageLogsClick = onManageLogsClick;
        this.sizeMb = i;
    }

    /**
     * Generic entry point: unboxes the flags from a Number and forwards them to the typed invoke.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ModifierTransform) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ModifierTransform $this$SessionLogsTablePromotionLayout, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$SessionLogsTablePromotionLayout, "$this$SessionLogsTablePromotionLayout");
        // The scope's slot is filled only if the caller left it empty: 4 when the scope changed, 2
        // when not.
        if ((i & 6) == 0) {
            i |= composer.changed($this$SessionLogsTablePromotionLayout) ? 4 : 2;
        }
        // Skips only when i & 19 equals 18 (bit 0 clear, scope unchanged, bit 16 set) and the
        // composer is skipping; for example, i = 18 skips, while i = 20 gives 16 and runs.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(654208266, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion.<anonymous>.<anonymous> (OversizedUnsyncedLogsPromotion.kt:46)");
        }
        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        int sizeMb = this.sizeMb;
        // Centre arrangement with start alignment places the two texts in the vertical centre,
        // aligned to the start edge.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
        // This hash identifies the node's position in the composition and is written to the node
        // below.
        int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap current = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        // A null applier means the composer cannot build UI nodes, so invalidApplier fails instead
        // of continuing.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A first composition creates the layout node; on recomposition the existing node is
        // reused and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = composer;
        bridges.RuntimeBridges.set(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(nodeComposer, current, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is applied only on insertion or when it differs from the remembered value,
        // which avoids a redundant node update on every recomposition.
        if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hashCode))) {
            nodeComposer.updateRememberedValue(Integer.valueOf(hashCode));
            nodeComposer.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // stringResource formats sizeMb into the message, which is styled with the theme's body
        // typography.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.you_have_n_mb_of_logs_stored_locally, new Object[]{Integer.valueOf(sizeMb)}, composer, 6), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBodyText(), composer, 48, 0, 131068);
        // A 5-unit spacer separates the two lines.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 5), composer, 6);
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.manage_log_storage_in_settings, composer, 6), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getCaptionText(), composer, 48, 0, 131068);
        // Closes the column node; anything emitted after this belongs to the enclosing layout, not
        // the column.
        composer.endNode();
        // The button's modifier is the scope's transform applied to a plain Modifier, so whatever
        // the layout scope adds reaches the button; its label is the shared content from
        // OversizedUnsyncedLogsPromoComposables.
        ComposeButtonKt.lightGrayButton(onManageLogsClick, $this$SessionLogsTablePromotionLayout.transform(modifier), false, OversizedUnsyncedLogsPromoComposables.INSTANCE.getManageButtonContent(), composer, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
