/*
 * Builds the session-log table header. SessionLogsHeaderRow wraps
 * SessionLogsTableLayout.resizableRow in a Material3 Surface and supplies ColumnHeaderCell as the
 * per-column content, while ItemCell draws each cell's icon, fading title and optional chevron.
 * Both composables follow the same pattern: per-argument change bits are merged into dirty, the
 * body is skipped when nothing changed and the composer allows it, and the restart scope receives
 * a lambda (the WithChanged methods) that reruns the call with its original arguments and the
 * force bit set. A click goes through a remembered lambda to runIfExpanded, which calls onClick
 * only when collapsible is true.
 */
package sessionlogs.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import androidx.compose.ui.text.style.TextOverflow;

import palette.AppColors;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import themecolor.ThemedColorKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogsHeaderRowKt {

    /**
     * Header entry point. The defaults bits 1, 2 and 4 mark columns, onColumnClicked and modifier
     * as omitted, and changed carries the caller's change bits in three-bit slots starting at bit
     * 1.
     */
    public static final void SessionLogsHeaderRow(
            List columns,
            Function1 onColumnClicked,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columns, "columns");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onColumnClicked, "onColumnClicked");
        // The restart group lets this call be recomposed on its own; endRestartGroup closes it
        // whether the body ran or was skipped.
        Composer restartComposer = composer.startRestartGroup(-23833428);
        // An omitted argument gets slot value 6 (both low slot bits set), which the skip check
        // treats as unchanged; otherwise, when the caller gave no answer, columns is compared by
        // identity.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(columns) ? 4 : 2) | changed;
        }
        // onColumnClicked uses bits 4-6 with the same scheme: 48 when omitted, otherwise 32 if
        // changed and 16 if the same.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onColumnClicked) ? 32 : 16;
        }
        // An omitted modifier is replaced with Modifier.Companion only after the skip check, so the empty
        // modifier is never compared.
        int modifierDefault = defaults & 4;
        Modifier rowModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            rowModifier = modifier;
        } else if ((changed & 384) == 0) {
            rowModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            rowModifier = modifier;
        }
        // Mask 147 keeps the force bit and the low bit of each slot. Example: columns same (2),
        // handler same (16) and modifier omitted (384) give 2|16|128 = 146, so the body is skipped
        // while the composer is skipping. A differing argument (4, 32 or 256) leaves its low bit
        // clear and the body runs.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                rowModifier = Modifier.Companion;
            }
            // Tracing runs only when ComposerKt.isTraceInProgress() is on, and every traceEventStart must be paired with the traceEventEnd below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -23833428,
                        dirty,
                        -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsHeaderRow " + "(SessionLogsHeaderRow.kt:57)"
                );
            }
            // Captured by the Surface content lambda, so the resolved modifier, not the omitted
            // one, reaches the row.
            final Modifier contentModifier = rowModifier;
            // Surface receives null or zero for each argument before its content, which is a
            // remembered composable lambda keyed -617707919.
            bridges.Material3Bridges.Surface(
                    null, null, 0L, 0L, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                            -617707919, true, new Function2() {

                                // Surface content. It is skipped when innerChanged & 3 == 2 (bit 1
                                // set, force bit clear) and the composer is skipping.
                                public final void content(Composer innerComposer, int innerChanged) {
                                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                                        innerComposer.skipToGroupEnd();
                                        return;
                                    }
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                -617707919,
                                                innerChanged,
                                                -1,
                                                "com.server.auditor.ssh.client" + ".ui.sessionlogs.components.SessionLogsHeaderRow.<anonymous> (SessionLogsHeaderRow.kt:59)"
                                        );
                                    }
                                    // A new ColumnHeaderCell is constructed on each run of this
                                    // lambda, but rememberComposableLambda keeps one wrapper under
                                    // key -1037071377 and only updates its block.
                                    List columnList = columns;
                                    // The modifier from SizeKt.wrapContentHeight is applied to the whole
                                    // ColumnsRow, which gets the same modifier on every call.
                                    SessionLogsTableLayout.resizableRow(
                                            columnList,
                                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                                                    -1037071377,
                                                    true,
                                                    new ColumnHeaderCell(onColumnClicked, columnList),
                                                    innerComposer,
                                                    54
                                            ),
                                            bridges.FoundationLayoutBridges.wrapContentHeight$default(contentModifier, null, false, 3, null),
                                            innerComposer,
                                            48,
                                            0
                                    );
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }

                                @Override
                                public Object invoke(Object o, Object o1) {
                                    content((Composer) o, ((Number) o1).intValue());
                                    return Unit.INSTANCE;
                                }
                            },
                            restartComposer,
                            54
                    ),
                    restartComposer, 12582912, 127);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the lambda
        // registered here reruns this function with the same arguments.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Passing the original defaults means an omitted modifier is replaced with
            // Modifier.Companion again when the call restarts.
            Modifier finalModifier = rowModifier;
            scope.updateScope((given0, given1) -> SessionLogsHeaderRowWithChanged(columns, onColumnClicked, finalModifier,
                    changed, defaults, given0, given1));
        }
    }

    /**
     * Public entry point that forwards every argument unchanged to ItemCellContent.
     */
    public static final void ItemCell(
            ImageVector icon,
            String title,
            boolean expanded,
            boolean collapsible,
            kotlin.jvm.functions.Function0 onClick,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        ItemCellContent(icon, title, expanded, collapsible, onClick, modifier, composer, changed, defaults);
    }

    /**
     * Draws one cell: a padded, clickable Box holding a Row with icon, spacer and fading title,
     * plus a chevron aligned at the Box's center end when collapsible. The six arguments occupy
     * slots 1 to 6 of changed, and defaults bits 1 to 32 mark each one as omitted.
     */
    private static final void ItemCellContent(
            ImageVector icon,
            String title,
            boolean expanded,
            boolean collapsible,
            kotlin.jvm.functions.Function0 onClick,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(665569953);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(icon) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(expanded) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(collapsible) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            // onClick alone is compared with changedInstance, so a new lambda object counts as
            // changed even if it behaves the same; the other five use equality.
            dirty |= restartComposer.changedInstance(onClick) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        Modifier cellModifier;
        if (modifierDefault != 0) {
            dirty |= 196608;
            cellModifier = modifier;
        } else if ((changed & 196608) == 0) {
            cellModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        } else {
            cellModifier = modifier;
        }
        // Mask 74899 is the force bit plus the low bit of all six slots (bits 1, 4, 7, 10, 13,
        // 16). The body is skipped only when every argument is the same or static and the force
        // bit is clear.
        if ((dirty & 74899) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        665569953,
                        dirty,
                        -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.ItemCell (SessionLogsHeaderRow.kt:118)"
                );
            }
            // One MutableInteractionSource is created at first composition and reused afterwards,
            // so the clickable keeps its interaction state across recompositions.
            restartComposer.startReplaceGroup(1849434622);
            Object interactionValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (interactionValue == composerCompanion.getEmpty()) {
                interactionValue = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                restartComposer.updateRememberedValue(interactionValue);
            }
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) interactionValue;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(-1633490746);
            // The click lambda is rebuilt when collapsible (bits 10-12 equal 2048) or onClick
            // (bits 13-15 equal 16384) was marked different. expanded is not captured by the
            // lambda, so it is not checked.
            int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object clickValue = restartComposer.rememberedValue();
            if (clickChanged != 0 || clickValue == composerCompanion.getEmpty()) {
                // The click invokes onClick only when collapsible is true; a non-collapsible cell
                // stays clickable but its click does nothing.
                clickValue = (kotlin.jvm.functions.Function0) () -> runIfExpanded(collapsible, onClick);
                restartComposer.updateRememberedValue(clickValue);
            }
            kotlin.jvm.functions.Function0 clickCallback = (kotlin.jvm.functions.Function0) clickValue;
            restartComposer.endReplaceGroup();
            // Padding is applied after clickable, so the 10-unit margin is part of the click
            // target.
            Modifier clickableModifier = bridges.FoundationBridges.clickable$default(cellModifier, interactionSource, null, false,
                    null, null, clickCallback, 28, null);
            float padding = 10;
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(clickableModifier, padding);
            androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
            MeasurePolicy boxMeasure = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int boxHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 boxConstructor = nodeFactory.getConstructor();
            // Emitting a node requires an applier. When it is missing, ComposablesKt.invalidApplier() is called before
            // any node is created.
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Opens the Box; it stays open until the last endNode, so both the Row and the chevron
            // are its children.
            restartComposer.startReusableNode();
            // getInserting() is true while inserting: the node is then created through the factory. Otherwise
            // the existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer boxComposer = restartComposer;
            bridges.RuntimeBridges.set(boxComposer, boxMeasure, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxComposer, boxLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 boxHashSetter = nodeFactory.getSetCompositeKeyHash();
            // The hash is written only on insertion or when it differs from the remembered value.
            if (boxComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxComposer.rememberedValue(), boxHash)) {
                boxComposer.updateRememberedValue(boxHash);
                boxComposer.apply(boxHash, boxHashSetter);
            }
            bridges.RuntimeBridges.set(boxComposer, boxModifier, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The Row places children from the start and centers them vertically; with an empty
            // modifier it wraps its content.
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            kotlin.jvm.functions.Function0 rowConstructor = nodeFactory.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowComposer = restartComposer;
            bridges.RuntimeBridges.set(rowComposer, rowMeasure, nodeFactory.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowComposer, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 rowHashSetter = nodeFactory.getSetCompositeKeyHash();
            if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), rowHash)) {
                rowComposer.updateRememberedValue(rowHash);
                rowComposer.apply(rowHash, rowHashSetter);
            }
            bridges.RuntimeBridges.set(rowComposer, rowModifier, nodeFactory.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The leading icon's tint comes from AppTheme colours, unlike the chevron, which uses
            // themedColor.
            long iconTint = AppTheme.INSTANCE.getColors(restartComposer, 6).getIconTint();
            // The icon has no content description, 4 units of padding and a required size of 12,
            // which holds regardless of the parent's constraints; (dirty & 14) forwards icon's
            // change bits to the callee.
            bridges.Material3Bridges.Icon(
                    icon,
                    null,
                    bridges.FoundationLayoutBridges.requiredSize(
                            bridges.FoundationLayoutBridges.padding(modifierCompanion, 4), 12),
                    iconTint,
                    restartComposer,
                    (dirty & 14) | 432,
                    0
            );
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, padding), restartComposer, 6);
            // The title is only visible while the column is expanded
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(
                    rowScope,
                    expanded,
                    null,
                    bridges.AnimationBridges.fadeIn$default(null, 0.0f, 3, null),
                    bridges.AnimationBridges.fadeOut$default(null, 0.0f, 3, null),
                    null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                            -885838561,
                            true,
                            new Function3() {

                                // Title content: drawn with the label style from AppTheme, with
                                // clip overflow for text that does not fit.
                                public final void content(androidx.compose.animation.AnimatedVisibilityScope $this$AnimatedVisibility, Composer innerComposer, int innerChanged) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                -885838561,
                                                innerChanged,
                                                -1,
                                                "com.server.auditor.ssh.client" + ".ui.sessionlogs.components.ItemCell.<anonymous>" +
                                                ".<anonymous>.<anonymous> (SessionLogsHeaderRow.kt:149)"
                                        );
                                    }
                                    TextStyle labelStyle = AppTheme.INSTANCE.getTypography(innerComposer, 6).getLabelStyle();
                                    int overflow = bridges.UiTextStyleBridges.getClip();
                                    Modifier.Companion textModifier = Modifier.Companion;
                                    bridges.Material3Bridges.Text(
                                            title,
                                            textModifier,
                                            0L,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            overflow,
                                            false,
                                            1,
                                            0,
                                            null,
                                            labelStyle,
                                            innerComposer,
                                            48,
                                            28032,
                                            102396
                                    );
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }

                                @Override
                                public Object invoke(Object o, Object o1, Object o2) {
                                    content((androidx.compose.animation.AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
                                    return Unit.INSTANCE;
                                }
                            },
                            restartComposer,
                            54
                    ),
                    restartComposer,
                    dirty >> 3 & 0x70 | 0x186c06,
                    18
            );
            // Closes the Row opened by the startReusableNode() above. It must come before the chevron, which is
            // aligned within the enclosing box.
            restartComposer.endNode();
            // The replace group isolates the optional chevron's slots, so toggling collapsible
            // does not disturb later slots.
            restartComposer.startReplaceGroup(-1685050915);
            if (collapsible) {
                ImageVector chevron = androidx.compose.ui.res.VectorResources_androidKt.vectorResource(ImageVector.Companion,
                        R.drawable.ic_chevron_rounded,
                        restartComposer,
                        54
                );
                // Chevron tint comes from themedColor with the primary and secondary chevron
                // colours; the icon is 14 units and rotated 180 degrees when expanded is false.
                long chevronTint = ThemedColorKt.themedColor(AppColors.getChevronPrimary(), AppColors.getChevronSecondary(),
                        restartComposer, 54);
                // The chevron is turned upside down while the column is collapsed
                bridges.Material3Bridges.Icon(
                        chevron,
                        null,
                        androidx.compose.ui.draw.RotateKt.rotate(
                                bridges.FoundationLayoutBridges.requiredSize(
                                        boxScope.align(modifierCompanion, alignments.getCenterEnd()), 14),
                                expanded ? 0.0f : 180.0f
                        ),
                        chevronTint,
                        restartComposer,
                        48,
                        0
                );
            }
            restartComposer.endReplaceGroup();
            // Closes the Box. It must follow the chevron group because the chevron is aligned
            // through the Box's scope.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Restart registration mirrors SessionLogsHeaderRow: the lambda reruns ItemCellContent
        // with the original changed and defaults.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = cellModifier;
            scope.updateScope((given0, given1) -> ItemCellWithChanged(icon, title, expanded, collapsible, onClick, finalModifier,
                    changed, defaults, given0, given1));
        }
    }

    /**
     * Invokes action only when enabled is true and returns Unit so it can serve as a Function0
     * body; ItemCellContent passes collapsible as enabled.
     */
    private static final Unit runIfExpanded(
            boolean enabled,
            kotlin.jvm.functions.Function0 action
    ) {
        if (enabled) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target for ItemCellContent; the trailing int supplied by the scope is not used.
     */
    private static final Unit ItemCellWithChanged(
            ImageVector icon,
            String title,
            boolean expanded,
            boolean collapsible,
            kotlin.jvm.functions.Function0 onClick,
            Modifier modifier,
            int changed,
            int defaults,
            Composer composer,
            int ignored
    ) {
        // changed | 1 sets the force bit so that the restarted call cannot skip. RecomposeScopeImplKt.updateChangedFlags normalises
        // the remaining bits.
        ItemCellContent(icon, title, expanded, collapsible, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart target for SessionLogsHeaderRow; like ItemCellWithChanged, it sets the force bit and
     * ignores the trailing int.
     */
    private static final Unit SessionLogsHeaderRowWithChanged(
            List columns,
            Function1 onColumnClicked,
            Modifier modifier,
            int changed,
            int defaults,
            Composer composer,
            int ignored
    ) {
        SessionLogsHeaderRow(columns, onColumnClicked, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
