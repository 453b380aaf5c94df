/*
 * Renders one selectable port-forwarding list row in Jetpack Compose and sends its taps to three
 * caller callbacks, each given the row's session id. The main composable works out which
 * parameters changed, skips when none did, and otherwise emits an outer column holding a padded
 * row. The row holds a 34-size icon tile (a check mark when selected, a type letter otherwise), a
 * title and subtitle column, a weighted spacer and an optional close box. Click lambdas are kept
 * in remembered slots and rebuilt only when a value they capture changes; the private invoke
 * helpers are their bodies. restartCell and recomposeCell let the runtime rerun the cell with the
 * same arguments.
 */
package app.connections.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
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

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.layout.MeasurePolicy;

import palette.AppColors;

import enums.PFType;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import themecolor.ThemedColorKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

/* compiled from: SelectablePortForwardingConnectionsListCell.kt */
public abstract class SelectablePortForwardingConnectionsListCellKt {
    /**
     * Called by the restart lambda registered at the end of the cell; forwards every argument
     * unchanged to recomposeCell.
     */
    public static Unit restartCell(String label, TypedSessionId.PortForwarding sessionId, String description,
            boolean isSelected, boolean hideCloseConnectionButton, Function1 onSelectAction, Function1 onClickAction,
            Function1 onCloseClick, Modifier modifier, int changed, int defaultFlags, Composer composer,
            int changed2) {
        return recomposeCell(label, sessionId, description, isSelected, hideCloseConnectionButton, onSelectAction,
                onClickAction, onCloseClick, modifier, changed, defaultFlags, composer, changed2);
    }

    /**
     * sessionId and the three callbacks must be non-null. label, description and modifier can be
     * defaulted through defaultFlags bits 1, 4 and 256, which become an empty label, an empty
     * description and Modifier.Companion. changed carries caller-supplied flags in 3-bit slots
     * starting at bit 1: label 1-3, sessionId 4-6, description 7-9, isSelected 10-12,
     * hideCloseConnectionButton 13-15, onSelectAction 16-18, onClickAction 19-21, onCloseClick
     * 22-24, modifier 25-27.
     */
    public static final void SelectablePortForwardingConnectionsListCell(String label,
            TypedSessionId.PortForwarding sessionId, String description, boolean isSelected,
            boolean hideCloseConnectionButton, Function1<? super TypedSessionId.PortForwarding, Unit> onSelectAction,
            Function1<? super TypedSessionId.PortForwarding, Unit> onClickAction,
            Function1<? super TypedSessionId.PortForwarding, Unit> onCloseClick, Modifier modifier, Composer composer,
            int changed, int defaultFlags) {
        // dirty starts as the caller's flags and gains the composer's own comparison result for
        // each slot the caller left empty.
        int dirty = changed;
        // A null argument throws here, before the restart group is opened, so nothing is composed
        // for it.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        // Opens the restart group that endRestartGroup closes at the very end; every group and
        // node started in between must be closed so the runtime can rerun just this call.
        Composer startRestartGroup = composer.startRestartGroup(-2087774140);
        int labelDefault = defaultFlags & 1;
        String label2;
        if (labelDefault != 0) {
            dirty = changed | 6;
            label2 = label;
        } else {
            label2 = label;
            // Compares only when the caller left this slot empty. changed() stores the label and
            // yields 4 (changed) or 2 (unchanged) in bits 1-3; for example, a new label string
            // gives dirty |= 4.
            if ((changed & 6) == 0) {
                dirty = changed | (startRestartGroup.changed(label) ? 4 : 2);
            }
        }
        // A defaulted parameter gets both flag bits of its slot (0x30 for sessionId). That value
        // never equals the single "changed" bit that the remember checks below test for.
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(sessionId) ? 32 : 16;
        }
        int descriptionDefault = defaultFlags & 4;
        String description2;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
            description2 = description;
        } else if ((changed & 0x180) == 0) {
            description2 = description;
            dirty |= startRestartGroup.changed(description) ? 256 : 128;
        } else {
            description2 = description;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startRestartGroup.changed(isSelected) ? 2048 : 1024;
        }
        if ((defaultFlags & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startRestartGroup.changed(hideCloseConnectionButton) ? 16384 : 8192;
        }
        if ((defaultFlags & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            // Lambdas go through changedInstance, an identity comparison. A caller that builds a
            // new lambda on every recomposition therefore makes this slot read 131072 (changed)
            // each time, and the select lambdas are rebuilt each time.
            dirty |= startRestartGroup.changedInstance(onSelectAction) ? 131072 : 65536;
        }
        if ((defaultFlags & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= startRestartGroup.changedInstance(onClickAction) ? 1048576 : 524288;
        }
        if ((0x80 & defaultFlags) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= startRestartGroup.changedInstance(onCloseClick) ? 8388608 : 4194304;
        }
        int modifierDefault = 0x100 & defaultFlags;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
            modifier2 = modifier;
        } else if ((changed & 0x6000000) == 0) {
            modifier2 = modifier;
            dirty |= startRestartGroup.changed(modifier) ? 67108864 : 33554432;
        } else {
            modifier2 = modifier;
        }
        // Holds the description that is actually rendered. It stays empty when the description was
        // defaulted.
        String shownDescription = "";
        // 0x2492493 keeps bit 0 plus the low flag bit of each of the nine slots. The result equals
        // 0x2492492 only when bit 0 is clear and every slot reads 2 (unchanged) or 6 (defaulted).
        // One changed slot, value 4 with its low bit clear, fails the test. Even when the test
        // passes, skipping also needs the composer's consent.
        if ((dirty & 0x2492493) == 38347922 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only on the composing path. The skip path keeps the raw
            // arguments, and the restart lambda resends the same defaultFlags, so the defaults are
            // applied again on the next run.
            if (labelDefault != 0) {
                label2 = "";
            }
            if (descriptionDefault == 0) {
                shownDescription = description2;
            }
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2087774140, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectablePortForwardingConnectionsListCell (SelectablePortForwardingConnectionsListCell.kt:55)");
            }
            // cellShape rounds all corners by 16 and clips the whole cell. backgroundShape rounds
            // only its last two corner arguments (16 each), leaving the first two at 0.
            float cornerRadius = 16;
            RoundedCornerShape cellShape = bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius);
            float zero = 0;
            float zeroCorner = zero;
            float zeroCorner2 = zero;
            float fullCorner = cornerRadius;
            RoundedCornerShape backgroundShape = bridges.FoundationShapeBridges.RoundedCornerShape(zeroCorner, zeroCorner2, cornerRadius,
                    fullCorner);
            Modifier clipped = ClipKt.clip(modifier2, cellShape);
            // Each remembered lambda sits in its own replace group, so its slot keeps a fixed
            // position whichever later branches run.
            startRestartGroup.startReplaceGroup(-1633490746);
            int selectChanged = 0x70000 & dirty;
            int sessionChanged = dirty & 0x70;
            // 131072 is the "changed" value of the onSelectAction slot (bits 16-18), and 32 is the
            // same for sessionId (bits 4-6). Exact equality rejects the defaulted (6 << shift) and
            // unchanged (2 << shift) values. The lambda is rebuilt when either captured value
            // changed, or when the slot is still empty on first composition.
            int selectInvalid = (selectChanged == 131072 ? 1 : 0) | (sessionChanged == 32 ? 1 : 0);
            Object cachedSelect = startRestartGroup.rememberedValue();
            if (selectInvalid != 0 || cachedSelect == Composer.Companion.getEmpty()) {
                cachedSelect = (Function0) () -> invokeSelectAction(onSelectAction, sessionId);
                startRestartGroup.updateRememberedValue(cachedSelect);
            }
            Function0 onSelect = (Function0) cachedSelect;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(-1224400529);
            // invokeRowClick captures five values, so all five slots are tested: isSelected
            // (2048), hideCloseConnectionButton (16384), sessionId (32), onSelectAction (131072)
            // and onClickAction (1048576). Leaving one out would keep a lambda that acts on a
            // stale value. For example, it could still call onClickAction after the row became
            // selected.
            int rowClickInvalid = (selectChanged == 131072 ? 1 : 0)
                    | (((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0))
                    | (sessionChanged == 32 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object cachedRowClick = startRestartGroup.rememberedValue();
            if (rowClickInvalid != 0 || cachedRowClick == Composer.Companion.getEmpty()) {
                cachedRowClick = (Function0) () -> invokeRowClick(isSelected, hideCloseConnectionButton,
                        onSelectAction, sessionId, onClickAction);
                startRestartGroup.updateRememberedValue(cachedRowClick);
            }
            Function0 onRowClick = (Function0) cachedRowClick;
            startRestartGroup.endReplaceGroup();
            // The row's gesture modifier receives both remembered lambdas, onSelect and
            // onRowClick, and is chained after the rounded clip.
            Modifier rowClickable = bridges.FoundationBridges.combinedClickable$default(clipped, false, null, null, null, onSelect, null, false, null,
                    onRowClick, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical verticalArrangement = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(),
                    startRestartGroup, 0);
            // Emits the outer column node. The key hash, current composition locals and
            // materialized modifier are gathered first. The node is then created on first
            // insertion or reused on recomposition, and its properties are written through the
            // updater.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifier elements against this composer
            // before the result is set on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, rowClickable);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // A composer with no applier cannot host UI nodes, so invalidApplier reports this
            // before any node is started.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = startRestartGroup;
            bridges.RuntimeBridges.set(updater, columnPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setHash = node.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // it is not reset on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
                updater.updateRememberedValue(hashCode);
                updater.apply(hashCode, setHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Fills the width with a themed background drawn in backgroundShape, then pads by 10,
            // so the padding falls inside the coloured area.
            Modifier rowModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background(modifierCompanion,
                    ThemedColorKt.themedColor(AppColors.getRowBackground(), AppColors.getRowBackgroundAlternate(),
                            startRestartGroup, 54),
                    backgroundShape), 0.0F, 1, null);
            float spacing = 10;
            Modifier paddedRow = bridges.FoundationLayoutBridges.padding(rowModifier, spacing);
            // Row children start at the leading edge and are vertically centred. The row node
            // repeats the same emit steps as the outer column.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, startRestartGroup, 48);
            int rowHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap rowLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, paddedRow);
            Function0 rowConstructor = node.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(rowConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = startRestartGroup;
            bridges.RuntimeBridges.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, node.getSetResolvedCompositionLocals());
            Function2 rowSetHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHashCode)) {
                rowUpdater.updateRememberedValue(rowHashCode);
                rowUpdater.apply(rowHashCode, rowSetHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon tile is a transparent 34-size Surface with corners rounded by 10. Its
            // content lambda is remembered, so it keeps its identity across recompositions, and it
            // draws the visible background itself.
            Modifier iconModifier = bridges.FoundationLayoutBridges.size(modifierCompanion, 34);
            long surfaceColor = bridges.UiGraphicsBridges.getTransparent();
            bridges.Material3Bridges.Surface(iconModifier, bridges.FoundationShapeBridges.RoundedCornerShape(spacing), surfaceColor, 0L, 0.0F, 0.0F, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1124260345, true, new Function2() {
                        // Body of the tile's remembered click lambda. It calls the captured action
                        // with the captured id.
                        private static final Unit invokeSelect(Function1 action,
                                TypedSessionId.PortForwarding forwarding) {
                            action.invoke(forwarding);
                            return Unit.INSTANCE;
                        }

                        // Draws the tile contents each time the runtime invokes the lambda. flags
                        // carries the lambda's own change bits.
                        public final void content(Composer iconComposer, int flags) {
                            // (flags & 3) == 2 means the lambda's inputs reported no change. When
                            // the composer also allows skipping, the whole tile is reused.
                            if ((flags & 3) == 2 && iconComposer.getSkipping()) {
                                iconComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1124260345, flags, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectablePortForwardingConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectablePortForwardingConnectionsListCell.kt:98)");
                            }
                            Modifier.Companion iconCompanion = Modifier.Companion;
                            Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(iconCompanion, 0.0F, 1, null);
                            iconComposer.startReplaceGroup(-1917561238);
                            // getColors is a composable call made in only one branch. The choice
                            // is wrapped in its own replace group so the slot order stays the same
                            // whichever branch runs.
                            long iconBackground = isSelected
                                    ? AppTheme.INSTANCE.getColors(iconComposer, 6).getSelectedIconBackground()
                                    : AppColors.getIconBackground();
                            iconComposer.endReplaceGroup();
                            Modifier backgroundModifier = bridges.FoundationBridges.background(fillModifier, iconBackground,
                                    bridges.FoundationShapeBridges.RoundedCornerShape(10));
                            iconComposer.startReplaceGroup(-1633490746);
                            // The non-short-circuit | makes both changed calls run every time.
                            // Each records its value in its own slot, so skipping the second would
                            // leave its stored value stale and misalign the slots read after it.
                            boolean invalid = iconComposer.changed(onSelectAction)
                                    | iconComposer.changed(sessionId);
                            Function1 selectAction = onSelectAction;
                            TypedSessionId.PortForwarding forwarding = sessionId;
                            Object cachedIconClick = iconComposer.rememberedValue();
                            if (invalid || cachedIconClick == Composer.Companion.getEmpty()) {
                                cachedIconClick = (Function0) () -> invokeSelect(selectAction, forwarding);
                                iconComposer.updateRememberedValue(cachedIconClick);
                            }
                            Function0 onIconClick = (Function0) cachedIconClick;
                            iconComposer.endReplaceGroup();
                            // Tapping the tile calls onSelectAction directly and bypasses
                            // invokeRowClick. The tile therefore always selects, while the rest of
                            // the row may call onClickAction instead.
                            Modifier iconClickable = bridges.FoundationBridges.clickable$default(backgroundModifier, false, null, null, null,
                                    onIconClick, 15, null);
                            Alignment boxAlignment = Alignment.Companion.getCenter();
                            boolean selected = isSelected;
                            TypedSessionId.PortForwarding forwarding1 = sessionId;
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                            int boxHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(iconComposer, 0));
                            CompositionLocalMap boxLocalMap = iconComposer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(iconComposer,
                                    iconClickable);
                            ComposeUiNode.Companion boxNode = ComposeUiNode.Companion;
                            Function0 boxConstructor = boxNode.getConstructor();
                            if (iconComposer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            iconComposer.startReusableNode();
                            if (iconComposer.getInserting()) {
                                iconComposer.createNode(boxConstructor);
                            } else {
                                iconComposer.useNode();
                            }
                            Composer boxUpdater = iconComposer;
                            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, boxNode.getSetMeasurePolicy());
                            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, boxNode.getSetResolvedCompositionLocals());
                            Function2 boxSetHash = boxNode.getSetCompositeKeyHash();
                            if (boxUpdater.getInserting()
                                    || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxHashCode)) {
                                boxUpdater.updateRememberedValue(boxHashCode);
                                boxUpdater.apply(boxHashCode, boxSetHash);
                            }
                            bridges.RuntimeBridges.set(boxUpdater, boxMaterialized, boxNode.getSetModifier());
                            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                            // An empty 34-size Box gives the tile its size. The check icon or
                            // letter is drawn over it and centred by the box alignment.
                            BoxKt.Box(bridges.FoundationLayoutBridges.size(iconCompanion, 34), iconComposer, 6);
                            // Each branch has its own replace group, so toggling selection swaps
                            // the check icon and the letter text without mixing their slots.
                            if (selected) {
                                iconComposer.startReplaceGroup(-215097732);
                                ImageVector selectedIcon = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                                long tint = bridges.UiGraphicsBridges.getWhite();
                                bridges.Material3Bridges.Icon(selectedIcon, null, bridges.FoundationLayoutBridges.size(iconCompanion, 18), tint, iconComposer,
                                        3504, 0);
                                iconComposer.endReplaceGroup();
                            } else {
                                iconComposer.startReplaceGroup(-214741821);
                                // Maps the rule type to a label from the
                                // port_forwarding_icon_label_letter string resources. A null type
                                // makes the Java enum switch throw NullPointerException. An
                                // unlisted constant reaches the default branch, which closes its
                                // group and then throws NoWhenBranchMatchedException.
                                PFType ruleType = forwarding1.getType();
                                String letter;
                                switch (ruleType) {
                                    case Local:
                                        iconComposer.startReplaceGroup(-1530944973);
                                        letter = StringResources_androidKt.stringResource(
                                                R.string.port_forwarding_icon_label_letter_local, iconComposer, 6);
                                        iconComposer.endReplaceGroup();
                                        break;
                                    case Remote:
                                        iconComposer.startReplaceGroup(-1530941452);
                                        letter = StringResources_androidKt.stringResource(
                                                R.string.port_forwarding_icon_label_letter_remote, iconComposer, 6);
                                        iconComposer.endReplaceGroup();
                                        break;
                                    case Dynamic:
                                        iconComposer.startReplaceGroup(-1530937867);
                                        letter = StringResources_androidKt.stringResource(
                                                R.string.port_forwarding_icon_label_letter_dynamic, iconComposer, 6);
                                        iconComposer.endReplaceGroup();
                                        break;
                                    default:
                                        iconComposer.startReplaceGroup(-1530946955);
                                        iconComposer.endReplaceGroup();
                                        throw new NoWhenBranchMatchedException();
                                }
                                // The label uses the theme's icon-letter style in white, with
                                // ellipsis overflow.
                                TextStyle letterStyle = AppTheme.INSTANCE.getTypography(iconComposer, 6)
                                        .getIconLetterStyle();
                                bridges.Material3Bridges.Text(letter, null, bridges.UiGraphicsBridges.getWhite(), null, 0L, null, null, null, 0L, null,
                                        null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, letterStyle,
                                        iconComposer, 384, 24960, 110586);
                                iconComposer.endReplaceGroup();
                            }
                            // Closes the tile's box node. It must pair with the startReusableNode
                            // above before the lambda returns.
                            iconComposer.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        // Adapts the runtime's two-argument call to content and returns Unit.
                        @Override
                        public Object invoke(Object o, Object o1) {
                            content((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, startRestartGroup, 54), startRestartGroup, 12583302, 120);
            // Adds a 10-wide gap between the tile and the text column.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, spacing), startRestartGroup, 6);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                    startRestartGroup, 0);
            int textHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap textLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            // The text column gets a plain modifier, so it sizes to the two texts it holds.
            Modifier textMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
            Function0 textConstructor = node.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(textConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer textUpdater = startRestartGroup;
            bridges.RuntimeBridges.set(textUpdater, textColumnPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(textUpdater, textLocalMap, node.getSetResolvedCompositionLocals());
            Function2 textSetHash = node.getSetCompositeKeyHash();
            if (textUpdater.getInserting() || !Intrinsics.areEqual(textUpdater.rememberedValue(), textHashCode)) {
                textUpdater.updateRememberedValue(textHashCode);
                textUpdater.apply(textHashCode, textSetHash);
            }
            bridges.RuntimeBridges.set(textUpdater, textMaterialized, node.getSetModifier());
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle titleStyle = theme.getTypography(startRestartGroup, 6).getTitleStyle();
            long titleColor = theme.getColors(startRestartGroup, 6).getPrimaryText();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // dirty & 0xe forwards the label's slot bits (1-3) as the Text call's own
            // first-parameter flags, so Text can skip when the label did not change.
            bridges.Material3Bridges.Text(label2, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false,
                    1, 0, null, titleStyle, startRestartGroup, dirty & 0xe, 24960, 110586);
            TextStyle subtitleStyle = theme.getTypography(startRestartGroup, 6).getSubtitleStyle();
            // dirty >> 6 & 0xe moves the description's slot (bits 7-9) into bits 1-3. A changed
            // description puts 256 in dirty, and 256 >> 6 = 4, the "changed" value for Text's
            // first parameter.
            bridges.Material3Bridges.Text(shownDescription, null, theme.getColors(startRestartGroup, 6).getSecondaryText(), null, 0L,
                    null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, subtitleStyle,
                    startRestartGroup, dirty >> 6 & 0xe, 24960, 110586);
            // Ends the text column node.
            startRestartGroup.endNode();
            // This spacer has weight 1, so it takes the remaining width and pushes the close box
            // to the end of the row.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), startRestartGroup, 0);
            // The replace group wraps the optional close button, so showing or hiding it leaves
            // the following slots where they were.
            startRestartGroup.startReplaceGroup(-238408480);
            if (!hideCloseConnectionButton) {
                Alignment center = alignment.getCenter();
                Modifier buttonSize = bridges.FoundationLayoutBridges.size(modifierCompanion, 26);
                long buttonColor = theme.getColors(startRestartGroup, 6).getCloseButtonBackground();
                float buttonCorner = 8;
                // Applies the background first and then the clip, both with corner 8, so the
                // 26-size button shows a rounded fill.
                Modifier buttonModifier = ClipKt.clip(
                        bridges.FoundationBridges.background(buttonSize, buttonColor, bridges.FoundationShapeBridges.RoundedCornerShape(buttonCorner)),
                        bridges.FoundationShapeBridges.RoundedCornerShape(buttonCorner));
                startRestartGroup.startReplaceGroup(-1633490746);
                // invokeCloseClick captures only sessionId and onCloseClick. Only their changed
                // values, 32 and 8388608 (bits 22-24), decide whether the lambda is rebuilt.
                int closeInvalid = (sessionChanged == 32 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
                Object cachedClose = startRestartGroup.rememberedValue();
                if (closeInvalid != 0 || cachedClose == Composer.Companion.getEmpty()) {
                    cachedClose = (Function0) () -> invokeCloseClick(onCloseClick, sessionId);
                    startRestartGroup.updateRememberedValue(cachedClose);
                }
                Function0 onClose = (Function0) cachedClose;
                startRestartGroup.endReplaceGroup();
                Modifier closeModifier = bridges.FoundationBridges.clickable$default(buttonModifier, false, null, null, null, onClose, 15, null);
                MeasurePolicy closeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int closeHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
                CompositionLocalMap closeLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier closeMaterialized = ComposedModifierKt.materializeModifier(startRestartGroup, closeModifier);
                Function0 closeConstructor = node.getConstructor();
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(closeConstructor);
                } else {
                    startRestartGroup.useNode();
                }
                Composer closeUpdater = startRestartGroup;
                bridges.RuntimeBridges.set(closeUpdater, closeBoxPolicy, node.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(closeUpdater, closeLocalMap, node.getSetResolvedCompositionLocals());
                Function2 closeSetHash = node.getSetCompositeKeyHash();
                if (closeUpdater.getInserting()
                        || !Intrinsics.areEqual(closeUpdater.rememberedValue(), closeHashCode)) {
                    closeUpdater.updateRememberedValue(closeHashCode);
                    closeUpdater.apply(closeHashCode, closeSetHash);
                }
                bridges.RuntimeBridges.set(closeUpdater, closeMaterialized, node.getSetModifier());
                BoxScopeInstance closeBoxScope = BoxScopeInstance.INSTANCE;
                ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                long closeTint = theme.getColors(startRestartGroup, 6).getSecondaryText();
                bridges.Material3Bridges.Icon(closeIcon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, 15), closeTint, startRestartGroup, 432,
                        0);
                startRestartGroup.endNode();
                // Adds a 5-wide trailing gap after the close button. It is left out together with
                // the button when the button is hidden.
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, 5), startRestartGroup, 6);
            }
            startRestartGroup.endReplaceGroup();
            // Closes the row node and then the outer column node, in reverse of the order they
            // were started.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Lets the restart lambda carry the resolved description instead of the raw argument.
            description2 = shownDescription;
        }
        Modifier restartModifier = modifier2;
        // endRestartGroup may return null. When it returns a scope, the registered lambda captures
        // every argument plus the original changed and defaultFlags, so a rerun gets the same
        // inputs.
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            String restartLabel = label2;
            String restartDescription = description2;
            scope.updateScope((given0, given1) -> restartCell(restartLabel, sessionId, restartDescription, isSelected,
                    hideCloseConnectionButton, onSelectAction, onClickAction, onCloseClick, restartModifier, changed,
                    defaultFlags, given0, given1));
        }
    }

    /**
     * Body of the remembered select lambda. It passes the row's session id to onSelectAction and
     * returns Unit, so it fits a Function0.
     */
    private static final Unit invokeSelectAction(Function1 onSelectAction, TypedSessionId.PortForwarding sessionId) {
        onSelectAction.invoke(sessionId);
        return Unit.INSTANCE;
    }

    /**
     * Reruns the cell with changed | 1 passed through updateChangedFlags. Bit 0 is part of the
     * cell's skip mask, so while that bit remains set the rerun cannot take the skip path.
     */
    private static final Unit recomposeCell(String label, TypedSessionId.PortForwarding sessionId, String description,
            boolean isSelected, boolean hideCloseConnectionButton, Function1 onSelectAction, Function1 onClickAction,
            Function1 onCloseClick, Modifier modifier, int changed, int defaultFlags, Composer composer,
            int changed2) {
        SelectablePortForwardingConnectionsListCell(label, sessionId, description, isSelected,
                hideCloseConnectionButton, onSelectAction, onClickAction, onCloseClick, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    // A tap on an unselected row whose close button is shown opens the connection; otherwise it toggles selection.
    private static final Unit invokeRowClick(boolean isSelected, boolean hideCloseConnectionButton,
            Function1 onSelectAction, TypedSessionId.PortForwarding sessionId, Function1 onClickAction) {
        // For example, isSelected false with hideCloseConnectionButton false calls onClickAction.
        // If either is true, such as on a selected row, onSelectAction runs instead.
        if (!isSelected && !hideCloseConnectionButton) {
            onClickAction.invoke(sessionId);
        } else {
            onSelectAction.invoke(sessionId);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the remembered close lambda. It hands the row's session id to onCloseClick.
     */
    private static final Unit invokeCloseClick(Function1 onCloseClick, TypedSessionId.PortForwarding sessionId) {
        onCloseClick.invoke(sessionId);
        return Unit.INSTANCE;
    }
}
