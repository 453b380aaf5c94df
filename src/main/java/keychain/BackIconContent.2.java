/*
 * Draws the icon inside the key generator top bar's back button. It is a Compose content lambda
 * built with isFromObleZa and isInPanel, and it picks a close icon or an auto-mirrored back arrow
 * from those two flags. Both icons carry the same back content description.
 */
package keychain;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class BackIconContent implements Function2 {
    final boolean isFromObleZa;
    final boolean isInPanel;

    BackIconContent(boolean isFromObleZa, boolean isInPanel) {
        this.isFromObleZa = isFromObleZa;
        this.isInPanel = isInPanel;
    }

    /**
     * Generic Function2 entry point: it casts the composer, unboxes the changed flags from the
     * Number argument and always returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Skips, keeping the icon already emitted, only when bit 0 (the force bit) is clear, bit 1
        // is set and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1365629438, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyGeneratorScreen.kt:146)");
        }
        // Opened in a panel but not from the key picker: one icon; otherwise the other
        bridges.Material3Bridges.Icon(!this.isFromObleZa && this.isInPanel ? androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.b_2.a) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.a_3.a.a()), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
