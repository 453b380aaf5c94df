/*
 * Composable body that renders the font settings dialog title in the title typography from
 * AppTheme. FontStyleDialogLambdas wraps its instance under key 246540311, the same key used for
 * tracing, so the trace label and the registered lambda line up.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class FontSettingsTitleLambda implements Function2 {

    public static final FontSettingsTitleLambda instance = new FontSettingsTitleLambda();

    public final void RenderContent(Composer composer, int i) {
        // Nothing is drawn on a skip. With i = 2 and a composer that can skip, the call jumps to
        // the group end. With i = 3 the title is rendered.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(246540311, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$FontStyleDialogKt.lambda$246540311.<anonymous> (FontStyleDialog.kt:105)");
        }
        // The title string is looked up through stringResource on each run. AppTheme supplies the
        // text style, which is read from the composer. Every other styling argument is left at
        // null, zero or false.
        bridges.Material3Bridges.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.font_settings_dialog_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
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
