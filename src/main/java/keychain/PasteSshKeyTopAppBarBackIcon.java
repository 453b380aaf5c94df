/*
 * Draws the navigation icon of the paste screen's top app bar, choosing it from the two flags
 * captured at construction.
 */
package keychain;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.ui.res.StringResources_androidKt;

final class PasteSshKeyTopAppBarBackIcon implements Function2 {
    final boolean isFromPicker;
    final boolean isInPanel;

    PasteSshKeyTopAppBarBackIcon(boolean isFromPicker, boolean isInPanel) {
        this.isFromPicker = isFromPicker;
        this.isInPanel = isInPanel;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // Returns early when the changed flags show no change and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-985266760, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshKeyTopAppBar.<anonymous>.<anonymous> (ComposeSshKeyPasteScreen.kt:123)");
        }
        // The icon differs when the screen is shown in a panel and not opened from the picker.
        bridges.Material3Bridges.Icon(!this.isFromPicker && this.isInPanel ? androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
