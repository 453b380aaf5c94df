/*
 * Draws the top bar's navigation icon: a close icon when the screen is in a panel and was not
 * opened from a picker, and a back arrow otherwise. Both icons use the same back content
 * description.
 */
package keychain;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class TopAppBarBackIcon implements Function2 {
    final boolean isFromPicker;
    final boolean isInPanel;

    TopAppBarBackIcon(boolean isFromPicker, boolean isInPanel) {
        this.isFromPicker = isFromPicker;
        this.isInPanel = isInPanel;
    }

    public final void drawBackIcon(Composer composer, int i) {
        // 2 under mask 3 means no change is known, so the icon can be skipped.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1920758312, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:123)");
        }
        // Worked cases: isFromPicker false with isInPanel true gives Close; isFromPicker true with
        // isInPanel true gives ArrowBack; isInPanel false always gives ArrowBack.
        bridges.Material3Bridges.Icon(!this.isFromPicker && this.isInPanel ? CloseKt.getClose(Icons.Filled.INSTANCE) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawBackIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
