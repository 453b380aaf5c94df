/*
 * Draws the top bar's back arrow as a composable body that takes a composer and a changed mask.
 * The arrow is the auto-mirrored filled ArrowBack vector, labelled with the localized back content
 * description. KeySelectBaseTopAppBarSingletons wraps the single instance under key 933929560, the
 * same key this body passes to traceEventStart.
 */
package app.keyselector.components;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

final class BackIconContent implements Function2 {
    public static final BackIconContent instance = new BackIconContent();

    public final void Content(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // closed and the earlier output kept instead of redrawing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(933929560, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$933929560.<anonymous> (SshKeySelectBaseTopAppBar.kt:108)");
        }
        bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.new_key_selector_top_bar_back_content_description, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
