/*
 * Draws the navigation icon inside the wizard top bar's IconButton as a composable two-argument
 * lambda. The two flags given at construction pick the glyph: a close cross when both are true,
 * otherwise the auto-mirrored back arrow. The top bar passes its isFirstStep value as the first
 * argument and inPanel as the second. invoke unboxes the Compose arguments and delegates to
 * renderBackIcon.
 */
package portforwarding;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class PortForwardingBackIcon implements Function2 {
    private final boolean inPanel;
    private final boolean canNavigateBack;

    PortForwardingBackIcon(boolean inPanel, boolean canNavigateBack) {
        this.inPanel = inPanel;
        this.canNavigateBack = canNavigateBack;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderBackIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderBackIcon(Composer composer, int changed) {
        // The low two bits of changed hold this lambda's state, and a value of 2 means nothing
        // changed, so the body is skipped when the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(191974849, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:98)");
        }
        // Both glyphs use the same content_description_back string, so screen readers announce
        // "back" even when the cross is shown.
        Material3Bridges.Icon(inPanel && canNavigateBack ? CloseKt.getClose(Icons.INSTANCE.getDefault()) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
