package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState;

import ru.p_2;

/**
 * Content of the bell button: a badged box pairing the state badge with the bell icon.
 */
final class TabBellButtonBadgedBox implements p_2 {
	final BellState bellState;
	final long iconTint;

	TabBellButtonBadgedBox(BellState state, long l) {
		bellState = state;
		iconTint = l;
	}

	public final void content(Composer composer, int i) {
		// Skips drawing when the parent reports no change and skipping is allowed.
		if ((i & 3) == 2 && composer.i()) {
			composer.M();
			return;
		}
		if (ComposerKt.R()) {
			ComposerKt.b0(-1339566013, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous> (TabBellButton.kt:55)");
		}
		// Size wraps the content in both directions so the badge can sit on the icon edge.
		v1.m_2 modifier = SizeKt.y(SizeKt.C(v1.m_2.a_5, null, false, 3, null), null, false, 3, null);
		a1.k0_2.h(q1.h_2.d(1389562059, true, new TabBellButtonBadge(bellState), composer, 54), modifier,
				q1.h_2.d(1938102281, true, new TabBellButtonIcon(iconTint), composer, 54), composer, 438, 0);
		if (ComposerKt.R()) {
			ComposerKt.a0();
		}
	}

	@Override
	public Object invoke(Object o, Object o1) {
		content((Composer) o, ((Number) o1).intValue());
		return du.m0_2.a;
	}
}
