/*
 * Builds a two-choice Enabled/Disabled selector: a clickable row shows the current choice and a
 * rotating chevron, and a dropdown anchored in the same Box lists both options. A remembered
 * boolean MutableState holds whether the menu is open. Clicking the row toggles it, dismissing the
 * menu clears it, and picking an option calls the caller's callback with TRUE or FALSE before
 * closing the menu. The chevron angle is animated from that same state. Each option row is drawn
 * by VaultLogsSettingsChangeDropdownMenuItem, which places a check icon next to the selected
 * option. The small static helpers read and write the shared state.
 */
package sessionlogs.components;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.animation.core.AnimateAsStateKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class VaultLogsSettingsChangeDropdownMenuKt {
    /**
     * enabled picks which option is shown as current and checked, and menuEnabled gates both the
     * row's click handling and its text/icon colour. The modifier is applied to the clickable row,
     * not to the outer Box.
     */
    public static final void VaultLogsSettingsChangeDropdownMenu(final boolean enabled, final Function1 onVaultLogsSettingChange, final boolean menuEnabled, Modifier modifier, Composer composer, int changed, int defaults) {
        int i = changed;
        Intrinsics.checkNotNullParameter(onVaultLogsSettingChange, "onVaultLogsSettingChange");
        Composer composer3 = composer.startRestartGroup(-37533384);
        // Change flags use three bits per argument: enabled in bits 1-2, the callback in 4-5,
        // menuEnabled in 7-8 and modifier in 10-11. In each slot the higher bit means changed and
        // the lower bit means unchanged; both bits set means the argument was defaulted.
        if ((defaults & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = (composer3.changed(enabled) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            // The callback is compared by instance because it is a function object, not a value
            // with structural equality.
            i |= composer3.changedInstance(onVaultLogsSettingChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= composer3.changed(menuEnabled) ? 256 : 128;
        }
        int i3 = defaults & 8;
        Modifier modifier2 = modifier;
        if (i3 != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= composer3.changed(modifier) ? 2048 : 1024;
        }
        // 1171 masks the force bit and the unchanged bit of all four arguments. The result equals
        // 1170 only when every argument is unchanged and no forced recomposition is pending, e.g.
        // 2 | 16 | 128 | 1024 = 1170.
        if ((i & 1171) == 1170 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            if (i3 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-37533384, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenu (VaultLogsSettingsChangeDropdownMenu.kt:50)");
            }
            // Whether the dropdown is open, remembered across recompositions.
            composer3.startReplaceGroup(1849434622);
            // The expanded state is created once, starting as false, and then returned from the
            // slot table on every later pass. Keeping it in the slot table is what lets the
            // open/closed state survive recomposition.
            Object rememberedValue = composer3.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer3.updateRememberedValue(rememberedValue);
            }
            final MutableState mutableState2 = (MutableState) rememberedValue;
            composer3.endReplaceGroup();
            // Chevron angle follows the open state.
            State animateFloatAsState = AnimateAsStateKt.animateFloatAsState(isExpanded(mutableState2) ? 90.0f : 270.0f, null, 0.0f, null, null, composer3, 0, 30);
            Modifier.Companion companion2 = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            // The outer Box gets a plain Modifier.Companion, so the caller's modifier only affects
            // the inner row.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
            CompositionLocalMap currentCompositionLocalMap = composer3.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer3, companion2);
            androidx.compose.ui.node.ComposeUiNode.Companion companion3 = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (composer3.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            Composer create = composer3;
            bridges.RuntimeBridges.set(create, boxMeasurePolicy, companion3.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(create, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion3.getSetCompositeKeyHash();
            // The key hash is written to the node only when inserting or when it differs from the
            // value stored in the slot table.
            if (create.getInserting() || !Intrinsics.areEqual(create.rememberedValue(), hashCode)) {
                create.updateRememberedValue(hashCode);
                create.apply(hashCode, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(create, materialize, companion3.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // Read during composition, so any change to the state recomposes this function and
            // reopens or closes the menu.
            boolean isExpanded = isExpanded(mutableState2);
            RoundedCornerShape roundedCornerShape = bridges.FoundationShapeBridges.RoundedCornerShape(20);
            composer3.startReplaceGroup(5004770);
            // The dismiss lambda is remembered without a key because it only captures the
            // remembered state object, which stays the same between passes.
            Object rememberedValue2 = composer3.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new Function0() {
                    public final Object invoke() {
                        return VaultLogsSettingsChangeDropdownMenuKt.collapseMenu(mutableState2);
                    }
                };
                composer3.updateRememberedValue(rememberedValue2);
            }
            Function0 onDismiss = (Function0) rememberedValue2;
            composer3.endReplaceGroup();
            bridges.Material3Bridges.DropdownMenu(isExpanded, onDismiss, companion2, 0L, null, null, roundedCornerShape, 0L, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1015253149, true, new Function3() {
                // Reports TRUE to the caller first, then closes the menu; the same order is used
                // for the FALSE option below.
                private static final Unit onEnabledClick(Function1 onChange, MutableState expandedState) {
                    onChange.invoke(Boolean.TRUE);
                    VaultLogsSettingsChangeDropdownMenuKt.setMenuExpanded(expandedState, false);
                    return Unit.INSTANCE;
                }

                private static final Unit onDisabledClick(Function1 onChange, MutableState expandedState) {
                    onChange.invoke(Boolean.FALSE);
                    VaultLogsSettingsChangeDropdownMenuKt.setMenuExpanded(expandedState, false);
                    return Unit.INSTANCE;
                }

                // Menu body: emits the Enabled and Disabled items in that order, and only the item
                // whose selected flag is true shows a check icon.
                public final void DropdownMenuContent(ColumnScope DropdownMenu, Composer dropdownMenuComposer, int changed) {
                    Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
                    // The lambda body skips only when its force bit is clear, bit 16 is set and
                    // the composer allows skipping.
                    if ((changed & 17) == 16 && dropdownMenuComposer.getSkipping()) {
                        dropdownMenuComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1015253149, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenu.<anonymous>.<anonymous> (VaultLogsSettingsChangeDropdownMenu.kt:63)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.enabled, dropdownMenuComposer, 6);
                    boolean selected = enabled;
                    dropdownMenuComposer.startReplaceGroup(-1633490746);
                    // The click lambda is rebuilt when the caller passes a different callback, or
                    // on first use; otherwise the remembered one is reused. The expanded state is
                    // not part of the key because it is the same remembered object on every pass.
                    boolean changedInstance = dropdownMenuComposer.changed(onVaultLogsSettingChange);
                    final Function1 function1 = onVaultLogsSettingChange;
                    final MutableState mutableState = mutableState2;
                    Object rememberedValue = dropdownMenuComposer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new Function0() {
                            public final Object invoke() {
                                return onEnabledClick(function1, mutableState);
                            }
                        };
                        dropdownMenuComposer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onEnabled = (Function0) rememberedValue;
                    dropdownMenuComposer.endReplaceGroup();
                    VaultLogsSettingsChangeDropdownMenuKt.DropdownMenuItem(stringResource, selected, onEnabled, null, dropdownMenuComposer, 0, 8);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.disabled, dropdownMenuComposer, 6);
                    // The negation makes the two options mutually exclusive: for enabled = true
                    // the first item is checked and the second is not, and the reverse for false.
                    boolean selected2 = !enabled;
                    dropdownMenuComposer.startReplaceGroup(-1633490746);
                    boolean changedInstance2 = dropdownMenuComposer.changed(onVaultLogsSettingChange);
                    final Function1 function12 = onVaultLogsSettingChange;
                    final MutableState expandedState2 = mutableState2;
                    Object rememberedValue2 = dropdownMenuComposer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new Function0() {
                            public final Object invoke() {
                                return onDisabledClick(function12, expandedState2);
                            }
                        };
                        dropdownMenuComposer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onDisabled = (Function0) rememberedValue2;
                    dropdownMenuComposer.endReplaceGroup();
                    // Both items reuse replace-group key -1633490746; they remain separate slots
                    // because they are called in sequence inside the same parent group.
                    VaultLogsSettingsChangeDropdownMenuKt.DropdownMenuItem(stringResource2, selected2, onDisabled, null, dropdownMenuComposer, 0, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object dropdownMenu, Object dropdownMenuComposer, Object changed) {
                    // Adapts the generic Function3 call to the typed body, unboxing the change
                    // flags from their boxed Number.
                    DropdownMenuContent((ColumnScope) dropdownMenu, (Composer) dropdownMenuComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer3, 54), composer3, 432, 48, 1976);
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            // Clipping before clickable means the press ripple is confined to corners of radius
            // 10.
            Modifier clip = ClipKt.clip(modifier2, bridges.FoundationShapeBridges.RoundedCornerShape(10));
            composer3.startReplaceGroup(5004770);
            Object rememberedValue3 = composer3.rememberedValue();
            // The toggle lambda flips the current value each time it runs, e.g. false becomes true
            // and opens the menu, and true becomes false and closes it.
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new Function0() {
                    public final Object invoke() {
                        return VaultLogsSettingsChangeDropdownMenuKt.toggleMenuExpanded(mutableState2);
                    }
                };
                composer3.updateRememberedValue(rememberedValue3);
            }
            Function0 onToggle = (Function0) rememberedValue3;
            composer3.endReplaceGroup();
            // When menuEnabled is false the row ignores clicks, so the menu cannot be opened from
            // here.
            Modifier clickable = bridges.FoundationBridges.clickable$default(clip, menuEnabled, null, null, null, onToggle, 14, null);
            // The same value of 5 is reused for the row's padding and for the spacer between the
            // text and the chevron.
            float f1 = 5;
            Modifier padding = bridges.FoundationLayoutBridges.padding(clickable, f1);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer3, 48);
            int hashCode2 = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer3, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposedModifierKt.materializeModifier(composer3, padding);
            Function0 constructor2 = companion3.getConstructor();
            if (composer3.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(constructor2);
            } else {
                composer3.useNode();
            }
            Composer create2 = composer3;
            bridges.RuntimeBridges.set(create2, rowMeasurePolicy, companion3.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(create2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion3.getSetCompositeKeyHash();
            if (create2.getInserting() || !Intrinsics.areEqual(create2.rememberedValue(), hashCode2)) {
                create2.updateRememberedValue(hashCode2);
                create2.apply(hashCode2, setCompositeKeyHash2);
            }
            bridges.RuntimeBridges.set(create2, materialize2, companion3.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            String text;
            // Each branch opens its own replace group with a distinct key, so switching between
            // the two strings does not confuse the slot table.
            if (enabled) {
                composer3.startReplaceGroup(-1504607720);
                text = StringResources_androidKt.stringResource(R.string.enabled, composer3, 6);
                composer3.endReplaceGroup();
            } else {
                composer3.startReplaceGroup(-1504530313);
                text = StringResources_androidKt.stringResource(R.string.disabled, composer3, 6);
                composer3.endReplaceGroup();
            }
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle textStyle = appTheme.getTypography(composer3, 6).getTextStyle();
            long color;
            // Both branches open a group with a different key, and the single endReplaceGroup
            // after the if/else closes whichever one was opened. When enabled, the text takes the
            // ambient content colour; when disabled, it takes the theme's onSurface colour.
            if (menuEnabled) {
                composer3.startReplaceGroup(-1156905751);
                color = bridges.UiGraphicsBridges.unbox(composer3.consume(ContentColorKt.getLocalContentColor()));
            } else {
                composer3.startReplaceGroup(-1156904401);
                color = appTheme.getColors(composer3, 6).getOnSurface();
            }
            composer3.endReplaceGroup();
            // Passes 48 to mark the Modifier.Companion argument as static; the text is shown in
            // whichever colour was chosen above.
            bridges.Material3Bridges.Text(text, companion2, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 48, 0, 131064);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion2, f1), composer3, 6);
            // The chevron colour is chosen by the same menuEnabled rule as the text.
            ImageVector chevronIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_chevron_rounded, composer3, 54);
            long color2;
            if (menuEnabled) {
                composer3.startReplaceGroup(-1156894039);
                color2 = bridges.UiGraphicsBridges.unbox(composer3.consume(ContentColorKt.getLocalContentColor()));
            } else {
                composer3.startReplaceGroup(-1156892689);
                color2 = appTheme.getColors(composer3, 6).getOnSurface();
            }
            composer3.endReplaceGroup();
            // Reading the animated value here subscribes this composition to it, so each animation
            // frame recomposes the row and the icon turns between 270 and 90 degrees as the menu
            // opens and closes.
            Modifier rotate = RotateKt.rotate(bridges.FoundationLayoutBridges.requiredSize(rowScope.align(companion2, alignment.getCenterVertically()), 14), getChevronRotation(animateFloatAsState));
            bridges.Material3Bridges.Icon(chevronIcon, null, rotate, color2, composer3, 48, 0);
            // The first endNode closes the Row and the second closes the outer Box; they must
            // follow the reverse order of the two startReusableNode calls.
            composer3.endNode();
            composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Re-runs this composable when its scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The original arguments and defaults mask are replayed on restart, so a defaulted
            // modifier is resolved again in the same way.
            final Modifier modifier8 = modifier2;
            endRestartGroup.updateScope((restartComposer, force) -> VaultLogsSettingsChangeDropdownMenuWithChanged(enabled, onVaultLogsSettingChange, menuEnabled, modifier8, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Unboxes the stored Boolean; the state is only ever written with boolean values, and it
     * starts as FALSE.
     */
    private static final boolean isExpanded(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Restart entry point: setting bit 0 with changed | 1 forces the re-entered call past the (i &
     * 1171) == 1170 skip test. The trailing int parameter is not read.
     */
    private static final Unit VaultLogsSettingsChangeDropdownMenuWithChanged(boolean enabled, Function1 onVaultLogsSettingChange, boolean menuEnabled, Modifier modifier, int changed, int defaults, Composer composer, int changedFlags) {
        VaultLogsSettingsChangeDropdownMenu(enabled, onVaultLogsSettingChange, menuEnabled, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The single writer of the expanded state, used by collapse, toggle and the two option
     * handlers.
     */
    private static final void setExpandedValue(MutableState mutableState, boolean expanded) {
        mutableState.setValue(expanded);
    }

    /**
     * Unwraps the animated Float into degrees for RotateKt.rotate.
     */
    private static final float getChevronRotation(State state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Used as the dropdown's dismiss handler; it always closes the menu, whatever the current
     * value.
     */
    private static final Unit collapseMenu(MutableState mutableState) {
        setExpandedValue(mutableState, false);
        return Unit.INSTANCE;
    }

    /**
     * Reads and writes the state within one call, so each click reverses whatever value is current
     * at that moment.
     */
    private static final Unit toggleMenuExpanded(MutableState mutableState) {
        setExpandedValue(mutableState, !isExpanded(mutableState));
        return Unit.INSTANCE;
    }

    /**
     * A single menu row: the label, a weighted spacer and an optional check icon. option controls
     * whether the check is drawn, and onClick is handed to the Material DropdownMenuItem.
     */
    private static final void VaultLogsSettingsChangeDropdownMenuItem(final String text, final boolean option, final Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        int i = changed;
        Composer composer3 = composer.startRestartGroup(1674551153);
        if ((defaults & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = (composer3.changed(text) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composer3.changed(option) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= composer3.changedInstance(onClick) ? 256 : 128;
        }
        int i2 = defaults & 8;
        Modifier modifier2 = modifier;
        if (i2 != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= composer3.changed(modifier) ? 2048 : 1024;
        }
        // Same four-argument skip rule as the parent: text, option, onClick and modifier must all
        // be flagged unchanged, and the force bit must be clear.
        if ((i & 1171) == 1170 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            if (i2 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1674551153, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuItem (VaultLogsSettingsChangeDropdownMenu.kt:123)");
            }
            // The row content is wrapped in a remembered composable lambda. Because it captures
            // text and option, the lambda re-executes when they change without rebuilding the
            // wrapper.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(209721761, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    // Skips when bit 1 (unchanged) is set and the force bit 0 is clear, since 3
                    // masks exactly those two bits.
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(209721761, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuItem.<anonymous> (VaultLogsSettingsChangeDropdownMenu.kt:126)");
                    }
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Modifier.Companion companion = Modifier.Companion;
                    String str = text;
                    boolean checked = option;
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, companion);
                    androidx.compose.ui.node.ComposeUiNode.Companion companion2 = androidx.compose.ui.node.ComposeUiNode.Companion;
                    Function0 constructor = companion2.getConstructor();
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer create = composer;
                    bridges.RuntimeBridges.set(create, rowMeasurePolicy, companion2.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(create, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
                    if (create.getInserting() || !Intrinsics.areEqual(create.rememberedValue(), hashCode)) {
                        create.updateRememberedValue(hashCode);
                        create.apply(hashCode, setCompositeKeyHash);
                    }
                    bridges.RuntimeBridges.set(create, materialize, companion2.getSetModifier());
                    RowScopeInstance shortcutBuilderFactory = RowScopeInstance.INSTANCE;
                    AppTheme appTheme = AppTheme.INSTANCE;
                    // Flag 48 marks the modifier argument as static; the label uses the theme's
                    // text style with default colour.
                    bridges.Material3Bridges.Text(str, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composer, 6).getTextStyle(), composer, 48, 0, 131068);
                    // A weight of 1 makes the spacer take all leftover width, pushing the check
                    // icon to the row's end edge. In the Kotlin $default convention, mask 2 leaves
                    // the fill argument at its default.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(shortcutBuilderFactory, companion, 1.0f, false, 2, null), composer, 0);
                    // The check icon sits inside its own replace group, so adding or removing it
                    // when option changes does not shift the slots that follow.
                    composer.startReplaceGroup(819623141);
                    if (checked) {
                        ImageVector checkIcon = CheckKt.getCheck(Icons.Filled.INSTANCE);
                        long onSurface = appTheme.getColors(composer, 6).getOnSurface();
                        // Flag 432 marks the content description and size modifier as static; the
                        // icon uses a required size of 16 and the onSurface colour.
                        bridges.Material3Bridges.Icon(checkIcon, null, bridges.FoundationLayoutBridges.requiredSize(companion, 16), onSurface, composer, 432, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer3, 54);
            // Shifts this item's flags down one 3-bit slot, because the composable content lambda
            // takes slot 0 of DropdownMenuItem. Example: an unchanged onClick (128) becomes 16 and
            // lands in the 112 mask; a defaulted modifier (3072) becomes 384 and lands in the 896
            // mask.
            int i4 = i >> 3;
            // 6 marks the remembered content lambda as static, and the default mask 504 leaves the
            // remaining optional DropdownMenuItem parameters at their defaults.
            AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) composableLambda, onClick, modifier2, null, null, false, null, null, null, composer3, i4 & 112 | 6 | i4 & 896, 504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Re-runs this composable when its scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            // Replays the original flags and defaults mask on restart so that the item resolves
            // its modifier the same way again.
            endRestartGroup.updateScope((restartComposer, force) -> VaultLogsSettingsChangeDropdownMenuItemWithChanged(text, option, onClick, modifier3, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Restart entry point for an item: changed | 1 sets the force bit so the (i & 1171) == 1170
     * skip test fails on the re-entered call. The trailing int parameter is not read.
     */
    private static final Unit VaultLogsSettingsChangeDropdownMenuItemWithChanged(String text, boolean option, Function0 onClick, Modifier modifier, int changed, int defaults, Composer composer, int changedFlags) {
        VaultLogsSettingsChangeDropdownMenuItem(text, option, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public delegate to setExpandedValue; the option handlers in the menu lambda call it to close
     * the menu after reporting a choice.
     */
    public static final void setMenuExpanded(MutableState mutableState, boolean expanded) {
        setExpandedValue(mutableState, expanded);
    }

    /**
     * Public delegate that passes every argument unchanged, including the change and default
     * flags, so callers must supply flags in the item's own slot layout.
     */
    public static final void DropdownMenuItem(String text, boolean option, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        VaultLogsSettingsChangeDropdownMenuItem(text, option, onClick, modifier, composer, changed, defaults);
    }
}
