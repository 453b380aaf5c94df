/*
 * Draws one tappable bottom sheet row with a leading icon, the main text taking the spare width, a
 * second icon, and an optional trailing text. BottomSheetItemWithExtraIcon first builds dirty
 * flags from the caller's flags, the defaults mask and the composer's change checks. It then
 * either skips or emits a Row layout node by hand and fills it with children. After the restart
 * group closes, the returned scope gets a lambda that calls the function again with the same
 * arguments, so only this row recomposes.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class BottomSheetItemWithExtraIconKt {
    /**
     * The defaults bits 1, 2, 4, 8 and 16 mark icon, extraIcon, extraText, text and onClick as
     * defaulted. Only extraText's default changes a value, turning it into null.
     */
    public static final void BottomSheetItemWithExtraIcon(int icon, int extraIcon, String extraText, String text, Function0 onClick, Composer composer, int flags, int defaults) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-1166913387);
        // For each argument, flag bits the caller already set are kept, and a defaulted argument
        // gets both bits forced on. Otherwise changed() stores 4 for changed or 2 for same.
        // Example: with flags 0 and a new icon id, dirty starts as 4.
        if ((defaults & 1) != 0) {
            dirty = flags | 6;
        } else if ((flags & 6) == 0) {
            dirty = (restartComposer.changed(icon) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((flags & 48) == 0) {
            dirty |= restartComposer.changed(extraIcon) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((flags & 384) == 0) {
            dirty |= restartComposer.changed(extraText) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((flags & 3072) == 0) {
            dirty |= restartComposer.changed(text) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((flags & 24576) == 0) {
            // onClick is compared by instance, so a fresh lambda object on every call counts as a
            // change.
            dirty |= restartComposer.changedInstance(onClick) ? 16384 : 8192;
        }
        int dirtyFlags = dirty;
        // 9362 is the sum of the five "same" values 2, 16, 128, 1024 and 8192, and the mask adds
        // the low bit. Skipping therefore needs every argument unchanged, the low bit clear and
        // the composer willing to skip.
        if ((dirtyFlags & 9363) != 9362 || !restartComposer.getSkipping()) {
            // A defaulted extraText becomes null, which later leaves out the trailing spacer and
            // text.
            String str = (defaults & 4) != 0 ? null : extraText;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1166913387, dirtyFlags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItemWithExtraIcon (BottomSheetItemWithExtraIcon.kt:39)");
            }

            // The modifier order is full width, then clickable, then 20/10 padding. The padding
            // therefore sits inside the tap area, and the whole padded row reacts to onClick.
            Modifier modifier = bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.clickable$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), false, null, null, null, onClick, 15, null), 20, 10, 20, 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            // From here to endNode, a Row layout node is emitted directly, with start arrangement
            // and vertically centered children.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A missing applier is reported before any node is created.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode must be matched by the endNode call below. A new node is built
            // only while inserting; otherwise the existing node is reused.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            bridges.RuntimeBridges.set(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is written only on first insert or when it differs from the
            // remembered copy, so an unchanged hash causes no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Modifier iconModifier = bridges.FoundationLayoutBridges.size(Modifier.Companion, 16);
            // dirtyFlags & 14 hands painterResource only icon's change bits.
            Painter painterPainterResource = PainterResources_androidKt.painterResource(icon, restartComposer, dirtyFlags & 14);
            AppTheme appTheme = AppTheme.INSTANCE;
            Painter painter = painterPainterResource;
            // Shifting by 6 and masking with 112 moves text's bits to the icon's second argument:
            // a changed text gives 2048, 2048 >> 6 is 32, and 32 & 112 is 32. The text also serves
            // as the icon's content description.
            bridges.Material3Bridges.Icon(painter, text, iconModifier, appTheme.getColors(restartComposer, 6).getIcon(), restartComposer, ((dirtyFlags >> 6) & 112) | 384, 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 10), restartComposer, 6);
            int ellipsis = bridges.UiTextStyleBridges.getEllipsis();
            // Weight 1 gives the main text the width left over after the icons and optional
            // trailing text. The text is limited to one line ending in an ellipsis.
            Modifier weightModifier = bridges.FoundationLayoutBridges.weight$default(rowScopeInstance, Modifier.Companion, 1.0f, false, 2, null);
            TextStyle body = appTheme.getTypography(restartComposer, 6).getBody();
            bridges.Material3Bridges.Text(text, weightModifier, appTheme.getColors(restartComposer, 6).getText(), null, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, body, restartComposer, (dirtyFlags >> 9) & 14, 24960, 110584);
            Modifier checkModifier = bridges.FoundationLayoutBridges.size(Modifier.Companion, 16);
            // extraIcon's bits are shifted down by 3 (32 >> 3 = 4). Its content description is the
            // fixed string Checked.
            bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(extraIcon, restartComposer, (dirtyFlags >> 3) & 14), "Checked", checkModifier, appTheme.getColors(restartComposer, 6).getIcon(), restartComposer, 432, 0);
            // The replace group lets the spacer and trailing text appear or disappear as extraText
            // switches between null and a value, without disturbing the rest of the row.
            restartComposer.startReplaceGroup(-1673025267);
            if (str != null) {
                Modifier.Companion companion2 = Modifier.Companion;
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion2, 5), restartComposer, 6);
                int extraEllipsis = bridges.UiTextStyleBridges.getEllipsis();
                TextStyle extraBody = appTheme.getTypography(restartComposer, 6).getBody();
                // extraText's bits are shifted down by 6 (256 >> 6 = 4). It is drawn in the icon
                // color rather than the text color.
                bridges.Material3Bridges.Text(str, null, appTheme.getColors(restartComposer, 6).getIcon(), null, 0L, null, null, null, 0L, null, null, 0L, extraEllipsis, false, 1, 0, null, extraBody, restartComposer, (dirtyFlags >> 6) & 14, 24960, 110586);
            }
            restartComposer.endReplaceGroup();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved value is stored so the restart lambda below receives it.
            extraText = str;
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing here needs restarting; otherwise the scope
        // records how to rerun this call.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            String restartExtraText = extraText;
            scopeUpdate.updateScope((nextComposer, force) -> BottomSheetItemWithExtraIcon$lambda$0(icon, extraIcon, restartExtraText, text, onClick, flags, defaults, nextComposer, force));
        }
    }

    private static final Unit BottomSheetItemWithExtraIcon$lambda$0(int icon, int extraIcon, String extraText, String text, Function0 onClick, int flags, int defaults, Composer composer, int force) {
        // The rerun sets the low bit on the original flags and passes them through
        // updateChangedFlags; defaults are passed unchanged.
        BottomSheetItemWithExtraIcon(icon, extraIcon, extraText, text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
