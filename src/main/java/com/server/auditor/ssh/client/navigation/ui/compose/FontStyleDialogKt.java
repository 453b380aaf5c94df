/*
 * Shows a dialog that hosts the colour scheme settings fragment, after configuring a
 * ColorSchemeManagerScreenViewModel. FontStyleDialog records which parameters changed in a dirty
 * bitmask and resolves defaults for the modifier and view model. It then binds and configures the
 * view model and, only while isVisible, opens a Dialog whose Scaffold uses DialogContentLambda and
 * ContentPaddingLambda. The exit action sent to the view model is remembered per view model
 * instance. After each pass, a restart callback is registered that re-enters FontStyleDialog with
 * the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.material3.ScaffoldKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModelStoreOwner;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ColorSchemeManagerScreenViewModel;

import kotlin.Unit;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.ShadowKt;

public abstract class FontStyleDialogKt {
    /**
     * Restart entry for the recompose scope; it forwards to the private helper, which sets the
     * force bit.
     */
    public static Unit restartFontStyleDialog(boolean isVisible, kotlin.jvm.functions.Function0 onDismissRequest, String initialColorScheme,
            String defaultColorScheme, kotlin.jvm.functions.Function3 onResult, Modifier modifier, ColorSchemeManagerScreenViewModel viewModel,
            int changed, int defaults, Composer composer, int scopeChanged) {
        return FontStyleDialog$lambda$6(isVisible, onDismissRequest, initialColorScheme, defaultColorScheme, onResult,
                modifier, viewModel, changed, defaults, composer, scopeChanged);
    }

    /**
     * Bits 0x20 and 0x40 of defaults mark modifier and viewModel as omitted; these are the only
     * arguments given values inside this method.
     */
    public static final void FontStyleDialog(boolean isVisible, kotlin.jvm.functions.Function0 onDismissRequest, String initialColorScheme,
            String defaultColorScheme, kotlin.jvm.functions.Function3 onResult, Modifier modifier, ColorSchemeManagerScreenViewModel viewModel,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        // The required arguments are checked before the restart group opens, so a null one throws
        // without touching the composer.
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(initialColorScheme, "initialColorScheme");
        Intrinsics.checkNotNullParameter(defaultColorScheme, "defaultColorScheme");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        Composer restartComposer = composer.startRestartGroup(359777404);
        // Per-parameter change state: an omitted argument is marked static, and one the caller
        // left uncertain is compared by the composer and marked different or same. A state the
        // caller already set is kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isVisible) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(initialColorScheme) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(defaultColorScheme) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onResult) ? 16384 : 8192;
        }
        // Kept so the defaults block below knows whether the caller omitted the modifier.
        int modifierDefault = defaults & 0x20;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            currentModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.changed(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        ColorSchemeManagerScreenViewModel currentViewModel;
        // The view model is compared by instance; when omitted it is marked unchanged here,
        // because the real instance is resolved only in the defaults block.
        if ((0x180000 & changed) == 0) {
            int viewModelFlag;
            if ((defaults & 0x40) == 0) {
                currentViewModel = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelFlag = 1048576;
                } else {
                    viewModelFlag = 524288;
                }
            } else {
                currentViewModel = viewModel;
                viewModelFlag = 524288;
            }
            dirty |= viewModelFlag;
        } else {
            currentViewModel = viewModel;
        }
        // Skips the body when every flag reads unchanged and skipping is allowed; the restart
        // callback below is still registered.
        if ((0x92493 & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // On a forced restart with valid defaults, defaulting is skipped. The modifier and
            // view model resolved in the earlier pass, which the restart lambda passes back, are
            // reused.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
            } else {
                // Outside a restart, an omitted modifier becomes the empty Modifier.
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 0x40) != 0) {
                    // A default view model needs a ViewModelStoreOwner in the composition; without
                    // one this throws IllegalStateException.
                    ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that have a default factory supply their creation extras; any other
                    // owner gets empty extras.
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                            ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // Gets or creates the view model scoped to that owner, so later passes under
                    // the same owner receive the same instance.
                    currentViewModel = (ColorSchemeManagerScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(ColorSchemeManagerScreenViewModel.class), owner, null, null, extras,
                            restartComposer, 0, 0);
                    dirty &= ~0x380000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(359777404, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog (FontStyleDialog.kt:54)");
            }
            // Every non-skipped pass calls bind and then sets these four values, so new initial or
            // default schemes reach the view model on recomposition.
            ColorSchemeManagerScreenViewModel.Companion.bind(currentViewModel);
            currentViewModel.setInPanel(false);
            currentViewModel.setInitialColorScheme(initialColorScheme);
            currentViewModel.setDefaultColorScheme(defaultColorScheme);
            currentViewModel.setSettingsMode(true);
            // Navigation suite type of the current window; the dialog compares it with the
            // navigation rail type to choose its height.
            String sizeClass = bridges.AdaptiveNavigationSuiteBridges.calculateFromAdaptiveInfo(androidx.compose.material3.adaptive.WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(false, restartComposer, 0, 1));
            restartComposer.startReplaceGroup(5004770);
            // The exit action is rebuilt only for a new view model instance or when nothing is
            // remembered yet. The stable instance lets the top bar keep its remembered click
            // handler.
            boolean viewModelChanged = restartComposer.changedInstance(currentViewModel);
            Object cached = restartComposer.rememberedValue();
            if (viewModelChanged || cached == Composer.Companion.getEmpty()) {
                // Effectively final copy, as the lambda requires.
                ColorSchemeManagerScreenViewModel exitViewModel = currentViewModel;
                cached = (kotlin.jvm.functions.Function0) () -> FontStyleDialog$lambda$4$lambda$3(exitViewModel);
                restartComposer.updateRememberedValue(cached);
            }
            kotlin.jvm.functions.Function0 exitAction = (kotlin.jvm.functions.Function0) cached;
            restartComposer.endReplaceGroup();
            // While hidden nothing is emitted, but the view model has already been configured
            // above.
            if (isVisible) {
                // Back press and outside clicks dismiss, and the secure flag follows the parent
                // window. The platform default width is off, so the width cap in the content
                // applies.
                androidx.compose.ui.window.DialogProperties properties = new androidx.compose.ui.window.DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false,
                        false, "");
                Modifier contentModifier = currentModifier;
                androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-729493586, true, new kotlin.jvm.functions.Function2() {
                    public final void invoke(Composer dialogComposer, int dialogChanged) {
                        // Skips when recomposition is not forced and the composer allows it.
                        if ((dialogChanged & 3) == 2 && dialogComposer.getSkipping()) {
                            dialogComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-729493586, dialogChanged, -1,
                                    "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous> (FontStyleDialog.kt:78)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        // The Scaffold modifier below chains, in order: a shadow with this
                        // elevation and rounded shape, and a width capped by a tablet dimension.
                        // Next comes 80% of the height under a navigation rail or full size
                        // otherwise, then the theme background in the same shape, then padding for
                        // the soft keyboard. The Scaffold takes DialogContentLambda for its top
                        // bar and ContentPaddingLambda for its body.
                        float elevation = 8;
                        float cornerRadius = 25;
                        // Fractional width for one size class, full width otherwise
                        bridges.Material3Bridges.Scaffold(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.widthIn$default(bridges.UiDrawBridges.shadow$default(companion, elevation,
                                bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius), false, 0L, 0L, 28, null), 0.0F,
                                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.max_width_tablet_land_alt, dialogComposer, 6), 1, null)
                                .then(bridges.AdaptiveNavigationSuiteBridges.equals(sizeClass, bridges.AdaptiveNavigationSuiteBridges.getNavigationRail()) ? SizeKt.fillMaxHeight(companion, 0.8F)
                                        : bridges.FoundationLayoutBridges.fillMaxSize$default(companion, 0.0F, 1, null)),
                                AppTheme.INSTANCE.getColors(dialogComposer, 6).getBackground(),
                                bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius))),
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-210678414, true, new DialogContentLambda(onDismissRequest, exitAction),
                                        dialogComposer, 54),
                                null, null, null, 0, 0L, 0L, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(862071037, true,
                                        new ContentPaddingLambda(contentModifier, onResult, onDismissRequest),
                                        dialogComposer, 54),
                                dialogComposer, 805306416, 508);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composerArg, Object changedArg) {
                        invoke((Composer) composerArg, ((Number) changedArg).intValue());
                        return Unit.INSTANCE;
                    }
                }, restartComposer, 54), restartComposer, dirty >> 3 & 0xe | 0x1b0, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The resolved view model and modifier go into the restart lambda, so a restart reuses
        // them instead of resolving defaults again.
        ColorSchemeManagerScreenViewModel restartViewModel = currentViewModel;
        // Null means this pass registered no recompose scope, so no restart callback is attached.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            // Passes the caller's original changed and defaults; the helper adds the force bit,
            // which sends the restart down the path that keeps the resolved defaults.
            scope.updateScope((updatedComposer, updatedChanged) -> restartFontStyleDialog(isVisible, onDismissRequest,
                    initialColorScheme, defaultColorScheme, onResult, restartModifier, restartViewModel, changed,
                    defaults, updatedComposer, updatedChanged));
        }
    }

    /**
     * Body of the exit action: it sends ExitAction to the view model and reaches the top bar's
     * action button through DialogContentLambda.
     */
    private static final Unit FontStyleDialog$lambda$4$lambda$3(ColorSchemeManagerScreenViewModel viewModel) {
        viewModel.sendComposeAction(ColorSchemeManagerScreenViewModel.ViewModelAction.ExitAction.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * updateChangedFlags on changed | 1 keeps the force bit set, so the skip test in
     * FontStyleDialog fails and the body runs again.
     */
    private static final Unit FontStyleDialog$lambda$6(boolean isVisible, kotlin.jvm.functions.Function0 onDismissRequest,
            String initialColorScheme, String defaultColorScheme, kotlin.jvm.functions.Function3 onResult, Modifier modifier,
            ColorSchemeManagerScreenViewModel viewModel, int changed, int defaults, Composer composer,
            int scopeChanged) {
        FontStyleDialog(isVisible, onDismissRequest, initialColorScheme, defaultColorScheme, onResult, modifier,
                viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
