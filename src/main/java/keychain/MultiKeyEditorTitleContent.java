package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Renders the multi-key editor screen's title as a Compose function of a composer and change
 * flags. invoke unboxes the flags and calls content, which returns early when Compose may skip the
 * group and otherwise draws one Text inside optional trace events. The string comes from the
 * multikey_edit_screen_title resource and is styled with the app theme's title typography.
 */
final class MultiKeyEditorTitleContent implements Function2<Composer, Integer, Unit> {
    public static final MultiKeyEditorTitleContent INSTANCE = new MultiKeyEditorTitleContent();

    MultiKeyEditorTitleContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Nothing changed and the composer may skip this group
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace start here and the trace end below use the same isTraceInProgress guard, so
        // events stay paired for one call.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1549649326, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeMultiKeyEditorScreenKt.lambda$1549649326.<anonymous> (ComposeMultiKeyEditorScreen.kt:130)");
        }
        // Besides the resource text and the title style, each argument fills an unused Text option
        // with an empty or zero value, and the trailing ints go to the bridge unchanged.
        Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.multikey_edit_screen_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 131070);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
