/*
 * Supplies the back-arrow content that ComposeColorSchemeManagerSingletons exposes as backIcon.
 * The untyped call goes through invoke to render, which skips the group when allowed, or else
 * draws the auto-mirrored arrow-back with a back description loaded from string resources.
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

final class ColorSchemeBackIconLambda implements Function2 {
    public static final ColorSchemeBackIconLambda INSTANCE = new ColorSchemeBackIconLambda();

    ColorSchemeBackIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Both arguments must be a Composer and a Number, or the casts throw ClassCastException;
        // the Unit result meets the Function2 contract.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skipping needs both conditions: the low two flag bits must be 2 (for example i = 2 or i
        // = 6) and composer.getSkipping() must be true. Any other flag value redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-836134061, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeColorSchemeManagerScreenKt.lambda$-836134061.<anonymous> (ComposeColorSchemeManagerScreen.kt:81)");
        }
        // Takes the arrow from Icons.AutoMirrored through getDefault(), which in Compose's icon
        // library is the Filled set. The result is the same vector that BackButtonIconLambda names
        // directly.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
