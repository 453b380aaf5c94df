/*
 * Composable body that renders the support and feedback title from a string resource in the title
 * typography from AppTheme. HelpAndFeedbackLambdas wraps its shared instance under key 1983805798,
 * the key traced below.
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

final class HelpSupportTitleLambda implements Function2 {

    public static final HelpSupportTitleLambda instance = new HelpSupportTitleLambda();

    public final void RenderContent(Composer composer, int i) {
        // Only a flags value whose low two bits are 2, combined with a composer that can skip,
        // avoids rendering. For example, i = 2 skips and i = 3 draws the title.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1983805798, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$1983805798.<anonymous> (HelpAndFeedbackScreen.kt:178)");
        }
        // The text and the style are the only arguments that carry values; everything else is
        // null, zero or false.
        Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.support_and_feedback, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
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
