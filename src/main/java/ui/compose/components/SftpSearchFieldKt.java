/*
 * Implements a Compose search text field and a variant hosted in its own ComposeView.
 * SftpSearchField fills packed change-state words for its 25 parameters, computes defaults for
 * those flagged in defaultMask, and derives the text colour and a hint placeholder. It then either
 * calls SftpSearchFieldImpl directly or, when wrapInComposeView is true, builds an AndroidView
 * whose remembered factory, update and release lambdas go through createSearchView,
 * updateSearchView and releaseSearchView. SftpSearchFieldImpl provides the selection colours and
 * builds a BasicTextField decorated by DecorationBoxContent. Each composable registers a restart
 * lambda that re-enters it through the recompose helpers.
 */
package ui.compose.components;

import android.content.Context;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import resources.Strings;

import style.ColorStyles;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import theme.ColorAdjustKt;

public abstract class SftpSearchFieldKt {
    /**
     * Forwards all 22 arguments, in order, to createSearchViewImpl. Matched by position, shape,
     * colors and iconColors arrive there as visualTransformation, keyboardOptions and
     * keyboardActions. vibrationEffect, hint and action arrive as singleLine, maxLines and
     * minLines. visualTransformation and outputTransformation arrive as shape and colors, and
     * onClick as placeholder. readOnly and enabled land in the impl's enabled and readOnly; the
     * factory lambda passes its enabled value into the readOnly position here, so the impl
     * receives each flag in its own place.
     */
    public static ComposeView createSearchView(
            TextFieldValue textFieldValue,
            Function1 onValueChange,
            Modifier contentModifier,
            boolean readOnly,
            boolean enabled,
            Function2 leadingIcon,
            Function2 trailingIcon,
            Function2 prefix,
            Function2 suffix,
            boolean isError,
            VisualTransformation shape,
            KeyboardOptions colors,
            KeyboardActions iconColors,
            boolean vibrationEffect,
            int hint,
            int action,
            MutableInteractionSource interactionSource,
            Shape visualTransformation,
            TextFieldColors outputTransformation,
            TextStyle textStyle,
            Function2 onClick,
            Context context) {
        return createSearchViewImpl(
                textFieldValue,
                onValueChange,
                contentModifier,
                readOnly,
                enabled,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                isError,
                shape,
                colors,
                iconColors,
                vibrationEffect,
                hint,
                action,
                interactionSource,
                visualTransformation,
                outputTransformation,
                textStyle,
                onClick,
                context);
    }

    /**
     * Public forwarder to releaseSearchViewImpl. SftpSearchField wraps it in a remembered lambda
     * and passes that to AndroidView as the release callback.
     */
    public static Unit releaseSearchView(SoftwareKeyboardController keyboardController, ComposeView view) {
        return releaseSearchViewImpl(keyboardController, view);
    }

    /**
     * Entry used by SftpSearchField's restart lambda. It forwards every argument, including the
     * original flag words and defaultMask, to recomposeSearchFieldImpl and returns its Unit.
     */
    public static Unit recomposeSearchField(TextFieldValue value, boolean isSearchActive, Function1 onValueChange,
            Function0 onDismiss, Function0 onActivate, Modifier modifier, boolean wrapInComposeView, boolean enabled,
            boolean readOnly, TextStyle textStyle, String placeholderText, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            int changed, int changed1, int changed2, int defaultMask, Composer composer, int force) {
        return recomposeSearchFieldImpl(value, isSearchActive, onValueChange, onDismiss, onActivate, modifier,
                wrapInComposeView, enabled, readOnly, textStyle, placeholderText, leadingIcon, prefix, suffix,
                supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, shape, colors, changed, changed1, changed2, defaultMask, composer, force);
    }

    /**
     * Entry used by SftpSearchFieldImpl's restart lambda. It forwards the arguments and the
     * original flag words to recomposeSearchFieldContentImpl.
     */
    public static Unit recomposeSearchFieldContent(TextFieldValue value, Function1 onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, int changed, int changed1, int changed2, Composer composer,
            int force) {
        return recomposeSearchFieldContentImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix,
                suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                maxLines, minLines, interactionSource, shape, colors, textStyle, placeholder, changed, changed1,
                changed2, composer, force);
    }

    /**
     * Forwarder wrapped by the remembered update lambda. updateSearchViewImpl replaces the hosted
     * ComposeView's content with these arguments.
     */
    public static Unit updateSearchView(TextFieldValue value, Function1 onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, ComposeView view) {
        return updateSearchViewImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix,
                supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, shape, colors, textStyle, placeholder, view);
    }

    /**
     * Public search-field composable; value, onValueChange, onDismiss and onActivate must be
     * non-null. changed, changed1 and changed2 hold a three-bit state slot per parameter, with
     * slot i in bits 3i+1 to 3i+3. Word 0 covers value through textStyle, word 1 placeholderText
     * through singleLine, and word 2 maxLines through colors; bit 0 of changed is the force flag.
     * Bit n of defaultMask marks the n-th parameter (from 0) as omitted, for example 0x200 for
     * textStyle and 0x1000000 for colors.
     */
    public static final void SftpSearchField(TextFieldValue value, boolean isSearchActive, Function1 onValueChange,
            Function0 onDismiss, Function0 onActivate, Modifier modifier, boolean wrapInComposeView, boolean enabled,
            boolean readOnly, TextStyle textStyle, String placeholderText, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            Composer outerComposer, int changed, int changed1, int changed2, int defaultMask) {
        // dirty, dirty1Partial and dirty2Partial start as the caller's words and gain a state for
        // each slot the caller left empty. These dirty values, not the raw words, decide skipping
        // and are forwarded to children.
        int dirty = changed;
        int dirty1Partial = changed1;
        int dirty2Partial = changed2;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onActivate, "onActivate");
        Composer composer = outerComposer.startRestartGroup(-1218189403);
        // Each parameter is handled in turn. An omitted one gets 0b11 in the low two bits of its
        // slot, which is 6 for slot 0 and 0x30 for slot 1. Otherwise, if the caller left those
        // bits zero, the composer compares the argument with its previous value and records 4
        // (changed) or 2 (unchanged) shifted into the slot. A state the caller supplied is kept.
        if ((defaultMask & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        }
        int isSearchActiveDefault = defaultMask & 2;
        if (isSearchActiveDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(isSearchActive) ? 32 : 16;
        }
        // bit128, bit1024 and bit8192 are the unchanged patterns of slots 2, 3 and 4. They are
        // reused below when filling the interactionSource, shape and colors slots of dirty2.
        int bit128 = 128;
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // Function-typed arguments use changedInstance, which compares by reference. Other
            // arguments use changed, which compares with equals.
            dirty |= composer.changedInstance(onValueChange) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((defaultMask & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((defaultMask & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onActivate) ? 16384 : 8192;
        }
        int modifierDefault = defaultMask & 0x20;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        int wrapInComposeViewDefault = defaultMask & 0x40;
        if (wrapInComposeViewDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(wrapInComposeView) ? 1048576 : 524288;
        }
        int enabledDefault = defaultMask & 0x80;
        if (enabledDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(enabled) ? 8388608 : 4194304;
        }
        int readOnlyDefault = defaultMask & 0x100;
        if (readOnlyDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(readOnly) ? 67108864 : 33554432;
        }
        TextStyle resolvedTextStyle;
        // An omitted textStyle gets 0x10000000, the unchanged pattern of slot 9, rather than the
        // 0x30000000 used for other defaults, because its default is read from AppTheme during
        // composition. That slot is cleared again once the default is computed. resolvedTextStyle
        // starts as the argument on every branch.
        if ((changed & 0x30000000) == 0) {
            int textStyleBits;
            if ((defaultMask & 0x200) == 0) {
                resolvedTextStyle = textStyle;
                if (composer.changed(textStyle)) {
                    textStyleBits = 536870912;
                } else {
                    textStyleBits = 268435456;
                }
            } else {
                resolvedTextStyle = textStyle;
                textStyleBits = 268435456;
            }
            dirty |= textStyleBits;
        } else {
            resolvedTextStyle = textStyle;
        }
        if ((changed1 & 6) == 0) {
            // placeholderText, maxLines, shape and colors follow the same rule as textStyle. When
            // omitted they are recorded as unchanged without asking the composer, and their slot
            // is cleared after the default is computed, because those defaults come from
            // resources, other arguments or newly built objects.
            dirty1Partial = changed1 | ((defaultMask & 0x400) == 0 && composer.changed(placeholderText) ? 4 : 2);
        }
        int leadingIconDefault = defaultMask & 0x800;
        if (leadingIconDefault != 0) {
            dirty1Partial |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1Partial |= composer.changedInstance(leadingIcon) ? 32 : 16;
        }
        int prefixDefault = defaultMask & 0x1000;
        int dirty1WithPrefix;
        if (prefixDefault != 0) {
            dirty1WithPrefix = dirty1Partial | 0x180;
        } else {
            dirty1WithPrefix = (changed1 & 0x180) == 0 ? dirty1Partial | (composer.changedInstance(prefix) ? 256 : 128)
                    : dirty1Partial;
        }
        int suffixDefault = defaultMask & 0x2000;
        int dirty1;
        if (suffixDefault != 0) {
            dirty1 = dirty1WithPrefix | 0xc00;
        } else {
            dirty1 = (changed1 & 0xc00) == 0 ? dirty1WithPrefix | (composer.changedInstance(suffix) ? 2048 : 1024)
                    : dirty1WithPrefix;
        }
        int supportingTextDefault = defaultMask & 0x4000;
        if (supportingTextDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(supportingText) ? 16384 : 8192;
        }
        int isErrorDefault = defaultMask & 0x8000;
        if (isErrorDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(isError) ? 131072 : 65536;
        }
        int visualTransformationDefault = defaultMask & 0x10000;
        if (visualTransformationDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changed(visualTransformation) ? 1048576 : 524288;
        }
        int keyboardOptionsDefault = defaultMask & 0x20000;
        if (keyboardOptionsDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changed(keyboardOptions) ? 8388608 : 4194304;
        }
        int keyboardActionsDefault = defaultMask & 0x40000;
        if (keyboardActionsDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.changed(keyboardActions) ? 67108864 : 33554432;
        }
        int singleLineDefault = defaultMask & 0x80000;
        if (singleLineDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changed(singleLine) ? 536870912 : 268435456;
        }
        if ((changed2 & 6) == 0) {
            dirty2Partial = changed2 | ((defaultMask & 0x100000) == 0 && composer.changed(maxLines) ? 4 : 2);
        }
        int minLinesDefault = defaultMask & 0x200000;
        if (minLinesDefault != 0) {
            dirty2Partial |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            dirty2Partial |= composer.changed(minLines) ? 32 : 16;
        }
        int interactionSourceDefault = defaultMask & 0x400000;
        if (interactionSourceDefault != 0) {
            dirty2Partial |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            dirty2Partial |= composer.changed(interactionSource) ? 256 : bit128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2Partial |= (defaultMask & 0x800000) == 0 && composer.changed(shape) ? 2048 : bit1024;
        }
        // The colors slot is filled as an expression, which completes dirty2. From here dirty,
        // dirty1 and dirty2 describe all 25 parameters.
        int dirty2 = (changed2 & 0x6000) == 0
                ? dirty2Partial | ((0x1000000 & defaultMask) == 0 && composer.changed(colors) ? 16384 : bit8192)
                : dirty2Partial;
        // Each resolved local ends as either the caller's argument or its computed default. These,
        // not the parameters, are used below and captured by the restart lambda.
        Modifier resolvedModifier;
        String resolvedPlaceholderText;
        Function2 resolvedLeadingIcon;
        Function2 resolvedPrefix;
        VisualTransformation resolvedVisualTransformation;
        KeyboardOptions resolvedKeyboardOptions;
        KeyboardActions resolvedKeyboardActions;
        MutableInteractionSource resolvedInteractionSource;
        Shape resolvedShape;
        TextFieldColors resolvedColors;
        Function2 resolvedSuffix;
        Function2 resolvedSupportingText;
        // The whole body is skipped only if every slot in all three words holds the 0b01 pattern
        // (0x12492492 is that pattern repeated over ten slots; 0x2492 over five) and composer.getSkipping()
        // holds. The skip keeps the caller's raw parameters as the resolved values.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378 && (dirty2 & 0x2493) == 9362
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedPlaceholderText = placeholderText;
            resolvedLeadingIcon = leadingIcon;
            resolvedPrefix = prefix;
            resolvedVisualTransformation = visualTransformation;
            resolvedKeyboardOptions = keyboardOptions;
            resolvedKeyboardActions = keyboardActions;
            resolvedInteractionSource = interactionSource;
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedSuffix = suffix;
            resolvedSupportingText = supportingText;
        } else {
            composer.startDefaults();
            // Bit 0 of changed is set on the restart path, where recomposeSearchFieldImpl passes
            // changed | 1, and the values arriving there were already resolved. When composer.getDefaultsInvalid()
            // is false, defaults are not recomputed; only the slots of computed defaults are
            // cleared, as on the first pass.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultMask & 0x200) != 0) {
                    // Worked masks: 0x8fffffff clears bits 28-30, the textStyle slot of dirty, and
                    // ~0xe clears slot 0 (placeholderText in dirty1, maxLines in dirty2). ~0x1c00
                    // and ~0xe000 clear the shape and colors slots of dirty2.
                    dirty &= 0x8fffffff;
                }
                if ((defaultMask & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                if ((defaultMask & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                }
                if ((defaultMask & 0x800000) != 0) {
                    dirty2 &= ~0x1c00;
                }
                dirty2 = (0x1000000 & defaultMask) != 0 ? dirty2 & ~0xe000 : dirty2;
                resolvedModifier = modifier;
                resolvedLeadingIcon = leadingIcon;
                resolvedPrefix = prefix;
                resolvedSuffix = suffix;
                resolvedSupportingText = supportingText;
                resolvedVisualTransformation = visualTransformation;
                resolvedKeyboardOptions = keyboardOptions;
                resolvedKeyboardActions = keyboardActions;
                resolvedInteractionSource = interactionSource;
                resolvedShape = shape;
                resolvedColors = colors;
                resolvedPlaceholderText = placeholderText;
            } else {
                // First pass, or defaults invalidated: each parameter flagged in defaultMask is
                // replaced with its default inside the startDefaults and endDefaults group.
                if (isSearchActiveDefault != 0) {
                    // isSearchActive, wrapInComposeView, enabled, readOnly, isError, singleLine,
                    // maxLines and minLines are reassigned in place. After this block these
                    // parameters hold their resolved values, and they are not effectively final,
                    // which is why lambdas below capture copies of them.
                    isSearchActive = false;
                }
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                } else {
                    resolvedModifier = modifier;
                }
                if (wrapInComposeViewDefault != 0) {
                    wrapInComposeView = false;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (readOnlyDefault != 0) {
                    readOnly = false;
                }
                if ((defaultMask & 0x200) != 0) {
                    // The default text style is AppTheme's default typography style, read in this
                    // composition. Clearing its slot leaves the change test for the resulting
                    // style to the code that receives it.
                    resolvedTextStyle = AppTheme.INSTANCE.getTypography(composer, 6).getDefaultStyle();
                    dirty &= 0x8fffffff;
                }
                if ((defaultMask & 0x400) != 0) {
                    // The default hint text comes from Strings.searchHint().
                    resolvedPlaceholderText = Strings.searchHint();
                    dirty1 &= ~0xe;
                } else {
                    resolvedPlaceholderText = placeholderText;
                }
                if (leadingIconDefault != 0) {
                    // isSearchActive may have been reassigned above, so its resolved value is
                    // copied into a final local that the icon lambda can capture.
                    boolean active = isSearchActive;
                    // Default leading icon: dismiss while the search is active, activate otherwise
                    resolvedLeadingIcon = ComposableLambdaKt.rememberComposableLambda(1179141682, true, new Function2() {
                        // invokeDismiss and invokeActivate only run the given callback and return
                        // Unit. They give the remembered click lambdas a Function0 body.
                        private static final Unit invokeDismiss(Function0 callback) {
                            callback.invoke();
                            return Unit.INSTANCE;
                        }

                        private static final Unit invokeActivate(Function0 callback) {
                            callback.invoke();
                            return Unit.INSTANCE;
                        }

                        // Each branch opens a replace group with its own key. Switching between
                        // active and inactive therefore replaces the composed IconButton instead
                        // of reusing the other branch's slots.
                        public final void content(Composer innerComposer, int innerChanged) {
                            if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1179141682, innerChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous> (SftpSearchField.kt:67)");
                            }
                            if (active) {
                                innerComposer.startReplaceGroup(-727630087);
                                innerComposer.startReplaceGroup(5004770);
                                // The click lambda is remembered and rebuilt only when onDismiss
                                // differs by equals from the value seen last time, or when nothing
                                // has been remembered yet (Composer.Empty). Otherwise the same
                                // onClick object is passed on.
                                boolean callbackChanged = innerComposer.changed(onDismiss);
                                Function0 callback = onDismiss;
                                Object remembered = innerComposer.rememberedValue();
                                if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                                    remembered = (Function0) () -> invokeDismiss(callback);
                                    innerComposer.updateRememberedValue(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                innerComposer.endReplaceGroup();
                                // IconButton gets the remembered onClick, and its content is a
                                // lambda from SftpSearchFieldSingletons. The inactive branch below
                                // uses getTrailingIconLambda() where this one uses
                                // getLeadingIconLambda().
                                IconButtonKt.IconButton(onClick, null, false, null, null, null,
                                        SftpSearchFieldSingletons.INSTANCE.getLeadingIconLambda(),
                                        innerComposer, 1572864, 62);
                                innerComposer.endReplaceGroup();
                            } else {
                                innerComposer.startReplaceGroup(-727379049);
                                innerComposer.startReplaceGroup(5004770);
                                boolean callbackChanged = innerComposer.changed(onActivate);
                                Function0 callback = onActivate;
                                Object remembered = innerComposer.rememberedValue();
                                if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                                    remembered = (Function0) () -> invokeActivate(callback);
                                    innerComposer.updateRememberedValue(remembered);
                                }
                                Function0 onClick = (Function0) remembered;
                                innerComposer.endReplaceGroup();
                                IconButtonKt.IconButton(onClick, null, false, null, null, null,
                                        SftpSearchFieldSingletons.INSTANCE.getTrailingIconLambda(),
                                        innerComposer, 1572864, 62);
                                innerComposer.endReplaceGroup();
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            content((Composer) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer, 54);
                } else {
                    resolvedLeadingIcon = leadingIcon;
                }
                if (prefixDefault != 0) {
                    // A defaulted prefix, suffix, supportingText or interactionSource becomes
                    // null. The first three reach DecorationBox as null slots. A null
                    // interactionSource is replaced by a remembered instance after this block.
                    resolvedPrefix = null;
                } else {
                    resolvedPrefix = prefix;
                }
                if (suffixDefault != 0) {
                    resolvedSuffix = null;
                } else {
                    resolvedSuffix = suffix;
                }
                if (supportingTextDefault != 0) {
                    resolvedSupportingText = null;
                } else {
                    resolvedSupportingText = supportingText;
                }
                if (isErrorDefault != 0) {
                    isError = false;
                }
                if (visualTransformationDefault != 0) {
                    // Defaulted visualTransformation, keyboardOptions and keyboardActions take
                    // VisualTransformation.None, KeyboardOptions.Default and
                    // KeyboardActions.Default, and a defaulted isError is false.
                    resolvedVisualTransformation = VisualTransformation.Companion.getNone();
                } else {
                    resolvedVisualTransformation = visualTransformation;
                }
                if (keyboardOptionsDefault != 0) {
                    resolvedKeyboardOptions = KeyboardOptions.Companion.getDefault();
                } else {
                    resolvedKeyboardOptions = keyboardOptions;
                }
                if (keyboardActionsDefault != 0) {
                    resolvedKeyboardActions = KeyboardActions.Companion.getDefault();
                } else {
                    resolvedKeyboardActions = keyboardActions;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                if ((defaultMask & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                    // This depends on singleLine, so it must come after the singleLine default.
                    // With both omitted, singleLine is false and maxLines becomes
                    // Integer.MAX_VALUE. With singleLine passed as true and maxLines omitted,
                    // maxLines becomes 1.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                if (minLinesDefault != 0) {
                    // The default minLines is 1.
                    minLines = 1;
                }
                if (interactionSourceDefault != 0) {
                    resolvedInteractionSource = null;
                } else {
                    resolvedInteractionSource = interactionSource;
                }
                if ((defaultMask & 0x800000) != 0) {
                    // A defaulted shape is built by FoundationShapeBridges.RoundedCornerShape with
                    // 28. Its dirty2 slot is cleared so the new instance is compared further down
                    // rather than assumed unchanged.
                    resolvedShape = bridges.FoundationShapeBridges.RoundedCornerShape(28);
                    dirty2 &= ~0x1c00;
                } else {
                    resolvedShape = shape;
                }
                // The default colors feed the same theme-adjusted container colour into four
                // positions of TextFieldDefaults.colors. Every other colour is left as 0L.
                if ((0x1000000 & defaultMask) != 0) {
                    TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                    AppTheme theme = AppTheme.INSTANCE;
                    long unfocusedIndicatorColor = ColorAdjustKt.adjust(theme.getColors(composer, 6).getContainerBase(),
                            ColorStyles.searchField(), composer, 48);
                    long unfocusedContainerColor = ColorAdjustKt.adjust(theme.getColors(composer, 6).getContainerBase(),
                            ColorStyles.searchField(), composer, 48);
                    long focusedIndicatorColor = ColorAdjustKt.adjust(theme.getColors(composer, 6).getContainerBase(),
                            ColorStyles.searchField(), composer, 48);
                    resolvedColors = bridges.Material3Bridges.colors(defaults, 0L, 0L, 0L, 0L,
                            ColorAdjustKt.adjust(theme.getColors(composer, 6).getContainerBase(),
                                    ColorStyles.searchField(), composer, 48),
                            unfocusedContainerColor, 0L, 0L, 0L, 0L, null, focusedIndicatorColor,
                            unfocusedIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0, 0, 0, 3072,
                            2147477455, 4095);
                    // Clearing the colors slot leaves it uncertain. Both SftpSearchFieldImpl and
                    // the AndroidView path then compare the newly built colours instead of
                    // trusting the earlier unchanged mark.
                    dirty2 &= ~0xe000;
                } else {
                    resolvedColors = colors;
                }
            }
            // Closes the defaults group opened before the restart check; the skip branch and the
            // compute branch both run inside it.
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1218189403, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField (SftpSearchField.kt:105)");
            }
            // With no interaction source resolved, one MutableInteractionSource is created on
            // first composition and remembered in this replace group, so later recompositions
            // reuse it. Focus is collected from it and the field receives it. The restart lambda
            // still captures resolvedInteractionSource, which stays null, so the same remembered
            // source is used after a restart.
            composer.startReplaceGroup(1846123681);
            MutableInteractionSource interactionSourceToUse;
            if (resolvedInteractionSource == null) {
                composer.startReplaceGroup(1849434622);
                Object remembered = composer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(remembered);
                }
                interactionSourceToUse = (MutableInteractionSource) remembered;
                composer.endReplaceGroup();
            } else {
                interactionSourceToUse = resolvedInteractionSource;
            }
            composer.endReplaceGroup();
            // Reading the focus State's value in this composition makes a focus change recompose
            // this scope. That is what lets the text colour below follow focus.
            boolean isFocused = FocusInteractionKt.collectIsFocusedAsState(interactionSourceToUse, composer, 0).getValue();
            long textColor = bridges.UiTextBridges.getColor(resolvedTextStyle);
            // 16L is the unspecified color: fall back to the field colors for the current state
            if (textColor == 16L) {
                // Only an unspecified style colour is replaced, with this precedence: disabled,
                // then error, then focused, then unfocused. With enabled false and isError true,
                // the disabled text colour wins.
                if (!enabled) {
                    textColor = bridges.Material3Bridges.getDisabledTextColor(resolvedColors);
                } else if (isError) {
                    textColor = bridges.Material3Bridges.getErrorTextColor(resolvedColors);
                } else if (isFocused) {
                    textColor = bridges.Material3Bridges.getFocusedTextColor(resolvedColors);
                } else {
                    textColor = bridges.Material3Bridges.getUnfocusedTextColor(resolvedColors);
                }
            }
            // A style carrying textColor and PlatformTextStyle(true) is merged over
            // resolvedTextStyle. merge keeps resolvedTextStyle's attributes wherever the
            // overriding style leaves them unspecified.
            TextStyle mergedTextStyle = resolvedTextStyle.merge(bridges.UiTextBridges.TextStyle$default(textColor, 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(true),
                    null, 0, 0, null, 16252926, null));
            String hint = resolvedPlaceholderText;
            // The placeholder shows hint with the theme's default typography and hint colour. It
            // is remembered, so recompositions reuse one lambda object and only update its body.
            Function2 placeholder = ComposableLambdaKt.rememberComposableLambda(1853602213, true, new Function2() {
                public final void content(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1853602213, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchField.<anonymous> (SftpSearchField.kt:126)");
                    }
                    AppTheme theme = AppTheme.INSTANCE;
                    TextStyle hintStyle = theme.getTypography(innerComposer, 6).getDefaultStyle();
                    long hintColor = theme.getColors(innerComposer, 6).getHintText();
                    bridges.Material3Bridges.Text(hint, null, hintColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, hintStyle, innerComposer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54);
            // The keyboard controller comes from the composition local and can be null.
            // releaseSearchViewImpl checks for null before calling hide().
            SoftwareKeyboardController keyboardController = composer
                    .consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            if (!wrapInComposeView) {
                composer.startReplaceGroup(1397013493);
                // The state words are repacked into SftpSearchFieldImpl's slot layout, which has
                // no isSearchActive, onDismiss, onActivate, wrapInComposeView or placeholderText.
                // For example, onValueChange sits in slot 2 here (0x380) and in slot 1 there,
                // hence dirty >> 3 & 0x70, and isError moves from slot 5 of dirty1 to slot 9 of
                // the first word through << 12. The interactionSource and textStyle slots are left
                // zero because interactionSourceToUse and mergedTextStyle are passed instead of
                // the parameters. The final 6 marks placeholder static.
                int dirtyShifted = dirty >> 12;
                int dirty1Shifted = dirty1 << 12;
                int dirty2Shifted = dirty2 << 12;
                SftpSearchFieldImpl(value, onValueChange, resolvedModifier, enabled, readOnly, resolvedLeadingIcon,
                        resolvedPrefix, resolvedSuffix, resolvedSupportingText, isError, resolvedVisualTransformation,
                        resolvedKeyboardOptions, resolvedKeyboardActions, singleLine, maxLines, minLines,
                        interactionSourceToUse, resolvedShape, resolvedColors, mergedTextStyle, placeholder,
                        composer,
                        dirty & 0xe | dirty >> 3 & 0x70 | dirty >> 9 & 0x380 | dirtyShifted & 0x1c00
                        | dirtyShifted & 0xe000 | 0x70000 & dirty1Shifted | 0x380000 & dirty1Shifted
                        | 0x1c00000 & dirty1Shifted | 0xe000000 & dirty1Shifted | dirty1Shifted & 0x70000000,
                        dirty1 >> 18 & 0x1ffe | 0xe000 & dirty2Shifted | 0x70000 & dirty2Shifted
                        | 0x1c00000 & dirty2Shifted | dirty2Shifted & 0xe000000, 6);
                composer.endReplaceGroup();
            } else {
                // Hosts the field inside its own ComposeView
                composer.startReplaceGroup(1397910230);
                composer.startReplaceGroup(-1224400529);
                // Each Bits value isolates one parameter's slot in this method's layout. Comparing
                // it with that slot's changed pattern (4 shifted into place, for example 256 for
                // onValueChange in slot 2) detects a reported change without asking the composer.
                int valueBits = dirty & 0xe;
                int onValueChangeBits = dirty & 0x380;
                int modifierBits = dirty & 0x70000;
                int enabledBits = dirty & 0x1c00000;
                int readOnlyBits = dirty & 0xe000000;
                int leadingIconBits = dirty1 & 0x70;
                int prefixBits = dirty1 & 0x380;
                int suffixBits = dirty1 & 0x1c00;
                int supportingTextBits = dirty1 & 0xe000;
                int isErrorBits = dirty1 & 0x70000;
                int visualTransformationBits = dirty1 & 0x380000;
                int keyboardActionsBits = dirty1 & 0xe000000;
                int singleLineBits = dirty1 & 0x70000000;
                // XOR with 6 maps the slot's states 0, 2, 4 and 6 to 6, 4, 2 and 0. So
                // maxLinesBits > 4 holds only for an uncertain slot, and only then is
                // composer.changed(maxLines) called. A slot already reporting changed is caught by
                // (dirty2 & 6) == 4. maxLines needs this because its slot may have been cleared
                // when its default was computed.
                int maxLinesBits = dirty2 & 0xe ^ 6;
                int keyboardOptionsBits;
                // The non-short-circuit | evaluates every term. This guarantees that
                // keyboardOptionsBits, assigned inside the expression, is set for the update test
                // further down.
                boolean argumentsChanged = valueBits == 4 | onValueChangeBits == 256 | modifierBits == 131072
                        | enabledBits == 8388608 | readOnlyBits == 67108864 | leadingIconBits == 32
                        | prefixBits == 256 | suffixBits == 2048 | supportingTextBits == 16384
                        | isErrorBits == 131072 | visualTransformationBits == 1048576
                        | (keyboardOptionsBits = dirty1 & 0x1c00000) == 8388608 | keyboardActionsBits == 67108864
                        | singleLineBits == 536870912;
                boolean maxLinesChanged;
                if ((maxLinesBits <= 4 || !composer.changed(maxLines)) && (dirty2 & 6) != 4) {
                    maxLinesChanged = false;
                } else {
                    maxLinesChanged = true;
                }
                int minLinesBits = dirty2 & 0x70;
                // interactionSourceToUse, and later mergedTextStyle, have no usable slot because
                // one may be a remembered source and the other is newly merged, so both are always
                // passed to composer.changed. minLines is read from its slot, where 32 is the
                // changed pattern of slot 1.
                boolean argumentsOrSourceChanged = argumentsChanged | maxLinesChanged | minLinesBits == 32
                        | composer.changed(interactionSourceToUse);
                int shapeBits = dirty2 & 0x1c00 ^ 0xc00;
                boolean shapeChanged;
                // shapeBits and colorsBits use the same XOR test as maxLines with their own
                // patterns. For shape, an uncertain 0 becomes 0xc00 (3072) and passes > 2048,
                // while unchanged 0x400 becomes exactly 2048 and does not.
                if ((shapeBits <= 2048 || !composer.changed(resolvedShape)) && (dirty2 & 0xc00) != 2048) {
                    shapeChanged = false;
                } else {
                    shapeChanged = true;
                }
                int colorsBits = dirty2 & 0xe000 ^ 0x6000;
                boolean argumentsOrShapeChanged = argumentsOrSourceChanged | shapeChanged;
                boolean colorsChanged;
                if ((colorsBits <= 16384 || !composer.changed(resolvedColors)) && (dirty2 & 0x6000) != 16384) {
                    colorsChanged = false;
                } else {
                    colorsChanged = true;
                }
                boolean factoryChanged = argumentsOrShapeChanged | colorsChanged | composer.changed(mergedTextStyle);
                // The factory lambda is remembered in this group. It is rebuilt only when some
                // input is reported changed or nothing has been remembered yet; otherwise the
                // previous lambda object is handed to AndroidView again.
                Object rememberedFactory = composer.rememberedValue();
                boolean noChange;
                if (!factoryChanged && rememberedFactory != Composer.Companion.getEmpty()) {
                    noChange = false;
                } else {
                    TextStyle factoryTextStyle = mergedTextStyle;
                    MutableInteractionSource factoryInteractionSource = interactionSourceToUse;
                    Modifier factoryModifier = resolvedModifier;
                    noChange = false;
                    Shape factoryShape = resolvedShape;
                    TextFieldColors factoryColors = resolvedColors;
                    boolean factoryEnabled = enabled;
                    boolean factoryReadOnly = readOnly;
                    Function2 factoryLeadingIcon = resolvedLeadingIcon;
                    Function2 factoryPrefix = resolvedPrefix;
                    Function2 factorySuffix = resolvedSuffix;
                    Function2 factorySupportingText = resolvedSupportingText;
                    boolean factoryIsError = isError;
                    VisualTransformation factoryVisualTransformation = resolvedVisualTransformation;
                    KeyboardOptions factoryKeyboardOptions = resolvedKeyboardOptions;
                    KeyboardActions factoryKeyboardActions = resolvedKeyboardActions;
                    boolean factorySingleLine = singleLine;
                    int factoryMaxLines = maxLines;
                    int factoryMinLines = minLines;
                    // The factory copies each resolved value into a final local because several of
                    // them (enabled, readOnly, resolvedModifier and others) are assigned more than
                    // once in this method. value, onValueChange and placeholder are never
                    // reassigned and are captured directly. The view Context is supplied by
                    // AndroidView when it calls the factory.
                    rememberedFactory = (Function1) viewContext -> createSearchView(value, onValueChange,
                            factoryModifier, factoryEnabled, factoryReadOnly, factoryLeadingIcon, factoryPrefix,
                            factorySuffix, factorySupportingText, factoryIsError, factoryVisualTransformation,
                            factoryKeyboardOptions, factoryKeyboardActions, factorySingleLine, factoryMaxLines,
                            factoryMinLines, factoryInteractionSource, factoryShape, factoryColors, factoryTextStyle,
                            placeholder, (Context) viewContext);
                    resolvedModifier = factoryModifier;
                    enabled = factoryEnabled;
                    interactionSourceToUse = factoryInteractionSource;
                    resolvedShape = factoryShape;
                    resolvedColors = factoryColors;
                    mergedTextStyle = factoryTextStyle;
                    composer.updateRememberedValue(rememberedFactory);
                }
                Function1 factory = (Function1) rememberedFactory;
                composer.endReplaceGroup();
                composer.startReplaceGroup(5004770);
                // The release lambda is remembered and rebuilt only when the keyboard controller
                // changes. It hides the keyboard through releaseSearchView when AndroidView
                // releases the hosted view.
                SoftwareKeyboardController controller = keyboardController;
                boolean controllerChanged = composer.changed(controller);
                Object rememberedRelease = composer.rememberedValue();
                if (controllerChanged || rememberedRelease == Composer.Companion.getEmpty()) {
                    rememberedRelease = (Function1) view -> releaseSearchView(controller, (ComposeView) view);
                    composer.updateRememberedValue(rememberedRelease);
                }
                Function1 onRelease = (Function1) rememberedRelease;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // The update lambda has its own remembered slot, so its change test is evaluated
                // again from the same inputs as the factory test: the reported slot states plus
                // composer comparisons of maxLines, shape, colors, the interaction source and the
                // merged style.
                boolean updateArgumentsChanged = valueBits == 4 | onValueChangeBits == 256 | modifierBits == 131072
                        | enabledBits == 8388608 | readOnlyBits == 67108864 | leadingIconBits == 32
                        | prefixBits == 256 | suffixBits == 2048 | supportingTextBits == 16384
                        | isErrorBits == 131072 | visualTransformationBits == 1048576
                        | keyboardOptionsBits == 8388608 | keyboardActionsBits == 67108864
                        | singleLineBits == 536870912;
                boolean updateMaxLinesChanged;
                if ((maxLinesBits <= 4 || !composer.changed(maxLines)) && (dirty2 & 6) != 4) {
                    updateMaxLinesChanged = false;
                } else {
                    updateMaxLinesChanged = true;
                }
                boolean updateChanged = updateArgumentsChanged | updateMaxLinesChanged | minLinesBits == 32
                        | composer.changed(interactionSourceToUse)
                        | (shapeBits > 2048 && composer.changed(resolvedShape) || (dirty2 & 0xc00) == 2048)
                        | (colorsBits > 16384 && composer.changed(resolvedColors) || (dirty2 & 0x6000) == 16384 ? true
                                : noChange)
                        | composer.changed(mergedTextStyle);
                Object rememberedUpdate = composer.rememberedValue();
                if (updateChanged || rememberedUpdate == Composer.Companion.getEmpty()) {
                    Modifier updateModifier = resolvedModifier;
                    boolean updateEnabled = enabled;
                    boolean updateReadOnly = readOnly;
                    Function2 updateLeadingIcon = resolvedLeadingIcon;
                    Function2 updatePrefix = resolvedPrefix;
                    Function2 updateSuffix = resolvedSuffix;
                    Function2 updateSupportingText = resolvedSupportingText;
                    boolean updateIsError = isError;
                    VisualTransformation updateVisualTransformation = resolvedVisualTransformation;
                    KeyboardOptions updateKeyboardOptions = resolvedKeyboardOptions;
                    KeyboardActions updateKeyboardActions = resolvedKeyboardActions;
                    boolean updateSingleLine = singleLine;
                    int updateMaxLines = maxLines;
                    int updateMinLines = minLines;
                    MutableInteractionSource updateInteractionSource = interactionSourceToUse;
                    Shape updateShape = resolvedShape;
                    TextFieldColors updateColors = resolvedColors;
                    TextStyle updateTextStyle = mergedTextStyle;
                    // The update lambda captures copies of the current resolved values. When
                    // called with the hosted view, it goes through updateSearchView, which
                    // installs a new UpdateContent holding them.
                    rememberedUpdate = (Function1) view -> updateSearchView(value, onValueChange, updateModifier,
                            updateEnabled, updateReadOnly, updateLeadingIcon, updatePrefix, updateSuffix,
                            updateSupportingText, updateIsError, updateVisualTransformation, updateKeyboardOptions,
                            updateKeyboardActions, updateSingleLine, updateMaxLines, updateMinLines,
                            updateInteractionSource, updateShape, updateColors, updateTextStyle, placeholder,
                            (ComposeView) view);
                    composer.updateRememberedValue(rememberedUpdate);
                }
                Function1 onUpdate = (Function1) rememberedUpdate;
                composer.endReplaceGroup();
                // The two null arguments are flagged as defaulted by the mask 6 (bits 1 and 2).
                // resolvedModifier is not given to AndroidView itself; it reaches the hosted field
                // only through the factory and update lambdas.
                AndroidView_androidKt.AndroidView(factory, null, null, onRelease, onUpdate, composer, 0, 6);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this group needs no restart lambda, and in that case
        // none is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures resolved values but the original changed words and
            // defaultMask. On restart, omitted parameters are therefore still flagged, and unless
            // defaults are invalid the captured defaults are reused as they are. Copies are needed
            // because most of these locals are assigned on several paths.
            boolean capturedIsSearchActive = isSearchActive;
            Modifier capturedModifier = resolvedModifier;
            boolean capturedWrapInComposeView = wrapInComposeView;
            boolean capturedEnabled = enabled;
            boolean capturedReadOnly = readOnly;
            TextStyle capturedTextStyle = resolvedTextStyle;
            String capturedPlaceholderText = resolvedPlaceholderText;
            Function2 capturedLeadingIcon = resolvedLeadingIcon;
            Function2 capturedPrefix = resolvedPrefix;
            Function2 capturedSuffix = resolvedSuffix;
            Function2 capturedSupportingText = resolvedSupportingText;
            boolean capturedIsError = isError;
            VisualTransformation capturedVisualTransformation = resolvedVisualTransformation;
            KeyboardOptions capturedKeyboardOptions = resolvedKeyboardOptions;
            KeyboardActions capturedKeyboardActions = resolvedKeyboardActions;
            boolean capturedSingleLine = singleLine;
            int capturedMaxLines = maxLines;
            int capturedMinLines = minLines;
            MutableInteractionSource capturedInteractionSource = resolvedInteractionSource;
            Shape capturedShape = resolvedShape;
            TextFieldColors capturedColors = resolvedColors;
            scope.updateScope((nextComposer, force) -> recomposeSearchField(value, capturedIsSearchActive,
                    onValueChange, onDismiss, onActivate, capturedModifier, capturedWrapInComposeView,
                    capturedEnabled, capturedReadOnly, capturedTextStyle, capturedPlaceholderText,
                    capturedLeadingIcon, capturedPrefix, capturedSuffix, capturedSupportingText, capturedIsError,
                    capturedVisualTransformation, capturedKeyboardOptions, capturedKeyboardActions,
                    capturedSingleLine, capturedMaxLines, capturedMinLines, capturedInteractionSource, capturedShape,
                    capturedColors, changed, changed1, changed2, defaultMask, nextComposer,
                    force));
        }
    }

    /**
     * Builds the view for AndroidView's factory. A new ComposeView is created on the given
     * Context, which checkNotNullParameter rejects if null. Its content is a FactoryContent
     * holding every field argument, wrapped as a composable lambda instance.
     */
    private static final ComposeView createSearchViewImpl(TextFieldValue value, Function1 onValueChange,
            Modifier modifier, boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ComposeView view = new ComposeView(it, null, 0);
        view.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(184455838, true,
                new SftpSearchFieldKt$FactoryContent(value, onValueChange, modifier, enabled, readOnly, leadingIcon,
                        prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                        keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, textStyle,
                        placeholder)));
        return view;
    }

    /**
     * Hides the software keyboard when a controller is present. The released view itself is only
     * null-checked and is not modified here.
     */
    private static final Unit releaseSearchViewImpl(SoftwareKeyboardController keyboardController, ComposeView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (keyboardController != null) {
            keyboardController.hide();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each call replaces the hosted ComposeView's whole content with a new UpdateContent built
     * from these arguments. The view then composes SftpSearchFieldImpl from them, comparing
     * against what the previous content passed.
     */
    private static final Unit updateSearchViewImpl(TextFieldValue value, Function1 onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, ComposeView composeView) {
        Intrinsics.checkNotNullParameter(composeView, "composeView");
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1071350647, true,
                new SftpSearchFieldKt$UpdateContent(value, onValueChange, modifier, enabled, readOnly, leadingIcon,
                        prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions,
                        keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors, textStyle,
                        placeholder)));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters SftpSearchField with bit 0 of changed set. All three words pass through
     * RecomposeScopeImplKt.updateChangedFlags, and defaultMask goes through untouched, so omitted
     * parameters are still recognised on the restart path.
     */
    private static final Unit recomposeSearchFieldImpl(TextFieldValue value, boolean isSearchActive,
            Function1 onValueChange, Function0 onDismiss, Function0 onActivate, Modifier modifier,
            boolean wrapInComposeView, boolean enabled, boolean readOnly, TextStyle textStyle, String placeholderText,
            Function2 leadingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions,
            KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed,
            int changed1, int changed2, int defaultMask, Composer composer, int force) {
        SftpSearchField(value, isSearchActive, onValueChange, onDismiss, onActivate, modifier, wrapInComposeView,
                enabled, readOnly, textStyle, placeholderText, leadingIcon, prefix, suffix, supportingText, isError,
                visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                interactionSource, shape, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2),
                defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Draws the field itself and has no default handling, so callers pass every argument. changed
     * holds value through isError in slots 0-9, changed1 holds visualTransformation through
     * textStyle in slots 0-9, and changed2 holds only placeholder in slot 0. Bit 0 of changed is
     * the force flag.
     */
    private static final void SftpSearchFieldImpl(TextFieldValue value, Function1 onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix, Function2 suffix,
            Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, Composer outerComposer, int changed, int changed1,
            int changed2) {
        // Fills each slot the caller left empty. onValueChange, leadingIcon, prefix, suffix,
        // supportingText and placeholder use changedInstance; the other arguments use changed.
        int dirty = changed;
        int dirty1Partial = changed1;
        Composer composer = outerComposer.startRestartGroup(1284928877);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(value) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(readOnly) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(leadingIcon) ? 131072 : 65536;
        }
        int bit524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(prefix) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(suffix) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(supportingText) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(isError) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            dirty1Partial = changed1 | (composer.changed(visualTransformation) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Partial |= composer.changed(keyboardOptions) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1Partial |= composer.changed(keyboardActions) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1Partial |= composer.changed(singleLine) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1Partial |= composer.changed(maxLines) ? 16384 : bit8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1Partial |= composer.changed(minLines) ? 131072 : bit65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1Partial |= composer.changed(interactionSource) ? 1048576 : bit524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1Partial |= composer.changed(shape) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1Partial |= composer.changed(colors) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0
                ? dirty1Partial | (composer.changed(textStyle) ? 536870912 : 268435456)
                : dirty1Partial;
        // placeholder alone occupies changed2. When it arrives as 6 from SftpSearchField,
        // FactoryContent or UpdateContent, it is not compared here.
        int dirty2 = (changed2 & 6) == 0 ? changed2 | (composer.changedInstance(placeholder) ? 4 : 2) : changed2;
        // The skip requires all ten slots in changed and changed1 plus the placeholder slot (0x3
        // == 2) to report unchanged, and composer.getSkipping().
        if ((dirty & 0x12492493) == 306783378 && (0x12492493 & dirty1) == 306783378 && (dirty2 & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1284928877, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl (SftpSearchField.kt:262)");
            }
            // The text selection colours come from colors.getTextSelectionColors() and are provided to everything drawn
            // inside this lambda.
            CompositionLocalKt.CompositionLocalProvider(TextSelectionColorsKt.getLocalTextSelectionColors().provides(colors.getTextSelectionColors()),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1416821293, true, new Function2() {
                        public final void content(Composer innerComposer, int innerChanged) {
                            if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1416821293, innerChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpSearchFieldImpl.<anonymous> (SftpSearchField.kt:264)");
                            }
                            // The cursor colour switches on isError, using the error cursor colour for errors
                            // and the cursor colour otherwise.
                            SolidColor cursorBrush = bridges.UiGraphicsBridges.SolidColor(isError ? bridges.Material3Bridges.getErrorCursorColor(colors) : bridges.Material3Bridges.getCursorColor(colors));
                            // These locals go both to BasicTextField and into
                            // DecorationBoxContent. The decoration box therefore sees the same
                            // value, enabled, singleLine and interactionSource as the text field.
                            TextFieldValue currentValue = value;
                            Function1 currentOnValueChange = onValueChange;
                            Modifier currentModifier = modifier;
                            boolean currentEnabled = enabled;
                            boolean currentReadOnly = readOnly;
                            TextStyle currentTextStyle = textStyle;
                            KeyboardOptions currentKeyboardOptions = keyboardOptions;
                            KeyboardActions currentKeyboardActions = keyboardActions;
                            boolean currentSingleLine = singleLine;
                            int currentMaxLines = maxLines;
                            int currentMinLines = minLines;
                            VisualTransformation currentVisualTransformation = visualTransformation;
                            MutableInteractionSource currentInteractionSource = interactionSource;
                            boolean singleLineValue;
                            // The default mask 4096 sets bit 12, the zero-based position of the
                            // null argument, so that parameter takes its declared default. The
                            // decoration box is a remembered DecorationBoxContent built with
                            // isError, the icon slots, colors and shape taken straight from this
                            // method's parameters.
                            BasicTextFieldKt.BasicTextField(currentValue, currentOnValueChange, currentModifier, currentEnabled,
                                    currentReadOnly, currentTextStyle, currentKeyboardOptions,
                                    currentKeyboardActions, singleLineValue = currentSingleLine, currentMaxLines,
                                    currentMinLines, currentVisualTransformation, null, currentInteractionSource,
                                    cursorBrush,
                                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1350078250, true,
                                            new SftpSearchFieldKt$DecorationBoxContent(currentValue, currentEnabled,
                                                    singleLineValue, currentInteractionSource, isError, placeholder,
                                                    leadingIcon, prefix, suffix, supportingText, colors, shape),
                                            innerComposer, 54),
                                    innerComposer, 0, 196608, 4096);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            content((Composer) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composer, 54), composer, androidx.compose.runtime.ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures the parameters as received and the original changed words.
        // recomposeSearchFieldContentImpl adds the force bit before re-entering.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> recomposeSearchFieldContent(value, onValueChange, modifier,
                    enabled, readOnly, leadingIcon, prefix, suffix, supportingText, isError, visualTransformation,
                    keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape, colors,
                    textStyle, placeholder, changed, changed1, changed2, nextComposer, force));
        }
    }

    /**
     * Re-enters SftpSearchFieldImpl with bit 0 of changed set, passing all three words through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    private static final Unit recomposeSearchFieldContentImpl(TextFieldValue value, Function1 onValueChange,
            Modifier modifier, boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, int changed, int changed1, int changed2, Composer composer,
            int force) {
        SftpSearchFieldImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix,
                supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, shape, colors, textStyle, placeholder, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1),
                RecomposeScopeImplKt.updateChangedFlags(changed2));
        return Unit.INSTANCE;
    }

    /**
     * Non-private route to the private SftpSearchFieldImpl. FactoryContent and UpdateContent are
     * separate classes and cannot call a private method of this class. Arguments and flag words
     * pass through unchanged.
     */
    public static final void access$SftpSearchFieldImpl(TextFieldValue value, Function1 onValueChange,
            Modifier modifier, boolean enabled, boolean readOnly, Function2 leadingIcon, Function2 prefix,
            Function2 suffix, Function2 supportingText, boolean isError, VisualTransformation visualTransformation,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors,
            TextStyle textStyle, Function2 placeholder, Composer composer, int changed, int changed1,
            int changed2) {
        SftpSearchFieldImpl(value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix,
                supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, shape, colors, textStyle, placeholder, composer, changed, changed1,
                changed2);
    }
}
