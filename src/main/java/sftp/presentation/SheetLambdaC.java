/*
 * A composable body that renders the first tablet announcement page through
 * SftpAnnouncementContent.showTabletFirstPage. It is registered as sheetLambdaC under key
 * -1406296965, the key also traced here.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaC implements Function2 {

    public static final SheetLambdaC instance = new SheetLambdaC();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and the composer allows skipping.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1406296965,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-1406296965.<anonymous> (SftpAnnouncement.kt:661)"
            );
        }

        // Change bits 0 are passed on, not the caller's $changed value.
        SftpAnnouncementContent.showTabletFirstPage($composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
