/*
 * Renders one pickable key entry as a Compose UI: a rounded, clipped, clickable box whose
 * background shows whether the key is selected, holding a row with an icon tile, a spacer and a
 * column with the key name and key type. keyItemToPick builds each layout node directly through
 * the Composer and calls drawItemIcon for the tile, passing a painter chosen from the biometric
 * flag and the key type. Both functions pack each parameter's change state into a bitmask, skip
 * their body when every argument is known unchanged and the composer allows skipping, and register
 * a restart lambda so the runtime can rerun them with the same arguments. A click hands the row's
 * keyId to the caller's onClickAction.
 */
package app.keyselector.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.painter.Painter;

import keys.KeyType;

import androidx.compose.ui.text.style.TextOverflow;

import palette.SurfaceColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Holder for the static composables below; it keeps no state of its own.
 */
public abstract class KeyItemToPickKt {
    /**
     * Draws a 34 by 34 tile with a rounded surface background and 10 padding, and places the
     * painter inside it tinted with the theme icon color. Bit 1 of defaults covers painter and bit
     * 2 covers modifier; changed carries caller-known state in bits 1-2 for painter and bits 4-5
     * for modifier.
     */
    private static final void drawItemIcon(Painter painter, Modifier modifier, Composer composer, int changed, int defaults) {
        // The group key must stay fixed, because the composer matches this call's stored slots by
        // it across recompositions.
        Composer startRestartGroup = composer.startRestartGroup(-2110202061);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Caller bits are zero here, meaning unknown, so the composer compares the painter
            // instance itself: 4 marks it changed, 2 marks it the same.
            dirty = (startRestartGroup.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When bit 2 of defaults is set, the modifier counts as unchanged (0x30) and
        // Modifier.Companion is substituted below.
        int modifierDefault = 2 & defaults;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // Mask 0x13 checks the force bit 0, the painter "same" bit 2 and the modifier "same" bit
        // 16. For example, painter same (2) plus modifier same (16) with no force gives 18, so the
        // body is skipped; a changed painter sets 4 instead of 2 and the result can no longer be
        // 18.
        if ((dirty & 0x13) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // The default is applied only when the body runs, so a skipped call never reads the
            // modifier.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                // Tracing happens only while a trace is active, and the key here matches the
                // restart group key.
                ComposerKt.traceEventStart(-2110202061, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ItemIcon (KeyItemToPick.kt:104)");
            }
            float boxSize = 34;
            // Order of the chain matters: size first, then the rounded background over the full 34
            // square, then padding so the content sits 10 in from each edge.
            Modifier padding = bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(modifier, boxSize), boxSize), SurfaceColors.surfaceColor(), bridges.FoundationShapeBridges.RoundedCornerShape(12)), 10);
            // Top-start alignment with false for propagating minimum constraints to the child.
            androidx.compose.ui.layout.MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash identifies this position in the composition and is stored on
            // the node below.
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A missing applier means there is no UI tree to attach nodes to, so this fails at
            // once instead of creating a detached node.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first insertion a new layout node is built from the constructor; on later passes
            // the existing node is reused and only updated.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = startRestartGroup;
            bridges.RuntimeBridges.set(boxUpdater, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The hash is pushed to the node only on insertion or when it differs from the
            // remembered one, which avoids rewriting the node on every pass.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), compoundKeyHash)) {
                boxUpdater.updateRememberedValue(compoundKeyHash);
                boxUpdater.apply(compoundKeyHash, setCompositeKeyHash);
            }
            // The modifier is set after the measure policy and locals, as the last property of the
            // node.
            bridges.RuntimeBridges.set(boxUpdater, modifierMaterialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long iconColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getIconColor();
            float iconSize = 17;
            // The caller's modifier is applied again here, so a modifier passed in shapes both the
            // tile and the icon. dirty & 0xe forwards the painter's change bits, and 0x30 marks
            // the null content description as unchanging.
            bridges.Material3Bridges.Icon(painter, null, bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(modifier, iconSize), iconSize), iconColor, startRestartGroup, dirty & 0xe | 0x30, 0);
            // Closes the box node opened above; every startReusableNode needs exactly one endNode.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing here needs a restart, so no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Java lambdas need an effectively final variable, and modifier is reassigned above,
            // so it is copied first.
            Modifier modifier5 = modifier;
            endRestartGroup.updateScope((restartComposer, force) -> drawItemIcon$lambda$1(painter, modifier5, changed, defaults, restartComposer, force));
        }
    }

    private static final Unit drawItemIcon$lambda$1(Painter painter, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // Setting bit 0 of changed forces the rerun past the skip check: 18 | 1 gives 19, which
        // never equals 18 under mask 0x13.
        drawItemIcon(painter, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a three-bit slot in changed and dirty, starting after the force bit 0:
     * isSelected 6, keyId 48, keyName 384, keyType 3072, onClickAction 24576, isBiometric 196608,
     * modifier 1572864. In each slot the lower bit means same and the upper bit means changed. Bit
     * n of defaults marks parameter n as left at its default.
     */
    public static final void keyItemToPick(boolean isSelected, long keyId, String keyName, String keyType, Function1 onClickAction, boolean isBiometric, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // These checks throw on null before any group is started, so the composer is never left
        // with an unbalanced group.
        Intrinsics.checkNotNullParameter(keyName, "keyName");
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer startRestartGroup = composer.startRestartGroup(-997388985);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isSelected) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(keyId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(keyName) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(keyType) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onClickAction) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changed(isBiometric) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        Modifier modifier2;
        if (modifierDefault != 0) {
            // Only the modifier gets a substitute value when defaulted; the other defaults bits
            // just mark their slots unchanged.
            dirty |= 1572864;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((changed & 1572864) == 0) {
                dirty |= startRestartGroup.changed(modifier) ? 1048576 : 524288;
            }
        }
        // 599186 is the sum of every slot's "same" bit (2+16+128+1024+8192+65536+524288), and
        // 599187 adds the force bit. For example, if keyName changed, its slot holds 256 instead
        // of 128, so the masked value misses 128 and the body runs.
        if ((dirty & 599187) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-997388985, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeyItemToPick (KeyItemToPick.kt:42)");
            }
            // One 16-radius shape is shared by the clip and the row background so their corners
            // line up.
            RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(16);
            // Clipping before clickable keeps the click indication inside the rounded corners.
            Modifier clip2 = androidx.compose.ui.draw.ClipKt.clip(modifier2, shape);
            // The replace group isolates the remembered click lambda's slot from the nodes that
            // follow it.
            startRestartGroup.startReplaceGroup(-1633490746);
            boolean onClickActionChanged = true;
            // 57344 covers the onClickAction slot; only the exact "changed" value 16384 counts as
            // changed.
            if ((dirty & 57344) != 16384) {
                onClickActionChanged = false;
            }
            // The lambda is invalid when keyId changed (slot value 32) or onClickAction changed,
            // because it captures both.
            boolean invalid = (dirty & 112) != 32 ? onClickActionChanged : true;
            Object remembered = startRestartGroup.rememberedValue();
            // An empty slot means first composition, so a lambda is created even when nothing is
            // marked changed.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> keyItemToPick$lambda$0(onClickAction, keyId);
                startRestartGroup.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            startRestartGroup.endReplaceGroup();
            // Mask 15 leaves the first four optional arguments of clickable at their defaults, so
            // only onClick is supplied.
            Modifier clickable = bridges.FoundationBridges.clickable$default(clip2, false, null, null, null, onClick, 15, null);
            Alignment.Companion alignment = Alignment.Companion;
            androidx.compose.ui.layout.MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, clickable);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = startRestartGroup;
            bridges.RuntimeBridges.set(boxUpdater, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), compoundKeyHash)) {
                boxUpdater.updateRememberedValue(compoundKeyHash);
                boxUpdater.apply(compoundKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, modifierMaterialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            long bgRowColor;
            // Each branch reads the theme inside its own replace group with its own key, so
            // flipping isSelected swaps groups instead of reusing the other branch's slots.
            if (isSelected) {
                startRestartGroup.startReplaceGroup(-120661727);
                bgRowColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSelectedBackground();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-120560698);
                bgRowColor = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground();
                startRestartGroup.endReplaceGroup();
            }
            // The background goes on a fresh Modifier rather than the caller's, and fillMaxWidth
            // with mask 1 keeps its default fraction, filling the box's full width.
            Modifier rowBackground = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background(modifierCompanion, bgRowColor, shape), 0.0F, 1, null);
            float spacing = 10;
            // The same spacing value of 10 is reused below for the gap between icon and text.
            Modifier padding = bridges.FoundationLayoutBridges.padding(rowBackground, spacing);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            // Children are laid out from the start and centered vertically, so the tile and the
            // two text lines share a center line.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignment.getCenterVertically(), startRestartGroup, 0);
            int compoundKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized2 = ComposedModifierKt.materializeModifier(startRestartGroup, padding);
            Function0 constructor2 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = startRestartGroup;
            bridges.RuntimeBridges.set(rowUpdater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, compositionLocalMap2, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), compoundKeyHash2)) {
                rowUpdater.updateRememberedValue(compoundKeyHash2);
                rowUpdater.apply(compoundKeyHash2, setCompositeKeyHash2);
            }
            bridges.RuntimeBridges.set(rowUpdater, modifierMaterialized2, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Biometric keys take precedence over the FIDO icon; everything else uses the plain key icon
            drawItemIcon(PainterResources_androidKt.painterResource(isBiometric ? R.drawable.ic_new_ssh_biometric_key : Intrinsics.areEqual(keyType, KeyType.Fido.INSTANCE.getValue()) ? R.drawable.ic_fido_key : R.drawable.ic_key, startRestartGroup, 0), null, startRestartGroup, 0, 2);
            // The flag 6 marks the spacer's modifier as unchanging.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), startRestartGroup, 6);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), startRestartGroup, 0);
            int compoundKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            // The column gets a bare Modifier, so it sizes to its two lines of text.
            Modifier modifierMaterialized3 = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
            Function0 constructor3 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = startRestartGroup;
            bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, compositionLocalMap3, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = companion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), compoundKeyHash3)) {
                columnUpdater.updateRememberedValue(compoundKeyHash3);
                columnUpdater.apply(compoundKeyHash3, setCompositeKeyHash3);
            }
            bridges.RuntimeBridges.set(columnUpdater, modifierMaterialized3, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle title = appTheme.getTypography(startRestartGroup, 6).getTitle();
            long titleColor = appTheme.getColors(startRestartGroup, 6).getTitleColor();
            TextOverflow.Companion textOverflow = TextOverflow.Companion;
            // Shifting dirty right by 6 moves keyName's slot (bits 7-8) into the first-argument
            // slot (bits 1-2): same gives 128 >> 6 = 2, changed gives 256 >> 6 = 4. The name is
            // held to one line and ends with an ellipsis when too long.
            bridges.Material3Bridges.Text(keyName, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, title, startRestartGroup, dirty >> 6 & 0xe, 24960, 110586);
            TextStyle subtitle = appTheme.getTypography(startRestartGroup, 6).getSubtitle();
            // keyType's slot starts at bit 10, so a shift by 9 maps same 1024 to 2 and changed
            // 2048 to 4; it uses the same one-line ellipsis rule with the subtitle style and
            // color.
            bridges.Material3Bridges.Text(keyType, null, appTheme.getColors(startRestartGroup, 6).getSubtitleColor(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, subtitle, startRestartGroup, dirty >> 9 & 0xe, 24960, 110586);
            // Nodes close in reverse order of opening: column, then row, then the outer box.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Copied into an effectively final local, because modifier2 may have been reassigned
            // to Modifier.Companion above.
            Modifier modifier3 = modifier2;
            endRestartGroup.updateScope((restartComposer, force) -> keyItemToPick$lambda$2(isSelected, keyId, keyName, keyType, onClickAction, isBiometric, modifier3, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Runs on each click and hands the row's keyId to the caller's handler; the long is boxed for
     * the generic invoke.
     */
    private static final Unit keyItemToPick$lambda$0(Function1 onClickAction, long keyId) {
        onClickAction.invoke(keyId);
        return Unit.INSTANCE;
    }

    private static final Unit keyItemToPick$lambda$2(boolean isSelected, long keyId, String keyName, String keyType, Function1 onClickAction, boolean isBiometric, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // As in drawItemIcon, bit 0 forces the rerun past the skip check, while defaults is passed
        // unchanged so the same arguments stay defaulted.
        keyItemToPick(isSelected, keyId, keyName, keyType, onClickAction, isBiometric, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
