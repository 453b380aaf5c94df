/*
 * Draws one popup menu row. The row fills the width and is clickable, and holds a small icon
 * described by the text, the text itself taking the remaining width, and an optional checked icon
 * at the end. SftpPopupOptionItemWithAdditional compares its four arguments with the last
 * composition and skips the body when all are unchanged; otherwise it emits the row node and its
 * children. The optional icon sits in its own replace group, so the row's slot layout stays the
 * same whether or not the icon is shown. A recompose lambda registered at the end reruns the call
 * with the same arguments.
 */
package ui.compose.components;

import bridges.FoundationLayoutBridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SftpPopupOptionItemWithAdditionalKt {
    /**
     * text, imageVector and onClick must be non-null; checkedIcon may be null, which hides the
     * trailing icon.
     */
    public static final void SftpPopupOptionItemWithAdditional(final String text, final ImageVector imageVector, final ImageVector checkedIcon, final kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer $composer, final int $changed) {
        int $dirty;
        androidx.compose.runtime.Composer scopeComposer;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        androidx.compose.runtime.Composer startedComposer = $composer.startRestartGroup(-2058617968);
        // Each argument owns three bits of $changed from bit 1 upward (masks 6, 48, 384 and 3072).
        // Slots the caller left empty are filled by the composer, and the higher value of each
        // pair means different.
        if (($changed & 6) == 0) {
            $dirty = $changed | (startedComposer.changed(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= startedComposer.changed(imageVector) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= startedComposer.changed(checkedIcon) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            // onClick is compared with changedInstance, which compares by instance, unlike the
            // other three arguments.
            $dirty |= startedComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skip when none of the parameters changed since the last composition.
        if (($dirty & 1171) == 1170 && startedComposer.getSkipping()) {
            // Mask 1171 takes bit 0 and the low bit of each slot; with all four arguments the
            // same, $dirty holds 2|16|128|1024 = 1170 and the row is not rebuilt.
            startedComposer.skipToGroupEnd();
            scopeComposer = startedComposer;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2058617968, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemWithAdditional (SftpPopupOptionItemWithAdditional.kt:40)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier baseModifier = modifierCompanion;
            androidx.compose.ui.Modifier fillWidthModifier = FoundationLayoutBridges.fillMaxWidth$default(baseModifier, 0.0f, 1, null);
            // Mask 15 leaves the four options before onClick at their defaults, so the false
            // passed there is not used. clickable comes before padding, so the padded area
            // responds to clicks too.
            androidx.compose.ui.Modifier clickablePopupItem = bridges.FoundationBridges.clickable$default(fillWidthModifier, false, null, null, null, onClick, 15, null);
            // Padding is 20 at the start and end and 10 at the top and bottom.
            androidx.compose.ui.Modifier modifier = bridges.FoundationLayoutBridges.padding(clickablePopupItem, 20, 10, 20, 10);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Children line up from the start and are centred vertically.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, startedComposer, 48);
            int $changed$iv = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(startedComposer, 0));
            androidx.compose.runtime.CompositionLocalMap localMap$iv = startedComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier composed$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier(startedComposer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory$iv$iv = uiNode.getConstructor();
            // Emitting a node needs an applier; without one, invalidApplier reports the error.
            if (startedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            startedComposer.startReusableNode();
            // The node is created on first composition and reused afterwards.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(factory$iv$iv);
            } else {
                startedComposer.useNode();
            }
            androidx.compose.runtime.Composer $composer$iv$iv = startedComposer;
            Function2 setMeasurePolicy = uiNode.getSetMeasurePolicy();
            bridges.RuntimeBridges.set($composer$iv$iv, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = uiNode.getSetResolvedCompositionLocals();
            bridges.RuntimeBridges.set($composer$iv$iv, localMap$iv, setLocalMap);
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is set only on insertion or when it differs from the remembered one.
            if ($composer$iv$iv.getInserting() || !Intrinsics.areEqual($composer$iv$iv.rememberedValue(), Integer.valueOf($changed$iv))) {
                $composer$iv$iv.updateRememberedValue(Integer.valueOf($changed$iv));
                $composer$iv$iv.apply(Integer.valueOf($changed$iv), setCompositeKeyHash);
            }
            Function2 setModifier = uiNode.getSetModifier();
            bridges.RuntimeBridges.set($composer$iv$iv, composed$iv, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier iconModifier = bridges.FoundationLayoutBridges.size(modifierCompanion, 16);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The icon uses the text as its description. $dirty >> 3 moves imageVector's slot into
            // Icon's first position, $dirty << 3 masked by 112 moves text's slot into the second,
            // and 384 is a fixed value for the size modifier's slot.
            bridges.Material3Bridges.Icon(imageVector, text, iconModifier, appTheme.getColors(startedComposer, 6).getTextSecondary(), startedComposer, (($dirty >> 3) & 14) | 384 | (($dirty << 3) & 112), 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, 10), startedComposer, 6);
            int overflow = bridges.UiTextStyleBridges.getEllipsis();
            // Weight 1 lets the text take all the width the icons leave; mask 2 leaves the fill
            // flag at its default.
            androidx.compose.ui.Modifier textModifier = FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null);
            TextStyle textStyle = appTheme.getTypography(startedComposer, 6).getBody();
            // Text's flags are $dirty & 14 because text is also this function's first argument;
            // long text is ellipsized.
            bridges.Material3Bridges.Text(text, textModifier, appTheme.getColors(startedComposer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, startedComposer, $dirty & 14, 24960, 110584);
            // The replace group opens in both cases, so the slots after it do not shift when
            // checkedIcon switches between null and non-null.
            startedComposer.startReplaceGroup(1686402578);
            if (checkedIcon == null) {
                scopeComposer = startedComposer;
            } else {
                scopeComposer = startedComposer;
                // The checked icon is described as "Checked", and its flags come from $dirty >> 6.
                bridges.Material3Bridges.Icon(checkedIcon, "Checked", bridges.FoundationLayoutBridges.size(modifierCompanion, 16), appTheme.getColors(startedComposer, 6).getTextSecondary(), scopeComposer, (($dirty >> 6) & 14) | 432, 0);
            }
            scopeComposer.endReplaceGroup();
            // Closes the row node once the replace group has ended.
            scopeComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Register how to recompose this call when its restart scope is invalidated.
        ScopeUpdateScope endScope = scopeComposer.endRestartGroup();
        if (endScope != null) {
            // The lambda captures all four arguments and $changed, so the runtime can rerun this
            // call on its own.
            endScope.updateScope(new Function2() {
                public final Object invoke(Object restartComposer, Object force) {
                    return SftpPopupOptionItemWithAdditionalKt.SftpPopupOptionItemWithAdditionalRecompose(text, imageVector, checkedIcon, onClick, $changed, (androidx.compose.runtime.Composer) restartComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    private static final kotlin.Unit SftpPopupOptionItemWithAdditionalRecompose(String text, ImageVector imageVector, ImageVector checkedIcon, kotlin.jvm.functions.Function0 onClick, int $changed, androidx.compose.runtime.Composer composer, int force) {
        // ORs 1 into the saved flags and passes them through updateChangedFlags before calling the
        // row function again with the captured arguments.
        SftpPopupOptionItemWithAdditional(text, imageVector, checkedIcon, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
