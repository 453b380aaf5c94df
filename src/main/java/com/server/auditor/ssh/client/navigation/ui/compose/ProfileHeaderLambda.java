/*
 * Builds the profile screen's top app bar. render computes colors from the current MaterialTheme
 * and passes them, with the placeholder lambda from ProfileScreenComposables as the first
 * argument, to Material3Bridges.TopAppBar. ProfileScreenComposables wraps INSTANCE under key
 * 1512416888.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class ProfileHeaderLambda implements kotlin.jvm.functions.Function2 {
    public static final ProfileHeaderLambda INSTANCE = new ProfileHeaderLambda();

    public final void render(Composer composer, int i) {
        // A 2 in the low two bits of i with a skipping composer keeps the old bar and skips the
        // color lookups.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1512416888, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ProfileScreenKt.lambda$1512416888.<anonymous> (ProfileScreen.kt:71)");
        }
        TopAppBarDefaults buttonDefaults = TopAppBarDefaults.INSTANCE;
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int i2 = MaterialTheme.$stable;
        // Surface and primary-container colors are read from the theme's color scheme on every
        // run, so a theme change shows up on recomposition; the other four color slots receive 0L.
        TopAppBarColors textColorsTextColors = bridges.Material3Bridges.topAppBarColors(bridges.Material3Bridges.getSurface(materialTheme.getColorScheme(composer, i2)), bridges.Material3Bridges.getPrimaryContainer(materialTheme.getColorScheme(composer, i2)), 0L, 0L, 0L, 0L, composer, 0, 60);
        float topPadding = 15;
        // The placeholder lambda is fetched at render time, after ProfileScreenComposables has
        // finished initializing its fields.
        bridges.Material3Bridges.TopAppBar(ProfileScreenComposables.INSTANCE.getPlaceholderLambda(), null, null, null, topPadding, null, textColorsTextColors, null, composer, 24582, 174);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
