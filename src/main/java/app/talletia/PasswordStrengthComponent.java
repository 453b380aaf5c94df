/*
 * Draws a password-strength panel as a column: a strength indicator first, then up to six optional
 * parts chosen by the inputs. These are a tappable check row when isExposed is true, error,
 * warning and hint rows for non-empty texts, a spinner row while isChecking, and an underlined
 * tappable link when showHowDoWeKnow is true. The single entry point follows the Compose runtime
 * calling convention: the caller's changed bits and defaultMask decide which arguments are
 * compared, defaulted or taken as known, and when nothing changed the body is skipped. Both click
 * callbacks are wrapped in remembered lambdas. On exit it registers a restart lambda that calls
 * the method again with the resolved arguments.
 */
package app.talletia;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import palette.AppColors;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

/**
 * Abstract only as a holder: it declares no instance members and is used through its one static
 * method.
 */
public abstract class PasswordStrengthComponent {
    /**
     * The last three parameters are runtime plumbing. changed carries three bits per argument,
     * starting at bit 1 (bit 0 forces the body to run), saying whether the caller knows the
     * argument is the same, different or static. Bit k of defaultMask marks argument k as omitted
     * so its default is used. The defaults are strength -1, empty texts, false flags, remembered
     * no-op callbacks and Modifier.Companion.
     */
    public static final void PasswordStrength(
        final int strength,
        final String errorText,
        final String warningText,
        final String hintText,
        final boolean isChecking,
        final boolean isExposed,
        final boolean showHowDoWeKnow,
        Function0 onCheckClick,
        Function0 onHowDoWeKnowClick,
        Modifier modifier,
        Composer composer,
        final int changed,
        final int defaultMask
    ) {
        // Working copies: defaults are written into these, and their final values are what the
        // restart lambda captures at the end.
        int strengthParam = strength;
        String errorTextParam = errorText;
        String warningTextParam = warningText;
        String hintTextParam = hintText;
        boolean isCheckingParam = isChecking;
        boolean isExposedParam = isExposed;
        boolean showHowDoWeKnowParam = showHowDoWeKnow;
        Function0 onCheckClickParam = onCheckClick;
        Function0 onHowDoWeKnowClickParam = onHowDoWeKnowClick;
        Modifier modifierParam = modifier;
        // Opens a restart group keyed by a fixed integer; both the skipping and the running path
        // reach endRestartGroup below, which keeps the slot table balanced.
        final Composer composer2 = composer.startRestartGroup(144741367);
        // dirty starts from the caller's bits and gains a three-bit slot per argument at shift 1 +
        // 3 × index: 1 in the slot means same, 2 different, 3 static.
        int dirty = changed;
        // For an omitted argument the slot is set to static (6 for argument 0), so an unchanging
        // default can never block skipping.
        final int strengthMask = defaultMask & 1;
        if (strengthMask != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            // The composer compares against the stored value only when the caller left the slot
            // empty; e.g. strength 3 after 3 adds 2 (same), 3 after 5 adds 4 (different).
            dirty |= composer2.changed(strengthParam) ? 4 : 2;
        }
        // errorText is argument 1, so its slot is bits 4–6: 16 same, 32 different, 48 static.
        final int errorMask = defaultMask & 2;
        if (errorMask != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.changed(errorTextParam) ? 32 : 16;
        }
        // warningText uses bits 7–9 (128, 256, 384) and hintText below uses bits 10–12 (1024,
        // 2048, 3072).
        final int warningMask = defaultMask & 4;
        if (warningMask != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.changed(warningTextParam) ? 256 : 128;
        }
        final int hintMask = defaultMask & 8;
        if (hintMask != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer2.changed(hintTextParam) ? 2048 : 1024;
        }
        // isChecking is argument 4 at shift 13: 8192 same, 16384 different, 24576 static;
        // isExposed and showHowDoWeKnow follow at shifts 16 and 19.
        final int checkingMask = defaultMask & 16;
        if (checkingMask != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer2.changed(isCheckingParam) ? 16384 : 8192;
        }
        final int exposedMask = defaultMask & 32;
        if (exposedMask != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer2.changed(isExposedParam) ? 131072 : 65536;
        }
        final int howMask = defaultMask & 64;
        if (howMask != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer2.changed(showHowDoWeKnowParam) ? 1048576 : 524288;
        }
        // Callbacks use changedInstance, so they count as the same only when the identical
        // function object is passed again; a new lambda on each call marks slot 7 (shift 22) with
        // 8388608, different.
        final int checkClickMask = defaultMask & 128;
        if (checkClickMask != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer2.changedInstance(onCheckClickParam) ? 8388608 : 4194304;
        }
        final int howClickMask = defaultMask & 256;
        if (howClickMask != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer2.changedInstance(onHowDoWeKnowClickParam) ? 67108864 : 33554432;
        }
        // modifier is argument 9 at shift 28: 268435456 same, 536870912 different, 805306368
        // static.
        final int modifierMask = defaultMask & 512;
        if (modifierMask != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer2.changed(modifierParam) ? 536870912 : 268435456;
        }
        // Skip only when no input changed and the composer allows skipping
        if ((dirty & 306783379) != 306783378 || !composer2.getSkipping()) {
            // Apply defaults
            if (strengthMask != 0) {
                // Defaults are applied only in this running branch; on a skip the raw parameters
                // go to the restart lambda, but defaultMask goes with them, so the defaults are
                // applied again next time.
                strengthParam = -1;
            }
            if (errorMask != 0) {
                // An empty string is the absent value: each text row below is emitted only when
                // its string has length above zero, so these texts must be non-null.
                errorTextParam = "";
            }
            if (warningMask != 0) {
                warningTextParam = "";
            }
            if (hintMask != 0) {
                hintTextParam = "";
            }
            if (checkingMask != 0) {
                isCheckingParam = false;
            }
            if (exposedMask != 0) {
                isExposedParam = false;
            }
            if (howMask != 0) {
                showHowDoWeKnowParam = false;
            }
            if (checkClickMask != 0) {
                // The default callback is remembered, so it stays one object for the life of this
                // call site instead of a new one on every recomposition.
                composer2.startReplaceGroup(1849434622);
                Object next = composer2.rememberedValue();
                // getEmpty() is the sentinel for a slot never written, which is the first
                // composition at this position.
                if (next == Composer.Companion.getEmpty()) {
                    next = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return Unit.INSTANCE;
                        }
                    };
                    composer2.updateRememberedValue(next);
                }
                onCheckClickParam = (Function0) next;
                composer2.endReplaceGroup();
            }
            if (howClickMask != 0) {
                // Second no-op default, remembered in its own group for the same reason.
                composer2.startReplaceGroup(1849434622);
                Object next2 = composer2.rememberedValue();
                if (next2 == Composer.Companion.getEmpty()) {
                    next2 = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return Unit.INSTANCE;
                        }
                    };
                    composer2.updateRememberedValue(next2);
                }
                onHowDoWeKnowClickParam = (Function0) next2;
                composer2.endReplaceGroup();
            }
            if (modifierMask != 0) {
                // Omitted modifier falls back to the empty Modifier.Companion chain.
                modifierParam = Modifier.Companion;
            }

            // Trace events bracket the body only while a composition trace is running;
            // traceEventEnd is called after the column node closes.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(144741367, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.PasswordStrengthComponent (PasswordStrengthComponent.kt:53)");
            }

            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical topVerticalArrangement = arrangement.getTop();
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Horizontal centerHorizontally = companion.getCenterHorizontally();
            // The caller's modifier comes first in the chain, then fillMaxWidth and
            // wrapContentSize with their default arguments.
            Modifier modifierSizeIn = FoundationLayoutBridges.wrapContentSize$default(FoundationLayoutBridges.fillMaxWidth$default(modifierParam, 0.0f, 1, null), null, false, 3, null);
            // Column children stack from the top and are centred horizontally; 54 is 6 | 48,
            // marking both layout arguments static.
            MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(topVerticalArrangement, centerHorizontally, composer2, 54);
            // The composite key hash identifies this position in the composition; it is folded
            // from long to int and written to the node only when needed.
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap compositionScope = composer2.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against the current composition before the node gets
            // them.
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer2, modifierSizeIn);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A node can only be emitted through an applier; with none, the runtime's
            // invalidApplier is called before any node work.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Begins the column node, matched by the endNode after every child, so the indicator
            // and all optional rows become its children.
            composer2.startReusableNode();
            // On first insertion a new layout node is built from the constructor; on recomposition
            // the existing node is reused and only its properties are updated.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer composerConstructor = composer2;
            RuntimeBridges.set(composerConstructor, measurePolicyColumn, companion2.getSetMeasurePolicy());
            RuntimeBridges.set(composerConstructor, compositionScope, companion2.getSetResolvedCompositionLocals());
            Function2 function2 = companion2.getSetCompositeKeyHash();
            // The hash is applied when inserting or when it differs from the remembered one, e.g.
            // the same column at a new position gets a new hash; otherwise apply is skipped.
            if (composerConstructor.getInserting() || !Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(hash))) {
                composerConstructor.updateRememberedValue(hash);
                composerConstructor.apply(hash, function2);
            }
            RuntimeBridges.set(composerConstructor, modifierMaterialize, companion2.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion companion3 = Modifier.Companion;
            // A fresh full-width modifier built from Modifier.Companion, so the caller's modifier
            // applies only to the column and not to the indicator.
            Modifier modifierSizeInStrength = FoundationLayoutBridges.wrapContentSize$default(FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null), null, false, 3, null);

            // (dirty & 14) forwards strength's bits 1–3 unchanged as the indicator's first slot,
            // and | 48 marks its modifier static; e.g. strength unchanged gives 2 | 48 = 50.
            PasswordStrengthIndicatorKt.PasswordStrengthIndicator(strengthParam, modifierSizeInStrength, composer2, (dirty & 14) | 48, 0);
            // Each optional part has its own replace group with a distinct key, so toggling one
            // condition inserts or removes only that group and leaves the later rows' slots in
            // place.
            composer2.startReplaceGroup(-1429786353);
            if (isExposedParam) {
                // Each optional part opens with a spacer of height 10, except the link, which uses
                // 5.
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion3, 10), composer2, 6);
                Arrangement.Horizontal startHorizontalArrangement = arrangement.getStart();
                Alignment.Vertical centerVertically = companion.getTop();
                Modifier modifierFillMaxWidth$default1 = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
                composer2.startReplaceGroup(5004770);
                // True only when onCheckClick's slot (mask 29360128) equals 8388608, different;
                // same (4194304) or static (12582912) keep the remembered wrapper.
                boolean checkClickChanged = (dirty & 29360128) == 8388608;
                Object next3 = composer2.rememberedValue();
                // The wrapper is rebuilt when the callback changed or nothing is stored yet;
                // otherwise the stored wrapper object is reused for the clickable modifier.
                if (checkClickChanged || next3 == Composer.Companion.getEmpty()) {
                    // Copied into a final local so the anonymous class can capture it; each
                    // rebuild captures the callback current at that time.
                    final Function0 callback = onCheckClickParam;
                    next3 = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            callback.invoke();
                            return Unit.INSTANCE;
                        }
                    };
                    composer2.updateRememberedValue(next3);
                }
                Function0 onRowClick = (Function0) next3;
                composer2.endReplaceGroup();
                // The clickable is placed on the full-width row itself, so a tap on either the
                // icon or the text runs onCheckClick.
                Modifier modifierClickable$default2 = bridges.FoundationBridges.clickable$default(modifierFillMaxWidth$default1, false, null, null, null, onRowClick, 15, null);
                // Row content is laid out from the start; 54 again marks both layout arguments
                // static.
                MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(startHorizontalArrangement, centerVertically, composer2, 54);
                int hash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap compositionScope2 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer2, modifierClickable$default2);
                Function0 constructor2 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor2);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor2 = composer2;
                RuntimeBridges.set(composerConstructor2, measurePolicyRow, companion2.getSetMeasurePolicy());
                RuntimeBridges.set(composerConstructor2, compositionScope2, companion2.getSetResolvedCompositionLocals());
                Function2 function22 = companion2.getSetCompositeKeyHash();
                if (composerConstructor2.getInserting() || !Intrinsics.areEqual(composerConstructor2.rememberedValue(), Integer.valueOf(hash2))) {
                    composerConstructor2.updateRememberedValue(hash2);
                    composerConstructor2.apply(hash2, function22);
                }
                RuntimeBridges.set(composerConstructor2, modifierMaterialize2, companion2.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                ImageVector checkIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_check_hibp_emoji, composer2, 54);
                long checkTint = AppColors.getPrimaryText();
                // Icon of size 12; padding mask 13 (bits 0, 2 and 3) leaves only the second
                // padding value, 2, explicit. 432 is 48 | 384, marking the null description and
                // the modifier static.
                bridges.Material3Bridges.Icon(checkIcon, null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(companion3, 0.0f, 2, 0.0f, 0.0f, 13, null), 12), checkTint, composer2, 432, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 5), composer2, 6);
                String checkText = StringResources_androidKt.stringResource(R.string.check_if_password_was_exposed_in_data_breaches, composer2, 6);
                TextStyle checkStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
                // The changed bits are 0 here because the string comes from a resource rather than
                // from a parameter, so Text makes its own comparison.
                bridges.Material3Bridges.Text(checkText, null, AppColors.getPrimaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 0, 0, null, checkStyle, composer2, 0, 0, 130042);
                // Closes the row node; it sits inside the if so that each row is opened and closed
                // together.
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1429752346);
            // Error row: built like the check row but not clickable, so it needs no remembered
            // lambda.
            if (errorTextParam.length() > 0) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion3, 10), composer2, 6);
                Arrangement.Horizontal startHorizontalArrangement2 = arrangement.getStart();
                Alignment.Vertical centerVertically2 = companion.getTop();
                Modifier modifierFillMaxWidth$default2 = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
                MeasurePolicy measurePolicyRow2 = RowKt.rowMeasurePolicy(startHorizontalArrangement2, centerVertically2, composer2, 54);
                int hash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap compositionScope3 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer2, modifierFillMaxWidth$default2);
                Function0 constructor3 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor3);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor3 = composer2;
                RuntimeBridges.set(composerConstructor3, measurePolicyRow2, companion2.getSetMeasurePolicy());
                RuntimeBridges.set(composerConstructor3, compositionScope3, companion2.getSetResolvedCompositionLocals());
                Function2 function23 = companion2.getSetCompositeKeyHash();
                if (composerConstructor3.getInserting() || !Intrinsics.areEqual(composerConstructor3.rememberedValue(), Integer.valueOf(hash3))) {
                    composerConstructor3.updateRememberedValue(hash3);
                    composerConstructor3.apply(hash3, function23);
                }
                RuntimeBridges.set(composerConstructor3, modifierMaterialize3, companion2.getSetModifier());
                RowScopeInstance rowScope2 = RowScopeInstance.INSTANCE;
                ImageVector errorIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_status_error, composer2, 54);
                long errorTint = AppColors.getError();
                bridges.Material3Bridges.Icon(errorIcon, null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(companion3, 0.0f, 2, 0.0f, 0.0f, 13, null), 12), errorTint, composer2, 432, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 5), composer2, 6);
                TextStyle errorStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
                // (dirty >> 3) & 14 moves errorText's slot from bits 4–6 down to bits 1–3, Text's
                // first-argument slot; e.g. 16 >> 3 = 2, same, so Text need not compare the string
                // again.
                bridges.Material3Bridges.Text(errorTextParam, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 0, 0, null, errorStyle, composer2, (dirty >> 3) & 14, 0, 130042);
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1429723607);
            // Warning row, same structure as the error row, driven by warningText.
            if (warningTextParam.length() > 0) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion3, 10), composer2, 6);
                Arrangement.Horizontal startHorizontalArrangement3 = arrangement.getStart();
                Alignment.Vertical centerVertically3 = companion.getTop();
                Modifier modifierFillMaxWidth$default3 = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
                MeasurePolicy measurePolicyRow3 = RowKt.rowMeasurePolicy(startHorizontalArrangement3, centerVertically3, composer2, 54);
                int hash4 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap compositionScope4 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composer2, modifierFillMaxWidth$default3);
                Function0 constructor4 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor4);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor4 = composer2;
                RuntimeBridges.set(composerConstructor4, measurePolicyRow3, companion2.getSetMeasurePolicy());
                RuntimeBridges.set(composerConstructor4, compositionScope4, companion2.getSetResolvedCompositionLocals());
                Function2 function24 = companion2.getSetCompositeKeyHash();
                if (composerConstructor4.getInserting() || !Intrinsics.areEqual(composerConstructor4.rememberedValue(), Integer.valueOf(hash4))) {
                    composerConstructor4.updateRememberedValue(hash4);
                    composerConstructor4.apply(hash4, function24);
                }
                RuntimeBridges.set(composerConstructor4, modifierMaterialize4, companion2.getSetModifier());
                RowScopeInstance rowScope3 = RowScopeInstance.INSTANCE;
                ImageVector warning = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                long warningTint = AppColors.getPrimaryText();
                bridges.Material3Bridges.Icon(warning, null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(companion3, 0.0f, 2, 0.0f, 0.0f, 13, null), 12), warningTint, composer2, 432, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 5), composer2, 6);
                TextStyle warningStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
                // (dirty >> 6) & 14 forwards warningText's bits 7–9; e.g. 256 >> 6 = 4, different.
                bridges.Material3Bridges.Text(warningTextParam, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 0, 0, null, warningStyle, composer2, (dirty >> 6) & 14, 0, 130042);
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1429695765);
            // Hint row, same structure again, driven by hintText.
            if (hintTextParam.length() > 0) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion3, 10), composer2, 6);
                Arrangement.Horizontal startHorizontalArrangement4 = arrangement.getStart();
                Alignment.Vertical centerVertically4 = companion.getTop();
                Modifier modifierFillMaxWidth$default4 = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
                MeasurePolicy measurePolicyRow4 = RowKt.rowMeasurePolicy(startHorizontalArrangement4, centerVertically4, composer2, 54);
                int hash5 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap compositionScope5 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize5 = ComposedModifierKt.materializeModifier(composer2, modifierFillMaxWidth$default4);
                Function0 constructor5 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor5);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor5 = composer2;
                RuntimeBridges.set(composerConstructor5, measurePolicyRow4, companion2.getSetMeasurePolicy());
                RuntimeBridges.set(composerConstructor5, compositionScope5, companion2.getSetResolvedCompositionLocals());
                Function2 function25 = companion2.getSetCompositeKeyHash();
                if (composerConstructor5.getInserting() || !Intrinsics.areEqual(composerConstructor5.rememberedValue(), Integer.valueOf(hash5))) {
                    composerConstructor5.updateRememberedValue(hash5);
                    composerConstructor5.apply(hash5, function25);
                }
                RuntimeBridges.set(composerConstructor5, modifierMaterialize5, companion2.getSetModifier());
                RowScopeInstance rowScope4 = RowScopeInstance.INSTANCE;
                ImageVector warning2 = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                long hintTint = AppColors.getPrimaryText();
                bridges.Material3Bridges.Icon(warning2, null, bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(companion3, 0.0f, 2, 0.0f, 0.0f, 13, null), 12), hintTint, composer2, 432, 0);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 5), composer2, 6);
                TextStyle hintStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
                // (dirty >> 9) & 14 forwards hintText's bits 10–12; e.g. static 3072 >> 9 = 6.
                bridges.Material3Bridges.Text(hintTextParam, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 0, 0, null, hintStyle, composer2, (dirty >> 9) & 14, 0, 130042);
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1429667857);
            // The spinner row depends only on isChecking, so it can appear alongside any of the
            // text rows.
            if (isCheckingParam) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion3, 10), composer2, 6);
                Arrangement.Horizontal startHorizontalArrangement5 = arrangement.getStart();
                Alignment.Vertical centerVertically5 = companion.getTop();
                Modifier modifierFillMaxWidth$default5 = FoundationLayoutBridges.fillMaxWidth$default(companion3, 0.0f, 1, null);
                MeasurePolicy measurePolicyRow5 = RowKt.rowMeasurePolicy(startHorizontalArrangement5, centerVertically5, composer2, 54);
                int hash6 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                CompositionLocalMap compositionScope6 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize6 = ComposedModifierKt.materializeModifier(composer2, modifierFillMaxWidth$default5);
                Function0 constructor6 = companion2.getConstructor();
                if (composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor6);
                } else {
                    composer2.useNode();
                }
                Composer composerConstructor6 = composer2;
                RuntimeBridges.set(composerConstructor6, measurePolicyRow5, companion2.getSetMeasurePolicy());
                RuntimeBridges.set(composerConstructor6, compositionScope6, companion2.getSetResolvedCompositionLocals());
                Function2 function26 = companion2.getSetCompositeKeyHash();
                if (composerConstructor6.getInserting() || !Intrinsics.areEqual(composerConstructor6.rememberedValue(), Integer.valueOf(hash6))) {
                    composerConstructor6.updateRememberedValue(hash6);
                    composerConstructor6.apply(hash6, function26);
                }
                RuntimeBridges.set(composerConstructor6, modifierMaterialize6, companion2.getSetModifier());
                RowScopeInstance rowScope5 = RowScopeInstance.INSTANCE;
                long progressColor = AppColors.getPrimaryText();
                // Stroke width 1 for a spinner of size 12; 390 is 6 | 128 | 256, built from the
                // slots for the modifier, colour and width, and mask 56 (bits 3–5) leaves the next
                // three arguments at their defaults.
                float strokeWidth = 1;
                bridges.Material3Bridges.CircularProgressIndicator(bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding$default(companion3, 0.0f, 2, 0.0f, 0.0f, 13, null), 12), progressColor, strokeWidth, 0L, 0, 0.0f, composer2, 390, 56);
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion3, 5), composer2, 6);
                // Text comes from a resource, so its changed bits are 0 as in the check row.
                String checkingText = StringResources_androidKt.stringResource(R.string.checking_if_password_was_compromised, composer2, 6);
                TextStyle checkingStyle = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
                bridges.Material3Bridges.Text(checkingText, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getStart()), 0L, 0, false, 0, 0, null, checkingStyle, composer2, 0, 0, 130042);
                composer2.endNode();
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1429640029);
            // The link is one clickable Text rather than a row, so no row node is opened or closed
            // here.
            if (showHowDoWeKnowParam) {
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion3, 5), composer2, 6);
                String strStringResource = StringResources_androidKt.stringResource(R.string.hibp_how_do_we_know, composer2, 6);
                // The body style is copied with only textDecoration set to underline: 16773119 has
                // every bit set except bit 12, the index of that argument.
                TextStyle linkStyle = bridges.UiTextBridges.copy$default(AppTheme.INSTANCE.getTypography(composer2, 6).getBody(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
                long secondaryText = AppColors.getSecondaryText();
                int textAlign = bridges.UiTextStyleBridges.getStart();
                // Padding value 17 is the first one given; mask 14 (bits 1–3) leaves the other
                // three at their defaults, and fillMaxWidth follows.
                Modifier modifierFillMaxWidth$default6 = FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding$default(companion3, 17, 0.0f, 0.0f, 0.0f, 14, null), 0.0f, 1, null);
                composer2.startReplaceGroup(5004770);
                // Same test for onHowDoWeKnowClick at shift 25: mask 234881024, different is
                // 67108864.
                boolean howClickChanged = (dirty & 234881024) == 67108864;
                Object next4 = composer2.rememberedValue();
                if (howClickChanged || next4 == Composer.Companion.getEmpty()) {
                    final Function0 callback2 = onHowDoWeKnowClickParam;
                    next4 = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            callback2.invoke();
                            return Unit.INSTANCE;
                        }
                    };
                    composer2.updateRememberedValue(next4);
                }
                Function0 onLinkClick = (Function0) next4;
                composer2.endReplaceGroup();
                // The remembered wrapper goes on the padded full-width modifier, so the whole line
                // width is tappable; 130040 differs from the other Text calls' 130042 by bit 1,
                // since a modifier is passed here.
                bridges.Material3Bridges.Text(strStringResource, bridges.FoundationBridges.clickable$default(modifierFillMaxWidth$default6, false, null, null, null, onLinkClick, 15, null), secondaryText, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, linkStyle, composer2, 0, 0, 130040);
            }
            composer2.endReplaceGroup();
            // Closes the column node opened before the indicator; every row inside has already
            // closed its own node.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when (dirty & 306783379) equals 306783378. The mask keeps bit 0 and the
            // low bit of each of the ten slots, so each argument must be same or static and bit 0
            // clear. E.g. a changed errorText makes slot 1 equal 32, which clears bit 4, so the
            // body runs instead.
            composer2.skipToGroupEnd();
        }
        // The resolved values are captured here (defaults already applied when the body ran) for
        // the restart lambda.
        final int restartStrength = strengthParam;
        final String restartErrorText = errorTextParam;
        final String restartWarningText = warningTextParam;
        final String restartHintText = hintTextParam;
        final boolean restartIsChecking = isCheckingParam;
        final boolean restartIsExposed = isExposedParam;
        final boolean restartShowHowDoWeKnow = showHowDoWeKnowParam;
        final Function0 callback3 = onCheckClickParam;
        final Function0 callback4 = onHowDoWeKnowClickParam;
        final Modifier modifier2 = modifierParam;
        // A restart lambda is registered only when endRestartGroup returns a scope; with null,
        // nothing further is set up.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer3, Integer changed3) {
                    // Bit 0 is set in changed before updateChangedFlags; since dirty starts from
                    // changed and the skip test needs bit 0 clear, the restarted call runs its
                    // body. defaultMask is passed through, so omitted arguments are defaulted
                    // again.
                    PasswordStrengthComponent.PasswordStrength(restartStrength, restartErrorText, restartWarningText, restartHintText, restartIsChecking, restartIsExposed, restartShowHowDoWeKnow, callback3, callback4, modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultMask);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
