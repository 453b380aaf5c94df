/*
 * A composable body that renders the third phone announcement page through
 * SftpAnnouncementContent.showPhoneThirdPage. It is registered as sheetLambdaI under key
 * -361357889, the same key used for its trace.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class SheetLambdaI implements Function2 {

    public static final SheetLambdaI instance = new SheetLambdaI();

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The page is skipped when the low two change bits are 2 and the composer allows skipping.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -361357889,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-361357889.<anonymous> (SftpAnnouncement.kt:670)"
            );
        }

        // Change bits 0 are passed on, not this body's $changed.
        SftpAnnouncementContent.showPhoneThirdPage($composer, 0);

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
