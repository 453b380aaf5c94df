/*
 * A composable body that renders the first phone announcement page through
 * SftpAnnouncementContent.showPhoneFirstPage. It is registered as sheetLambdaG under key
 * 2039275521, the same key it traces.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaG implements Function2 {

    public static final SheetLambdaG instance = new SheetLambdaG();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and the composer can skip.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    2039275521,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$2039275521.<anonymous> (SftpAnnouncement.kt:668)"
            );
        }

        // Change bits 0 are passed on instead of the caller's $changed.
        SftpAnnouncementContent.showPhoneFirstPage($composer, 0);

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
