/*
 * Supplies the title content that ComposeChainTorleLioSingletons exposes as chooseHostTitle.
 * invoke converts the untyped call, and render either skips or shows the choose-host string. The
 * text is tinted with the theme's primary text color and uses whatever text style is current at
 * the call site.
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

final class ChooseHostTitleLambda implements Function2 {
    public static final ChooseHostTitleLambda INSTANCE = new ChooseHostTitleLambda();

    ChooseHostTitleLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object num) {
        // A Composer and a Number are required, or the casts throw ClassCastException; Unit fills
        // the Function2 return.
        render((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skipping happens only for flag values with i & 3 == 2, such as 6, and only while the
        // composer allows it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1063499723, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$ComposeChainTorleLioScreenKt.lambda$-1063499723.<anonymous> (ComposeChainTorleLioScreen.kt:161)");
        }
        // Unlike the charset title, the color comes from AppTheme.getColors().getTextPrimary().
        // The style is read from LocalTextStyle, so it changes with whatever style the enclosing
        // content provides.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.choose_host, composer, 6), null, AppTheme.INSTANCE.getColors(composer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer.consume(TextKt.getLocalTextStyle()), composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
