/*
 * Shows the localized "select group" heading in the app theme's title typography, and is reached
 * through getTitleLambda. Like the icon classes, it skips drawing when nothing changed and
 * otherwise renders a single Text.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class SelectGroupTitleContent implements Function2 {
    public static final SelectGroupTitleContent INSTANCE = new SelectGroupTitleContent();

    public final void Content(Composer composer, int i) {
        // A change state of 2 with a skipping composer keeps the earlier text through
        // skipToGroupEnd, so the string and theme lookups are not repeated.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one GroupSelectScreenComposables uses for selectGroupTitle,
                // so trace events line up with that lambda.
                ComposerKt.traceEventStart(-643145573, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$GroupSelectScreenKt.lambda$-643145573.<anonymous> (GroupSelectScreen.kt:360)");
            }
            // Only the text and the theme's title style are given explicitly. The mask 131070
            // tells TextKt to use its defaults for every other parameter.
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.select_group, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                // Closes the trace event started above; when tracing is off neither call runs.
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unit is returned because the title itself produces no value.
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
