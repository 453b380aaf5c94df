package ui.compose.components;

import a1.b5_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import h2.d_2;

import ru.q_2;

import su.t_2;

import z.g_2;

import app.ui.graphics.i_2;

/**
 * Icon slot of the bell; draws the bell drawable in the resolved tint.
 */
final class TabBellButtonIcon implements q_2 {
	final long iconTint;

	TabBellButtonIcon(long l) {
		iconTint = l;
	}

	public final void content(g_2 badgedBoxScope, Composer composer, int i) {
		t_2.f(badgedBoxScope, "$this$BadgedBox");
		if ((i & 17) == 16 && composer.i()) {
			composer.M();
			return;
		}
		if (ComposerKt.R()) {
			ComposerKt.b0(1938102281, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous>.<anonymous>.<anonymous> (TabBellButton.kt:71)");
		}
		// 1 dp padding around a 12 dp icon gives a 14 dp footprint inside the 30 dp button.
		b5_2.e(i_2.b(d_2.k, R.drawable.ic_connections_tab_bell, composer, 54), null,
				SizeKt.p(PaddingKt.n(v1.m_2.a_5, q3.h_2.k(1)), q3.h_2.k(12)), iconTint, composer, 432, 0);
		if (ComposerKt.R()) {
			ComposerKt.a0();
		}
	}

	@Override
	public Object invoke(Object o, Object o1, Object o2) {
		content((g_2) o, (Composer) o1, ((Number) o2).intValue());
		return du.m0_2.a;
	}
}
