/*
 * Draws the count badge inside a dashboard row's AnimatedVisibility. The lambda holds the row's
 * item and accent colour, reads the item's count each time it composes, and renders that count as
 * text in the theme's badge style. invoke only unpacks the generic arguments and forwards them to
 * content.
 */
package vaults;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

final class BadgeContent implements Function3 {
    final DashboardItem item;
    final long badgeColor;

    BadgeContent(DashboardItem dashboardItem, long badgeColor) {
        this.item = dashboardItem;
        this.badgeColor = badgeColor;
    }

    public final void content(AnimatedVisibilityScope AnimatedVisibility, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(830866268, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.DashboardItemView.<anonymous>.<anonymous>.<anonymous> (DashboardItemView.kt:87)");
        }
        Number badgeCount = this.item.getCount();
        // Null, zero and negative counts all become null, so no text is drawn. This matters while
        // the fade animation is still composing the content after the count has dropped, for
        // example from 3 to 0, because otherwise a "0" badge would show.
        if (badgeCount == null || badgeCount.intValue() <= 0) {
            badgeCount = null;
        }
        if (badgeCount != null) {
            long badgeColor = this.badgeColor;
            bridges.Material3Bridges.Text(String.valueOf(badgeCount.intValue()), null, badgeColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getBadgeText(), composer, 0, 0, 131066);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        content((AnimatedVisibilityScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
