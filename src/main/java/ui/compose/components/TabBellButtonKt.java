package ui.compose.components;

import a1.ib_2;
import a1.ud_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState;

import g0.f_2;
import g0.g_2;

import ru.p_2;

import su.t_2;

import theme.AppTheme;

import z0.b_2;

/**
 * Composable bell button with a tinted rounded background, a ripple in the icon colour and a badge
 * chosen by the bell state.
 */
public abstract class TabBellButtonKt {

	public static du.m0_2 onRecompose(c2.q1_2 tint, BellState bellState, ru.a_2 callback, int i, int i2, Composer composer, int i3) {
		return recompose(tint, bellState, callback, i, i2, composer, i3);
	}

	/**
	 * Bit 1, 2 or 4 of i2 marks tint, bellState or callback as not passed, so its default is used;
	 * i carries the caller's change flags per parameter.
	 */
	public static final void TabBellButton(c2.q1_2 tint, BellState bellState, ru.a_2 callback, Composer composer, int i, int i2) {
		int i3 = i;
		t_2.f(bellState, "bellState");
		Composer startedComposer = composer.h(1573935736);
		int i5 = i2 & 1;
		c2.q1_2 tint2;
		// A defaulted tint is treated as static (flag 6), so it never forces recomposition on its
		// own.
		if (i5 != 0) {
			i3 = i | 6;
			tint2 = tint;
		} else if ((i & 6) == 0) {
			tint2 = tint;
			i3 = (startedComposer.V(tint) ? 4 : 2) | i;
		} else {
			tint2 = tint;
		}
		if ((i2 & 2) != 0) {
			i3 |= 48;
		} else if ((i & 48) == 0) {
			// The state is compared by ordinal, so only a change of enum value counts as a change.
			i3 |= startedComposer.c(bellState.ordinal()) ? 32 : 16;
		}
		int i6 = i2 & 4;
		ru.a_2 callback2;
		if (i6 != 0) {
			i3 |= 384;
			callback2 = callback;
		} else if ((i & 384) == 0) {
			callback2 = callback;
			i3 |= startedComposer.G(callback) ? 256 : 128;
		} else {
			callback2 = callback;
		}
		// Body is skipped only when every parameter is known unchanged (masked flags equal 146)
		// and the composer allows skipping.
		if ((i3 & 147) != 146 || !startedComposer.i()) {
			if (i5 != 0) {
				// With no tint given, the theme colours below are used instead.
				tint2 = null;
			}
			// The default callback is remembered once so the same no-op instance is reused across
			// recompositions.
			if (i6 != 0) {
				startedComposer.W(1849434622);
				Object remembered = startedComposer.E();
				if (remembered == Composer.a.a()) {
					remembered = (ru.a_2) () -> noOp();
					startedComposer.v(remembered);
				}
				callback2 = (ru.a_2) remembered;
				startedComposer.Q();
			}
			if (ComposerKt.R()) {
				ComposerKt.b0(1573935736, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton (TabBellButton.kt:35)");
			}
			c2.q1_2 backgroundTint;
			if (tint2 != null) {
				// A custom tint gives a background of that colour at 0.1 alpha.
				backgroundTint = c2.q1_2.j(c2.q1_2.n(tint2.x(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null));
			} else {
				backgroundTint = null;
			}
			startedComposer.W(723758936);
			// Without a tint the background is the theme icon tint at 0.05 alpha and the icon the
			// same tint at 0.5 alpha.
			long backgroundColor = backgroundTint == null ? c2.q1_2.n(AppTheme.INSTANCE.getColors(startedComposer, 6).getIconTint(), 0.05f, 0.0f, 0.0f, 0.0f, 14, null) : backgroundTint.x();
			startedComposer.Q();
			startedComposer.W(723762691);
			long iconColor;
			if (tint2 == null) {
				iconColor = c2.q1_2.n(AppTheme.INSTANCE.getColors(startedComposer, 6).getIconTint(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
			} else {
				iconColor = tint2.x();
			}
			startedComposer.Q();
			// Ripple uses the icon colour, so presses match the glyph whatever the tint.
			ib_2 rippleConfiguration = new ib_2(iconColor, new b_2(0.3f, 0.1f, 0.1f, 0.2f), null);
			ProvidedValue providedValue = i_2.c().d(rippleConfiguration);
			ru.a_2 onClick = callback2;
			long background = backgroundColor;
			long iconTint = iconColor;
			CompositionLocalKt.c(providedValue, q1.h_2.d(-2113941704, true, new p_2() {
				private static final du.m0_2 invokeCallback(ru.a_2 clickCallback) {
					clickCallback.a();
					return du.m0_2.a;
				}

				public final void content(Composer composer2, int i4) {
					if ((i4 & 3) == 2 && composer2.i()) {
						composer2.M();
						return;
					}
					if (ComposerKt.R()) {
						ComposerKt.b0(-2113941704, i4, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous> (TabBellButton.kt:45)");
					}
					v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
					float size = 30;
					v1.m_2 modifier = SizeKt.i(SizeKt.u(modifierCompanion, q3.h_2.k(size)), q3.h_2.k(size));
					f_2 shape = g_2.c(q3.h_2.k(10));
					composer2.W(5004770);
					// The click wrapper is rebuilt only when the callback instance changes,
					// keeping the button's onClick stable otherwise.
					boolean changed = composer2.V(onClick);
					ru.a_2 clickCallback = onClick;
					Object rememberedClick = composer2.E();
					if (changed || rememberedClick == Composer.a.a()) {
						rememberedClick = (ru.a_2) () -> invokeCallback(clickCallback);
						composer2.v(rememberedClick);
					}
					ru.a_2 rememberedCallback = (ru.a_2) rememberedClick;
					composer2.Q();
					ud_2.e(rememberedCallback, modifier, false, shape, background, 0L, 0.0f, 0.0f, null, null,
							q1.h_2.d(-1339566013, true, new TabBellButtonBadgedBox(bellState, iconTint), composer2, 54), composer2, 48, 6, 996);
					if (ComposerKt.R()) {
						ComposerKt.a0();
					}
				}

				@Override
				public Object invoke(Object o, Object o1) {
					content((Composer) o, ((Number) o1).intValue());
					return du.m0_2.a;
				}
			}, startedComposer, 54), startedComposer, ProvidedValue.i | 48);
			if (ComposerKt.R()) {
				ComposerKt.a0();
			}
		} else {
			startedComposer.M();
		}
		// Registers a restart so the button can recompose alone with the same arguments; the
		// resolved tint and callback are captured, not the raw ones.
		ScopeUpdateScope scopeUpdateScope = startedComposer.k();
		if (scopeUpdateScope != null) {
			final c2.q1_2 restartTint = tint2;
			final ru.a_2 restartCallback = callback2;
			scopeUpdateScope.a((scopeComposer, flags) -> onRecompose(restartTint, bellState, restartCallback, i, i2, (Composer) scopeComposer, (Integer) flags));
		}
	}

	private static final du.m0_2 noOp() {
		return du.m0_2.a;
	}

	private static final du.m0_2 recompose(c2.q1_2 tint, BellState bellState, ru.a_2 callback, int i, int i2, Composer composer, int i3) {
		// Bit 1 is forced on the flags so the restarted call re-evaluates its parameters.
		TabBellButton(tint, bellState, callback, composer, RecomposeScopeImplKt.a(i | 1), i2);
		return du.m0_2.a;
	}
}
