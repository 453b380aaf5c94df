/*
 * Supplies the icon shown inside the top bar's back button: a close cross or an auto-mirrored back
 * arrow, labelled with the back content-description string. The two flags are fixed when the
 * instance is built and read on every call, so changing them means building a new instance.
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

final class BackIconContent implements Function2 {
    final boolean isFromObleZa;
    final boolean isInPanel;

    BackIconContent(boolean isFromObleZa, boolean isInPanel) {
        this.isFromObleZa = isFromObleZa;
        this.isInPanel = isInPanel;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips drawing when the low two flag bits read 2 (no forced restart, nothing reported
        // changed) and the composer allows skipping, so the icon drawn last time stays.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1246637758, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:149)");
        }
        // Inside a panel (and not opened from the key picker) the icon closes instead of going back.
        bridges.Material3Bridges.Icon(!this.isFromObleZa && this.isInPanel ? CloseKt.getClose(Icons.Filled.INSTANCE) : androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic entry point: it unboxes the flag argument and always returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
