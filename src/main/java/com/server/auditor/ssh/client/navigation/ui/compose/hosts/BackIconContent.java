/*
 * Draws the back arrow icon with a localized content description. The arrow comes from the
 * auto-mirrored set, so it flips in right-to-left layouts. GroupSelectScreenComposables wraps the
 * stateless INSTANCE in a composable lambda, and invoke adapts the untyped two-argument call into
 * Content.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;


import androidx.compose.material3.IconKt;


import androidx.compose.ui.res.StringResources_androidKt;

final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    public final void Content(Composer composer, int i) {
        // The low two bits of i carry the change state. A value of 2 while the composer is
        // skipping means no input changed, so the icon is not drawn again and skipToGroupEnd keeps
        // the earlier output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1134737677, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-1134737677.<anonymous> (GroupSelectScreen.kt:546)");
            }
            // The trailing 12 is 4 + 8, the bits for the third and fourth arguments, the null and
            // the 0L, so those take their defaults.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number; any other type throws
        // ClassCastException.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
