/*
 * Builds a button-row label from three emissions in order: a contact_us Text, a Spacer with 10
 * passed to a width modifier, and an external-link icon with 14 passed to a size modifier. Because
 * they run in that order, the icon follows the text within the caller's RowScope, which is only
 * null-checked. StoredOnlyLatestSessionLogPromotionComposables wraps INSTANCE under key
 * 1153281017, matching the trace key.
 */
package sessionlogs.presentation;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.VectorResources_androidKt;

final class StoredOnlyLatestPromotionButtonLambda implements Function3 {
    public static final StoredOnlyLatestPromotionButtonLambda INSTANCE = new StoredOnlyLatestPromotionButtonLambda();

    StoredOnlyLatestPromotionButtonLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope LightGrayTermiusButton, Composer composer, int i10) {
        Intrinsics.checkNotNullParameter(LightGrayTermiusButton, "$this$LightGrayTermiusButton");
        // Skip the group when the inputs are unchanged
        if ((i10 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The label passed to the tracer is only a description string; the matching
                // traceEventEnd below runs under the same check.
                ComposerKt.traceEventStart(1153281017, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$StoredOnlyLatestSessionLogPromotionKt.lambda$1153281017.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:74)");
            }
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.contact_us, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            // A single Modifier.Companion is the base for both the spacer width and the icon size
            // calls.
            Modifier.Companion companion = Modifier.Companion;
            // The gap of 10 separates the label from the icon; removing this Spacer puts them edge
            // to edge.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 10), composer, 6);
            // The icon is decorative and has no content description; the label already names the
            // action.
            bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_external_link_updated, composer, 54), null, bridges.FoundationLayoutBridges.size(companion, 14), 0L, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
