/*
 * Renders one selectable entry of a discovered-host list: a rounded, padded, clickable box holding
 * a row with an icon badge and a column of one-line title and subtitle. DiscoverHostItem first
 * folds each argument's change state into $dirty and skips the whole body when nothing changed.
 * Otherwise it builds four nested layout nodes by hand (outer box, row, badge box, column), which
 * must be opened and closed in matching order. A click calls onClickAction with the item's id
 * through a remembered lambda. The restart scope calls DiscoverHostItem again with the same
 * arguments when it recomposes.
 */
package app.discover;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.hosticon.HostIcon;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class DiscoverHostItemKt {
    /**
     * title, subtitle and onClickAction must be non-null: checkNotNullParameter throws before any
     * composition work. Bit values 1, 2, 4, 8, 0x10 and 0x20 of $default mark the six arguments,
     * in order, as defaulted. Only the modifier gets a substitute value, Modifier.Companion.
     */
    public static final void DiscoverHostItem(final boolean isSelected, final long id, final String title, final String subtitle, final Function1 onClickAction, Modifier modifier, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer composer = $composer.startRestartGroup(1551092708);
        // Each argument owns a three-bit slot in $dirty. For isSelected the slot holds 2 when
        // unchanged, 4 when changed and 6 when defaulted. The composer is asked only when the
        // caller left the slot's low bits clear.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed(isSelected) ? 4 : 2);
        }
        // The id slot sits one step higher, so its values are 16 (unchanged), 32 (changed) and
        // 0x30 (defaulted). title, subtitle, onClickAction and modifier follow at 0x180, 0xc00,
        // 0x6000 and 0x30000.
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(id) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(title) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer.changed(subtitle) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            // changedInstance compares the callback by identity. A fresh lambda object therefore
            // counts as changed even if it behaves the same.
            $dirty |= composer.changedInstance(onClickAction) ? 16384 : 8192;
        }
        // modifierDefault only records that the modifier was omitted. The switch to
        // Modifier.Companion waits until after the skip test, so a skipped call leaves
        // itemModifier as passed.
        int modifierDefault = $default & 0x20;
        Modifier itemModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x30000;
            itemModifier = modifier;
        } else {
            itemModifier = modifier;
            if (($changed & 0x30000) == 0) {
                $dirty |= composer.changed(modifier) ? 131072 : 65536;
            }
        }
        // The mask 0x12493 keeps the force bit plus the low bit of every slot, and 74898 is
        // 0x12492. With all six arguments unchanged, $dirty is 2+16+128+1024+8192+65536 = 74898,
        // and the body is skipped if the composer allows it. A new id sets 32 instead of 16, which
        // clears bit 0x10 and forces a full redraw.
        if (($dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                itemModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1551092708, $dirty, -1,
                        "com.server.auditor.ssh.client.ui.bonjour.presentation.DiscoverHostItem (DiscoverHostItem.kt:38)");
            }
            // One shape object is shared by the outer clip and the row background, so both follow
            // the same rounded outline.
            androidx.compose.foundation.shape.RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(16);
            // The item always shows HostIcon.DefaultIcon. Its background, icon and tint fill the
            // badge below.
            HostIcon hostIcon = HostIcon.DefaultIcon.INSTANCE;
            // Padding of 5 is applied before the clip, so the rounded outline sits inside the
            // outer gap. The clickable added next is chained after the clip, so the pressed
            // indication stays inside that outline.
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(bridges.FoundationLayoutBridges.padding(itemModifier, 5), shape);
            composer.startReplaceGroup(-1633490746);
            // The click lambda is rebuilt only when the onClickAction slot reads 16384 (changed)
            // or the id slot reads 32 (changed). Unchanged or defaulted slots keep the remembered
            // lambda, so a new id with the same callback still produces a fresh lambda carrying
            // the new id.
            int invalid = ((0xe000 & $dirty) == 16384 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object clickValue = composer.rememberedValue();
            // getEmpty() is what rememberedValue returns on first composition, before anything has
            // been stored for this group.
            if (invalid != 0 || clickValue == Composer.Companion.getEmpty()) {
                clickValue = (kotlin.jvm.functions.Function0) () -> DiscoverHostItem$lambda$3$lambda$2(onClickAction, id);
                composer.updateRememberedValue(clickValue);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickValue;
            composer.endReplaceGroup();
            Modifier clickableModifier = bridges.FoundationBridges.clickable$default(clippedModifier, false, null, null, null, onClick, 15, null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;

            // Outer clickable box
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            // Every layout node below follows the same sequence. First read the composite key
            // hash, the composition locals and the materialized modifier. Then open a reusable
            // node, creating it when inserting and reusing it otherwise. Finally push the measure
            // policy, locals, key hash and modifier into it.
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 boxFactory = node.getConstructor();
            // Building a layout node requires a node applier; the ComposablesKt.invalidApplier() call runs when none is
            // present.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = composer;
            bridges.RuntimeBridges.set(boxUpdater, boxMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // copy, so an identical value is not applied again on each recomposition.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxModifier, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            long background;
            // Each branch reads the theme inside its own replace group with a distinct key.
            // Toggling isSelected replaces that group's slots rather than reusing the other
            // branch's.
            if (isSelected) {
                composer.startReplaceGroup(-977791772);
                background = AppTheme.INSTANCE.getColors(composer, 6).getSelectedBackground();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-977690743);
                background = AppTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.endReplaceGroup();
            }
            // The background is painted with the shared shape, then widened to full width and
            // padded by 10. The coloured area therefore covers the padding while the content is
            // inset by 10.
            Modifier rowBaseModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background(modifierCompanion, background, shape), 0.0F, 1, null);
            // spacing of 10 is reused for the row padding, the badge corner radius and the gap
            // between badge and texts.
            float spacing = 10;
            Modifier paddedRowModifier = bridges.FoundationLayoutBridges.padding(rowBaseModifier, spacing);

            // Row holding the icon badge and the texts
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            // The row packs its children from the start and centres them vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedRowModifier);
            kotlin.jvm.functions.Function0 rowFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = composer;
            bridges.RuntimeBridges.set(rowUpdater, rowMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowModifier, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;

            // Icon badge
            Modifier badgeBaseModifier = bridges.FoundationBridges.background$default(androidx.compose.ui.draw.ClipKt.clip(bridges.FoundationLayoutBridges.size(modifierCompanion, 36), bridges.FoundationShapeBridges.RoundedCornerShape(spacing)),
                    hostIcon.getBackground(), null, 2, null);
            // The badge node opened here is 36 square, clipped to corners of 10 and filled with
            // the icon's own background colour.
            MeasurePolicy badgeMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int badgeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier badgeModifier = ComposedModifierKt.materializeModifier(composer, badgeBaseModifier);
            kotlin.jvm.functions.Function0 badgeFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(badgeFactory);
            } else {
                composer.useNode();
            }
            Composer badgeUpdater = composer;
            bridges.RuntimeBridges.set(badgeUpdater, badgeMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(badgeUpdater, badgeLocalMap, node.getSetResolvedCompositionLocals());
            Function2 badgeSetKeyHash = node.getSetCompositeKeyHash();
            if (badgeUpdater.getInserting() || !Intrinsics.areEqual(badgeUpdater.rememberedValue(), badgeKeyHash)) {
                badgeUpdater.updateRememberedValue(badgeKeyHash);
                badgeUpdater.apply(badgeKeyHash, badgeSetKeyHash);
            }
            bridges.RuntimeBridges.set(badgeUpdater, badgeModifier, node.getSetModifier());
            ImageVector icon = hostIcon.getIcon(composer, 6);
            long tint = hostIcon.getTint();
            // The icon is sized 20 and placed at the centre of the badge box through
            // BoxScope.align, tinted with the HostIcon's tint.
            Material3Bridges.Icon(icon, null, boxScope.align(bridges.FoundationLayoutBridges.size(modifierCompanion, 20), alignment.getCenter()), tint, composer, 48, 0);
            // Closes the badge node. Every startReusableNode() needs its own endNode(), in reverse order.
            composer.endNode();
            // The badge node is closed just above, so this spacer becomes a sibling inside the
            // row, between the badge and the text column.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), composer, 6);

            // Title and subtitle column
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            // The column stacks its children from the top and aligns them to the start. It
            // receives a plain Modifier.Companion, so it takes only the width its texts need.
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            kotlin.jvm.functions.Function0 columnFactory = node.getConstructor();
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = composer;
            bridges.RuntimeBridges.set(columnUpdater, columnMeasurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocalMap, node.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnModifier, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(composer, 6).getBodyPrimary();
            long titleColor = theme.getColors(composer, 6).getTextPrimary();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // The title is limited to one line with ellipsis overflow. $dirty >> 6 & 0xe moves the
            // title's slot into Text's first-argument slot so Text can skip an unchanged title;
            // for example, 128 (unchanged) becomes 2.
            Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, titleStyle, composer,
                    $dirty >> 6 & 0xe, 24960, 110586);
            TextStyle subtitleStyle = theme.getTypography(composer, 6).getBodySecondary();
            // The subtitle is the fourth argument, so shifting by 9 brings its slot down the same
            // way: 1024 becomes 2 (unchanged) and 2048 becomes 4 (changed).
            Material3Bridges.Text(subtitle, null, theme.getColors(composer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0,
                    null, subtitleStyle, composer, $dirty >> 9 & 0xe, 24960, 110586);
            // These three endNode calls close the column, the row and the outer box, in that
            // order. Any node added above needs its own matching endNode, or the node tree goes
            // out of step with the slot table.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the scope gets
        // a lambda that calls DiscoverHostItem again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Java lambdas can capture only effectively final locals, and itemModifier is assigned
            // more than once, so it is copied first.
            Modifier finalModifier = itemModifier;
            scope.updateScope((given0, given1) -> DiscoverHostItem$lambda$4(isSelected, id, title, subtitle, onClickAction, finalModifier, $changed, $default,
                    given0, given1));
        }
    }

    /**
     * This is the body of the remembered click lambda: it boxes id into a Long and passes it to
     * onClickAction.
     */
    private static final Unit DiscoverHostItem$lambda$3$lambda$2(Function1 onClickAction, long id) {
        onClickAction.invoke(Long.valueOf(id));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: calls DiscoverHostItem again with the captured arguments and the original
     * $default. Bit 0 is set in $changed before updateChangedFlags, so the rerun counts as forced.
     */
    private static final Unit DiscoverHostItem$lambda$4(boolean isSelected, long id, String title, String subtitle, Function1 onClickAction, Modifier modifier, int $changed, int $default, Composer composer, int force) {
        DiscoverHostItem(isSelected, id, title, subtitle, onClickAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
