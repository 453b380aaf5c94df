/*
 * Draws a rounded, full-width row that holds a quick-connect text field and a tappable connect
 * label, written as a Jetpack Compose composable against the Composer API. The main function folds
 * the caller's flags and per-parameter change checks into a dirty bitmask, skips its body when
 * nothing changed, and otherwise emits one Row node with spacers, the text field and the label.
 * The keyboard Done action and the label's click both go through remembered lambdas that call
 * onConnectClick. When disabled, the row drops the Done action, uses the disabled text colour and
 * turns off the click. Finally it registers itself to run again with the same arguments on
 * recomposition.
 */
package connections.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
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
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.QuickConnectTextFieldKt;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardCapitalization;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import themecolor.ThemedColorKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class QuickConnectAndConnectButtonKt {
    /**
     * The changed argument holds 3-bit slots per parameter from the caller, and defaults holds one
     * bit per omitted parameter (1 inputText, 2 enabled, 4 onTextChange, 8 onConnectClick, 16
     * focusRequester, 32 modifier). Only enabled and modifier are actually given default values
     * later.
     */
    public static final void QuickConnectAndConnectButton(TextFieldValue inputText, boolean enabled, Function1 onTextChange, Function0 onConnectClick, FocusRequester focusRequester, Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(onTextChange, "onTextChange");
        Intrinsics.checkNotNullParameter(onConnectClick, "onConnectClick");
        Intrinsics.checkNotNullParameter(focusRequester, "focusRequester");
        // This must stay paired with endRestartGroup below on both the skip path and the render
        // path.
        Composer restartComposer = composer.startRestartGroup(-1387530180);
        // Collect which parameters changed so the call can be skipped when nothing did.
        if ((defaults & 1) != 0) {
            // A defaulted parameter gets both bits of its slot (6). Otherwise, unless the caller
            // already filled the slot, the composer compares with the last value: 4 means changed,
            // 2 means unchanged. Later slots repeat this pattern shifted left by 3 (48, 384, 3072,
            // 24576, 196608).
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(inputText) ? 4 : 2);
        }
        int enabledDefault = defaults & 2;
        if (enabledDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(enabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // Lambdas are compared with changedInstance, which uses identity, so a new lambda
            // instance counts as changed even if it behaves the same.
            dirty |= restartComposer.changedInstance(onTextChange) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onConnectClick) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(focusRequester) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        Modifier currentModifier;
        // All three branches keep the passed modifier; the Modifier.Companion default is
        // substituted only if the body actually runs.
        if (modifierDefault != 0) {
            dirty |= 196608;
            currentModifier = modifier;
        } else if ((changed & 196608) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        // 74899 selects bit 0 and the "unchanged" bit of each slot (2, 16, 128, 1024, 8192,
        // 65536). The body is skipped only when all of these are set and bit 0 is clear. For
        // example, a changed inputText sets 4 instead of 2 in its slot, so the test fails and the
        // row is redrawn.
        if ((74899 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // An omitted enabled becomes false, so the row starts disabled unless the caller
            // passes true.
            if (enabledDefault != 0) {
                enabled = false;
            }
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1387530180, dirty, -1, "com.server.auditor.ssh.client.ui.connections.presentation.QuickConnectAndConnectButton (QuickConnectAndConnectButton.kt:53)");
            }
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            // The value 10 is the row's outer horizontal padding and is reused below as the
            // label's padding on all four sides.
            float horizontalPadding = 10;
            float horizontalPaddingDp = horizontalPadding;
            Function1 keyboardDoneAction = null;
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(currentModifier, horizontalPaddingDp, 0.0f, 2, null);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The background is applied after the outer padding, so that padding stays outside the
            // rounded surface of radius 28. The surface has a minimum height of 56, wraps its
            // content height and fills the width. Its colour is chosen by themedColor from the
            // primary and secondary background colours.
            Modifier backgroundModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(bridges.FoundationLayoutBridges.heightIn$default(bridges.FoundationBridges.background(paddedModifier, ThemedColorKt.themedColor(appTheme.getColors(restartComposer, 6).getBackgroundPrimary(), appTheme.getColors(restartComposer, 6).getBackgroundSecondary(), restartComposer, 0), bridges.FoundationShapeBridges.RoundedCornerShape(28)), 56, 0.0f, 2, null), null, false, 3, null), 0.0f, 1, null);
            float spacing = 5;
            // Adds 5 of vertical padding inside the background, between the surface edge and the
            // row's children.
            Modifier rowModifier = bridges.FoundationLayoutBridges.padding$default(backgroundModifier, 0.0f, spacing, 1, null);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 nodeConstructor = uiNode.getConstructor();
            // Emit the row layout node.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            bridges.RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The composite key hash is applied only when the node is new or the remembered hash
            // differs, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier.Companion companion = Modifier.Companion;
            // A 15-wide leading spacer separates the rounded edge from the text field.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 15), restartComposer, 6);
            String placeholder = StringResources_androidKt.stringResource(R.string.new_connection_quick_connect_placeholder, restartComposer, 6);
            int keyboardType = bridges.UiTextInputBridges.getEmail(KeyboardType.Companion);
            ImeAction.Companion imeActions = ImeAction.Companion;
            // While disabled, the IME shows no Done action, which matches the null keyboard
            // handler below.
            int imeAction = enabled ? bridges.UiTextInputBridges.getDone(imeActions) : bridges.UiTextInputBridges.getNone(imeActions);
            int capitalization = bridges.UiTextInputBridges.getNone(KeyboardCapitalization.Companion);
            // Uses an email keyboard with no automatic capitalisation; the remaining options keep
            // their defaults.
            KeyboardOptions keyboardOptions = bridges.UiTextInputBridges.KeyboardOptions(capitalization, Boolean.FALSE, keyboardType, imeAction, null, Boolean.TRUE, null, 80, null);
            // This replace group wraps the conditional block so that the remembered slot inside it
            // exists only while enabled is true.
            restartComposer.startReplaceGroup(-2049086038);
            if (enabled) {
                // Remembered keyboard action, recreated only when onConnectClick changes.
                restartComposer.startReplaceGroup(5004770);
                // 7168 isolates onConnectClick's slot. The lambda is rebuilt only when that slot
                // equals exactly 2048 (changedInstance returned true) or nothing is remembered
                // yet; 1024 (unchanged) keeps the cached one.
                boolean keyboardClickChanged = (dirty & 7168) == 2048;
                Object cachedKeyboardAction = restartComposer.rememberedValue();
                if (keyboardClickChanged || cachedKeyboardAction == Composer.Companion.getEmpty()) {
                    cachedKeyboardAction = (Function1) scope -> connectOnKeyboardAction(onConnectClick, (KeyboardActionScope) scope);
                    restartComposer.updateRememberedValue(cachedKeyboardAction);
                }
                keyboardDoneAction = (Function1) cachedKeyboardAction;
                restartComposer.endReplaceGroup();
            }
            restartComposer.endReplaceGroup();
            // When disabled, keyboardDoneAction is still null, so the IME key triggers no connect.
            KeyboardActions keyboardActions = new KeyboardActions(keyboardDoneAction, null, null, null, null, null);
            // Weight 1 lets the field take all width left over after the spacers and label. The
            // flags forward inputText's slot unchanged and shift onTextChange's slot right by 3
            // into the callee's second slot, so 256 becomes 32.
            QuickConnectTextFieldKt.QuickConnectTextField(inputText, onTextChange, FocusRequesterModifierKt.focusRequester(bridges.FoundationLayoutBridges.padding(bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0f, false, 2, null), 0), focusRequester), false, false, null, null, placeholder, null, null, null, null, null, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, null, restartComposer, (dirty & 14) | ((dirty >> 3) & 112), 12583296, 0, 16543608);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, spacing), restartComposer, 6);
            String connectLabel = StringResources_androidKt.stringResource(R.string.connect, restartComposer, 6);
            TextStyle connectTextStyle = appTheme.getTypography(restartComposer, 6).getButton();
            long connectTextColor;
            // Each branch has its own replace group because each makes its own theme call into the
            // composition.
            if (enabled) {
                restartComposer.startReplaceGroup(903457149);
                connectTextColor = appTheme.getColors(restartComposer, 6).getAccentText();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(903531704);
                connectTextColor = appTheme.getColors(restartComposer, 6).getDisabledText();
                restartComposer.endReplaceGroup();
            }
            // A transparent background and a clip with the same radius-5 shape bound the label's
            // clickable area to rounded corners.
            Modifier connectShapeModifier = ClipKt.clip(bridges.FoundationBridges.background(companion, bridges.UiGraphicsBridges.getTransparent(), bridges.FoundationShapeBridges.RoundedCornerShape(spacing)), bridges.FoundationShapeBridges.RoundedCornerShape(spacing));
            // Remembered click handler, recreated only when onConnectClick changes.
            restartComposer.startReplaceGroup(5004770);
            // Uses the same onConnectClick slot test as the keyboard action, but this lambda is
            // remembered whether or not the row is enabled.
            boolean connectClickChanged = (dirty & 7168) == 2048;
            Object cachedClick = restartComposer.rememberedValue();
            if (connectClickChanged || cachedClick == Composer.Companion.getEmpty()) {
                cachedClick = (Function0) () -> invokeConnect(onConnectClick);
                restartComposer.updateRememberedValue(cachedClick);
            }
            Function0 onClick = (Function0) cachedClick;
            restartComposer.endReplaceGroup();
            // The click handler stays attached but is switched off while enabled is false.
            Modifier clickableModifier = bridges.FoundationBridges.clickable$default(connectShapeModifier, enabled, null, null, null, onClick, 14, null);
            float startPadding = horizontalPadding;
            float endPadding = horizontalPadding;
            // The label gets 10 of padding on every side inside the clickable area, which enlarges
            // its touch target.
            bridges.Material3Bridges.Text(connectLabel, bridges.FoundationLayoutBridges.padding(clickableModifier, startPadding, horizontalPadding, endPadding, horizontalPadding), connectTextColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, connectTextStyle, restartComposer, 0, 0, 131064);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, spacing), restartComposer, 6);
            // Closes the Row node opened by startReusableNode; the children above belong to it.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The resolved enabled and modifier values are captured together with the original
        // defaults bits, so a rerun applies the same defaults again.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            boolean finalEnabled = enabled;
            Modifier finalModifier = currentModifier;
            scopeUpdateScope.updateScope((nextComposer, force) -> rerenderQuickConnectAndConnectButton(inputText, finalEnabled, onTextChange, onConnectClick, focusRequester, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * The keyboard scope is only null-checked and otherwise ignored; the action simply calls
     * onConnectClick and returns Unit to satisfy Function1.
     */
    private static final Unit connectOnKeyboardAction(Function0 onConnectClick, KeyboardActionScope keyboardActionScope) {
        Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
        onConnectClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Adapts onConnectClick to the Function0 that clickable expects, returning Unit.
     */
    private static final Unit invokeConnect(Function0 onConnectClick) {
        onConnectClick.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit rerenderQuickConnectAndConnectButton(TextFieldValue inputText, boolean enabled, Function1 onTextChange, Function0 onConnectClick, FocusRequester focusRequester, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        // Ors bit 0 into the caller's original flags before passing them through
        // updateChangedFlags; the force argument is not used.
        QuickConnectAndConnectButton(inputText, enabled, onTextChange, onConnectClick, focusRequester, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
