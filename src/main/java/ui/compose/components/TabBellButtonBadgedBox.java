/*
 * Lays out the bell as a BadgedBox. Its badge is TabBellButtonBadge, driven by the captured
 * BellState, and its content is TabBellButtonIcon, tinted with the captured iconTint.
 * TabBellButtonKt creates this as its Surface content. Each run rebuilds both child lambdas and
 * remembers them under fixed keys, so Compose keeps one instance per key and updates what it
 * captures.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState;

import kotlin.jvm.functions.Function2;

final class TabBellButtonBadgedBox implements Function2 {
	final BellState bellState;
	final long iconTint;

	TabBellButtonBadgedBox(BellState state, long l) {
		bellState = state;
		iconTint = l;
	}

	public final void content(Composer composer, int i) {
		// Skips when the force bit is clear, the flags report the value 2 and the composer allows
		// skipping.
		if ((i & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
			return;
		}
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-1339566013, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous> (TabBellButton.kt:55)");
		}
		// wrapContentWidth and then wrapContentHeight let the BadgedBox measure at its own size
		// inside the surrounding Surface.
		androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.wrapContentWidth$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), null, false, 3, null);
		androidx.compose.material3.BadgeKt.BadgedBox((kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1389562059, true, new TabBellButtonBadge(bellState), composer, 54), modifier,
				(kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1938102281, true, new TabBellButtonIcon(iconTint), composer, 54), composer, 438, 0);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
	}

	@Override
	public Object invoke(Object o, Object o1) {
		content((Composer) o, ((Number) o1).intValue());
		return kotlin.Unit.INSTANCE;
	}
}
