/*
 * Draws a context popup for a session tab and the rows inside it. TerminalTabPopup compares each
 * argument with the previous composition to build change flags and skips when nothing differs.
 * Otherwise it shows a Popup anchored top-start at the given offset, and the Popup's Surface holds
 * a TabPopupMenuContent column. TerminalTabPopupItem draws every row: a full-width clickable row
 * with an icon and a label, both tinted by iconTint when useCustomIconTint is set. Both
 * composables register restart helpers so the runtime can recompose each one alone with the
 * arguments it was last called with.
 */
package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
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
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

public abstract class TerminalTabPopupKt {
    /**
     * Composable entry point. changed and changed1 carry three-bit slots per argument from the
     * caller, ten in changed and three in changed1, and defaultFlags has one bit per argument the
     * caller left at its default.
     */
    public static final void TerminalTabPopup(long offset, boolean useCustomIconTint, TypedSessionId connectionId, boolean hideClone, boolean canChangeColorScheme, long selectedColor, long iconTint, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onChangeColorSchemeClick, Function1 onCloseClick, Composer composer, int changed, int changed1, int defaultFlags) {
        int dirty = changed;
        int dirty1 = changed1;
        // Every object argument is checked here, so a null throws before any composition work
        // starts.
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onCloneViaTerminalClick, "onCloneViaTerminalClick");
        Intrinsics.checkNotNullParameter(onCloneViaSftpClick, "onCloneViaSftpClick");
        Intrinsics.checkNotNullParameter(onChangeTitleClick, "onChangeTitleClick");
        Intrinsics.checkNotNullParameter(onChangeColorSchemeClick, "onChangeColorSchemeClick");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        // Opens a restart group so this call can later be recomposed on its own through the scope
        // registered at the end.
        Composer current = composer.startRestartGroup(1039048239);
        int offsetDefault = defaultFlags & 1;
        // Each slot is resolved the same way. A defaulted argument gets 6; a slot the caller left
        // 0 gets 4 if the value differs from last composition or 2 if not; a nonzero caller slot
        // is kept. Example: offset with caller bits 0 and a new value gives dirty bits 1-3 equal
        // to 4.
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (current.changed(offset) ? 4 : 2);
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.changed(useCustomIconTint) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= current.changed(connectionId) ? 256 : 128;
        }
        int hideCloneDefault = defaultFlags & 8;
        if (hideCloneDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= current.changed(hideClone) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= current.changed(canChangeColorScheme) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= current.changed(selectedColor) ? 131072 : 65536;
        }
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= current.changed(iconTint) ? 1048576 : 524288;
        }
        if ((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            // Callbacks are compared with changedInstance, by instance, while the plain values
            // above use changed.
            dirty |= current.changedInstance(onDismissRequest) ? 8388608 : 4194304;
        }
        if ((defaultFlags & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= current.changedInstance(onCloneViaTerminalClick) ? 67108864 : 33554432;
        }
        if ((defaultFlags & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= current.changedInstance(onCloneViaSftpClick) ? 536870912 : 268435456;
        }
        // The last three callbacks go into the second flag word, with slots starting again at bit
        // 1.
        if ((defaultFlags & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (current.changedInstance(onChangeTitleClick) ? 4 : 2);
        }
        if ((defaultFlags & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= current.changedInstance(onChangeColorSchemeClick) ? 32 : 16;
        }
        if ((defaultFlags & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= current.changedInstance(onCloseClick) ? 256 : 128;
        }
        // Skips only if bit 0 of each word is clear and every slot has its low bit set. Values 2
        // (unchanged) and 6 (defaulted) have that bit, but 4 (changed) lacks it, so one changed
        // argument runs the body. Example: all ten slots at 2 give exactly 306783378.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x93) == 146 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            boolean hideCloneValue = false;
            // Defaults are applied only when the body runs: offset becomes zero and hideClone
            // becomes false.
            if (offsetDefault != 0) {
                // IntOffset(0, 0)
                long zero = 0;
                // Packs x into the upper 32 bits and y into the lower 32 bits, so two zeros give
                // 0.
                offset = (zero << 32 | zero & 0xffffffffL);
            }
            if (hideCloneDefault == 0) {
                hideCloneValue = hideClone;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1039048239, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalTabPopup (TerminalTabPopup.kt:52)");
            }
            Alignment alignment = Alignment.Companion.getTopStart();
            PopupProperties popupProperties = bridges.UiWindowBridges.PopupProperties$default(false, true, true, false, 9, null);
            // hideCloneValue is assigned twice, so the anonymous class below needs this separate
            // local to capture it.
            boolean hideCloneItem = hideCloneValue;
            // Popup content: a 230 dp wide Surface with 20 dp rounded corners whose body is the
            // TabPopupMenuContent column.
            Function2 popupContent = new Function2() {
                public final void content(Composer popupComposer, int popupChanged) {
                    // Same skip rule as the menu content: bit 0 clear, bit 1 set and skipping
                    // allowed.
                    if ((popupChanged & 3) == 2 && popupComposer.getSkipping()) {
                        popupComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1128881006, popupChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalTabPopup.<anonymous> (TerminalTabPopup.kt:62)");
                    }
                    Modifier surfaceModifier = bridges.FoundationLayoutBridges.width(Modifier.Companion, 230);
                    RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(20);
                    // The theme is read on only one branch of the choice below, so that read is
                    // wrapped in its own replace group.
                    popupComposer.startReplaceGroup(1772083575);
                    // With a custom tint, the background is iconTint at 0.15 alpha laid over
                    // selectedColor, so it shifts toward the tint. Otherwise the theme's popup
                    // background is used. Example: a white tint over black gives a dark grey.
                    long surfaceColor = useCustomIconTint ? bridges.UiGraphicsBridges.compositeOver(bridges.UiGraphicsBridges.copy$default(iconTint, 0.15F, 0.0F, 0.0F, 0.0F, 14, null), selectedColor) : AppTheme.INSTANCE.getColors(popupComposer, 6).getPopupBackground();
                    popupComposer.endReplaceGroup();
                    // A fresh TabPopupMenuContent with the current arguments is passed on each
                    // pass. rememberComposableLambda keeps one lambda for the Surface and updates
                    // the block it wraps.
                    bridges.Material3Bridges.Surface(surfaceModifier, shape, surfaceColor, 0L, 0.0F, 3, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1408641837, true, new TabPopupMenuContent(hideCloneItem, iconTint, useCustomIconTint, onDismissRequest, connectionId, onCloneViaTerminalClick, onCloneViaSftpClick, canChangeColorScheme, onChangeColorSchemeClick, onChangeTitleClick, onCloseClick), popupComposer, 54), popupComposer, 12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    content((Composer) p1, ((Number) p2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            };
            // Writes the resolved value back into the parameter so the restart lambda below
            // captures it rather than the raw argument.
            hideClone = hideCloneItem;
            // The Popup's flags are built from dirty. Offset's slot moves from bits 1-3 to bits
            // 4-6, and onDismissRequest's slot moves from bits 22-24 to bits 7-9. The constant
            // sets the alignment, properties and content slots to 6.
            bridges.UiWindowBridges.Popup(alignment, offset, onDismissRequest, popupProperties, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1128881006, true, popupContent, current, 54), current, dirty << 3 & 0x70 | 0x6c06 | dirty >> 15 & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A restart is registered only when endRestartGroup returns a scope.
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // Locals let the restart lambda capture the resolved offset and hideClone. The
            // caller's original flag words and defaultFlags are captured, not dirty.
            long restartOffset = offset;
            boolean restartHideClone = hideClone;
            scope.updateScope((nextComposer, force) -> restartTerminalTabPopup(restartOffset, useCustomIconTint, connectionId, restartHideClone, canChangeColorScheme, selectedColor, iconTint, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, changed, changed1, defaultFlags, nextComposer, force));
        }
    }

    /**
     * One menu row. changed holds three-bit slots for icon, iconTint, useCustomIconTint, text and
     * onClick, resolved like TerminalTabPopup's but with no default handling.
     */
    public static final void TerminalTabPopupItem(Painter icon, long iconTint, boolean useCustomIconTint, String text, Function0 onClick, Composer composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer current = composer.startRestartGroup(-1457182561);
        if ((changed & 6) == 0) {
            dirty = (current.changedInstance(icon) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= current.changed(iconTint) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= current.changed(useCustomIconTint) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= current.changed(text) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= current.changedInstance(onClick) ? 16384 : 8192;
        }
        // Skips only when bit 0 is clear and all five slots have their low bit set, as value 2
        // (unchanged) does. 9362 is that pattern with every slot at 2.
        if ((dirty & 9363) == 9362 && current.getSkipping()) {
            current.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1457182561, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TerminalTabPopupItem (TerminalTabPopup.kt:165)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // clickable is applied before padding, so the touch target is the whole row width
            // including the padding, not just the icon and label.
            Modifier clickableModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.clickable$default(modifierCompanion, false, null, null, null, onClick, 15, null), 0.0F, 1, null);
            // The row content gets 20 dp of padding on the left and right and 10 dp on the top and
            // bottom.
            float horizontalPadding = 20;
            float start = horizontalPadding;
            float end = horizontalPadding;
            float verticalPadding = 10;
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding(clickableModifier, start, verticalPadding, end, verticalPadding);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, current, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(current, 0));
            CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(current, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            if (current.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            current.startReusableNode();
            if (current.getInserting()) {
                current.createNode(nodeConstructor);
            } else {
                current.useNode();
            }
            Composer updater = current;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier iconModifier = bridges.FoundationLayoutBridges.size(modifierCompanion, 16);
            current.startReplaceGroup(-967978239);
            // The icon uses the custom tint when it is enabled, otherwise the theme icon color.
            long tint = useCustomIconTint ? iconTint : AppTheme.INSTANCE.getColors(current, 6).getIconColor();
            current.endReplaceGroup();
            // The icon slot passes through, the modifier slot is set to 6, and text's slot moves
            // from bits 10-12 to bits 4-6 because text also serves as the content description.
            bridges.Material3Bridges.Icon(icon, text, iconModifier, tint, current, dirty & 0xe | 0x180 | dirty >> 6 & 0x70, 0);
            // The 10 dp vertical padding value is reused as the gap between the icon and the
            // label.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, verticalPadding), current, 6);
            AppTheme theme = AppTheme.INSTANCE;
            TextStyle textStyle = theme.getTypography(current, 6).getBody();
            current.startReplaceGroup(-967966916);
            // The label uses the same custom tint as the icon when it is on, otherwise the theme
            // text color.
            long textColor = useCustomIconTint ? iconTint : theme.getColors(current, 6).getTextColor();
            current.endReplaceGroup();
            // text's slot moves from bits 10-12 to bits 1-3, and 0x30 sets the modifier slot to 6.
            // The label fills the width left after the icon and the gap.
            bridges.Material3Bridges.Text(text, bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, current, dirty >> 9 & 0xe | 0x30, 0, 131064);
            current.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's original changed value rather than dirty.
            scope.updateScope((nextComposer, force) -> restartTerminalTabPopupItem(icon, iconTint, useCustomIconTint, text, onClick, changed, nextComposer, force));
        }
    }

    private static final kotlin.Unit restartTerminalTabPopupItem(Painter icon, long iconTint, boolean useCustomIconTint, String text, Function0 onClick, int changed, Composer composer, int force) {
        // Recomposes the row alone with its last arguments. OR-ing 1 sets bit 0 of the flags
        // before updateChangedFlags adjusts them, and the force argument is not used.
        TerminalTabPopupItem(icon, iconTint, useCustomIconTint, text, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit restartTerminalTabPopup(long offset, boolean useCustomIconTint, TypedSessionId connectionId, boolean hideClone, boolean canChangeColorScheme, long selectedColor, long iconTint, Function0 onDismissRequest, Function1 onCloneViaTerminalClick, Function1 onCloneViaSftpClick, Function1 onChangeTitleClick, Function1 onChangeColorSchemeClick, Function1 onCloseClick, int changed, int changed1, int defaultFlags, Composer composer, int force) {
        // Only the first flag word gets bit 0. defaultFlags is passed unchanged, so defaulted
        // arguments are resolved again on restart.
        TerminalTabPopup(offset, useCustomIconTint, connectionId, hideClone, canChangeColorScheme, selectedColor, iconTint, onDismissRequest, onCloneViaTerminalClick, onCloneViaSftpClick, onChangeTitleClick, onChangeColorSchemeClick, onCloseClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
