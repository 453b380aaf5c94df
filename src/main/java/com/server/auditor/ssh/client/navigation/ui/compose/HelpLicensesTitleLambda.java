/*
 * Composable body that renders the licenses title from a string resource in the title typography
 * from AppTheme. HelpAndFeedbackLambdas wraps its instance under key -2108387569, matching the key
 * traced below, and holds no state of its own.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import bridges.Material3Bridges;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class HelpLicensesTitleLambda implements Function2 {

    public static final HelpLicensesTitleLambda instance = new HelpLicensesTitleLambda();

    public final void RenderContent(Composer composer, int i) {
        // Skipping needs both the flag pattern and the composer's consent: i = 2 with
        // getSkipping() true skips, while i = 3 always renders.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2108387569, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-2108387569.<anonymous> (HelpAndFeedbackScreen.kt:273)");
        }
        // Only the text and the title style are supplied. Every other argument is null, zero or
        // false.
        Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.licenses_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.RenderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
