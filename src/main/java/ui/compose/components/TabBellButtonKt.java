/*
 * Builds the tab bell button: a 30 by 30 clickable Surface with rounded corners that holds the
 * bell icon and a state badge. TabBellButton first resolves its defaults, a null tint and a no-op
 * callback. It then derives the background and icon colours from the tint or from the AppTheme
 * icon tint. Next it provides a ripple configuration in the icon colour and composes the Surface,
 * whose content is TabBellButtonBadgedBox. After the restart group ends it registers a lambda that
 * re-enters through onRecompose and recompose with the same arguments and the force bit set.
 */
package ui.compose.components;

import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.navigation.ui.compose.components.BellState;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.material.ripple.RippleAlpha;

public abstract class TabBellButtonKt {

	public static kotlin.Unit onRecompose(androidx.compose.ui.graphics.Color tint, BellState bellState, kotlin.jvm.functions.Function0 callback, int i, int i2, Composer composer, int i3) {
		return recompose(tint, bellState, callback, i, i2, composer, i3);
	}

	public static final void TabBellButton(androidx.compose.ui.graphics.Color tint, BellState bellState, kotlin.jvm.functions.Function0 callback, Composer composer, int i, int i2) {
		int i3 = i;
		Intrinsics.checkNotNullParameter(bellState, "bellState");
		Composer startedComposer = composer.startRestartGroup(1573935736);
		// i2 is the default mask: value 1 for tint, 2 for bellState and 4 for callback. A
		// defaulted argument has its slot marked 6 in i3, so no change check is made for it.
		int i5 = i2 & 1;
		androidx.compose.ui.graphics.Color tint2;
		if (i5 != 0) {
			i3 = i | 6;
			tint2 = tint;
		} else if ((i & 6) == 0) {
			tint2 = tint;
			i3 = (startedComposer.changed(tint) ? 4 : 2) | i;
		} else {
			tint2 = tint;
		}
		if ((i2 & 2) != 0) {
			i3 |= 48;
		} else if ((i & 48) == 0) {
			// The enum is compared by ordinal, so only a different BellState marks the slot
			// changed (32); otherwise the slot is marked 16.
			i3 |= startedComposer.changed(bellState.ordinal()) ? 32 : 16;
		}
		int i6 = i2 & 4;
		kotlin.jvm.functions.Function0 callback2;
		if (i6 != 0) {
			i3 |= 384;
			callback2 = callback;
		} else if ((i & 384) == 0) {
			callback2 = callback;
			i3 |= startedComposer.changedInstance(callback) ? 256 : 128;
		} else {
			callback2 = callback;
		}
		// The flags use 2, 16 and 128 for an unchanged tint, bellState and callback, so 146 means
		// all three are unchanged and the force bit is clear. Only then, on a skipping composer,
		// is the body skipped. For example, a new callback sets 256 instead of 128, and the test
		// fails.
		if ((i3 & 147) != 146 || !startedComposer.getSkipping()) {
			if (i5 != 0) {
				tint2 = null;
			}
			// A defaulted callback becomes a no-op lambda that is remembered once. The same
			// instance is then passed on every recomposition, so the click wrapper below sees no
			// change.
			if (i6 != 0) {
				startedComposer.startReplaceGroup(1849434622);
				Object remembered = startedComposer.rememberedValue();
				if (remembered == Composer.Companion.getEmpty()) {
					remembered = (kotlin.jvm.functions.Function0) () -> noOp();
					startedComposer.updateRememberedValue(remembered);
				}
				callback2 = (kotlin.jvm.functions.Function0) remembered;
				startedComposer.endReplaceGroup();
			}
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1573935736, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton (TabBellButton.kt:35)");
			}
			androidx.compose.ui.graphics.Color backgroundTint;
			// A tint gives a background at alpha 0.1 of that colour. With no tint, the background
			// falls back to the theme icon tint at alpha 0.05 and the icon colour to the theme
			// icon tint at alpha 0.5.
			if (tint2 != null) {
				backgroundTint = bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.unbox(tint2), 0.1f, 0.0f, 0.0f, 0.0f, 14, null));
			} else {
				backgroundTint = null;
			}
			// Each colour is computed in its own replace group because the theme lookup is a
			// composable call made in only one branch.
			startedComposer.startReplaceGroup(723758936);
			long backgroundColor = backgroundTint == null ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(startedComposer, 6).getIconTint(), 0.05f, 0.0f, 0.0f, 0.0f, 14, null) : bridges.UiGraphicsBridges.unbox(backgroundTint);
			startedComposer.endReplaceGroup();
			startedComposer.startReplaceGroup(723762691);
			long iconColor;
			if (tint2 == null) {
				iconColor = bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(startedComposer, 6).getIconTint(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null);
			} else {
				iconColor = bridges.UiGraphicsBridges.unbox(tint2);
			}
			startedComposer.endReplaceGroup();
			// The ripple takes the icon colour and the four RippleAlpha values. It is provided to
			// the content through LocalRippleConfiguration, so the Surface's press feedback uses
			// that colour.
			RippleConfiguration rippleConfiguration = bridges.Material3Bridges.RippleConfiguration(iconColor, new RippleAlpha(0.3f, 0.1f, 0.1f, 0.2f));
			ProvidedValue providedValue = RippleKt.getLocalRippleConfiguration().provides(rippleConfiguration);
			// These locals give the content lambda the resolved callback and colours.
			kotlin.jvm.functions.Function0 onClick = callback2;
			long background = backgroundColor;
			long iconTint = iconColor;
			CompositionLocalKt.CompositionLocalProvider(providedValue, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2113941704, true, new Function2() {
				private static final kotlin.Unit invokeCallback(kotlin.jvm.functions.Function0 clickCallback) {
					clickCallback.invoke();
					return kotlin.Unit.INSTANCE;
				}

				public final void content(Composer composer2, int i4) {
					if ((i4 & 3) == 2 && composer2.getSkipping()) {
						composer2.skipToGroupEnd();
						return;
					}
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(-2113941704, i4, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabBellButton.<anonymous> (TabBellButton.kt:45)");
					}
					androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
					float size = 30;
					// Fixes the Surface at 30 by 30; the shape below rounds its corners by 10.
					androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(modifierCompanion, size), size);
					RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(10);
					composer2.startReplaceGroup(5004770);
					// The click wrapper is rebuilt only when onClick changes or nothing is
					// remembered yet; otherwise the same remembered lambda goes to Surface.
					boolean changed = composer2.changed(onClick);
					kotlin.jvm.functions.Function0 clickCallback = onClick;
					Object rememberedClick = composer2.rememberedValue();
					if (changed || rememberedClick == Composer.Companion.getEmpty()) {
						rememberedClick = (kotlin.jvm.functions.Function0) () -> invokeCallback(clickCallback);
						composer2.updateRememberedValue(rememberedClick);
					}
					kotlin.jvm.functions.Function0 rememberedCallback = (kotlin.jvm.functions.Function0) rememberedClick;
					composer2.endReplaceGroup();
					bridges.Material3Bridges.Surface(rememberedCallback, modifier, false, shape, background, 0L, 0.0f, 0.0f, null, null,
							(Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1339566013, true, new TabBellButtonBadgedBox(bellState, iconTint), composer2, 54), composer2, 48, 6, 996);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}

				@Override
				public Object invoke(Object o, Object o1) {
					content((Composer) o, ((Number) o1).intValue());
					return kotlin.Unit.INSTANCE;
				}
			}, startedComposer, 54), startedComposer, ProvidedValue.$stable | 48);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startedComposer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			// The restart lambda gets the resolved tint and callback together with the original
			// flags and default mask, so recompose calls TabBellButton again with the same inputs.
			final androidx.compose.ui.graphics.Color restartTint = tint2;
			final kotlin.jvm.functions.Function0 restartCallback = callback2;
			scopeUpdateScope.updateScope((scopeComposer, flags) -> onRecompose(restartTint, bellState, restartCallback, i, i2, scopeComposer, flags));
		}
	}

	private static final kotlin.Unit noOp() {
		return kotlin.Unit.INSTANCE;
	}

	private static final kotlin.Unit recompose(androidx.compose.ui.graphics.Color tint, BellState bellState, kotlin.jvm.functions.Function0 callback, int i, int i2, Composer composer, int i3) {
		TabBellButton(tint, bellState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return kotlin.Unit.INSTANCE;
	}
}
