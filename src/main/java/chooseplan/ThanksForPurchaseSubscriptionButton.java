/*
 * Supplies a button's label: inside the button's row scope it shows the localized done string with
 * default styling. ThanksForPurchaseSubscriptionSingletons wraps INSTANCE as a composable lambda,
 * and the runtime calls invoke, which forwards to RenderButton.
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

final class ThanksForPurchaseSubscriptionButton implements Function3 {
    public static final ThanksForPurchaseSubscriptionButton INSTANCE = new ThanksForPurchaseSubscriptionButton();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The three untyped arguments are cast as receiver, composer and flags; a mismatched type
        // throws ClassCastException.
        RenderButton((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void RenderButton(RowScope AccentTermiusButton, Composer composer, int i) {
        // The row-scope receiver is only null-checked; nothing in the label depends on row
        // placement.
        Intrinsics.checkNotNullParameter(AccentTermiusButton, "$this$AccentTermiusButton");
        // Skips only when i masked by 17 equals 16 and the composer allows skipping; i=16 may
        // skip, while i=17 always re-emits the label.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1582891513, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$ThanksForPurchaseSubscriptionScreenKt.lambda$-1582891513.<anonymous> (ThanksForPurchaseSubscriptionScreen.kt:165)");
        }
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.done, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
