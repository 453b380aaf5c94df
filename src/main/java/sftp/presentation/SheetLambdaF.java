/*
 * A composable body that renders the fourth tablet announcement page through
 * SftpAnnouncementContent.showTabletFourthPage. It is registered as sheetLambdaF under key
 * 780882814, matching its trace key.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaF implements Function2 {

    public static final SheetLambdaF instance = new SheetLambdaF();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and the composer allows skipping.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    780882814,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$780882814.<anonymous> (SftpAnnouncement.kt:664)"
            );
        }

        // The page always receives change bits 0, not the caller's value.
        SftpAnnouncementContent.showTabletFourthPage($composer, 0);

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
