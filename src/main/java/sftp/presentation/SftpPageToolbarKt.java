/*
 * Draws the SFTP page's toolbar as a Compose row with height 44 and picks its content from the
 * selection mode. With no selection it shows the clickable path view followed by the filter and
 * sort actions row. With an active selection it shows a dismiss button, a selected-count title and
 * a more button whose popup lists options built from the selection's option keys. Any callback the
 * caller omits is replaced by a no-op lambda remembered in the composition. Per-parameter change
 * flags are packed into two masks, which decide whether the body is skipped and are remapped for
 * the child actions row. After each run a restart lambda is registered that calls the composable
 * again with the same arguments.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import filesystem.FileSystemEntry;
import app.sftp.toolbar.SftpPageToolbarActionsRowKt;
import app.ui.options.OptionItem;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Holds only static members. Apart from SftpPageToolbar, its members are no-op defaults, click
 * adapters, the restart entry and the option-list builder used by the toolbar.
 */
public abstract class SftpPageToolbarKt {
    /**
     * Each parameter owns a 3-bit slot in $changed or $changed1. The first ten map to $changed,
     * starting at bit 1 with path. The last five callbacks map to $changed1. Bits in $default mark
     * parameters the caller left out. For the nine value parameters, a set default bit only forces
     * their flag slot and the passed value is still used. For the six callbacks, it swaps in a
     * remembered no-op.
     */
    public static final void SftpPageToolbar(String path, FilterState filterQuery, SelectionModeState selectionModeState,
            boolean isMorePopupVisible, SftpSortType sortType, boolean isSortMenuExpanded, boolean isFilterActive,
            boolean isSortEnabled, boolean isFilterEnabled, Function0 onFilterClick, Function1 onSortMenuExpandedChange,
            Function1 onMorePopupVisibilityChange, Function1 onOptionClick, Function1 onFilterQueryChange,
            Function1 onDirectoryClick, Composer $composer, int $changed, int $changed1, int $default) {
        // These working copies start as the caller's masks and gain one result per parameter. In
        // each slot, 4 means changed and 2 means unchanged.
        int $dirty = $changed;
        int $dirty1 = $changed1;
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(filterQuery, "filterQuery");
        Intrinsics.checkNotNullParameter(selectionModeState, "selectionModeState");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // Everything up to endRestartGroup must stay inside this group so the runtime can restart
        // or skip it as one unit.
        Composer $composer2 = $composer.startRestartGroup(-577185590);
        // Changed-flags for each parameter: forced by defaults or computed from the composer.
        if (($default & 1) != 0) {
            // With the path default bit set, the slot is forced to 6 without asking the composer.
            // A slot the caller already filled (nonzero in $changed & 6) is trusted as is.
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // Example: if path equals the value remembered from the last composition, changed
            // returns false. The slot then becomes 2, meaning unchanged.
            $dirty = ($composer2.changed(path) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            // Bit 0x40 of $changed selects identity comparison (changedInstance) instead of the
            // equals-based changed for filterQuery. The same pattern with bit 0x200 applies to
            // selectionModeState below.
            $dirty |= (($changed & 0x40) == 0 ? $composer2.changed(filterQuery) : $composer2.changedInstance(filterQuery))
                    ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= (($changed & 0x200) == 0 ? $composer2.changed(selectionModeState)
                    : $composer2.changedInstance(selectionModeState)) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.changed(isMorePopupVisible) ? 2048 : 1024;
        }
        if (($default & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            // The sort type is compared by its enum ordinal, so only a move to another constant
            // counts as a change.
            $dirty |= $composer2.changed(sortType.ordinal()) ? 16384 : 8192;
        }
        if (($default & 0x20) != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty |= $composer2.changed(isSortMenuExpanded) ? 131072 : 65536;
        }
        if (($default & 0x40) != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer2.changed(isFilterActive) ? 1048576 : 524288;
        }
        if (($default & 0x80) != 0) {
            $dirty |= 0xc00000;
        } else if ((0xc00000 & $changed) == 0) {
            $dirty |= $composer2.changed(isSortEnabled) ? 8388608 : 4194304;
        }
        if (($default & 0x100) != 0) {
            $dirty |= 0x6000000;
        } else if ((0x6000000 & $changed) == 0) {
            $dirty |= $composer2.changed(isFilterEnabled) ? 67108864 : 33554432;
        }
        // Callbacks are always compared with changedInstance, that is, by identity. A fresh lambda
        // from the caller on every recomposition therefore always reports changed.
        int onFilterClickMask = $default & 0x200;
        Function0 onFilterClick2;
        if (onFilterClickMask != 0) {
            $dirty |= 0x30000000;
            // Both branches keep the caller's value for now. A remembered no-op replaces it later,
            // and only if the body actually runs.
            onFilterClick2 = onFilterClick;
        } else {
            onFilterClick2 = onFilterClick;
            if (($changed & 0x30000000) == 0) {
                $dirty |= $composer2.changedInstance(onFilterClick) ? 536870912 : 268435456;
            }
        }
        // Flags for the remaining five callbacks go into $dirty1, starting again at bit 1.
        int onSortMenuExpandedChangeMask = $default & 0x400;
        if (onSortMenuExpandedChangeMask != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer2.changedInstance(onSortMenuExpandedChange) ? 4 : 2);
        }
        int onMorePopupVisibilityChangeMask = $default & 0x800;
        if (onMorePopupVisibilityChangeMask != 0) {
            $dirty1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            $dirty1 |= $composer2.changedInstance(onMorePopupVisibilityChange) ? 32 : 16;
        }
        int onOptionClickMask = $default & 0x1000;
        if (onOptionClickMask != 0) {
            $dirty1 |= 0x180;
        } else if (($changed1 & 0x180) == 0) {
            $dirty1 |= $composer2.changedInstance(onOptionClick) ? 256 : 128;
        }
        int onFilterQueryChangeMask = $default & 0x2000;
        if (onFilterQueryChangeMask != 0) {
            $dirty1 |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            $dirty1 |= $composer2.changedInstance(onFilterQueryChange) ? 2048 : 1024;
        }
        int onDirectoryClickMask = $default & 0x4000;
        int $dirty1Final;
        // $dirty1Final is the mask used from here on. The skip test, the path-click memo and the
        // actions-row flags all read it.
        if (onDirectoryClickMask != 0) {
            $dirty1Final = $dirty1 | 0x6000;
        } else {
            $dirty1Final = ($changed1 & 0x6000) == 0
                    ? $dirty1 | ($composer2.changedInstance(onDirectoryClick) ? 16384 : 8192) : $dirty1;
        }
        Function1 onMorePopupVisibilityChange2;
        Function1 onOptionClick2;
        Function1 onFilterQueryChange2;
        Function1 onDirectoryClick2;
        Function1 onSortMenuExpandedChange2;
        // The body is skipped only when every slot shows the unchanged pattern and the composer
        // allows skipping. Example: an unchanged path gives slot 2, and 2 & 3 == 2 passes. A
        // changed path gives 4, and 4 & 3 == 0 fails, so the row is recomposed. 0x2493 and 9362
        // apply the same check to the five callback slots.
        if (($dirty & 0x12492493) == 306783378 && ($dirty1Final & 0x2493) == 9362 && $composer2.getSkipping()) {
            // On skip, the caller's callbacks are passed on unchanged to the restart lambda. Any
            // defaults stay unresolved until a later run resolves them.
            $composer2.skipToGroupEnd();
            onMorePopupVisibilityChange2 = onMorePopupVisibilityChange;
            onOptionClick2 = onOptionClick;
            onFilterQueryChange2 = onFilterQueryChange;
            onDirectoryClick2 = onDirectoryClick;
            onSortMenuExpandedChange2 = onSortMenuExpandedChange;
        } else {
            // An omitted onFilterClick gets a no-op created once and stored in the slot table. The
            // same instance is then reused on each run, so downstream identity checks keep seeing
            // it as unchanged.
            if (onFilterClickMask != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object rememberedValue = $composer2.rememberedValue();
                // The Empty sentinel marks a slot never written. After the first run the stored
                // lambda is returned, and that is why the no-op is built only once.
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0) () -> noOpFilterClick();
                    $composer2.updateRememberedValue(rememberedValue);
                }
                onFilterClick2 = (Function0) rememberedValue;
                $composer2.endReplaceGroup();
            }
            // The same remember-once pattern is applied, in a fixed order, to each omitted
            // callback. The order must stay stable, because slot-table reads are matched by
            // position.
            if (onSortMenuExpandedChangeMask != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function1) expanded -> noOpSortMenuExpandedChange((Boolean) expanded);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                onSortMenuExpandedChange2 = (Function1) rememberedValue;
                $composer2.endReplaceGroup();
            } else {
                onSortMenuExpandedChange2 = onSortMenuExpandedChange;
            }
            if (onMorePopupVisibilityChangeMask != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function1) visible -> noOpMorePopupVisibilityChange((Boolean) visible);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                onMorePopupVisibilityChange2 = (Function1) rememberedValue;
                $composer2.endReplaceGroup();
            } else {
                onMorePopupVisibilityChange2 = onMorePopupVisibilityChange;
            }
            if (onOptionClickMask != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function1) option -> noOpOptionClick((String) option);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                onOptionClick2 = (Function1) rememberedValue;
                $composer2.endReplaceGroup();
            } else {
                onOptionClick2 = onOptionClick;
            }
            if (onFilterQueryChangeMask != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function1) query -> noOpFilterQueryChange((FilterState) query);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                onFilterQueryChange2 = (Function1) rememberedValue;
                $composer2.endReplaceGroup();
            } else {
                onFilterQueryChange2 = onFilterQueryChange;
            }
            if (onDirectoryClickMask != 0) {
                $composer2.startReplaceGroup(1849434622);
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    // Even the default onDirectoryClick checks its argument for null before doing
                    // nothing. A null entry therefore still fails here.
                    rememberedValue = (Function1) item -> noOpDirectoryClick((FileSystemEntry) item);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                onDirectoryClick2 = (Function1) rememberedValue;
                $composer2.endReplaceGroup();
            } else {
                onDirectoryClick2 = onDirectoryClick;
            }
            // Tracing is reported only while a trace is active. The matching traceEventEnd sits
            // just before the node is closed.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-577185590, $dirty, $dirty1Final,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbar (SftpPageToolbar.kt:65)");
            }
            // Children are packed toward the end of the row and centred vertically. In regular
            // mode the path view's weight takes up the leftover space first.
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd();
            androidx.compose.ui.Alignment.Companion alignmentCompanion = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The row's only modifier is the bridge height call with 44. The actions row and path
            // view add their own width handling.
            androidx.compose.ui.Modifier rowModifier = bridges.FoundationLayoutBridges.height(modifierCompanion, 44);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer2, 54);
            // The key hash of the current position is stored on the node. Only inserting or a
            // changed hash triggers the setter below.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer2, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory = nodeCompanion.getConstructor();
            // A missing applier is reported through invalidApplier before any node work starts.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A node is created on first insertion and reused on later runs. The setters that
            // follow write into whichever node is current.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = $composer2;
            // Measure policy, composition locals, key hash and modifier are pushed into the layout
            // node. This must happen before any child composes into it.
            RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The hash setter runs only when the node is new or the remembered hash differs. This
            // avoids rewriting an unchanged node.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            // The modifier was materialized against the composer earlier, so composed modifiers
            // have already been resolved at this point.
            RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Anything other than None or Active falls through to an empty group. The toolbar row
            // then stays blank.
            boolean isNoneMode = selectionModeState instanceof SelectionModeState.None;
            if (isNoneMode) {
                // Regular mode: path bar followed by the actions row.
                $composer2.startReplaceGroup(260317109);
                // This memo wraps onDirectoryClick so the path view receives a callback taking a
                // plain path string.
                $composer2.startReplaceGroup(5004770);
                // The wrapper is rebuilt only when the onDirectoryClick slot (bits 13-15, mask
                // 0xe000) reads 16384, that is, reported changed. Otherwise the stored wrapper is
                // reused.
                int invalid = (0xe000 & $dirty1Final) != 16384 ? 0 : 1;
                Object rememberedValue = $composer2.rememberedValue();
                if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    Function1 onDirectoryClickCapture = onDirectoryClick2;
                    // The local copy is captured so the lambda keeps the resolved callback,
                    // whether that is the caller's or the remembered no-op.
                    rememberedValue = (Function1) clickedPath -> openPath(onDirectoryClickCapture, (String) clickedPath);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                Function1 onPathClick = (Function1) rememberedValue;
                $composer2.endReplaceGroup();
                // The path view receives only path's flag slot ($dirty & 0xe). Its weight of 1
                // lets it fill the width left over by the actions row.
                SftpPathViewKt.SftpPathView(path, onPathClick, FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), null,
                        $composer2, $dirty & 0xe, 8);
                // wrapContentWidth aligned to End keeps the actions row at its own width, pinned
                // to the right edge.
                androidx.compose.ui.Modifier actionsModifier = bridges.FoundationLayoutBridges.wrapContentWidth$default(modifierCompanion, alignmentCompanion.getEnd(), false, 2, null);
                // Both shifts move flag slots into the positions the actions row expects for its
                // parameter order. Example: sortType's slot at mask 0xe000 shifted right by 9
                // lands at 0x70, the row's second parameter.
                int shiftedDirty = $dirty >> 9;
                int shiftedDirty1 = $dirty1Final << 18;
                // Slot mapping: filterQuery comes from $dirty >> 3. isSortMenuExpanded through
                // onFilterClick come from $dirty >> 9. onSortMenuExpandedChange comes from $dirty1
                // << 21. onOptionClick and onFilterQueryChange come from $dirty1 << 18. The row
                // receives no popup-visibility or directory callbacks, and 6 forces its modifier
                // slot.
                SftpPageToolbarActionsRowKt.SftpPageToolbarActionsRow(filterQuery, sortType, isSortMenuExpanded,
                        isFilterActive, isSortEnabled, isFilterEnabled, onFilterClick2, onSortMenuExpandedChange2,
                        onOptionClick2, onFilterQueryChange2, actionsModifier, $composer2,
                        shiftedDirty1 & 0x70000000 | ($dirty >> 3 & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380
                        | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty | 0x70000 & shiftedDirty
                        | shiftedDirty & 0x380000 | $dirty1Final << 21 & 0x1c00000 | 0xe000000 & shiftedDirty1), 6, 0);
                // Each mode uses its own group key. Switching between None and Active therefore
                // replaces the whole subtree instead of reusing slots across modes.
                $composer2.endReplaceGroup();
            } else if (selectionModeState instanceof SelectionModeState.Active) {
                // Selection mode: dismiss button, selected count and the more-options menu.
                $composer2.startReplaceGroup(261565386);
                // Both selection-mode memos depend only on onOptionClick's slot. A value of 256
                // means the callback reported changed.
                $composer2.startReplaceGroup(5004770);
                int onOptionClickFlags = $dirty1Final & 0x380;
                int invalid = onOptionClickFlags == 256 ? 1 : 0;
                Object rememberedValue = $composer2.rememberedValue();
                if (invalid != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    Function1 onOptionClickCapture = onOptionClick2;
                    // The dismiss button goes through onOptionClick with a fixed selection-dismiss
                    // key rather than a callback of its own.
                    rememberedValue = (Function0) () -> dismissSelection(onOptionClickCapture);
                    $composer2.updateRememberedValue(rememberedValue);
                }
                Function0 onDismissClick = (Function0) rememberedValue;
                $composer2.endReplaceGroup();
                // The navigation icon comes from a shared singleton. That keeps the same
                // composable content across runs.
                IconButtonKt.IconButton(onDismissClick, null, false, null, null, null,
                        SftpPageToolbarSingletons.INSTANCE.getToolbarNavIcon(), $composer2, 1572864, 62);
                // The title is a formatted string resource filled with the number of selected
                // items. An empty selection shows 0.
                String selectedTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.d_selected,
                        new Object[]{((SelectionModeState.Active) selectionModeState).getSelectedItems().size()},
                        $composer2, 6);
                AppTheme theme = AppTheme.INSTANCE;
                androidx.compose.ui.text.TextStyle titleStyle = theme.getTypography($composer2, 6).getTitleMedium();
                // The bridge receives ellipsis overflow, no soft wrap and a line limit of 1, so a
                // long count text is cut on one line.
                bridges.Material3Bridges.Text(selectedTitle, null, theme.getColors($composer2, 6).getContentPrimary(), null, 0L, null, null, null,
                        0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, titleStyle, $composer2, 0, 24960, 110586);
                // The spacer with weight 1 fills the middle of the row and pushes the more button
                // to the right edge.
                SpacerKt.Spacer(FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), $composer2, 0);
                $composer2.startReplaceGroup(5004770);
                int invalidMore = onOptionClickFlags == 256 ? 1 : 0;
                Object rememberedMore = $composer2.rememberedValue();
                if (invalidMore != 0 || rememberedMore == Composer.Companion.getEmpty()) {
                    Function1 onOptionClickCapture = onOptionClick2;
                    // A tap on the more button only reports a fixed selection-more key through
                    // onOptionClick. The popup opens only once the caller passes
                    // isMorePopupVisible as true.
                    rememberedMore = (Function0) () -> openSelectionMore(onOptionClickCapture);
                    $composer2.updateRememberedValue(rememberedMore);
                }
                Function0 onMoreClick = (Function0) rememberedMore;
                $composer2.endReplaceGroup();
                // The resolved callbacks are copied into locals so the composable lambda captures
                // the values chosen in this run.
                Function1 onOptionClickCapture = onOptionClick2;
                Function1 onMorePopupVisibilityChangeCapture = onMorePopupVisibilityChange2;
                // The button's content lambda is remembered under its own key. It draws the icon
                // and, when requested, the popup anchored inside the button.
                IconButtonKt.IconButton(onMoreClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(958497735, true, new Function2() {
                    // Closing the popup reports false through the visibility callback and leaves
                    // the rest to the caller.
                    private static final Unit dismissMorePopup(Function1 onVisibilityChange) {
                        onVisibilityChange.invoke(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }

                    public final void content(Composer $composer3, int $changed2) {
                        // The lambda skips when its only slot reads 2 and the composer allows it.
                        if (($changed2 & 3) == 2 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(958497735, $changed2, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpPageToolbar.<anonymous>.<anonymous> (SftpPageToolbar.kt:135)");
                        }
                        bridges.Material3Bridges.Icon(androidx.compose.material.icons.filled.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null,
                                AppTheme.INSTANCE.getColors($composer3, 6).getContentPrimary(), $composer3, 48, 4);
                        // The popup is composed only while the visible flag is true. Toggling that
                        // flag adds or removes the popup subtree.
                        if (isMorePopupVisible) {
                            // The cast holds because this lambda exists only in the Active branch.
                            // The option keys are taken from that state.
                            List list = SftpPageToolbarKt.createSelectionModeMoreOptions(
                                    ((SelectionModeState.Active) selectionModeState).getOptions(), $composer3, 0);
                            Function1 optionClick = onOptionClickCapture;
                            $composer3.startReplaceGroup(5004770);
                            // The dismiss lambda is rebuilt only when the visibility callback
                            // changes identity. Otherwise the stored one is reused.
                            boolean invalidDismiss = $composer3.changed(onMorePopupVisibilityChangeCapture);
                            Function1 visibilityChange = onMorePopupVisibilityChangeCapture;
                            Object rememberedDismiss = $composer3.rememberedValue();
                            if (invalidDismiss || rememberedDismiss == Composer.Companion.getEmpty()) {
                                rememberedDismiss = (Function0) () -> dismissMorePopup(visibilityChange);
                                $composer3.updateRememberedValue(rememberedDismiss);
                            }
                            Function0 onDismiss = (Function0) rememberedDismiss;
                            $composer3.endReplaceGroup();
                            SftpMorePopupKt.SftpMorePopup(list, optionClick, onDismiss, $composer3, 0, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        content((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }
                }, $composer2, 54), $composer2, 1572864, 62);
                $composer2.endReplaceGroup();
            } else {
                // Even the blank branch opens a group with its own key, so the slot layout differs
                // from both other modes.
                $composer2.startReplaceGroup(263204852);
                $composer2.endReplaceGroup();
            }
            // This closes the node started with startReusableNode. Every branch above must finish
            // before this line.
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The scope is null when the runtime needs no restart. In that case no restart lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart uses the resolved callbacks, including remembered no-ops, together with
            // the caller's original masks.
            Function0 onFilterClickFinal = onFilterClick2;
            Function1 onSortMenuExpandedChangeFinal = onSortMenuExpandedChange2;
            Function1 onMorePopupVisibilityChangeFinal = onMorePopupVisibilityChange2;
            Function1 onOptionClickFinal = onOptionClick2;
            Function1 onFilterQueryChangeFinal = onFilterQueryChange2;
            Function1 onDirectoryClickFinal = onDirectoryClick2;
            // On restart the original $changed, $changed1 and $default are passed back. Default
            // handling and flag computation therefore repeat from the start.
            endRestartGroup.updateScope((composer, force) -> restartSftpPageToolbar(path, filterQuery,
                    selectionModeState, isMorePopupVisible, sortType, isSortMenuExpanded, isFilterActive, isSortEnabled,
                    isFilterEnabled, onFilterClickFinal, onSortMenuExpandedChangeFinal, onMorePopupVisibilityChangeFinal,
                    onOptionClickFinal, onFilterQueryChangeFinal, onDirectoryClickFinal, $changed, $changed1, $default,
                    composer, force));
        }
    }

    private static final Unit noOpFilterClick() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpDirectoryClick(FileSystemEntry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * The path view reports only a string. This adapter builds a FileSystemEntry from it, with
     * fixed values for the other constructor arguments, before calling onDirectoryClick.
     */
    private static final Unit openPath(Function1 onDirectoryClick, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onDirectoryClick.invoke(new FileSystemEntry(it, "", 0L, true, 0));
        return Unit.INSTANCE;
    }

    /**
     * The dismiss button and the more button share onOptionClick. Only the key string tells them
     * apart.
     */
    private static final Unit dismissSelection(Function1 onOptionClick) {
        onOptionClick.invoke("sftp_option_title_selection_dismiss");
        return Unit.INSTANCE;
    }

    private static final Unit openSelectionMore(Function1 onOptionClick) {
        onOptionClick.invoke("sftp_option_title_selection_more");
        return Unit.INSTANCE;
    }

    /**
     * The runtime calls this to recompose. updateChangedFlags is applied to $changed | 1. Example:
     * an unchanged path then gives 2 | 1 = 3, and 3 & 3 != 2, so the skip test fails and the body
     * reruns.
     */
    private static final Unit restartSftpPageToolbar(String path, FilterState filterQuery,
            SelectionModeState selectionModeState, boolean isMorePopupVisible, SftpSortType sortType,
            boolean isSortMenuExpanded, boolean isFilterActive, boolean isSortEnabled, boolean isFilterEnabled,
            Function0 onFilterClick, Function1 onSortMenuExpandedChange, Function1 onMorePopupVisibilityChange,
            Function1 onOptionClick, Function1 onFilterQueryChange, Function1 onDirectoryClick, int $changed,
            int $changed1, int $default, Composer $composer, int force) {
        SftpPageToolbar(path, filterQuery, selectionModeState, isMorePopupVisible, sortType, isSortMenuExpanded,
                isFilterActive, isSortEnabled, isFilterEnabled, onFilterClick, onSortMenuExpandedChange,
                onMorePopupVisibilityChange, onOptionClick, onFilterQueryChange, onDirectoryClick, $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1),
                $default);
        return Unit.INSTANCE;
    }

    /**
     * The no-op for an omitted sort-menu expansion callback ignores the flag it receives.
     */
    private static final Unit noOpSortMenuExpandedChange(boolean expanded) {
        return Unit.INSTANCE;
    }

    private static final Unit noOpMorePopupVisibilityChange(boolean visible) {
        return Unit.INSTANCE;
    }

    /**
     * Like the other default handlers, this rejects a null key before doing nothing.
     */
    private static final Unit noOpOptionClick(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit noOpFilterQueryChange(FilterState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * This is the public entry for turning option keys into popup items. It passes the composer
     * and flags through unchanged.
     */
    public static final List<OptionItem> createSelectionModeMoreOptions(List<String> type, Composer $composer, int $changed) {
        return createSftpSelectionModeMorePopupOptionsList(type, $composer, $changed);
    }

    /**
     * Must be called during composition, because each option reads string and vector resources
     * through the composer.
     */
    private static final List<OptionItem> createSftpSelectionModeMorePopupOptionsList(List<String> type, Composer $composer, int $changed) {
        $composer.startReplaceGroup(556783254);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(556783254, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.createSftpSelectionModeMorePopupOptionsList (SftpPageToolbar.kt:160)");
        }
        // The result is a new list built on every call. It keeps the input order, and repeated
        // keys produce repeated items.
        ArrayList<OptionItem> popupOptionItemList = new ArrayList<>();
        for (String option : type) {
            OptionItem optionItem;
            // A Java switch on a String throws NullPointerException for a null entry, so the list
            // must not contain nulls.
            switch (option) {
                case "sftp_option_title_copy":
                    // Each known key sits in its own replace group. Its resource reads then keep
                    // separate slots even when the list order changes.
                    $composer.startReplaceGroup(-1259756343);
                    optionItem = new OptionItem.OptionItemData("sftp_option_title_copy", androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.copy, $composer, 6),
                            VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_sftp_copy_item, $composer, 54));
                    $composer.endReplaceGroup();
                    break;
                case "sftp_option_title_delete":
                    $composer.startReplaceGroup(-1258426195);
                    optionItem = new OptionItem.OptionItemData("sftp_option_title_delete", androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, $composer, 6),
                            VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_remove, $composer, 54));
                    $composer.endReplaceGroup();
                    break;
                case "sftp_option_title_download":
                    $composer.startReplaceGroup(-1259435431);
                    optionItem = new OptionItem.OptionItemData("sftp_option_title_download", androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sftp_download, $composer, 6),
                            VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_sftp_download_new, $composer, 54));
                    $composer.endReplaceGroup();
                    break;
                case "sftp_option_title_rename":
                    $composer.startReplaceGroup(-1259101282);
                    optionItem = new OptionItem.OptionItemData("sftp_option_title_rename", androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sftp_rename, $composer, 6),
                            VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_sftp_rename_item, $composer, 54));
                    $composer.endReplaceGroup();
                    break;
                case "sftp_option_title_copy_item_path":
                    $composer.startReplaceGroup(-1258763723);
                    optionItem = new OptionItem.OptionItemData("sftp_option_title_copy_item_path", androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sftp_copy_path, $composer, 6),
                            VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_sftp_copy_path, $composer, 54));
                    $composer.endReplaceGroup();
                    break;
                // The divider reads no resources but still opens an empty group, which keeps one
                // group per key.
                case "divider":
                    $composer.startReplaceGroup(-1258123294);
                    $composer.endReplaceGroup();
                    optionItem = OptionItem.Divider.INSTANCE;
                    break;
                // An unknown key yields no item. Its empty group still takes a slot, so such keys
                // are dropped from the popup without error.
                default:
                    $composer.startReplaceGroup(-1258041765);
                    $composer.endReplaceGroup();
                    optionItem = null;
                    break;
            }
            // Only mapped items are added. An empty or all-unknown input gives an empty list.
            if (optionItem != null) {
                popupOptionItemList.add(optionItem);
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This group opens at entry and must close after the loop, so every key is composed within
        // it.
        $composer.endReplaceGroup();
        return popupOptionItemList;
    }
}
