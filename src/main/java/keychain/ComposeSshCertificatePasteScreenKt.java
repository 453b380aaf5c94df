/*
 * Builds the screen for pasting an SSH certificate: a Material 3 scaffold whose top bar shows a
 * back or close icon, and whose body hosts the CertificatePasteScreen fragment. The fragment gets
 * the certificate and the panel flag in its arguments bundle. The screen resolves a
 * SshCertificateScreenViewModel, collects its fragment action flow, and turns Back and Result
 * actions into the caller's onBackClick and onResult callbacks. registerPasteSshCertificateRoute
 * adds the typed PasteSshCertificateRoute destination to a navigation graph with shared
 * transitions, and builds its content through tabletPanelWrapper and
 * PasteSshCertificateRouteContent. Restart lambdas re-enter each composable with the same
 * arguments when Compose recomposes just that scope.
 */
package keychain;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.IconButtonKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.keymanager.CertificatePasteScreen;
import com.server.auditor.ssh.client.keymanager.CertificatePasteScreenArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshCertificateScreenViewModel;

import ui.compose.components.TabletPanelWrapperKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.helpers.ComposeExtensionsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Holds only static functions and no instance state, so everything a composition needs travels
 * through parameters and remembered values.
 */
public final class ComposeSshCertificatePasteScreenKt {
    /**
     * i carries one three-bit slot per parameter saying whether the caller knows it changed, and
     * i2 has one bit per parameter whose default applies. Of these, only bit 8 (modifier) and bit
     * 64 (viewModel) actually substitute a value. certificate, onBackClick and onResult must be
     * non-null, or checkNotNullParameter throws before any composition work starts.
     */
    public static final void ComposeSshCertificatePasteScreen(String certificate, boolean isInPanel, boolean isFromPicker, Modifier modifier, final Function0 onBackClick, final Function1 onResult, SshCertificateScreenViewModel viewModel, Composer composer, final int i, final int i2) {
        SshCertificateScreenViewModel resolvedViewModel;
        Modifier resolvedModifier;
        SshCertificateScreenViewModel restartViewModel;
        Intrinsics.checkNotNullParameter(certificate, "certificate");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Opens the restart group that lets Compose re-run only this function; both the skip path
        // and the full path must reach the matching endRestartGroup below.
        Composer restartComposer = composer.startRestartGroup(1589536851);
        // Collect which arguments changed or fall back to their defaults
        int i3 = i2 & 1;
        // Example for certificate: with bit 1 of i2 set, the slot becomes 6, meaning not compared.
        // Otherwise, unless the caller already filled those bits, changed() yields 4 when the
        // value differs from the last composition and 2 when it is equal.
        int i4 = i;
        if (i3 != 0) {
            i4 = i | 6;
        } else if ((i & 6) == 0) {
            i4 |= restartComposer.changed(certificate) ? 4 : 2;
        }
        // The same pattern repeats per slot: isInPanel uses 16/32/48, isFromPicker 128/256/384,
        // modifier 1024/2048/3072, onBackClick 8192/16384/24576 and onResult 65536/131072/196608.
        if ((i2 & 2) != 0) {
            i4 |= 48;
        } else if ((i & 48) == 0) {
            i4 |= restartComposer.changed(isInPanel) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i4 |= 384;
        } else if ((i & 384) == 0) {
            i4 |= restartComposer.changed(isFromPicker) ? 256 : 128;
        }
        // Kept in a local because the defaults block below checks it again to swap in the empty
        // modifier.
        int defaultModifierFlag = i2 & 8;
        if (defaultModifierFlag != 0) {
            i4 |= 3072;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            if ((i & 3072) == 0) {
                i4 |= restartComposer.changed(resolvedModifier) ? 2048 : 1024;
            }
        }
        if ((i2 & 16) != 0) {
            i4 |= 24576;
        } else if ((i & 24576) == 0) {
            // changedInstance compares the lambdas by identity, so a new lambda object counts as
            // changed even if it does the same thing.
            i4 |= restartComposer.changedInstance(onBackClick) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            i4 |= 196608;
        } else if ((i & 196608) == 0) {
            i4 |= restartComposer.changedInstance(onResult) ? 131072 : 65536;
        }
        int i6;
        // A defaulted view model always reports unchanged (524288), because it is resolved inside
        // this function. Only an explicitly passed instance that differs by identity reports
        // 1048576.
        if ((i & 1572864) == 0) {
            if ((i2 & 64) == 0 && restartComposer.changedInstance(viewModel)) {
                i6 = 1048576;
            } else {
                i6 = 524288;
            }
            i4 |= i6;
        }
        // 599186 is the sum of every slot's unchanged bit (2+16+128+1024+8192+65536+524288), with
        // bit 1 clear. The call is skipped only when every slot holds 2 or the static 6-style
        // value, never the changed 4-style value, and the composer allows skipping.
        if ((599187 & i4) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On the skip path the incoming viewModel is kept, so the restart lambda receives the
            // same instance it had before.
            restartViewModel = viewModel;
        } else {
            // The startDefaults/endDefaults bracket marks where defaults are computed, so a
            // restart can skip that work and keep earlier results.
            restartComposer.startDefaults();
            // Bit 1 of i is set only by the restart lambda through i | 1. A fresh call, or a
            // restart whose defaults the composer reports as invalid, recomputes the defaults; a
            // plain restart takes the else branch.
            if ((i & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                resolvedViewModel = viewModel;
                if (defaultModifierFlag != 0) {
                    // Modifier.Companion is the empty modifier, so a defaulted modifier adds no
                    // layout or drawing changes.
                    resolvedModifier = Modifier.Companion;
                }
                if ((i2 & 64) != 0) {
                    // Reads the nearest owner from the composition. Without one, no view model can
                    // be scoped, so the code fails immediately with IllegalStateException.
                    ViewModelStoreOwner viewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners with a default factory provide their own creation extras; any other
                    // owner gets CreationExtras.Empty.
                    androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance already held in the owner's ViewModelStore,
                    // or creates one there. Repeated compositions under the same owner therefore
                    // share one instance.
                    resolvedViewModel = (SshCertificateScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SshCertificateScreenViewModel.class), viewModelStoreOwner, null, null, defaultViewModelCreationExtras, restartComposer, 0, 0);
                    // -3670017 is ~(524288+1048576+2097152), which clears the three viewModel bits
                    // so later checks see no change information for that slot.
                    i4 &= -3670017;
                }
            } else {
                // Restart with valid defaults: the defaults group is skipped and the incoming
                // viewModel is used, which the restart lambda fills with the instance resolved
                // earlier.
                restartComposer.skipToGroupEnd();
                resolvedViewModel = viewModel;
                if ((i2 & 64) != 0) {
                    i4 &= -3670017;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1589536851, i4, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen (ComposeSshCertificatePasteScreen.kt:52)");
            }
            // Runs on every composition that is not skipped, before the action flow is read.
            SshCertificateScreenViewModel.Companion.attach(resolvedViewModel);
            SshCertificateScreenViewModel screenViewModel = resolvedViewModel;
            kotlinx.coroutines.flow.SharedFlow fragmentActions = screenViewModel.getFragmentActions();
            restartComposer.startReplaceGroup(-1633490746);
            // 57344 masks the onBackClick slot and 458752 masks the onResult slot. Each comparison
            // is true only for the changed value (16384 or 131072), so a static or unchanged
            // callback does not rebuild the handler.
            boolean actionHandlerChanged = ((57344 & i4) == 16384) | ((458752 & i4) == 131072);
            Object actionHandler = restartComposer.rememberedValue();
            // The handler is rebuilt when a callback changed or nothing is remembered yet, so it
            // never calls stale callbacks.
            if (actionHandlerChanged || actionHandler == Composer.Companion.getEmpty()) {
                actionHandler = new Function1() {
                    public final Object invoke(Object obj) {
                        return onFragmentAction(onBackClick, onResult, (SshCertificateScreenViewModel.Action) obj);
                    }
                };
                restartComposer.updateRememberedValue(actionHandler);
            }
            Function1 onAction = (Function1) actionHandler;
            restartComposer.endReplaceGroup();
            // Passes the action flow and the remembered handler to collectAsEffect, routing each
            // emitted Action through onFragmentAction.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onAction, restartComposer, 0, 1);
            // tracked = true keeps one lambda identity across recompositions while its body sees
            // the latest onBackClick, isFromPicker and isInPanel.
            androidx.compose.runtime.internal.ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(575965975, true, new Function2() {
                public final void invoke(Composer composer2, int i8) {
                    // Mask 3 covers the lambda's own flags; 2 means nothing it reads is known to
                    // have changed, so drawing the bar can be skipped.
                    if ((i8 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(575965975, i8, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen.<anonymous> (ComposeSshCertificatePasteScreen.kt:72)");
                    }
                    // Passing 0 as flags marks every slot as uncertain, so the top bar compares
                    // its arguments itself.
                    ComposeSshCertificatePasteScreenKt.renderPasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // A final copy is needed because the content lambda captures the modifier that was
            // resolved after defaults.
            final Modifier contentModifier = resolvedModifier;
            // ((i4 >> 9) & 14) moves the modifier slot from bits 1024–3072 down to Scaffold's
            // first slot. For example, a changed modifier at 2048 becomes 4.
            bridges.Material3Bridges.Scaffold(resolvedModifier, (kotlin.jvm.functions.Function2) topBar, null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1095583842, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer composer2, int i8) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings has no caller flags, so the lambda compares it itself: 4 if it
                    // differs from the last call, 2 if equal.
                    if ((i8 & 6) == 0) {
                        i8 |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    // 18 = 16 + 2: padding unchanged and bit 1 clear, so the fragment host can be
                    // skipped.
                    if ((i8 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1095583842, i8, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshCertificatePasteScreen.<anonymous> (ComposeSshCertificatePasteScreen.kt:79)");
                    }
                    // The generated args builder writes the certificate into a fresh bundle.
                    // isInPanel is added afterwards under its own key, alongside the builder's
                    // entries.
                    Bundle bundle = new CertificatePasteScreenArgs.Builder(certificate).build().toBundle();
                    // Throws NullPointerException if toBundle returned null, instead of passing
                    // null into the fragment host.
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    bundle.putBoolean("isInPanel", isInPanel);
                    // Order matters: the scaffold's inner padding is applied to the caller's
                    // modifier first, then full width. This keeps the fragment below the top bar
                    // while spanning the width.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(androidx.compose.foundation.layout.PaddingKt.padding(contentModifier, innerPaddings), 0.0f, 1, null);
                    composer2.startReplaceableGroup(1765406104);
                    // AndroidFragment hosts CertificatePasteScreen with the bundle as its
                    // arguments. rememberFragmentState keeps the fragment's saved state across
                    // recompositions, and NoOpFragmentCallback is the update hook, which does
                    // nothing.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(CertificatePasteScreen.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer2, 0), bundle, NoOpFragmentCallback.INSTANCE, composer2, 0, 0);
                    composer2.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, ((i4 >> 9) & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Holds the resolved instance so a later restart reuses it instead of resolving the
            // default again.
            restartViewModel = screenViewModel;
        }
        final Modifier restartModifier = resolvedModifier;
        // endRestartGroup returns null when nothing in the group can trigger a restart; in that
        // case no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final SshCertificateScreenViewModel finalViewModel = restartViewModel;
            scopeUpdateScope.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    // The original i and i2 are passed through. The restart function adds bit 1
                    // itself, so defaults flagged in i2 are still honored.
                    return ComposeSshCertificatePasteScreenKt.ComposeSshCertificatePasteScreen$lambda$5(certificate, isInPanel, isFromPicker, restartModifier, onBackClick, onResult, finalViewModel, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Dispatches one view-model action. Back, compared by equality against its singleton, calls
     * onBackClick. Result calls onResult with its result data.
     */
    private static final Unit onFragmentAction(Function0 onBackClick, Function1 onResult, SshCertificateScreenViewModel.Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, SshCertificateScreenViewModel.Action.Back.INSTANCE)) {
            onBackClick.invoke();
        } else {
            if (!(action instanceof SshCertificateScreenViewModel.Action.Result)) {
                // Any other Action subtype has no handler and throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            onResult.invoke(((SshCertificateScreenViewModel.Action.Result) action).getResultData());
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: re-invokes the screen with identical arguments. i | 1 sets bit 1, so the
     * defaults check above can reuse already resolved values. updateChangedFlags adjusts the
     * remaining slots for a restart.
     */
    private static final Unit ComposeSshCertificatePasteScreen$lambda$5(String certificate, boolean isInPanel, boolean isFromPicker, Modifier modifier, Function0 onBackClick, Function1 onResult, SshCertificateScreenViewModel viewModel, int i, int i2, Composer composer, int i3) {
        ComposeSshCertificatePasteScreen(certificate, isInPanel, isFromPicker, modifier, onBackClick, onResult, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws the screen's top app bar. The container colour depends on isInPanel; isFromPicker and
     * isInPanel are passed on to choose the navigation icon.
     */
    private static final void PasteSshCertificateTopAppBar(final Function0 onBackClick, final boolean isFromPicker, final boolean isInPanel, Composer composer, final int i) {
        int i2;
        Composer restartComposer = composer.startRestartGroup(1990533644);
        int i3 = i & 6;
        if (i3 == 0) {
            i2 = i | (restartComposer.changedInstance(onBackClick) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= restartComposer.changed(isFromPicker) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= restartComposer.changed(isInPanel) ? 256 : 128;
        }
        // 147 = 128+16+2+1. The result 146 means all three slots report unchanged and bit 1 is
        // clear, so redrawing can be skipped.
        if ((i2 & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1990533644, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar (ComposeSshCertificatePasteScreen.kt:104)");
            }
            long barColor;
            // Separate replace-group keys keep the panel branch and the plain-background branch
            // from sharing slot-table state when isInPanel flips.
            if (isInPanel) {
                restartComposer.startReplaceGroup(-625379290);
                barColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-625293978);
                barColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.endReplaceGroup();
            }
            // The default mask 62 = 2+4+8+16+32 marks the five colours after the first as
            // defaults, so only the container colour is set from barColor.
            TopAppBarColors appBarColors = bridges.Material3Bridges.topAppBarColors(barColor, 0L, 0L, 0L, 0L, 0L, restartComposer, 0 << 18, 62);
            // The title comes from a shared singleton. The navigation icon slot gets a tracked
            // lambda that renders the click target.
            bridges.Material3Bridges.TopAppBar(CertificatePasteSingletons.INSTANCE.getCertificateTitleContent(), null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-424452858, true, new Function2() {
                private static final Unit invoke$lambda$0(Function0 onClick) {
                    onClick.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i4) {
                    if ((i4 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-424452858, i4, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous> (ComposeSshCertificatePasteScreen.kt:122)");
                    }
                    composer2.startReplaceGroup(5004770);
                    // changed() here compares by equality rather than identity. The remembered
                    // click wrapper is replaced whenever onBackClick compares different.
                    boolean onBackClickChanged = composer2.changed(onBackClick);
                    Function0 backAction = onBackClick;
                    Object rememberedClick = composer2.rememberedValue();
                    if (onBackClickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = (Function0) () -> invoke$lambda$0(backAction);
                        composer2.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    composer2.endReplaceGroup();
                    // The icon content is a TopAppBarBackIcon built from the current isFromPicker
                    // and isInPanel, so the icon shape follows both flags.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1920758312, true, new TopAppBarBackIcon(isFromPicker, isInPanel), composer2, 54), composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, 0.0f, null, appBarColors, null, restartComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ComposeSshCertificatePasteScreenKt.PasteSshCertificateTopAppBar$lambda$7(onBackClick, isFromPicker, isInPanel, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry for the top bar; like the screen's, it adds bit 1 to i and re-invokes with the
     * captured arguments.
     */
    private static final Unit PasteSshCertificateTopAppBar$lambda$7(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, int i, Composer composer, int i2) {
        PasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private top-bar composable, used by the scaffold's topBar lambda; it
     * forwards the flags unchanged.
     */
    public static final void renderPasteSshCertificateTopAppBar(Function0 onBackClick, boolean isFromPicker, boolean isInPanel, Composer composer, int i) {
        PasteSshCertificateTopAppBar(onBackClick, isFromPicker, isInPanel, composer, i);
    }

    /**
     * Registers the paste destination, keyed by the PasteSshCertificateRoute class.
     * navigationSuiteType picks panel layout, navController handles back and result hand-off, and
     * dismissDetailPane runs when there is no entry to pop back to.
     */
    public static final void registerPasteSshCertificateRoute(NavGraphBuilder navGraphBuilder, final NavController navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerPasteSshCertificateRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // Enter and pop-enter both use the shared enter transition, and exit and pop-exit the
        // shared exit transition, so pushing and popping this screen animate the same way.
        Function1 enterTransition = new Function1() {
            public final Object invoke(Object obj) {
                return ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute$lambda$8((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 exitTransition = new Function1() {
            public final Object invoke(Object obj) {
                return ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute$lambda$9((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popEnterTransition = new Function1() {
            public final Object invoke(Object obj) {
                return ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute$lambda$10((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popExitTransition = new Function1() {
            public final Object invoke(Object obj) {
                return ComposeSshCertificatePasteScreenKt.registerPasteSshCertificateRoute$lambda$11((AnimatedContentTransitionScope) obj);
            }
        };
        // Built with composableLambdaInstance because it is created outside any composition, once
        // per registration, and reused for every back-stack entry.
        androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-926903509, true, new Function4() {
            public final void invoke(androidx.compose.animation.AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-926903509, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerPasteSshCertificateRoute.<anonymous> (ComposeSshCertificatePasteScreen.kt:147)");
                }
                // toRoute decodes the typed route from each entry's arguments. The route,
                // navigationSuiteType, navController and dismissDetailPane are handed to the
                // content object inside tabletPanelWrapper.
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(984946054, true, new PasteSshCertificateRouteContent((KeychainNavGraphRoute.PasteSshCertificateRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshCertificateRoute.class)), navigationSuiteType, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        // No custom NavType mappings and no deep links are given, so the route's fields must use
        // types navigation handles by default.
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        // The null argument leaves the size transform at the library default.
        androidx.navigation.compose.NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.PasteSshCertificateRoute.class), map, list, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (kotlin.jvm.functions.Function4) content);
    }

    /**
     * Each transition lambda checks only that its receiver is non-null and ignores it otherwise,
     * so the chosen transition does not depend on which destinations are involved.
     */
    private static final EnterTransition registerPasteSshCertificateRoute$lambda$8(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition registerPasteSshCertificateRoute$lambda$9(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition registerPasteSshCertificateRoute$lambda$10(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition registerPasteSshCertificateRoute$lambda$11(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
