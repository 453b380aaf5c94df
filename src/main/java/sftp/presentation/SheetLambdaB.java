/*
 * A composable body that calls SftpAnnouncementContent.navigationSuite with false and the
 * navigation-rail suite type. SftpAnnouncementLambdas registers it as sheetLambdaB under key
 * 29336898, which is also its trace key.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function2;

final class SheetLambdaB implements Function2 {

    public static final SheetLambdaB instance = new SheetLambdaB();

    /**
     * Draws the navigation suite with bridges.AdaptiveNavigationSuiteBridges.getNavigationRail(), matching SheetLambdaA.
     */
    public final void arrangementArrangement(Composer $composer, int $changed) {
        // If the low two change bits are 2 and the composer can skip, the previous rail output
        // stays in place.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        // Its key and source position are what set this trace apart from SheetLambdaA's.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    29336898,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$29336898.<anonymous> (SftpAnnouncement.kt:654)"
            );
        }

        // The arguments are identical to SheetLambdaA's call, including the nulls and the values 0
        // and 13.
        SftpAnnouncementContent.navigationSuite(
                false,
                bridges.AdaptiveNavigationSuiteBridges.getNavigationRail(),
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
        // The first argument must be a Composer and the second a Number, or the casts throw.
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
