/*
 * A composable body that calls SftpAnnouncementContent.navigationSuite with false and the
 * navigation-bar suite type. SftpAnnouncementLambdas registers it as dialogLambdaA under key
 * 2033559238, the same key used for its trace event.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function2;

final class DialogLambdaA implements Function2 {

    public static final DialogLambdaA instance = new DialogLambdaA();

    /**
     * Draws the navigation suite with bridges.AdaptiveNavigationSuiteBridges.getNavigationBar(). DialogLambdaB passes the same arguments.
     */
    public final void arrangementArrangement(Composer $composer, int $changed) {
        // When the low two change bits are 2 and the composer can skip, the navigation suite is
        // not composed again.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        // The trace description names the screen and the source position that this body belongs
        // to.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    2033559238,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$2033559238.<anonymous> (SftpAnnouncement.kt:615)"
            );
        }

        // The two nulls and the values 0 and 13 are passed through unchanged. The rail variants,
        // SheetLambdaA and SheetLambdaB, differ from this call only in the suite type.
        SftpAnnouncementContent.navigationSuite(
                false,
                bridges.AdaptiveNavigationSuiteBridges.getNavigationBar(),
                null,
                null,
                $composer,
                0,
                13
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second a Number.
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
