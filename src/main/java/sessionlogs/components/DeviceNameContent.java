/*
 * Draws a device's display name as a Text in the app theme's label style, with the overflow value
 * from getEllipsis(). The session-log device cell builds one from its own display name and hands
 * it to the tooltip as that tooltip's content.
 */
package sessionlogs.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

final class DeviceNameContent implements Function2 {
    /**
     * Set once in the constructor and read only by invoke. The outer cell creates a new instance
     * from its current display name on each pass through its visibility block.
     */
    final String displayName;

    DeviceNameContent(String displayName) {
        this.displayName = displayName;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer reports skipping, no Text is
        // emitted and the group is left as the previous pass built it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(219626806, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogDeviceItemCell.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SessionLogDeviceItemCell.kt:86)");
        }
        TextStyle labelStyle = AppTheme.INSTANCE.getTypography(composer, 6).getLabelStyle();
        String str = this.displayName;
        int overflow = bridges.UiTextStyleBridges.getEllipsis();
        Modifier.Companion companion = Modifier.Companion;
        bridges.Material3Bridges.Text(str, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, labelStyle, composer, 48, 24960, 110588);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * This is the generic Function2 entry point the runtime calls. It casts the two arguments,
     * delegates to the typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
