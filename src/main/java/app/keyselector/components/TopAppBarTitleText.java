/*
 * Draws the top bar's title: the localized select-title string in the top-app-bar title style from
 * AppTheme's typography. The single instance is wrapped under key -679864584 and returned by
 * getTitleLambda.
 */
package app.keyselector.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class TopAppBarTitleText implements Function2 {
    public static final TopAppBarTitleText instance = new TopAppBarTitleText();

    public final void Content(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and skipping is allowed, the title from the
        // previous pass is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-679864584, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-679864584.<anonymous> (SshKeySelectBaseTopAppBar.kt:101)");
        }
        // Typography is read inside the composition, so the title style follows whatever AppTheme
        // provides at this point in the tree. Every other Text argument is a null or zero literal.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.new_key_selector_top_bar_select_title, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTopAppBarTitle(), composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts fail with ClassCastException on arguments that are not a Composer and a
        // Number.
        Content((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
