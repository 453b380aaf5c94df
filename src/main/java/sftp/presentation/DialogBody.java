/*
 * Builds the body of the download-folder dialog as a Compose content lambda: a padded column with
 * a title, a message, the folder path and an end-aligned row of two text buttons. The path and
 * both callbacks are captured at construction, and Compose later calls invoke with a composer and
 * change flags. The column and row nodes are opened and closed by hand in nested order, so the
 * row's node must be closed before the column's. Cancel runs the dismiss callback and the second
 * button runs the change callback.
 */
package sftp.presentation;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Holds the path and the two callbacks so the Surface content can rebuild the dialog body on each
 * recomposition without reaching back into the caller.
 */
final class DialogBody implements kotlin.jvm.functions.Function2 {
    final String capturedPath;
    final kotlin.jvm.functions.Function0 capturedOnDismiss;
    final kotlin.jvm.functions.Function0 capturedOnChangeClick;

    /**
     * The dialog function passes a path that it has already replaced with the "not set" text when
     * the original was null or blank.
     */
    DialogBody(String path, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onChangeClick) {
        capturedPath = path;
        capturedOnDismiss = onDismiss;
        capturedOnChangeClick = onChangeClick;
    }

    /**
     * Typed entry point; integer carries Compose change flags, and the generic invoke below
     * forwards to it.
     */
    public final void invoke(Composer composer, int integer) {
        // When the low two flag bits equal 2, nothing this lambda reads has changed, so if the
        // composer allows skipping the whole group is reused as is.
        if ((integer & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-770440076, integer, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous>.<anonymous> (SftpDownloadFolderDialog.kt:60)");
        }
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // The same 24 dp value is reused for three padding sides and for the gap above the
        // buttons; the fourth padding value is 16.
        float largeSpacing = 24;
        androidx.compose.ui.Modifier columnModifier = bridges.FoundationLayoutBridges.padding(companion, largeSpacing, largeSpacing, largeSpacing, ((float) 16));
        String path = capturedPath;
        kotlin.jvm.functions.Function0 onDismiss = capturedOnDismiss;
        kotlin.jvm.functions.Function0 onChangeClick = capturedOnChangeClick;
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        // Column holding the title, message, path and the button row
        MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        // The 64-bit composite key hash is folded to an int because the node setter takes an
        // Integer.
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        // Resolves any composed modifiers against this composer so the node receives a plain
        // modifier chain.
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 constructor = uiNode.getConstructor();
        // Without an applier, nodes cannot be inserted, so invalidApplier stops composition with
        // an error.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // A reusable node group must be opened before the node is created or reused, and closed by
        // the matching endNode() below.
        composer.startReusableNode();
        // A fresh node is created only on first insertion; on recomposition the existing node is
        // reused and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // The key hash is pushed to the node only on insertion or when it differs from the
        // remembered value, which avoids re-applying an unchanged value on every pass.
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
        androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        // Title and body styles come from the app theme's typography rather than from
        // MaterialTheme.
        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_title, composer, 6);
        com.server.auditor.ssh.client.app.ui.graphics.AppTheme appTheme = com.server.auditor.ssh.client.app.ui.graphics.AppTheme.INSTANCE;
        bridges.Material3Bridges.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
        // Spacers of 16, 8 and 24 dp separate the title, message, path and button row in that
        // order.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 16), composer, 6);
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_message, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, 8), composer, 6);
        // The path is drawn in medium weight and cut with an ellipsis when it overflows, so long
        // folder paths do not stretch the dialog.
        bridges.Material3Bridges.Text(path, null, 0L, null, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 3, 0, null, appTheme.getTypography(composer, 6).getDetailStyle(), composer, 1572864, 24960, 110526);
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion, largeSpacing), composer, 6);
        // Row with the dismiss and change buttons, aligned to the end
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical buttonArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, 8);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // Uses the column scope so that only this row is pushed to the end edge while the texts
        // stay at the start.
        androidx.compose.ui.Modifier rowModifier = columnScope.align(companion, androidx.compose.ui.Alignment.Companion.getEnd());
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(buttonArrangement, verticalAlignment, composer, 54);
        int rowCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier rowMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        kotlin.jvm.functions.Function0 rowConstructor = uiNode.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the row's node inside the still-open column node; the same create-or-reuse steps
        // as for the column follow.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowConstructor);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = composer;
        bridges.RuntimeBridges.set(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 rowSetCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowCompositeKeyHash))) {
            rowUpdater.updateRememberedValue(Integer.valueOf(rowCompositeKeyHash));
            rowUpdater.apply(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(rowUpdater, rowMaterializedModifier, uiNode.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Only the theme's dismiss color is supplied; the other color slots are flagged to take
        // their defaults, and the change button keeps fully default colors.
        androidx.compose.material3.ButtonColors dismissButtonColors = bridges.Material3Bridges.buttonColors(0L, appTheme.getColors(composer, 6).getDismissButtonColor(), 0L, 0L, composer, ButtonDefaults.$stable << 12, 13);
        // Button labels come from a shared holder of prebuilt lambdas, so they are not reallocated
        // on each recomposition.
        SftpDownloadFolderDialogLambdas buttonContents = SftpDownloadFolderDialogLambdas.instance;
        ButtonKt.TextButton(onDismiss, null, false, null, dismissButtonColors, null, null, null, null, buttonContents.getCancelButtonLambda(), composer, 805306368, 494);
        ButtonKt.TextButton(onChangeClick, null, false, null, null, null, null, null, null, buttonContents.getChangeButtonLambda(), composer, 805306368, 510);
        // The first endNode closes the row and the second closes the column; they must match the
        // two startReusableNode calls in reverse order.
        composer.endNode();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridges the generic Function2 call from Compose to the typed invoke, unboxing the flags
        // and returning Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
