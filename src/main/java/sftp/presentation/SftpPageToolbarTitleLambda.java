/*
 * Composable that draws the filled Close icon, tinted with the theme's icon color.
 * SftpPageToolbarSingletons.getToolbarNavIcon hands it out, registered under the same key
 * -998439344 that it reports when tracing.
 */
package sftp.presentation;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class SftpPageToolbarTitleLambda implements Function2 {
    public static final SftpPageToolbarTitleLambda INSTANCE = new SftpPageToolbarTitleLambda();

    public final void render(Composer composer, int changed) {
        // The body skips when the low bits of changed are 10 and the composer can skip; the
        // content has no inputs of its own that could change.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-998439344, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-998439344.<anonymous> (SftpPageToolbar.kt:110)");
        }
        // The null content description gives the icon no accessibility label. Mask 4 in the last
        // argument lets the icon's modifier take its default.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, AppTheme.INSTANCE.getColors(composer, 6).getIconColor(), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
