package app.sftp.toolbar;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import functions.ComposableFunction3;

import intrinsics.Intrinsics;

import layout.RowScope;
import layout.Spacer;

import material.Icon2;
import material.Text;

import resources.ResourcePainters;
import resources.StringResources;

import stdlib.Unit;

import text.TextStyle;

import theme.AppTheme;

import ui.Modifier;

import unit.Dp;

import vector.ImageVector;

/**
 * Content of the upload text button, in order: 7 dp spacer, upload icon, 2 dp spacer, label, 7 dp
 * spacer.
 */
final class TextButtonUploadLambda implements ComposableFunction3 {
    public static final TextButtonUploadLambda INSTANCE = new TextButtonUploadLambda();

    public final void renderUploadButton(RowScope scope, Composer composer, int changed) {
        // The row scope receiver must not be null; a null throws before anything is drawn.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // The body runs unless changed masked with 17 equals 16 and composer.i() holds. In that
        // case only composer.M() runs.
        if ((changed & 17) != 16 || !composer.i()) {
            if (ComposerKt.R()) {
                // The key 1719461250 matches the one this lambda is registered under in
                // SftpPageToolbarComposables.
                ComposerKt.b0(
                        1719461250,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp."
                                + "ComposableSingletons$SftpPageToolbarActionsRowKt.lambda$1719461250"
                                + ".<anonymous> "
                                + "(SftpPageToolbarActionsRow.kt:108)"
                );
            }
            Spacer.render(
                    SizeKt.u(
                            Modifier.Companion,
                            Dp.of(7)
                    ),
                    composer,
                    6
            );
            ImageVector painter = ResourcePainters.painterResource(
                    ImageVector.Companion,
                    R.drawable.ic_sftp_upload_menu,
                    composer,
                    54
            );
            // The icon colour comes from the theme, so it follows theme changes.
            long color = AppTheme.INSTANCE.colors(composer, 6).iconColor();
            Icon2.render(
                    painter,
                    null,
                    SizeKt.p(
                            PaddingKt.n(Modifier.Companion, Dp.of(1)),
                            Dp.of(12)
                    ),
                    color,
                    composer,
                    0x1b0,
                    0
            );
            // The 2 dp gap keeps the icon close to the label, while the outer 7 dp spacers pad
            // both ends.
            Spacer.render(
                    SizeKt.u(
                            Modifier.Companion,
                            Dp.of(2)
                    ),
                    composer,
                    6
            );
            String text = StringResources.stringResource(
                    R.string.sftp_option_title_upload,
                    composer,
                    6
            );
            // The label uses the theme label style rather than a fixed style.
            TextStyle style = AppTheme.INSTANCE
                    .typography(composer, 6).labelStyle();
            Text.render(
                    text,
                    SizeKt.A(Modifier.Companion, null, false, 3, null),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    48,
                    0,
                    0x1fffc
            );
            Spacer.render(
                    SizeKt.u(
                            Modifier.Companion,
                            Dp.of(7)
                    ),
                    composer,
                    6
            );
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        } else {
            composer.M();
        }
    }

    @Override
    public Object invoke(
            Object p0,
            Object p1,
            Object p2
    ) {
        // The arguments must be a RowScope, a Composer and a Number, or the casts throw
        // ClassCastException.
        renderUploadButton(
                (RowScope) p0,
                (Composer) p1,
                ((Number) p2).intValue()
        );
        return Unit.INSTANCE;
    }
}
