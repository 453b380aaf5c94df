/*
 * Draws a small counter badge: a box that fills the available space, with a primary-coloured
 * rounded background and a half-transparent white border. The box holds the count as centred bold
 * white 12 sp text. ThemedConnectionsCounter writes out the Box layout node step by step: measure
 * policy, composition locals, key hash and modifier. It then composes the Text inside the node
 * before closing it. After the restart group ends it registers a lambda that calls onRecompose and
 * recompose with the same count and the force bit set.
 */
package ui.compose.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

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

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;

public abstract class ThemedConnectionsCounterKt {

	public static kotlin.Unit onRecompose(int i, int i2, Composer composer, int i3) {
		return recompose(i, i2, composer, i3);
	}

	public static final void ThemedConnectionsCounter(final int i, Composer composer, final int i2) {
		int dirty;
		Composer startedComposer = composer.startRestartGroup(-341499784);
		// The count is compared only when the caller's flags leave its slot open (i2 & 6 is 0).
		// The slot gets 4 when the count changed since the last composition and 2 when it did not.
		if ((i2 & 6) == 0) {
			if (startedComposer.changed(i)) {
				dirty = 4;
			} else {
				dirty = 2;
			}
			dirty |= i2;
		} else {
			dirty = i2;
		}
		// Skips only when the force bit is clear, the count is flagged unchanged (2) and the
		// composer allows skipping.
		if ((dirty & 3) != 2 || !startedComposer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-341499784, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ThemedConnectionsCounter (ThemedConnectionsCounter.kt:25)");
			}
			androidx.compose.ui.Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null);
			long backgroundColor = bridges.Material3Bridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(startedComposer, MaterialTheme.$stable));
			float cornerRadius = 6;
			androidx.compose.ui.Modifier backgroundModifier = bridges.FoundationBridges.background(fillModifier, backgroundColor, bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius));
			float borderWidth = 1;
			androidx.compose.ui.graphics.Color.Companion colorCompanion = androidx.compose.ui.graphics.Color.Companion;
			// The border uses the same corner radius of 6 and is white at alpha 0.5. It follows
			// the background in the chain, so both share one rounded outline.
			androidx.compose.ui.Modifier borderModifier = bridges.FoundationBridges.border(backgroundModifier, borderWidth, bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.getWhite(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), bridges.FoundationShapeBridges.RoundedCornerShape(6));
			// Centre alignment places the text in the middle of the box; false means the box does
			// not pass its minimum size on to the child.
			androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
			int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
			CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
			androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, borderModifier);
			ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
			kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
			// A missing applier is reported before any node is emitted, since the node calls below
			// need one.
			if (startedComposer.getApplier() == null) {
				ComposablesKt.invalidApplier();
			}
			startedComposer.startReusableNode();
			// On first composition a new layout node is created; on later passes the existing node
			// is reused.
			if (startedComposer.getInserting()) {
				startedComposer.createNode(constructor);
			} else {
				startedComposer.useNode();
			}
			Composer updater = startedComposer;
			bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
			bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
			Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
			// The key hash is written to the node only when inserting or when it differs from the
			// remembered value, which avoids updating the node on every pass.
			if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
				updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
				updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
			}
			bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
			// The count is formatted inside the box: 3 shows as 3 and 12 as ∞. A negative count
			// such as -1 passes the check and shows as written.
			BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
			// Counts of ten or more are shown as infinity
			String str = i < 10 ? String.valueOf(i) : "∞";
			long textColor = bridges.UiGraphicsBridges.getWhite();
			int textAlign = bridges.UiTextStyleBridges.getCenter();
			FontWeight fontWeight = FontWeight.Companion.getBold();
			// The 12 sp size and bold weight are passed to Text directly, on top of a copy of the
			// default text style that uses the default font family.
			long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
			TextStyle textStyle = bridges.UiTextBridges.copy$default(TextStyle.Companion.getDefault(), 0L, 0L, null, null, null, androidx.compose.ui.text.font.FontFamily.Companion.getDefault(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, androidx.compose.ui.unit.TextUnitKt.getSp(12), null, null, null, 0, 0, null, 16646111, null);
			bridges.Material3Bridges.Text(str, null, textColor, null, fontSize, null, fontWeight, null, 0L, null, bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, textStyle, startedComposer, 1597824, 0, 129962);
			// Closes the layout node opened above; the Text must be composed before this so that
			// it becomes the box's child.
			startedComposer.endNode();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startedComposer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.updateScope((scopeComposer, flags) -> onRecompose(i, i2, scopeComposer, flags));
		}
	}

	private static final kotlin.Unit recompose(int i, int i2, Composer composer, int i3) {
		ThemedConnectionsCounter(i, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
		return kotlin.Unit.INSTANCE;
	}
}
