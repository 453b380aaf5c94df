/*
 * Supplies the second back-arrow slot of ComposeChainTorleLioSingletons, exposed as
 * backNavigationIcon. It draws exactly what BackButtonIconLambda draws and has its own key, so the
 * two slots keep separate groups. invoke passes the untyped call on to render, and render skips or
 * draws.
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

final class BackNavigationIconLambda implements Function2 {
    public static final BackNavigationIconLambda INSTANCE = new BackNavigationIconLambda();

    BackNavigationIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Casts fail with ClassCastException unless the caller passes a Composer and a Number;
        // Unit is returned for the Function2 contract.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // With i = 2 and a skipping composer the previous output is kept; i = 0, or any i where i
        // & 3 is not 2, always recomposes.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1264165539, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainTorleLioScreenKt.lambda$1264165539.<anonymous> (ComposeChainTorleLioScreen.kt:279)");
        }
        // Draws the same auto-mirrored arrow-back and back description as BackButtonIconLambda, so
        // a change to one screen's arrow does not reach this slot.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
