/*
 * Draws a section header cell in the grid in the theme's header style and title color. The generic
 * three-argument invoke unboxes the changed flags and forwards the scope and composer to the typed
 * invoke.
 */
package ui.compose.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

final class HeaderItemContent implements Function3 {
    /**
     * The header whose title this cell shows is fixed for the life of this instance.
     */
    final GroupsAndHostsHeader header;

    HeaderItemContent(GroupsAndHostsHeader groupsAndHostsHeader) {
        this.header = groupsAndHostsHeader;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((LazyGridItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope item, Composer composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The body is skipped when bit 4 is set, bit 0 is clear and the composer is skipping. The
        // header field itself is not compared here.
        if ((changedFlags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-981624911, changedFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndMultiSelectHostsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GroupsAndMultiSelectHostsList.kt:78)");
        }
        // The title is read from the header each time the body runs.
        String title = this.header.getTitle();
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle headerStyle = appTheme.getTypography(composer, 6).getHeaderStyle();
        bridges.Material3Bridges.Text(title, null, appTheme.getColors(composer, 6).getTitleColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
