/*
 * Draws the bell badge for a BadgedBox from the BellState captured at construction. CRITICAL or
 * MEDIUM shows a Material badge coloured from AppTheme, and any other state shows nothing. invoke
 * is the Function3 entry Compose calls: it unboxes the flag number and forwards to content.
 * TabBellButtonBadgedBox builds this object and remembers it under the same key that content
 * traces with.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.BoxScope;

final class TabBellButtonBadge implements Function3 {
	final BellState bellState;

	TabBellButtonBadge(BellState state) {
		bellState = state;
	}

	public final void content(BoxScope badgedBoxScope, Composer composer, int i) {
		Intrinsics.checkNotNullParameter(badgedBoxScope, "$this$BadgedBox");
		// Skips only when the flags equal 16 with the force bit 1 clear and the composer allows
		// skipping; otherwise the badge is recomposed.
		if ((i & 17) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1389562059, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous>.<anonymous> (TabBellButton.kt:60)");
		}
		BellState state = bellState;
		BellState critical = BellState.CRITICAL;
		// Only critical and medium states show a badge
		if (state == critical || state == BellState.MEDIUM) {
			long badgeColor;
			if (state == critical) {
				// Each colour branch sits in its own replace group because the theme lookup is a
				// composable call made in only one branch.
				composer.startReplaceGroup(1548709391);
				badgeColor = AppTheme.INSTANCE.getColors(composer, 6).getCriticalColor();
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(1548818573);
				badgeColor = AppTheme.INSTANCE.getColors(composer, 6).getWarningColor();
				composer.endReplaceGroup();
			}
			bridges.Material3Bridges.Badge(null, badgeColor, 0L, null, composer, 0, 13);
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		content((BoxScope) o, (Composer) o1, ((Number) o2).intValue());
		return kotlin.Unit.INSTANCE;
	}
}
