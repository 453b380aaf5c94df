/*
 * Supplies a button's label: within the button's row scope it shows the localized done string with
 * default text styling. TeamTrialSuccessfullyExtendedSingletons wraps INSTANCE as a composable
 * lambda, and the runtime calls invoke, which passes its arguments to RenderButton.
 */
package chooseplan;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class TeamTrialSuccessfullyExtendedButton implements Function3 {
    public static final TeamTrialSuccessfullyExtendedButton INSTANCE = new TeamTrialSuccessfullyExtendedButton();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The untyped arguments are cast in receiver, composer, flags order; any other type throws
        // ClassCastException.
        RenderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void RenderButton(RowScope AccentTermiusButton, Composer composer, int i) {
        // The row-scope receiver is checked for null and otherwise unused; the label does no
        // row-specific placement.
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // Skipping needs i masked by 17 to equal 16 plus the composer's permission; i=16 may skip,
        // i=17 always redraws the text.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(680322927, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamTrialSuccessfullyExtendedScreenKt.lambda$680322927.<anonymous> (TeamTrialSuccessfullyExtendedScreen.kt:208)");
        }
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
