/*
 * A composable body that calls SftpAnnouncementContent.navigationSuite with false and the
 * navigation-rail suite type. SftpAnnouncementLambdas registers it as sheetLambdaA under key
 * -1202886338, the same key used for its trace event.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function2;

final class SheetLambdaA implements Function2 {

    public static final SheetLambdaA instance = new SheetLambdaA();

    /**
     * Draws the navigation suite with the value from bridges.AdaptiveNavigationSuiteBridges.getNavigationRail(). The sheet at SheetLambdaB passes
     * the same arguments.
     */
    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The rail is not composed again when the low two change bits equal 2 and the composer
        // allows skipping.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        // The trace is recorded under this body's key and source position only while tracing is
        // active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1202886338,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-1202886338.<anonymous> (SftpAnnouncement.kt:641)"
            );
        }

        // The two nulls and the values 0 and 13 are passed unchanged. Only the suite type sets
        // this call apart from DialogLambdaA and DialogLambdaB.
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
        // The first argument must be a Composer and the second a Number.
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
