package sftp.presentation;

import a1.b1_2;
import a1.w0_2;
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
 * Content of the dialog surface: title, message, the path, then dismiss and change buttons in a
 * row.
 */
final class DialogBody implements kotlin.jvm.functions.Function2 {
    final String capturedPath;
    final kotlin.jvm.functions.Function0 capturedOnDismiss;
    final kotlin.jvm.functions.Function0 capturedOnChangeClick;

    DialogBody(String path, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onChangeClick) {
        capturedPath = path;
        capturedOnDismiss = onDismiss;
        capturedOnChangeClick = onChangeClick;
    }

    public final void invoke(Composer composer, int integer) {
        // Low two bits equal to 2 means no input changed, so the body is skipped when the composer
        // permits.
        if ((integer & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-770440076, integer, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous>.<anonymous> (SftpDownloadFolderDialog.kt:60)");
        }
        androidx.compose.ui.Modifier.a_2 companion = androidx.compose.ui.Modifier.a_5;
        float largeSpacing = 24;
        // Padding is 24 dp on start, top and end but 16 dp at the bottom, below the buttons.
        androidx.compose.ui.Modifier columnModifier = PaddingKt.q(companion, largeSpacing, largeSpacing, largeSpacing, ((float) 16));
        String path = capturedPath;
        kotlin.jvm.functions.Function0 onDismiss = capturedOnDismiss;
        kotlin.jvm.functions.Function0 onChangeClick = capturedOnChangeClick;
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        // Column holding the title, message, path and the button row
        MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.h(), androidx.compose.ui.Alignment.a.k(), composer, 0);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.s();
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.a_2 uiNode = ComposeUiNode.i;
        kotlin.jvm.functions.Function0 constructor = uiNode.a();
        // Nodes can only be emitted inside a composer that owns an applier; otherwise this call
        // reports the error.
        if (composer.j() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // A reusable node group must be opened before the node is created or reused, and closed by
        // the matching x() below.
        composer.J();
        // On first composition the node is built; later passes reuse the existing one.
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer updater = composer;
        Updater.e(updater, columnMeasurePolicy, uiNode.c());
        Updater.e(updater, localMap, uiNode.e());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only when the node is new or the stored value differs, which
        // avoids needless node updates.
        if (updater.e() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.E(), Integer.valueOf(compositeKeyHash))) {
            updater.v(Integer.valueOf(compositeKeyHash));
            updater.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.e(updater, materializedModifier, uiNode.d());
        androidx.compose.foundation.layout.ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_title, composer, 6);
        theme.AppTheme appTheme = theme.AppTheme.INSTANCE;
        TextKt.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.typography(composer, 6).titleStyle(), composer, 0, 0, 131070);
        SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.i(companion, 16), composer, 6);
        TextKt.j(androidx.compose.ui.res.StringResources_androidKt.stringResource(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_message, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.typography(composer, 6).bodyStyle(), composer, 0, 0, 131070);
        SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.i(companion, 8), composer, 6);
        // The path is limited to 3 lines with overflow handling, so a long folder path cannot
        // stretch the dialog.
        TextKt.j(path, null, 0L, null, 0L, null, FontWeight.b.e(), null, 0L, null, null, 0L, TextOverflow.Companion.b(), false, 3, 0, null, appTheme.typography(composer, 6).detailStyle(), composer, 1572864, 24960, 110526);
        SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.i(companion, largeSpacing), composer, 6);
        // Row with the dismiss and change buttons, aligned to the end
        androidx.compose.foundation.layout.Arrangement.f_2 buttonArrangement = arrangement.o(8);
        androidx.compose.ui.Alignment.c_2 verticalAlignment = androidx.compose.ui.Alignment.a.i();
        // The button row aligns to the end of the column, not full width.
        androidx.compose.ui.Modifier rowModifier = columnScope.c(companion, androidx.compose.ui.Alignment.a.j());
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(buttonArrangement, verticalAlignment, composer, 54);
        int rowCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap rowLocalMap = composer.s();
        androidx.compose.ui.Modifier rowMaterializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        kotlin.jvm.functions.Function0 rowConstructor = uiNode.a();
        if (composer.j() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.J();
        if (composer.e()) {
            composer.q(rowConstructor);
        } else {
            composer.t();
        }
        Composer rowUpdater = composer;
        Updater.e(rowUpdater, rowMeasurePolicy, uiNode.c());
        Updater.e(rowUpdater, rowLocalMap, uiNode.e());
        kotlin.jvm.functions.Function2 rowSetCompositeKeyHash = uiNode.b();
        if (rowUpdater.e() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.E(), Integer.valueOf(rowCompositeKeyHash))) {
            rowUpdater.v(Integer.valueOf(rowCompositeKeyHash));
            rowUpdater.u(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
        }
        Updater.e(rowUpdater, rowMaterializedModifier, uiNode.d());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Only the dismiss button gets a custom content color; the change button keeps default
        // colors.
        androidx.compose.material3.ButtonColors dismissButtonColors = w0_2.a.m(0L, appTheme.colors(composer, 6).dismissButtonColor(), 0L, 0L, composer, w0_2.r << 12, 13);
        DownloadFolderDialogContents buttonContents = DownloadFolderDialogContents.INSTANCE;
        b1_2.g(onDismiss, null, false, null, dismissButtonColors, null, null, null, null, buttonContents.dismissButtonContent(), composer, 805306368, 494);
        b1_2.g(onChangeClick, null, false, null, null, null, null, null, null, buttonContents.changeButtonContent(), composer, 805306368, 510);
        // Two closes: first the row node, then the column node, in reverse order of opening.
        composer.x();
        composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
