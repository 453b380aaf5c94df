/*
 * Supplies the back-arrow content that ComposeCharsetManagerSingletons exposes as backIcon. The
 * call flows from the untyped invoke into render, which skips when allowed, or else draws the
 * auto-mirrored arrow-back. Its accessibility text is the back string resolved from resources.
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

final class CharsetBackIconLambda implements Function2 {
    public static final CharsetBackIconLambda INSTANCE = new CharsetBackIconLambda();

    CharsetBackIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Any argument that is not a Composer and a Number throws ClassCastException; the Unit
        // return exists only to satisfy Function2.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // i & 3 must equal 2 and the composer must report skipping. For example i = 2 may skip,
        // while i = 3 gives 3 and always redraws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-804801943, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeCharsetManagerScreenKt.lambda$-804801943.<anonymous> (ComposeCharsetManagerScreen.kt:72)");
        }
        // The arrow comes from Icons.AutoMirrored.getDefault(), which is the Filled set, so it
        // matches the arrows used in the other back-icon lambdas.
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
