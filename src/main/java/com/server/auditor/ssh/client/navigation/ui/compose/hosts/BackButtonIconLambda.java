/*
 * Supplies the back-arrow content that ComposeChainTorleLioSingletons exposes as backButtonIcon.
 * The untyped Function2 call is converted and passed to render, which either skips or draws the
 * auto-mirrored arrow-back vector with the back description taken from string resources.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.material3.IconKt;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class BackButtonIconLambda implements Function2 {
    public static final BackButtonIconLambda INSTANCE = new BackButtonIconLambda();

    BackButtonIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Both arguments must be a Composer and a Number, or the casts throw ClassCastException;
        // Unit is returned because Function2 has to yield an object.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // The group is skipped only when the low two bits of i equal 2 and the composer allows
        // skipping; i = 6 gives 6 & 3 = 2 and may skip, while i = 0 or 1 always draws again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1812442005, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainTorleLioScreenKt.lambda$1812442005.<anonymous> (ComposeChainTorleLioScreen.kt:168)");
        }
        // The description is resolved through the composer on every draw, so it follows the
        // current locale's back string.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
