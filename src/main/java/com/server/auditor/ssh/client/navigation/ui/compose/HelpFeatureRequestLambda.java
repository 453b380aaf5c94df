/*
 * Composable body that renders the feature request button title, resolved from a string resource.
 * HelpAndFeedbackLambdas registers its shared instance under key -1456362529. It reads no fields,
 * so one instance serves every call.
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

final class HelpFeatureRequestLambda implements Function2 {

    public static final HelpFeatureRequestLambda instance = new HelpFeatureRequestLambda();

    public final void RenderContent(Composer composer, int i) {
        // Returns early without drawing when the flags' low two bits are 2 and the composer can
        // skip. For example, i = 2 skips and i = 3 renders.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1456362529, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$HelpAndFeedbackScreenKt.lambda$-1456362529.<anonymous> (HelpAndFeedbackScreen.kt:223)");
        }
        // Unlike the title bodies, this one takes getButton() from the AppTheme typography. The
        // remaining styling arguments stay at null, zero or false.
        Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.helpdesk_button_title_feature_request, composer, 6), null, 0L, null, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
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
