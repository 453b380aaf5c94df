package ui.compose.components;

import a1.s5_2;
import a1.we_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import e3.i3_2;

import g0.g_2;

import i3.c0_2;

import p3.j_2;

import ru.p_2;

import su.t_2;

import v1.e_2;

/**
 * Small boxed counter with a rounded half-transparent border and centred bold text.
 */
public abstract class ThemedConnectionsCounterKt {

	public static du.m0_2 onRecompose(int i, int i2, Composer composer, int i3) {
		return recompose(i, i2, composer, i3);
	}

	public static final void ThemedConnectionsCounter(final int i, Composer composer, final int i2) {
		int dirty;
		Composer startedComposer = composer.h(-341499784);
		// Flag 4 marks the count as changed since the previous composition, 2 as unchanged.
		if ((i2 & 6) == 0) {
			if (startedComposer.c(i)) {
				dirty = 4;
			} else {
				dirty = 2;
			}
			dirty |= i2;
		} else {
			dirty = i2;
		}
		if ((dirty & 3) != 2 || !startedComposer.i()) {
			if (ComposerKt.R()) {
				ComposerKt.b0(-341499784, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ThemedConnectionsCounter (ThemedConnectionsCounter.kt:25)");
			}
			v1.m_2 fillModifier = SizeKt.f(v1.m_2.a_5, 0.0f, 1, null);
			long backgroundColor = s5_2.a.a(startedComposer, s5_2.b).P();
			float cornerRadius = q3.h_2.k(6);
			v1.m_2 backgroundModifier = BackgroundKt.c(fillModifier, backgroundColor, g_2.c(cornerRadius));
			float borderWidth = q3.h_2.k(1);
			c2.q1_2.a_2 colorCompanion = c2.q1_2.b;
			// Border and background share a 6 dp corner radius so they line up.
			v1.m_2 borderModifier = t.w_2.h(backgroundModifier, borderWidth, c2.q1_2.n(colorCompanion.h(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), g_2.c(q3.h_2.k(6)));
			s2.e0_2 measurePolicy = BoxKt.i(e_2.a.e(), false);
			int compositeKeyHash = Long.hashCode(ComposablesKt.b(startedComposer, 0));
			CompositionLocalMap localMap = startedComposer.s();
			v1.m_2 materializedModifier = v1.k_2.e(startedComposer, borderModifier);
			ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
			ru.a_2 constructor = nodeCompanion.a();
			// This layout node may only be emitted inside a UI applier; otherwise it reports an
			// invalid applier.
			if (startedComposer.j() == null) {
				ComposablesKt.d();
			}
			startedComposer.J();
			// A new node is created only when inserting; otherwise the existing node is reused and
			// updated.
			if (startedComposer.e()) {
				startedComposer.q(constructor);
			} else {
				startedComposer.t();
			}
			Composer updater = Updater.b(startedComposer);
			Updater.e(updater, measurePolicy, nodeCompanion.c());
			Updater.e(updater, localMap, nodeCompanion.e());
			p_2 setCompositeKeyHash = nodeCompanion.b();
			// The key hash is rewritten only on insert or when it differs, avoiding needless node
			// updates.
			if (updater.e() || !t_2.b(updater.E(), Integer.valueOf(compositeKeyHash))) {
				updater.v(Integer.valueOf(compositeKeyHash));
				updater.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
			}
			Updater.e(updater, materializedModifier, nodeCompanion.d());
			BoxScopeInstance boxScope = BoxScopeInstance.a;
			// Counts of ten or more are shown as infinity
			String str = i < 10 ? String.valueOf(i) : "∞";
			long textColor = colorCompanion.h();
			int textAlign = j_2.b.a();
			c0_2 fontWeight = c0_2.b.b();
			long fontSize = q3.w_2.f(12);
			i3_2 textStyle = i3_2.c(i3_2.d.a(), 0L, 0L, null, null, null, i3.k_2.b.a(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, q3.w_2.f(12), null, null, null, 0, 0, null, 16646111, null);
			we_2.j(str, null, textColor, null, fontSize, null, fontWeight, null, 0L, null, j_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, startedComposer, 1597824, 0, 129962);
			// Closes the node opened above; it must pair with the start call or the slot table is
			// corrupted.
			startedComposer.x();
			if (ComposerKt.R()) {
				ComposerKt.a0();
			}
		} else {
			startedComposer.M();
		}
		ScopeUpdateScope scopeUpdateScope = startedComposer.k();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.a((scopeComposer, flags) -> onRecompose(i, i2, (Composer) scopeComposer, (Integer) flags));
		}
	}

	private static final du.m0_2 recompose(int i, int i2, Composer composer, int i3) {
		ThemedConnectionsCounter(i, composer, RecomposeScopeImplKt.a(i2 | 1));
		return du.m0_2.a;
	}
}
