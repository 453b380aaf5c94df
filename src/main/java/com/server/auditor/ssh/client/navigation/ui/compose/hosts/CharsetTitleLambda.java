/*
 * Supplies the title content that ComposeCharsetManagerSingletons exposes as charsetTitle. invoke
 * converts the untyped call for render, which either skips or shows the select-charset string.
 * That text is styled with the app theme's title style.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.material3.TextKt;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class CharsetTitleLambda implements Function2 {
    public static final CharsetTitleLambda INSTANCE = new CharsetTitleLambda();

    CharsetTitleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // Casts require a Composer and a Number, and anything else throws ClassCastException; Unit
        // is returned to satisfy Function2.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skips only when i & 3 equals 2 (for example i = 2) and the composer allows it. Otherwise
        // the title is laid out again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(703426313, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeCharsetManagerScreenKt.lambda$703426313.<anonymous> (ComposeCharsetManagerScreen.kt:63)");
        }
        // Only the text and the style come from this call: the style is AppTheme's title style
        // read through the composer, and every other parameter is left at its default.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.select_charset, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
