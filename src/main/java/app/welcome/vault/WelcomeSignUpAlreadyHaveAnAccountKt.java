/*
 * Lays out a screen that shows the given email with a continue button and two back actions, and
 * wires it to a WelcomeSignUpAlreadyHaveAnAccountViewModel.
 * WelcomeSignUpAlreadyHaveAnAccountScreen resolves the view model and turns its navigation, error
 * and SSO web-view flows into callbacks. It collects the view model's progress and passes it, with
 * two click handlers, to WelcomeSignUpAlreadyHaveAnAccountContent, which draws the logo, texts,
 * buttons and a top back row. An SSO request opens EnterpriseSsoWebViewActivity, and its result
 * goes back to the view model through handleEnterpriseSsoResult. Both composables keep
 * per-parameter change bits and re-run themselves through a restart scope.
 */
package app.welcome.vault;

import bridges.RuntimeBridges;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.components.ComposeButtonKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.auth.EnterpriseSsoWebViewActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils;
import com.server.auditor.ssh.client.ui.auth.signup.domain.WelcomeSignUpAlreadyHaveAnAccountViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.compose.ui.text.TextStyle;

import app.ui.events.ObserveAsEventsKt;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.ui.text.style.TextAlign;

import palette.AppColors;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.talletia.WelcomeFlowFormContainerKt;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Holds the two composables plus the small static helpers that their remembered lambdas call.
 */
public abstract class WelcomeSignUpAlreadyHaveAnAccountKt {
    /**
     * Stateless layout: every shown value arrives as a parameter, and clicks reach only the two
     * callbacks. changedFlags holds a three-bit slot per parameter, starting at bit 1, with bit 0
     * as the force flag. defaultFlags marks parameters the caller left to their defaults, from bit
     * 0 for isTablet up to bit 5 for onContinueClicked.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountContent(boolean isTablet, String email, boolean isEnterpriseSso, boolean isLoading, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Intrinsics.checkNotNullParameter(onContinueClicked, "onContinueClicked");
        // Opens a restart group so this call can be re-run on its own. Both the compose path and
        // the skip path reach the endRestartGroup call below, which closes it.
        Composer startRestartGroup = composer.startRestartGroup(1130694789);
        // A defaulted parameter gets 6, so its slot counts as unchanged. If the caller reported
        // nothing for the slot, the composer compares it with the last value and writes 4 for
        // changed or 2 for same.
        int isTabletDefault = defaultFlags & 1;
        if (isTabletDefault != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(isTablet) ? 4 : 2) | changedFlags;
        }
        // The same pattern repeats one slot, three bits, higher for each parameter: 48, 384, 3072,
        // 24576 and 196608. A set default bit still marks the email as unchanged, even though the
        // email has no fallback value.
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(email) ? 32 : 16;
        }
        int isEnterpriseSsoDefault = defaultFlags & 4;
        if (isEnterpriseSsoDefault != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changed(isEnterpriseSso) ? 256 : 128;
        }
        int isLoadingDefault = defaultFlags & 8;
        if (isLoadingDefault != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.changed(isLoading) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((changedFlags & 24576) == 0) {
            // Callbacks are compared with changedInstance, that is by identity. A new lambda
            // object from the caller therefore counts as a change even if it does the same thing.
            dirty |= startRestartGroup.changedInstance(onNavigateBackToSignUpEnterEmail) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((changedFlags & 196608) == 0) {
            dirty |= startRestartGroup.changedInstance(onContinueClicked) ? 131072 : 65536;
        }
        // Skips only when every slot carries its 'same' bit and bit 0 is clear. With all six
        // unchanged, dirty masked by 74899 is 2+16+128+1024+8192+65536 = 74898. A changed email
        // writes 32 instead of 16, so the masked value becomes 74882 and the body runs.
        if ((dirty & 74899) != 74898 || !startRestartGroup.getSkipping()) {
            // Defaults are applied only on the compose path: false for isTablet, isEnterpriseSso
            // and isLoading. The email and the callbacks were null-checked above and have no
            // fallback.
            if (isTabletDefault != 0) {
                isTablet = false;
            }
            if (isEnterpriseSsoDefault != 0) {
                isEnterpriseSso = false;
            }
            if (isLoadingDefault != 0) {
                isLoading = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1130694789, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:137)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The outer full-size Box stacks its children at top start and does not pass minimum
            // constraints on to them.
            Modifier fillMaxSize = bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            // The key hash, current locals and materialized modifier are read before the node
            // opens, so they describe this position in the tree.
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, fillMaxSize);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a layout node needs an applier; invalidApplier reports its absence.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition a node is built from the constructor. On later passes the node
            // already at this position is reused and only updated below.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = startRestartGroup;
            // The measure policy and locals are set through RuntimeBridges.set on every pass. The
            // key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a node update on ordinary recompositions.
            RuntimeBridges.set(updater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(updater, materializeModifier, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The inner Box fills the outer one and is shrunk by the insets. The form container
            // and the top back row are both its children, stacked at top start, so the row is
            // drawn over the form.
            Modifier innerFillMaxSize = bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0F, 1, null);
            WindowInsets.Companion insetsCompanion = WindowInsets.Companion;
            // Keeps the form clear of the system bars and the display cutout
            Modifier insetsPadding = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(innerFillMaxSize, WindowInsets_androidKt.getSystemBars(insetsCompanion, startRestartGroup, 6)), WindowInsets_androidKt.getIme(insetsCompanion, startRestartGroup, 6));
            // Repeats the outer Box's node steps, using the inset-padded modifier.
            MeasurePolicy boxMeasurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, insetsPadding);
            Function0 constructor2 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater2 = startRestartGroup;
            RuntimeBridges.set(updater2, boxMeasurePolicy2, companion.getSetMeasurePolicy());
            RuntimeBridges.set(updater2, currentCompositionLocalMap2, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), currentCompositeKeyHash2)) {
                updater2.updateRememberedValue(currentCompositeKeyHash2);
                updater2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
            }
            RuntimeBridges.set(updater2, materializeModifier2, companion.getSetModifier());
            // Copies into fresh locals because isTablet, isEnterpriseSso and isLoading may be
            // reassigned above. Java lets an anonymous class capture only effectively final
            // variables.
            boolean enterpriseSso = isEnterpriseSso;
            boolean tablet = isTablet;
            boolean loading = isLoading;
            // The form body is one remembered composable lambda under a fixed key. It reads the
            // copied flags, the email and both callbacks from the enclosing call.
            ComposableLambda formContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2119096148, true, new Function3() {
                // Runs the continue callback and returns Unit, so the remembered click handler
                // fits the Function0 shape.
                private static Unit invokeContinue(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                // Fills the form column from top to bottom: logo, gap, centred title, subtitle,
                // the email, the continue button, and then a transparent button that goes back.
                public final void contentBody(androidx.compose.foundation.layout.ColumnScope WelcomeFlowFormContainer, Composer composer3, int flags) {
                    Intrinsics.checkNotNullParameter(WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // Same skip rule as the button content: flags reading 16 in the two tested
                    // bits, together with a skipping composer, leave the previous output in place.
                    if ((flags & 17) == 16 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2119096148, flags, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:157)");
                    }
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier wrapContentSize = bridges.FoundationLayoutBridges.wrapContentSize$default(modifier, null, false, 3, null);
                    // Tablet and phone use different logo drawables and different gaps below the
                    // logo, 40 versus 50.
                    ImageKt.Image(androidx.compose.ui.res.VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, tablet ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone, composer3, 6), null, wrapContentSize, null, null, 0.0F, null, composer3, 432, 120);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, tablet ? 40 : 50), composer3, 0);
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_you_already_have_an_account, composer3, 6);
                    AppTheme appTheme = AppTheme.INSTANCE;
                    TextStyle headlineStyle = appTheme.getTypography(composer3, 6).getHeadline();
                    long primaryTextColor = AppColors.getPrimaryTextColor();
                    TextAlign.Companion textAlignCompanion = TextAlign.Companion;
                    bridges.Material3Bridges.Text(title, null, primaryTextColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, headlineStyle, composer3, 0, 0, 130042);
                    float smallSpacing = 5;
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, smallSpacing), composer3, 6);
                    // The subtitle resource follows the SSO flag: false gives the
                    // encryption-password text and true gives the SSO-required text.
                    String subtitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(!enterpriseSso ? R.string.enter_encryption_password_for : R.string.this_account_requires_esso, composer3, 0);
                    TextStyle bodyStyle = appTheme.getTypography(composer3, 6).getBody();
                    bridges.Material3Bridges.Text(subtitle, null, AppColors.getSecondaryTextColor(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, bodyStyle, composer3, 0, 0, 130042);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, smallSpacing), composer3, 6);
                    TextStyle emailStyle = appTheme.getTypography(composer3, 6).getBody();
                    long emailColor = AppColors.getPrimaryTextColor();
                    int centerAlign = bridges.UiTextStyleBridges.getCenter();
                    int ellipsis = bridges.UiTextStyleBridges.getEllipsis();
                    // The email is held to one line, with soft wrap off and an ellipsis for
                    // overflow, so a long address cannot wrap into extra lines.
                    bridges.Material3Bridges.Text(email, null, emailColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(centerAlign), 0L, ellipsis, false, 1, 0, null, emailStyle, composer3, 0, 24960, 109562);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 30), composer3, 6);
                    // The continue button is disabled while loading, so clicks cannot reach the
                    // view model during progress. At the same time its content switches to the
                    // spinner.
                    boolean enabled = !loading;
                    Modifier buttonModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null);
                    // The click handler is remembered and rebuilt only when onContinueClicked
                    // differs from the last pass, so blueButton gets the same instance on ordinary
                    // recompositions.
                    composer3.startReplaceGroup(5004770);
                    boolean changed = composer3.changed(onContinueClicked);
                    Function0 callback2 = onContinueClicked;
                    Object rememberedValue = composer3.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> invokeContinue(callback2);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer3.endReplaceGroup();
                    // The button content is a new WelcomeAuthButtonContent holding the current
                    // loading and SSO flags. It is wrapped in a remembered composable lambda whose
                    // key matches the trace key used inside that class.
                    ComposeButtonKt.blueButton(onClick, buttonModifier, enabled, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-293032113, true, new WelcomeAuthButtonContent(loading, enterpriseSso), composer3, 54), composer3, 3120, 0);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 20), composer3, 6);
                    // The transparent button calls onNavigateBackToSignUpEnterEmail directly, the
                    // same callback behind the top IconButton.
                    ComposeButtonKt.transparentButton(onNavigateBackToSignUpEnterEmail, bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null), false, null, null, null, null, null, null, WelcomeSignUpComposables.INSTANCE.getTransparentButtonContent(), composer3, 805306416, 508);
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifier, 15), composer3, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object flags) {
                    // Casts the untyped arguments. A receiver that is not a ColumnScope would fail
                    // with ClassCastException.
                    contentBody((androidx.compose.foundation.layout.ColumnScope) scope, (Composer) composerArg, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }
            }, startRestartGroup, 54);
            // Shifts isTablet's slot (bits 1 to 3) into the container's second slot (bits 4 to 6);
            // for example, a changed isTablet, 4, becomes 32. 0x6006 marks the receiver slot and
            // the content-lambda slot as unchanged.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScopeInstance, isTablet, false, false, formContent, startRestartGroup, 0x6006 | dirty << 3 & 0x70, 6);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
            // The top row is 48 units high and full width. Its children are spread with space
            // between them and aligned to the top.
            Modifier rowModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), 48);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignmentCompanion.getTop(), startRestartGroup, 6);
            int currentCompositeKeyHash3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(startRestartGroup, rowModifier);
            Function0 constructor3 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater3 = startRestartGroup;
            RuntimeBridges.set(updater3, rowMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(updater3, currentCompositionLocalMap3, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = companion.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), currentCompositeKeyHash3)) {
                updater3.updateRememberedValue(currentCompositeKeyHash3);
                updater3.apply(currentCompositeKeyHash3, setCompositeKeyHash3);
            }
            RuntimeBridges.set(updater3, materializeModifier3, companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            startRestartGroup.startReplaceGroup(5004770);
            // Rebuilds the back handler only when the back callback's slot in dirty reads 16384,
            // meaning changed. That slot holds either the caller's report or the composer's
            // comparison above.
            boolean backChanged = (0xe000 & dirty) == 16384;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (backChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0) () -> invokeAction(onNavigateBackToSignUpEnterEmail);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            // The handler wraps the callback through invokeAction, so the remembered Function0
            // stays stable across passes while the callback is unchanged.
            Function0 onBackClick = (Function0) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            IconButtonKt.IconButton(onBackClick, null, false, null, null, null, WelcomeSignUpComposables.INSTANCE.getSignUpInfoContent(), startRestartGroup, 1572864, 62);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScopeInstance, modifierCompanion, 1.0F, false, 2, null), startRestartGroup, 0);
            // Closes the Row, then the inner Box, then the outer Box, in the reverse order they
            // were opened. Each startReusableNode above needs its matching endNode.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: the nodes emitted earlier stay as they are.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can trigger a rerun of this group. Otherwise
        // the registered lambda re-runs this composable with the same arguments as this call.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Fresh copies again, because the parameters may have been reassigned to their
            // defaults and the lambda needs effectively final values.
            boolean tabletValue = isTablet;
            boolean enterpriseSsoValue = isEnterpriseSso;
            boolean loadingValue = isLoading;
            endRestartGroup.updateScope((composerArg, flags) -> contentWithRecomposeScope(tabletValue, email, enterpriseSsoValue, loadingValue, onNavigateBackToSignUpEnterEmail, onContinueClicked, changedFlags, defaultFlags, composerArg, flags));
        }
    }

    private static final Unit invokeAction(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart-scope entry point: it passes changedFlags with bit 0 set through updateChangedFlags,
     * so the rerun fails the skip check and composes. defaultFlags are passed unchanged, so the
     * same defaults are applied again.
     */
    private static final Unit contentWithRecomposeScope(boolean isTablet, String email, boolean isEnterpriseSso, boolean isLoading, Function0 onNavigateBackToSignUpEnterEmail, Function0 onContinueClicked, int changedFlags, int defaultFlags, Composer composer, int flags) {
        WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, isEnterpriseSso, isLoading, onNavigateBackToSignUpEnterEmail, onContinueClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Stateful entry point: it resolves the view model, subscribes to its three event flows,
     * collects its progress and renders the content. When bit 4 of defaultFlags is set, the view
     * model is taken from the current ViewModelStoreOwner, using a Factory built from email and
     * isEnterpriseSso.
     */
    public static final void WelcomeSignUpAlreadyHaveAnAccountScreen(String email, boolean isEnterpriseSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, Composer composer, int changedFlags, int defaultFlags) {
        int dirty = changedFlags;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onNavigateToSignInEnterPassword, "onNavigateToSignInEnterPassword");
        Intrinsics.checkNotNullParameter(onNavigateBackToSignUpEnterEmail, "onNavigateBackToSignUpEnterEmail");
        Composer startRestartGroup = composer.startRestartGroup(-1505873786);
        // Same three-bit slot scheme as the content, covering the email, SSO flag and two
        // navigation callbacks in slots 0 to 3.
        if ((defaultFlags & 1) != 0) {
            dirty = changedFlags | 6;
        } else if ((changedFlags & 6) == 0) {
            dirty = (startRestartGroup.changed(email) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 48) == 0) {
            dirty |= startRestartGroup.changed(isEnterpriseSso) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onNavigateToSignInEnterPassword) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(onNavigateBackToSignUpEnterEmail) ? 2048 : 1024;
        }
        WelcomeSignUpAlreadyHaveAnAccountViewModel viewModel;
        // The view-model slot is filled only when the caller reported nothing. A defaulted view
        // model is recorded as same, 8192, because its instance is decided in the defaults block
        // below.
        if ((changedFlags & 24576) == 0) {
            int viewModelFlag;
            if ((defaultFlags & 16) == 0) {
                viewModel = welcomeSignUpAlreadyHaveAnAccountViewModel;
                if (startRestartGroup.changedInstance(welcomeSignUpAlreadyHaveAnAccountViewModel)) {
                    viewModelFlag = 16384;
                } else {
                    viewModelFlag = 8192;
                }
            } else {
                viewModel = welcomeSignUpAlreadyHaveAnAccountViewModel;
                viewModelFlag = 8192;
            }
            dirty |= viewModelFlag;
        } else {
            viewModel = welcomeSignUpAlreadyHaveAnAccountViewModel;
        }
        // Skip check over five slots: all of them unchanged gives 2+16+128+1024+8192 = 9362.
        if ((dirty & 9363) != 9362 || !startRestartGroup.getSkipping()) {
            // startDefaults and endDefaults bracket the default-value work, so the composer can
            // tell on a rerun whether those defaults are still valid.
            startRestartGroup.startDefaults();
            // On a restart-scope rerun (bit 0 set) with valid defaults, the defaults group is
            // skipped and the view model passed back by screenWithRecomposeScope is kept instead
            // of looked up again.
            if ((changedFlags & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaultFlags & 16) != 0) {
                    dirty &= ~0xe000;
                }
            } else if ((defaultFlags & 16) != 0) {
                // The factory carries the email and SSO flag into the view model when the store
                // has to create it.
                WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory factory = new WelcomeSignUpAlreadyHaveAnAccountViewModel.Factory(email, isEnterpriseSso);
                ViewModelStoreOwner current = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(startRestartGroup, 6);
                // The view model has to live in a ViewModelStoreOwner, so a composition without
                // one throws here.
                if (current == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // Uses the owner's default creation extras when it offers them, otherwise the
                // empty extras.
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                viewModel = (WelcomeSignUpAlreadyHaveAnAccountViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(WelcomeSignUpAlreadyHaveAnAccountViewModel.class), current, null, factory, defaultViewModelCreationExtras, startRestartGroup, 0, 0);
                // Clears the view-model slot because the value came from here rather than from the
                // caller.
                dirty &= ~0xe000;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1505873786, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signup.presentation.WelcomeSignUpAlreadyHaveAnAccountScreen (WelcomeSignUpAlreadyHaveAnAccountScreen.kt:76)");
            }
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // isTablet comes from LocalWelcomeFlowMetrics and not from a parameter, so the
            // content's layout follows the surrounding metrics.
            boolean isTablet = startRestartGroup.consume(WelcomeSignInStyles.getLocalWelcomeFlowMetrics()).isTablet();
            Flow navigationRequest = viewModel.getNavigationRequest();
            startRestartGroup.startReplaceGroup(5004770);
            // The navigation handler is rebuilt only when the caller-side callback's slot reads
            // 256, meaning changed.
            boolean changed = (dirty & 0x380) == 256;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Each navigation token emitted by the view model is passed on unchanged to
                // onNavigateToSignInEnterPassword.
                rememberedValue = (Function1) token -> forwardNavigationRequest(onNavigateToSignInEnterPassword, (String) token);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 onNavigationRequest = (Function1) rememberedValue;
            startRestartGroup.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(navigationRequest, null, null, onNavigationRequest, startRestartGroup, 0, 6);
            Flow error = viewModel.getError();
            startRestartGroup.startReplaceGroup(5004770);
            // backFlags is kept because the error handler and the back handler below both depend
            // on onNavigateBackToSignUpEnterEmail.
            int backFlags = dirty & 0x1c00;
            boolean changed2 = backFlags == 2048;
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Each error event sends its text to onNavigateBackToSignUpEnterEmail.
                rememberedValue2 = (Function1) it -> forwardError(onNavigateBackToSignUpEnterEmail, (String) it);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            Function1 onError = (Function1) rememberedValue2;
            startRestartGroup.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(error, null, null, onError, startRestartGroup, 0, 6);
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult startActivityForResult = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
            startRestartGroup.startReplaceGroup(5004770);
            // The activity-result handler is bound to the current view model, so it is rebuilt
            // when the view model instance changes.
            boolean changed3 = startRestartGroup.changedInstance(viewModel);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel resultViewModel = viewModel;
                rememberedValue3 = (Function1) result -> handleEnterpriseSsoResult(resultViewModel, (ActivityResult) result);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            Function1 onActivityResult = (Function1) rememberedValue3;
            startRestartGroup.endReplaceGroup();
            // The launcher starts activities for a result and delivers each result to
            // handleEnterpriseSsoResult.
            ManagedActivityResultLauncher launcher = androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(startActivityForResult, onActivityResult, startRestartGroup, 0);
            Flow showEnterpriseSingleSignOnWebView = viewModel.getShowEnterpriseSingleSignOnWebView();
            startRestartGroup.startReplaceGroup(-1633490746);
            // Opening the web view needs both the context and the launcher, so the handler is
            // rebuilt when either instance changes.
            boolean changed4 = startRestartGroup.changedInstance(context) | startRestartGroup.changedInstance(launcher);
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = (Function1) url -> openEnterpriseSsoWebView(context, launcher, (String) url);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            Function1 onShowWebView = (Function1) rememberedValue4;
            startRestartGroup.endReplaceGroup();
            ObserveAsEventsKt.ObserveAsEvents(showEnterpriseSingleSignOnWebView, null, null, onShowWebView, startRestartGroup, 0, 6);
            // Progress is collected with lifecycle awareness. It becomes the content's isLoading,
            // which disables the continue button and shows the spinner.
            State progressState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(viewModel.isProgress(), (androidx.lifecycle.LifecycleOwner) null, null, null, startRestartGroup, 0, 7);
            com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayoutKt.ApplyPanelLayout(true, startRestartGroup, 6);
            boolean isProgress = readProgress(progressState);
            startRestartGroup.startReplaceGroup(5004770);
            // Reuses backFlags, because this handler wraps the same back callback as the error
            // handler.
            boolean changed5 = backFlags == 2048;
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                // The back action passes an empty string, while the error path passes the error
                // text.
                rememberedValue5 = (Function0) () -> navigateBackToEnterEmail(onNavigateBackToSignUpEnterEmail);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            Function0 callback = (Function0) rememberedValue5;
            startRestartGroup.endReplaceGroup();
            startRestartGroup.startReplaceGroup(5004770);
            boolean changed6 = startRestartGroup.changedInstance(viewModel);
            Object rememberedValue6 = startRestartGroup.rememberedValue();
            if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                WelcomeSignUpAlreadyHaveAnAccountViewModel continueViewModel = viewModel;
                // Continue clicks go only to the view model; navigation then arrives later through
                // the navigation-request flow.
                rememberedValue6 = (Function0) () -> continueClicked(continueViewModel);
                startRestartGroup.updateRememberedValue(rememberedValue6);
            }
            Function0 callback2 = (Function0) rememberedValue6;
            startRestartGroup.endReplaceGroup();
            // dirty << 3 & 0x3f0 moves the email and isEnterpriseSso slots (bits 1 to 6) into the
            // content's email and isEnterpriseSso slots (bits 4 to 9). isTablet, isLoading and the
            // two handlers stay 0, so the content compares them itself.
            WelcomeSignUpAlreadyHaveAnAccountContent(isTablet, email, isEnterpriseSso, isProgress, callback, callback2, startRestartGroup, dirty << 3 & 0x3f0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the resolved view model so a rerun passes it back explicitly. That pairs
            // with the defaults-skip branch above.
            WelcomeSignUpAlreadyHaveAnAccountViewModel scopeViewModel = viewModel;
            endRestartGroup.updateScope((composerArg, flags) -> screenWithRecomposeScope(email, isEnterpriseSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, scopeViewModel, changedFlags, defaultFlags, composerArg, flags));
        }
    }

    /**
     * Checks the token for null before invoking the sign-in callback with it.
     */
    private static final Unit forwardNavigationRequest(Function1 onNavigateToSignInEnterPassword, String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        onNavigateToSignInEnterPassword.invoke(token);
        return Unit.INSTANCE;
    }

    private static final Unit navigateBackToEnterEmail(Function1 onNavigateBackToSignUpEnterEmail) {
        onNavigateBackToSignUpEnterEmail.invoke("");
        return Unit.INSTANCE;
    }

    private static final Unit continueClicked(WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel) {
        welcomeSignUpAlreadyHaveAnAccountViewModel.onContinueClicked();
        return Unit.INSTANCE;
    }

    /**
     * Re-runs the screen with bit 0 of changedFlags set, with the same arguments and the view
     * model captured from the earlier pass.
     */
    private static final Unit screenWithRecomposeScope(String email, boolean isEnterpriseSso, Function1 onNavigateToSignInEnterPassword, Function1 onNavigateBackToSignUpEnterEmail, WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, int changedFlags, int defaultFlags, Composer composer, int flags) {
        WelcomeSignUpAlreadyHaveAnAccountScreen(email, isEnterpriseSso, onNavigateToSignInEnterPassword, onNavigateBackToSignUpEnterEmail, welcomeSignUpAlreadyHaveAnAccountViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    private static final Unit forwardError(Function1 onNavigateBackToSignUpEnterEmail, String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onNavigateBackToSignUpEnterEmail.invoke(it);
        return Unit.INSTANCE;
    }

    /**
     * Maps the SSO activity result onto the view model. RESULT_OK delivers the "one_token" extra,
     * or an empty string when the Intent or the extra is missing. Any other code reports failure
     * with the "web_client_error_result_code" extra, -1 when that extra is absent, or null when no
     * Intent came back.
     */
    private static final Unit handleEnterpriseSsoResult(WelcomeSignUpAlreadyHaveAnAccountViewModel welcomeSignUpAlreadyHaveAnAccountViewModel, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "it");
        int resultCode = activityResult.getResultCode();
        Integer errorCode = null;
        String token = null;
        if (resultCode == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            if (data != null) {
                token = data.getStringExtra("one_token");
            }
            welcomeSignUpAlreadyHaveAnAccountViewModel.onEnterpriseSsoDataReceived(token == null ? "" : token);
        } else {
            Intent data2 = activityResult.getData();
            welcomeSignUpAlreadyHaveAnAccountViewModel.onEnterpriseSsoFailed(data2 != null ? Integer.valueOf(data2.getIntExtra("web_client_error_result_code", -1)) : errorCode);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts EnterpriseSsoWebViewActivity for a result with the URL under "auth_url". The outcome
     * comes back through the same launcher to handleEnterpriseSsoResult.
     */
    private static final Unit openEnterpriseSsoWebView(Context context, ManagedActivityResultLauncher launcher, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(context, EnterpriseSsoWebViewActivity.class);
        intent.putExtra("auth_url", url);
        launcher.launch(intent);
        return Unit.INSTANCE;
    }

    /**
     * Casts the collected state value to Boolean and unboxes it for the content's isLoading
     * parameter.
     */
    private static final boolean readProgress(State state) {
        return (Boolean) state.getValue();
    }
}
