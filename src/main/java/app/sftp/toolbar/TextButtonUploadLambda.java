/*
 * Supplies the content of the upload text button as a run of children: a gap, the upload icon, a
 * smaller gap, the upload title and a closing gap. invoke casts the RowScope, composer and change
 * mask and calls renderUploadButton. That method emits the children in order between the optional
 * trace calls, or skips the whole group. INSTANCE is wrapped in SftpPageToolbarComposables under
 * key 1719461250, the same key passed to traceEventStart here.
 */
package app.sftp.toolbar;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

final class TextButtonUploadLambda implements Function3 {
    /**
     * Shared instance used as the cached lambda body.
     */
    public static final TextButtonUploadLambda INSTANCE = new TextButtonUploadLambda();

    public final void renderUploadButton(RowScope scope, Composer composer, int changed) {
        // A null scope throws before anything is emitted.
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // The body runs unless changed masked with 17 equals 16 and composer.getSkipping() holds. In that
        // case only composer.skipToGroupEnd() runs.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1719461250,
                        changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp."
                                + "ComposableSingletons$SftpPageToolbarActionsRowKt.lambda$1719461250"
                                + ".<anonymous> "
                                + "(SftpPageToolbarActionsRow.kt:108)"
                );
            }
            // Leading gap of width 7; the children appear in the order they are emitted, so moving
            // a Spacer moves the gap with it.
            SpacerKt.Spacer(
                    bridges.FoundationLayoutBridges.width(
                            Modifier.Companion,
                            7
                    ),
                    composer,
                    6
            );
            // Upload vector loaded from resources and tinted below with the theme icon colour.
            ImageVector painter = VectorResources_androidKt.vectorResource(
                    ImageVector.Companion,
                    R.drawable.ic_sftp_upload_menu,
                    composer,
                    54
            );
            long color = AppTheme.INSTANCE.getColors(composer, 6).getIconColor();
            // The icon gets padding 1 inside size 12 and no content description.
            bridges.Material3Bridges.Icon(
                    painter,
                    null,
                    bridges.FoundationLayoutBridges.size(
                            bridges.FoundationLayoutBridges.padding(Modifier.Companion, 1),
                            12
                    ),
                    color,
                    composer,
                    0x1b0,
                    0
            );
            SpacerKt.Spacer(
                    bridges.FoundationLayoutBridges.width(
                            Modifier.Companion,
                            2
                    ),
                    composer,
                    6
            );
            // The title comes from string resources, so it follows the device language.
            String text = StringResources_androidKt.stringResource(
                    R.string.sftp_option_title_upload,
                    composer,
                    6
            );
            TextStyle style = AppTheme.INSTANCE.getTypography(composer, 6).getLabelStyle();
            // Only the text, the wrap-content modifier and the theme label style are given; the
            // remaining arguments are passed as zero, null or false.
            bridges.Material3Bridges.Text(
                    text,
                    FoundationLayoutBridges.wrapContentSize$default(Modifier.Companion, null, false, 3, null),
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
            // Trailing gap, the same width as the leading one.
            SpacerKt.Spacer(
                    bridges.FoundationLayoutBridges.width(
                            Modifier.Companion,
                            7
                    ),
                    composer,
                    6
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(
            Object p0,
            Object p1,
            Object p2
    ) {
        // p0 and p1 are cast to RowScope and Composer and p2 must be a Number; a wrong type throws
        // ClassCastException.
        renderUploadButton(
                (RowScope) p0,
                (Composer) p1,
                ((Number) p2).intValue()
        );
        return Unit.INSTANCE;
    }
}
