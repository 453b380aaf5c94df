/*
 * Draws the navigation icon inside the known-host viewer's top bar. It captures only whether the
 * screen is shown in a panel, skips itself when the runtime reports nothing changed, and otherwise
 * picks the icon from that flag.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class TopBarNavigationIconContent implements Function2 {
    final boolean B_inPanel;

    TopBarNavigationIconContent(boolean inPanel) {
        this.B_inPanel = inPanel;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when bit 0 is clear, bit 1 is set and the composer allows
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1349495804, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:106)");
        }
        // A screen outside a panel shows the auto-mirrored back arrow, and a panel shows a close
        // icon. Both use the same back content description.
        bridges.Material3Bridges.Icon(!this.B_inPanel ? androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE) : CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()),
                StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
