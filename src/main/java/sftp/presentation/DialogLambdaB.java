/*
 * A composable body that calls SftpAnnouncementContent.navigationSuite with false and the
 * navigation-bar suite type. SftpAnnouncementLambdas registers it as dialogLambdaB under key
 * -181820214, the same key it traces under.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.functions.Function2;

final class DialogLambdaB implements Function2 {

    public static final DialogLambdaB instance = new DialogLambdaB();

    /**
     * Draws the navigation suite with bridges.AdaptiveNavigationSuiteBridges.getNavigationBar(), the same arguments DialogLambdaA uses.
     */
    public final void arrangementArrangement(Composer $composer, int $changed) {
        // The body is skipped when the low two change bits are 2 and the composer allows skipping.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        // Only its key and source position set this trace event apart from DialogLambdaA's.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -181820214,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpAnnouncementKt.lambda$-181820214.<anonymous> (SftpAnnouncement.kt:628)"
            );
        }

        // The nulls and the values 0 and 13 are passed through as given. Only the suite type
        // separates this call from the rail bodies.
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
        // The first argument must be a Composer and the second a Number, or the casts throw.
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
