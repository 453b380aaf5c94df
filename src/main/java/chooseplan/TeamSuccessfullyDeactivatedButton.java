/*
 * Supplies a button's label: inside the button's row scope it shows the localized done string with
 * default text styling. TeamSuccessfullyDeactivatedSingletons wraps INSTANCE as a composable
 * lambda, and the runtime calls invoke, which forwards to RenderButton.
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

final class TeamSuccessfullyDeactivatedButton implements Function3 {
    public static final TeamSuccessfullyDeactivatedButton INSTANCE = new TeamSuccessfullyDeactivatedButton();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped; the casts follow the receiver, composer, flags order, and a
        // mismatched type throws ClassCastException.
        RenderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void RenderButton(RowScope AccentTermiusButton, Composer composer, int i) {
        // The row-scope receiver is only null-checked; the label uses no row-specific placement.
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // Skips only when i masked by 17 equals 16 and the composer allows it; i=16 can skip,
        // while i=17 always re-emits the text.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-929743377, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamSuccessfullyDeactivatedScreenKt.lambda$-929743377.<anonymous> (TeamSuccessfullyDeactivatedScreen.kt:167)");
        }
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
