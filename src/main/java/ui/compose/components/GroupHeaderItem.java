/*
 * Composable content for one section header in the lazy grid. drawHeader draws the header's title
 * as text, using the app theme's bodyLarge typography and onSurface color. invoke unpacks the
 * generic Function3 arguments from the grid into the item scope, the composer and the change
 * flags.
 */
package ui.compose.components;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class GroupHeaderItem implements Function3 {
    final GroupsAndHostsHeader header;

    GroupHeaderItem(GroupsAndHostsHeader header) {
        this.header = header;
    }

    public final void drawHeader(LazyGridItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");

        // Mask 17 keeps bit 16 and the force bit 1. The header is skipped only when bit 16 is set,
        // the force bit is clear and the composer is skipping. Otherwise the title is drawn again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1621814176, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GroupsAndHostsList.kt:61)");
            }

            // The title is read on every execution. An empty title never reaches this point,
            // because addGroupItems emits no header for it.
            String title = this.header.getTitle();
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle basicScreenHeadline = theme.getTypography($composer, 6).getBodyLarge();
            bridges.Material3Bridges.Text(title, null, theme.getColors($composer, 6).getOnSurface(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, basicScreenHeadline, $composer, 0, 0, 131066);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        drawHeader((LazyGridItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
