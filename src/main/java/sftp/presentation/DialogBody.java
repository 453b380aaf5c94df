package sftp.presentation;

import a1.b1_2;
import a1.w0_2;
import a1.we_2;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import du.Unit;

import i3.c0_2;

import p3.v_2;

import q3.h_2;

import s2.e0_2;

import z.a1_2;
import z.q_2;
import z.v0_2;
import z.z0_2;

/**
 * Content of the dialog surface: title, message, the path, then dismiss and change buttons in a
 * row.
 */
final class DialogBody implements ru.Function2 {
    final String capturedPath;
    final ru.Function0 capturedOnDismiss;
    final ru.Function0 capturedOnChangeClick;

    DialogBody(String path, ru.Function0 onDismiss, ru.Function0 onChangeClick) {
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
        if (w_2.R()) {
            w_2.b0(-770440076, integer, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpDownloadFolderDialog.<anonymous>.<anonymous> (SftpDownloadFolderDialog.kt:60)");
        }
        v1.m_2.a_2 companion = v1.m_2.a_5;
        float largeSpacing = 24;
        // Padding is 24 dp on start, top and end but 16 dp at the bottom, below the buttons.
        v1.m_2 columnModifier = z_2.q(companion, h_2.k(largeSpacing), h_2.k(largeSpacing), h_2.k(largeSpacing), h_2.k((float) 16));
        String path = capturedPath;
        ru.Function0 onDismiss = capturedOnDismiss;
        ru.Function0 onChangeClick = capturedOnChangeClick;
        z.e_2 arrangement = z.e_2.a;
        // Column holding the title, message, path and the button row
        e0_2 columnMeasurePolicy = z.m_2.a(arrangement.h(), v1.e_2.a.k(), composer, 0);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 localMap = composer.s();
        v1.m_2 materializedModifier = v1.k_2.e(composer, columnModifier);
        c_2.a_2 uiNode = c_2.i;
        ru.Function0 constructor = uiNode.a();
        // Nodes can only be emitted inside a composer that owns an applier; otherwise this call
        // reports the error.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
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
        Composer updater = q5_2.b(composer);
        q5_2.e(updater, columnMeasurePolicy, uiNode.c());
        q5_2.e(updater, localMap, uiNode.e());
        ru.Function2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only when the node is new or the stored value differs, which
        // avoids needless node updates.
        if (updater.e() || !su.Intrinsics.b(updater.E(), Integer.valueOf(compositeKeyHash))) {
            updater.v(Integer.valueOf(compositeKeyHash));
            updater.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        q5_2.e(updater, materializedModifier, uiNode.d());
        z.p_2 columnScope = q_2.a;
        String title = z2.h_2.b(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_title, composer, 6);
        theme.AppTheme appTheme = theme.AppTheme.INSTANCE;
        we_2.j(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.typography(composer, 6).titleStyle(), composer, 0, 0, 131070);
        a1_2.a(androidx.compose.foundation.layout.e0_2.i(companion, h_2.k(16)), composer, 6);
        we_2.j(z2.h_2.b(com.server.auditor.ssh.client.R.string.sftp_download_folder_dialog_message, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.typography(composer, 6).bodyStyle(), composer, 0, 0, 131070);
        a1_2.a(androidx.compose.foundation.layout.e0_2.i(companion, h_2.k(8)), composer, 6);
        // The path is limited to 3 lines with overflow handling, so a long folder path cannot
        // stretch the dialog.
        we_2.j(path, null, 0L, null, 0L, null, c0_2.b.e(), null, 0L, null, null, 0L, v_2.a.b(), false, 3, 0, null, appTheme.typography(composer, 6).detailStyle(), composer, 1572864, 24960, 110526);
        a1_2.a(androidx.compose.foundation.layout.e0_2.i(companion, h_2.k(largeSpacing)), composer, 6);
        // Row with the dismiss and change buttons, aligned to the end
        z.e_2.f_2 buttonArrangement = arrangement.o(h_2.k(8));
        v1.e_2.c_2 verticalAlignment = v1.e_2.a.i();
        // The button row aligns to the end of the column, not full width.
        v1.m_2 rowModifier = columnScope.c(companion, v1.e_2.a.j());
        e0_2 rowMeasurePolicy = v0_2.b(buttonArrangement, verticalAlignment, composer, 54);
        int rowCompositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 rowLocalMap = composer.s();
        v1.m_2 rowMaterializedModifier = v1.k_2.e(composer, rowModifier);
        ru.Function0 rowConstructor = uiNode.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(rowConstructor);
        } else {
            composer.t();
        }
        Composer rowUpdater = q5_2.b(composer);
        q5_2.e(rowUpdater, rowMeasurePolicy, uiNode.c());
        q5_2.e(rowUpdater, rowLocalMap, uiNode.e());
        ru.Function2 rowSetCompositeKeyHash = uiNode.b();
        if (rowUpdater.e() || !su.Intrinsics.b(rowUpdater.E(), Integer.valueOf(rowCompositeKeyHash))) {
            rowUpdater.v(Integer.valueOf(rowCompositeKeyHash));
            rowUpdater.u(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
        }
        q5_2.e(rowUpdater, rowMaterializedModifier, uiNode.d());
        z0_2 rowScope = z0_2.a;
        // Only the dismiss button gets a custom content color; the change button keeps default
        // colors.
        a1.v0_2 dismissButtonColors = w0_2.a.m(0L, appTheme.colors(composer, 6).dismissButtonColor(), 0L, 0L, composer, w0_2.r << 12, 13);
        DownloadFolderDialogContents buttonContents = DownloadFolderDialogContents.INSTANCE;
        b1_2.g(onDismiss, null, false, null, dismissButtonColors, null, null, null, null, buttonContents.dismissButtonContent(), composer, 805306368, 494);
        b1_2.g(onChangeClick, null, false, null, null, null, null, null, null, buttonContents.changeButtonContent(), composer, 805306368, 510);
        // Two closes: first the row node, then the column node, in reverse order of opening.
        composer.x();
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
