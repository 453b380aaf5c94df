/*
 * A composable body that renders the third tablet announcement page through
 * SftpAnnouncementContent.showTabletThirdPage. It is registered as sheetLambdaE under key
 * 1483478653, the same key used for its trace.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaE implements Function2 {

    public static final SheetLambdaE instance = new SheetLambdaE();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and the composer can skip.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1483478653,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$1483478653.<anonymous> (SftpAnnouncement.kt:663)"
            );
        }

        // Change bits 0 are passed on instead of this body's $changed.
        SftpAnnouncementContent.showTabletThirdPage($composer, 0);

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
