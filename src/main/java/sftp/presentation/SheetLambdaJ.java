/*
 * A composable body that renders the fourth phone announcement page through
 * SftpAnnouncementContent.showPhoneFourthPage. It is registered as sheetLambdaJ under key
 * 585809054, which matches its trace key.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaJ implements Function2 {

    public static final SheetLambdaJ instance = new SheetLambdaJ();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and the composer can skip.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    585809054,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$585809054.<anonymous> (SftpAnnouncement.kt:671)"
            );
        }

        // The page always receives change bits 0 rather than the caller's value.
        SftpAnnouncementContent.showPhoneFourthPage($composer, 0);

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
