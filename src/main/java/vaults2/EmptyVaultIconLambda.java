/*
 * Draws the vault vector icon so that it fills its slot; this is the body behind the
 * inline-content lambda that NoAccessToTeamVaultEmptyScreen places in its button label. invoke
 * unpacks the content id, the composer and the change flags, and renderIcon then either skips or
 * emits the Icon.
 */
package vaults2;

import androidx.compose.material3.IconKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

/* compiled from: NoAccessToTeamVaultEmptyScreen.kt */
final class EmptyVaultIconLambda implements Function3 {
    public static final EmptyVaultIconLambda INSTANCE = new EmptyVaultIconLambda();

    EmptyVaultIconLambda() {
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderIcon((String) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderIcon(String it, Composer composer, int i) {
        // Mask 17 tests bits 0 and 4; only a value of 16 together with a skipping composer skips,
        // so i = 16 skips while i = 17 renders.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-227085555, i, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.ComposableSingletons$NoAccessToTeamVaultEmptyScreenKt.lambda$-227085555.<anonymous> (NoAccessToTeamVaultEmptyScreen.kt:97)");
            }
            // The content description is null, and the id argument is not used when drawing, so
            // every placeholder gets the same icon.
            bridges.Material3Bridges.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_bottom_sheet_vault, composer, 54), null, bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), 0L, composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
