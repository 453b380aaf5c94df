/*
 * A composable body that renders the second phone announcement page through
 * SftpAnnouncementContent.showPhoneSecondPage. It is registered as sheetLambdaH under key
 * -1308524832, the key also traced here.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaH implements Function2 {

    public static final SheetLambdaH instance = new SheetLambdaH();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and skipping is allowed.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1308524832,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-1308524832.<anonymous> (SftpAnnouncement.kt:669)"
            );
        }

        // The page receives change bits 0, whatever this body was given.
        SftpAnnouncementContent.showPhoneSecondPage($composer, 0);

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
