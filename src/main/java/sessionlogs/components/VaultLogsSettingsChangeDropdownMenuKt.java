package sessionlogs.components;

import material.DropdownMenuKt;
import material.Icon2;
import material.LocalsKt;
import material.Text;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.y4_2;
import androidx.compose.runtime.z3_2;

import animation.AnimateAsStateKt;

import resources.StringResources;
import resources.VectorResources;

import graphics.OptionalText;

import com.server.auditor.ssh.client.R;

import core.Unit;

import draw.ClipKt;
import draw.RotateKt;

import text.TextStyle;

import shapes.CalculateSessionLogFileChecksumUseCase;
import shapes.RoundedCornerShapeKt;

import vector.ImageVector;

import icons.CheckIconKt;
import iconsets.Icons;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaKt;

import units.Dp;

import theme.AppTheme;

import functions.Callback;
import functions.ComposableFunction3;
import functions.Function1;
import functions.Function2;

import measure.PreferenceValue;

import checks.Intrinsics;

import ui.Alignment;
import ui.LayoutModifiers;
import ui.Modifier;

import layout.Arrangement;
import layout.ColumnScope;
import layout.RowKt;
import layout.RowScope;
import layout.ShortcutBuilderFactory;
import layout.SpacerKt;

/**
 * Dropdown that shows the current vault logs setting and lets the user pick Enabled or Disabled.
 */
public abstract class VaultLogsSettingsChangeDropdownMenuKt {
    /**
     * Parameter slots in "changed" are 6 for enabled, 48 for the callback, 384 for menuEnabled and
     * 3072 for the modifier. Bit 8 of "defaults" means the modifier was not passed.
     */
    public static final void VaultLogsSettingsChangeDropdownMenu(final boolean enabled, final Function1 onVaultLogsSettingChange, final boolean menuEnabled, Modifier modifier, m_2 composer, int changed, int defaults) {
        int i = changed;
        Intrinsics.checkNotNullParameter(onVaultLogsSettingChange, "onVaultLogsSettingChange");
        m_2 composer3 = composer.h(-37533384);
        if ((defaults & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = (composer3.a(enabled) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composer3.G(onVaultLogsSettingChange) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= composer3.a(menuEnabled) ? 256 : 128;
        }
        int i3 = defaults & 8;
        Modifier modifier2 = modifier;
        if (i3 != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= composer3.V(modifier) ? 2048 : 1024;
        }
        // Mask 1171 covers the low bit plus the "changed" bit of every slot; 1170 means all four
        // arguments are unchanged, so the whole body can be skipped.
        if ((i & 1171) == 1170 && composer3.i()) {
            composer3.M();
        } else {
            if (i3 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (w_2.R()) {
                w_2.b0(-37533384, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenu (VaultLogsSettingsChangeDropdownMenu.kt:50)");
            }
            // Whether the dropdown is open, remembered across recompositions.
            composer3.W(1849434622);
            Object rememberedValue = composer3.E();
            m_2.a_2 companion = m_2.a;
            if (rememberedValue == companion.a()) {
                // The open state starts collapsed. It is stored once in the slot table and
                // outlives recompositions, but not removal from composition.
                rememberedValue = y4_2.j(Boolean.FALSE, null, 2, null);
                composer3.v(rememberedValue);
            }
            final e2_2 mutableState2 = (e2_2) rememberedValue;
            composer3.Q();
            // Chevron angle follows the open state.
            l5_2 animateFloatAsState = AnimateAsStateKt.animateFloatAsState(isExpanded(mutableState2) ? 90.0f : 270.0f, null, 0.0f, null, null, composer3, 0, 30);
            Modifier.Companion companion2 = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            // The box keeps the popup anchored to the same origin as the row drawn after it.
            PreferenceValue boxMeasurePolicy = h_2.i(alignment.getTopStart(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(composer3, 0));
            i0_2 currentCompositionLocalMap = composer3.s();
            Modifier materialize = LayoutModifiers.materialize(composer3, companion2);
            androidx.compose.ui.node.c_2.a_2 companion3 = androidx.compose.ui.node.c_2.i;
            Callback constructor = companion3.a();
            if (composer3.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer3.J();
            if (composer3.e()) {
                composer3.q(constructor);
            } else {
                composer3.t();
            }
            m_2 create = q5_2.b(composer3);
            q5_2.e(create, boxMeasurePolicy, companion3.c());
            q5_2.e(create, currentCompositionLocalMap, companion3.e());
            Function2 setCompositeKeyHash = companion3.b();
            if (create.e() || !Intrinsics.areEqual(create.E(), hashCode)) {
                create.v(hashCode);
                create.u(hashCode, setCompositeKeyHash);
            }
            q5_2.e(create, materialize, companion3.d());
            androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            boolean isExpanded = isExpanded(mutableState2);
            CalculateSessionLogFileChecksumUseCase roundedCornerShape = RoundedCornerShapeKt.c(Dp.k(20));
            composer3.W(5004770);
            Object rememberedValue2 = composer3.E();
            // The dismiss lambda only ever captures the remembered state, so it is created once
            // and never replaced.
            if (rememberedValue2 == companion.a()) {
                rememberedValue2 = new Callback() {
                    public final Object invoke() {
                        return VaultLogsSettingsChangeDropdownMenuKt.collapseMenu(mutableState2);
                    }
                };
                composer3.v(rememberedValue2);
            }
            Callback onDismiss = (Callback) rememberedValue2;
            composer3.Q();
            // The menu content is a remembered composable lambda. Its flag 54 and the 432/48/1976
            // masks mark the stable and defaulted arguments of DropdownMenu.
            DropdownMenuKt.DropdownMenu(isExpanded, onDismiss, companion2, 0L, null, null, roundedCornerShape, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1015253149, true, new ComposableFunction3() {
                // Reports Enabled and then closes the menu. The callback runs first, so it still
                // sees the menu as open.
                private static final Unit onEnabledClick(Function1 onChange, e2_2 expandedState) {
                    onChange.invoke(Boolean.TRUE);
                    VaultLogsSettingsChangeDropdownMenuKt.setMenuExpanded(expandedState, false);
                    return Unit.INSTANCE;
                }

                private static final Unit onDisabledClick(Function1 onChange, e2_2 expandedState) {
                    onChange.invoke(Boolean.FALSE);
                    VaultLogsSettingsChangeDropdownMenuKt.setMenuExpanded(expandedState, false);
                    return Unit.INSTANCE;
                }

                // Builds both menu items. The check mark follows the current "enabled" value, not
                // the last item tapped.
                public final void DropdownMenuContent(ColumnScope DropdownMenu, m_2 dropdownMenuComposer, int changed) {
                    Intrinsics.checkNotNullParameter(DropdownMenu, "$this$DropdownMenu");
                    // Skips recomposition when nothing changed (changed & 17 equals 16) and the
                    // composer allows skipping.
                    if ((changed & 17) == 16 && dropdownMenuComposer.i()) {
                        dropdownMenuComposer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(-1015253149, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenu.<anonymous>.<anonymous> (VaultLogsSettingsChangeDropdownMenu.kt:63)");
                    }
                    String stringResource = StringResources.stringResource(R.string.enabled, dropdownMenuComposer, 6);
                    boolean selected = enabled;
                    dropdownMenuComposer.W(-1633490746);
                    boolean changedInstance = dropdownMenuComposer.V(onVaultLogsSettingChange);
                    final Function1 function1 = onVaultLogsSettingChange;
                    final e2_2 mutableState = mutableState2;
                    Object rememberedValue = dropdownMenuComposer.E();
                    // The click lambda is rebuilt whenever the callback instance changes;
                    // otherwise it would keep calling a stale callback.
                    if (changedInstance || rememberedValue == m_2.a.a()) {
                        rememberedValue = new Callback() {
                            public final Object invoke() {
                                return onEnabledClick(function1, mutableState);
                            }
                        };
                        dropdownMenuComposer.v(rememberedValue);
                    }
                    Callback onEnabled = (Callback) rememberedValue;
                    dropdownMenuComposer.Q();
                    VaultLogsSettingsChangeDropdownMenuKt.DropdownMenuItem(stringResource, selected, onEnabled, null, dropdownMenuComposer, 0, 8);
                    String stringResource2 = StringResources.stringResource(R.string.disabled, dropdownMenuComposer, 6);
                    boolean selected2 = !enabled;
                    dropdownMenuComposer.W(-1633490746);
                    boolean changedInstance2 = dropdownMenuComposer.V(onVaultLogsSettingChange);
                    final Function1 function12 = onVaultLogsSettingChange;
                    final e2_2 expandedState2 = mutableState2;
                    Object rememberedValue2 = dropdownMenuComposer.E();
                    if (changedInstance2 || rememberedValue2 == m_2.a.a()) {
                        rememberedValue2 = new Callback() {
                            public final Object invoke() {
                                return onDisabledClick(function12, expandedState2);
                            }
                        };
                        dropdownMenuComposer.v(rememberedValue2);
                    }
                    Callback onDisabled = (Callback) rememberedValue2;
                    dropdownMenuComposer.Q();
                    VaultLogsSettingsChangeDropdownMenuKt.DropdownMenuItem(stringResource2, selected2, onDisabled, null, dropdownMenuComposer, 0, 8);
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object dropdownMenu, Object dropdownMenuComposer, Object changed) {
                    DropdownMenuContent((ColumnScope) dropdownMenu, (m_2) dropdownMenuComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer3, 54), composer3, 432, 48, 1976);
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Modifier clip = ClipKt.clip(modifier2, RoundedCornerShapeKt.c(Dp.k(10)));
            composer3.W(5004770);
            Object rememberedValue3 = composer3.E();
            if (rememberedValue3 == companion.a()) {
                rememberedValue3 = new Callback() {
                    public final Object invoke() {
                        return VaultLogsSettingsChangeDropdownMenuKt.toggleMenuExpanded(mutableState2);
                    }
                };
                composer3.v(rememberedValue3);
            }
            Callback onToggle = (Callback) rememberedValue3;
            composer3.Q();
            // The 10 dp clip comes before clickable, so the ripple is clipped to the rounded
            // shape. When menuEnabled is false the row ignores taps, but a menu that is already
            // open stays open.
            Modifier clickable = androidx.compose.foundation.e_2.j(clip, menuEnabled, null, null, null, onToggle, 14, null);
            // The same 5 dp value is used for the row padding and for the gap between the label
            // and the chevron.
            float f1 = 5;
            Modifier padding = androidx.compose.foundation.layout.z_2.n(clickable, Dp.k(f1));
            PreferenceValue rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer3, 48);
            int hashCode2 = Long.hashCode(androidx.compose.runtime.h_2.b(composer3, 0));
            i0_2 currentCompositionLocalMap2 = composer3.s();
            Modifier materialize2 = LayoutModifiers.materialize(composer3, padding);
            Callback constructor2 = companion3.a();
            if (composer3.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            composer3.J();
            if (composer3.e()) {
                composer3.q(constructor2);
            } else {
                composer3.t();
            }
            m_2 create2 = q5_2.b(composer3);
            q5_2.e(create2, rowMeasurePolicy, companion3.c());
            q5_2.e(create2, currentCompositionLocalMap2, companion3.e());
            Function2 setCompositeKeyHash2 = companion3.b();
            if (create2.e() || !Intrinsics.areEqual(create2.E(), hashCode2)) {
                create2.v(hashCode2);
                create2.u(hashCode2, setCompositeKeyHash2);
            }
            q5_2.e(create2, materialize2, companion3.d());
            RowScope rowScope = ShortcutBuilderFactory.INSTANCE;
            String text;
            // Each branch uses its own group key, so switching between Enabled and Disabled swaps
            // groups instead of leaving a mismatched slot.
            if (enabled) {
                composer3.W(-1504607720);
                text = StringResources.stringResource(R.string.enabled, composer3, 6);
                composer3.Q();
            } else {
                composer3.W(-1504530313);
                text = StringResources.stringResource(R.string.disabled, composer3, 6);
                composer3.Q();
            }
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle textStyle = appTheme.typography(composer3, 6).getTextStyle();
            long color;
            // An active menu uses the ambient text color. A disabled one uses the theme's
            // onSurface color.
            if (menuEnabled) {
                // The two color branches start separate groups that share the single end call
                // after the if/else.
                composer3.W(-1156905751);
                color = ((OptionalText) composer3.n(LocalsKt.getLocalTextColor())).getColor();
            } else {
                composer3.W(-1156904401);
                color = appTheme.colors(composer3, 6).getOnSurface();
            }
            composer3.Q();
            Text.text(text, companion2, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 48, 0, 131064);
            SpacerKt.Spacer(androidx.compose.foundation.layout.e0_2.u(companion2, Dp.k(f1)), composer3, 6);
            ImageVector chevronIcon = VectorResources.vectorResource(ImageVector.Companion, R.drawable.ic_chevron_rounded, composer3, 54);
            long color2;
            if (menuEnabled) {
                composer3.W(-1156894039);
                color2 = ((OptionalText) composer3.n(LocalsKt.getLocalTextColor())).getColor();
            } else {
                composer3.W(-1156892689);
                color2 = appTheme.colors(composer3, 6).getOnSurface();
            }
            composer3.Q();
            // The chevron is 14 dp, centered vertically in the row and rotated by the animated
            // angle read on every frame.
            Modifier rotate = RotateKt.rotate(androidx.compose.foundation.layout.e0_2.l(rowScope.align(companion2, alignment.getCenterVertically()), Dp.k(14)), getChevronRotation(animateFloatAsState));
            Icon2.icon(chevronIcon, null, rotate, color2, composer3, 48, 0);
            // Two end calls close the row node and then the enclosing box node, in that order.
            composer3.x();
            composer3.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Re-runs this composable when its scope is invalidated.
        z3_2 endRestartGroup = composer3.k();
        if (endRestartGroup != null) {
            final Modifier modifier8 = modifier2;
            endRestartGroup.a((restartComposer, force) -> VaultLogsSettingsChangeDropdownMenuWithChanged(enabled, onVaultLogsSettingChange, menuEnabled, modifier8, changed, defaults, (m_2) restartComposer, (Integer) force));
        }
    }

    private static final boolean isExpanded(e2_2 mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Restart entry point: re-invokes the menu with the same arguments and forces recomposition by
     * setting the low "changed" bit.
     */
    private static final Unit VaultLogsSettingsChangeDropdownMenuWithChanged(boolean enabled, Function1 onVaultLogsSettingChange, boolean menuEnabled, Modifier modifier, int changed, int defaults, m_2 composer, int changedFlags) {
        VaultLogsSettingsChangeDropdownMenu(enabled, onVaultLogsSettingChange, menuEnabled, modifier, composer, e3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static final void setExpandedValue(e2_2 mutableState, boolean expanded) {
        mutableState.setValue(expanded);
    }

    private static final float getChevronRotation(l5_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final Unit collapseMenu(e2_2 mutableState) {
        setExpandedValue(mutableState, false);
        return Unit.INSTANCE;
    }

    /**
     * Reads the current state and writes its inverse; a tap while open closes the menu.
     */
    private static final Unit toggleMenuExpanded(e2_2 mutableState) {
        setExpandedValue(mutableState, !isExpanded(mutableState));
        return Unit.INSTANCE;
    }

    /**
     * One menu row showing the label, filler space and a check mark when "option" is true. Tapping
     * it calls onClick.
     */
    private static final void VaultLogsSettingsChangeDropdownMenuItem(final String text, final boolean option, final Callback onClick, Modifier modifier, m_2 composer, int changed, int defaults) {
        int i = changed;
        m_2 composer3 = composer.h(1674551153);
        if ((defaults & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = (composer3.V(text) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            i |= 48;
        } else if ((changed & 48) == 0) {
            i |= composer3.a(option) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            i |= 384;
        } else if ((changed & 384) == 0) {
            i |= composer3.G(onClick) ? 256 : 128;
        }
        int i2 = defaults & 8;
        Modifier modifier2 = modifier;
        if (i2 != 0) {
            i |= 3072;
        } else if ((changed & 3072) == 0) {
            i |= composer3.V(modifier) ? 2048 : 1024;
        }
        if ((i & 1171) == 1170 && composer3.i()) {
            composer3.M();
        } else {
            if (i2 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (w_2.R()) {
                w_2.b0(1674551153, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuItem (VaultLogsSettingsChangeDropdownMenu.kt:123)");
            }
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(209721761, true, new Function2() {
                public final void invoke(m_2 composer, int changed) {
                    // Skips the row content when its own "changed" slot (mask 3) reports no
                    // change.
                    if ((changed & 3) == 2 && composer.i()) {
                        composer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(209721761, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.VaultLogsSettingsChangeDropdownMenuItem.<anonymous> (VaultLogsSettingsChangeDropdownMenu.kt:126)");
                    }
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Modifier.Companion companion = Modifier.Companion;
                    String str = text;
                    boolean checked = option;
                    PreferenceValue rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
                    i0_2 currentCompositionLocalMap = composer.s();
                    Modifier materialize = LayoutModifiers.materialize(composer, companion);
                    androidx.compose.ui.node.c_2.a_2 companion2 = androidx.compose.ui.node.c_2.i;
                    Callback constructor = companion2.a();
                    if (composer.j() == null) {
                        androidx.compose.runtime.h_2.d();
                    }
                    composer.J();
                    if (composer.e()) {
                        composer.q(constructor);
                    } else {
                        composer.t();
                    }
                    m_2 create = q5_2.b(composer);
                    q5_2.e(create, rowMeasurePolicy, companion2.c());
                    q5_2.e(create, currentCompositionLocalMap, companion2.e());
                    Function2 setCompositeKeyHash = companion2.b();
                    if (create.e() || !Intrinsics.areEqual(create.E(), hashCode)) {
                        create.v(hashCode);
                        create.u(hashCode, setCompositeKeyHash);
                    }
                    q5_2.e(create, materialize, companion2.d());
                    ShortcutBuilderFactory shortcutBuilderFactory = ShortcutBuilderFactory.INSTANCE;
                    AppTheme appTheme = AppTheme.INSTANCE;
                    Text.text(str, companion, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.typography(composer, 6).getTextStyle(), composer, 48, 0, 131068);
                    // A weight of 1 pushes the check icon to the far end of the row.
                    SpacerKt.Spacer(RowScope.weight$default(shortcutBuilderFactory, companion, 1.0f, false, 2, null), composer, 0);
                    // The check icon sits in its own group so it can appear or disappear without
                    // shifting later slots.
                    composer.W(819623141);
                    if (checked) {
                        ImageVector checkIcon = CheckIconKt.checkIcon(Icons.INSTANCE.getDefault());
                        long onSurface = appTheme.colors(composer, 6).getOnSurface();
                        Icon2.icon(checkIcon, null, androidx.compose.foundation.layout.e0_2.l(companion, Dp.k(16)), onSurface, composer, 432, 0);
                    }
                    composer.Q();
                    composer.x();
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((m_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            }, composer3, 54);
            // Shifting right by 3 moves the onClick (384) and modifier (3072) slots to the 48 and
            // 384 positions DropdownMenuItem expects. Adding 6 marks the content lambda as static.
            int i4 = i >> 3;
            DropdownMenuKt.DropdownMenuItem(composableLambda, onClick, modifier2, null, null, false, null, null, null, composer3, i4 & 112 | 6 | i4 & 896, 504);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Re-runs this composable when its scope is invalidated.
        z3_2 endRestartGroup = composer3.k();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier2;
            endRestartGroup.a((restartComposer, force) -> VaultLogsSettingsChangeDropdownMenuItemWithChanged(text, option, onClick, modifier3, changed, defaults, (m_2) restartComposer, (Integer) force));
        }
    }

    private static final Unit VaultLogsSettingsChangeDropdownMenuItemWithChanged(String text, boolean option, Callback onClick, Modifier modifier, int changed, int defaults, m_2 composer, int changedFlags) {
        VaultLogsSettingsChangeDropdownMenuItem(text, option, onClick, modifier, composer, e3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public wrapper so the anonymous menu content can close the menu through the shared state.
     */
    public static final void setMenuExpanded(e2_2 mutableState, boolean expanded) {
        setExpandedValue(mutableState, expanded);
    }

    /**
     * Public forwarder to the private item composable, used from the anonymous content class.
     */
    public static final void DropdownMenuItem(String text, boolean option, Callback onClick, Modifier modifier, m_2 composer, int changed, int defaults) {
        VaultLogsSettingsChangeDropdownMenuItem(text, option, onClick, modifier, composer, changed, defaults);
    }
}
