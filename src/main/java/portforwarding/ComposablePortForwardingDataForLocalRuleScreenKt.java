/*
 * Builds the Compose screen where the port and address of a local forwarding rule are entered, and
 * registers it as a navigation destination. The screen hosts the PortForwardingDataForLocalRule
 * fragment inside a Scaffold with a wizard top bar, and passes it the wizard data as a Bundle. It
 * also collects a view model's fragment-action flow, so each Submit event hides the keyboard and
 * reaches onEvent. registerPortAndAddressForLocalRuleRoute decodes the route from the back stack
 * entry and renders the screen through PortAndAddressForLocalRuleContent, which supplies the back
 * and navigate callbacks. Defaults, skipping and restarts follow the Compose runtime's
 * changed-flag protocol, so the flag arithmetic must stay consistent between the main function and
 * restartScreen.
 */
package portforwarding;

import androidx.compose.material3.ScaffoldKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.fragment.compose.FragmentStateKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRule;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDataForLocalRuleArgs;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingDataForLocalRuleScreenViewModel;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.helpers.ComposeExtensionsKt;


import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class ComposablePortForwardingDataForLocalRuleScreenKt {
    /**
     * Renders the screen. The defaults bits choose which of modifier (1), onClose (8), onEvent
     * (16) and viewModel (32) take their default. The changed argument carries the caller's
     * knowledge of each parameter in three-bit slots, and bit 0 is set on restarts.
     */
    public static final void ComposablePortForwardingDataForLocalRuleScreen(Modifier modifier, final boolean inPanel, final PortForwardingWizardData wizardData, Function0 onClose, Function1 onEvent, PortForwardingDataForLocalRuleScreenViewModel portForwardingDataForLocalRuleScreenViewModel, Composer composer, final int changed, final int defaults) {
        int dirty;
        PortForwardingDataForLocalRuleScreenViewModel viewModel = portForwardingDataForLocalRuleScreenViewModel;
        // Opens a restartable group so the runtime can later re-run only this function through the
        // scope registered at the end.
        Composer restartComposer = composer.startRestartGroup(1316242810);
        // Pack the per-parameter change state used to decide whether this call can be skipped.
        int defaultModifier = defaults & 1;
        // In each parameter slot, 2 means unchanged, 4 means changed, and 6 (both bits) marks a
        // defaulted parameter. For example, a defaulted modifier with changed 0 gives dirty 6, and
        // a caller-passed modifier that the composer sees as new gives 4.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(wizardData) ? 256 : 128;
        }
        int defaultOnClose = defaults & 8;
        if (defaultOnClose != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 2048 : 1024;
        }
        int defaultOnEvent = defaults & 16;
        if (defaultOnEvent != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onEvent) ? 16384 : 8192;
        }
        int defaultViewModel = defaults & 32;
        // The view model slot is compared only when the caller supplied a view model. A defaulted
        // one is recorded as unchanged (65536), and that slot is cleared once the default is
        // resolved.
        if ((196608 & changed) == 0) {
            dirty |= (defaultViewModel == 0 && restartComposer.changedInstance(portForwardingDataForLocalRuleScreenViewModel)) ? 131072 : 65536;
        }
        // Skipping needs bit 0 clear and the 2-bit set in every slot. The mask 74899 picks bit 0
        // plus the low bit of each of the six slots, and 74898 is the same value without bit 0. If
        // inPanel changed, its slot holds 32 instead of 16, so the 16 bit is missing and the body
        // runs.
        if ((74899 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // Default values are computed on a normal call. On a restart bit 0 is set, so the
            // values captured by the restart lambda are reused unless the runtime reports the
            // defaults as invalid.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if (defaultModifier != 0) {
                    modifier = Modifier.Companion;
                }
                if (defaultOnClose != 0) {
                    // The default callbacks are remembered, so one instance is kept across
                    // recompositions instead of a new lambda being allocated each time.
                    restartComposer.startReplaceGroup(1849434622);
                    Object closeValue = restartComposer.rememberedValue();
                    if (closeValue == Composer.Companion.getEmpty()) {
                        closeValue = (Function0) new Function0() {
                            @Override
                            public final Object invoke() {
                                return ComposablePortForwardingDataForLocalRuleScreenKt.emptyAction();
                            }
                        };
                        restartComposer.updateRememberedValue(closeValue);
                    }
                    onClose = (Function0) closeValue;
                    restartComposer.endReplaceGroup();
                }
                if (defaultOnEvent != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object eventValue = restartComposer.rememberedValue();
                    if (eventValue == Composer.Companion.getEmpty()) {
                        eventValue = (Function1) new Function1() {
                            @Override
                            public final Object invoke(Object obj) {
                                return ComposablePortForwardingDataForLocalRuleScreenKt.ignoreValue(obj);
                            }
                        };
                        restartComposer.updateRememberedValue(eventValue);
                    }
                    onEvent = (Function1) eventValue;
                    restartComposer.endReplaceGroup();
                }
                if ((defaults & 32) != 0) {
                    // Clears the view model's three bits (the mask -458753 keeps every bit except
                    // 16 to 18), because the resolved default has no caller-side change
                    // information.
                    dirty &= -458753;
                    ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    // A view model cannot be created without an owner from
                    // LocalViewModelStoreOwner, so composing this screen outside one fails with
                    // IllegalStateException.
                    if (storeOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners that provide a default factory also supply creation extras, and other
                    // owners get CreationExtras.Empty. The view model is looked up by class in the
                    // owner's store, so compositions under the same owner get the same instance.
                    androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    viewModel = (PortForwardingDataForLocalRuleScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PortForwardingDataForLocalRuleScreenViewModel.class), storeOwner, null, null, defaultViewModelCreationExtras, restartComposer, 0, 0);
                }
            } else {
                // On a restart the whole defaults group is skipped. The view model slot is still
                // cleared, so dirty matches what a normal call would carry.
                restartComposer.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                }
            }
            restartComposer.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1316242810, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen (ComposablePortForwardingDataForLocalRuleScreen.kt:38)");
            }
            // Each run of the body passes the view model to the companion's attachViewModel and
            // sets the current inPanel before the fragment actions are collected.
            PortForwardingDataForLocalRuleScreenViewModel.Companion.attachViewModel(viewModel);
            viewModel.setInPanel(inPanel);
            // The keyboard controller may be null, and both closeScreen and handleScreenEvent
            // check for that before hiding the keyboard.
            final SoftwareKeyboardController localController = restartComposer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            kotlinx.coroutines.flow.Flow fragmentActions = viewModel.getFragmentActions();
            restartComposer.startReplaceGroup(-1633490746);
            // The event handler is rebuilt when the keyboard controller changed, or when the
            // onEvent slot equals 16384, the value written when the composer saw a new onEvent. A
            // defaulted onEvent leaves 24576 in that slot, so the remembered handler is kept.
            boolean eventHandlerChanged = restartComposer.changed(localController) | ((dirty & 57344) == 16384);
            Object eventHandlerValue = restartComposer.rememberedValue();
            if (eventHandlerChanged || eventHandlerValue == Composer.Companion.getEmpty()) {
                final Function1 eventCallback = onEvent;
                eventHandlerValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ComposablePortForwardingDataForLocalRuleScreenKt.handleScreenEvent(localController, eventCallback, (PortForwardingDataForLocalRuleScreenViewModel.Event) obj);
                    }
                };
                restartComposer.updateRememberedValue(eventHandlerValue);
            }
            Function1 eventCollector = (Function1) eventHandlerValue;
            restartComposer.endReplaceGroup();
            // Collects the view model's fragment actions as an effect and routes each emitted
            // Event through the remembered handler.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, eventCollector, restartComposer, 0, 1);
            final Function0 closeCallback = onClose;
            // The top bar is a remembered composable lambda that reads inPanel, the keyboard
            // controller and the resolved onClose captured just above.
            androidx.compose.runtime.internal.ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-26588610, true, new Function2() {
                public final void invokeContent(Composer composer2, int topBarChanged) {
                    if ((topBarChanged & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-26588610, topBarChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:55)");
                    }
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.local_forwarding_title, composer2, 6);
                    boolean panel = inPanel;
                    composer2.startReplaceGroup(-1633490746);
                    // The back callback is keyed on both the controller and onClose, so a new
                    // close action from the caller replaces the remembered one.
                    boolean backChanged = composer2.changed(localController) | composer2.changed(closeCallback);
                    final SoftwareKeyboardController controller = localController;
                    final Function0 close = closeCallback;
                    Object backValue = composer2.rememberedValue();
                    if (backChanged || backValue == Composer.Companion.getEmpty()) {
                        backValue = (Function0) new Function0() {
                            @Override
                            public final Object invoke() {
                                return ComposablePortForwardingDataForLocalRuleScreenKt.closeScreen(controller, close);
                            }
                        };
                        composer2.updateRememberedValue(backValue);
                    }
                    composer2.endReplaceGroup();
                    PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(false, panel, title, (Function0) backValue, composer2, 0, 1);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invokeContent((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // The same modifier sizes the Scaffold and also, with the inner paddings added, the
            // hosted fragment.
            final Modifier contentModifier = modifier;
            // Of this function's own flags, only the modifier's slot (dirty & 14) is forwarded to
            // Scaffold.
            bridges.Material3Bridges.Scaffold(modifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(290950409, true, new Function3() {
                public final void renderInnerContent(PaddingValues innerPaddings, Composer composer2, int contentChanged) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // Inner paddings get their own slot: 4 when the composer sees new paddings, 2
                    // otherwise. When the paddings are unchanged and the composer is skipping, the
                    // content is skipped.
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((contentChanged & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(290950409, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingDataForLocalRuleScreen.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:65)");
                    }
                    // The fragment's arguments are rebuilt from wizardData each time this content
                    // runs, and toBundle must not return null.
                    Bundle bundle = new PortForwardingDataForLocalRuleArgs.Builder(wizardData).build().toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    // The fragment fills all the space left after the Scaffold's inner paddings
                    // are applied on top of the caller's modifier.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(contentModifier, innerPaddings), 0.0f, 1, null);
                    composer2.startReplaceGroup(1765406104);
                    // Hosts PortForwardingDataForLocalRule with a remembered fragment state and
                    // the bundle as its arguments. NoOpFragmentAction leaves the fragment as it
                    // was created.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(PortForwardingDataForLocalRule.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer2, 0), bundle, NoOpFragmentAction.NO_OP, composer2, 0, 0);
                    composer2.endReplaceGroup();
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    renderInnerContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, (dirty & 14) | 805306416, 508);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // The resolved values are captured instead of the raw parameters, so a restart reuses the
        // defaults computed in this pass.
        final Modifier restartModifier = modifier;
        final Function0 restartOnClose = onClose;
        final Function1 restartOnEvent = onEvent;
        final PortForwardingDataForLocalRuleScreenViewModel restartViewModel = viewModel;
        // When endRestartGroup returns no scope, no restart lambda is registered.
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ComposablePortForwardingDataForLocalRuleScreenKt.restartScreen(restartModifier, inPanel, wizardData, restartOnClose, restartOnEvent, restartViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Default onClose: does nothing.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default onEvent: rejects a null value and otherwise ignores it.
     */
    private static final Unit ignoreValue(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Hides the keyboard, when a controller exists, before running onClose.
     */
    private static final Unit closeScreen(SoftwareKeyboardController localController, Function0 onClose) {
        if (localController != null) {
            localController.hide();
        }
        onClose.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Only Submit events are handled: the keyboard is hidden and the Submit value is passed to
     * onEvent. Any other Event subtype throws NoWhenBranchMatchedException.
     */
    private static final Unit handleScreenEvent(SoftwareKeyboardController localController, Function1 onEvent, PortForwardingDataForLocalRuleScreenViewModel.Event it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!(it instanceof PortForwardingDataForLocalRuleScreenViewModel.Event.Submit)) {
            throw new NoWhenBranchMatchedException();
        }
        if (localController != null) {
            localController.hide();
        }
        onEvent.invoke(((PortForwardingDataForLocalRuleScreenViewModel.Event.Submit) it).getValue());
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It re-invokes the screen with the captured arguments, the original
     * defaults, and changed with bit 0 set, so defaults are not recomputed. The runtime's own flag
     * argument is ignored.
     */
    private static final Unit restartScreen(Modifier modifier, boolean inPanel, PortForwardingWizardData wizardData, Function0 onClose, Function1 onEvent, PortForwardingDataForLocalRuleScreenViewModel viewModel, int changed, int defaults, Composer composer, int ignoredChanged) {
        ComposablePortForwardingDataForLocalRuleScreen(modifier, inPanel, wizardData, onClose, onEvent, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers a composable destination for PortAndAddressForLocalRuleRoute on the graph.
     * navigationSuiteType drives panel mode, and dismissDetailPane closes the pane when there is
     * nothing to pop back to.
     */
    public static final void registerPortAndAddressForLocalRuleRoute(androidx.navigation.NavGraphBuilder graphBuilder, final NavHostController navController, final String navigationSuiteType, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(graphBuilder, "$this$registerPortAndAddressForLocalRuleRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The single type-map entry supplies the navigation type for PortForwardingWizardData, so
        // the route's wizard data can be encoded and decoded.
        Map typeMap = kotlin.collections.MapsKt.mapOf(PortForwardingWizardData.Companion.navTypeMapEntry());
        // Forward and pop transitions share the enter and exit animations from ScreenTransitions.
        Function1 enter = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.enterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 exit = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.exitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popEnter = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        };
        Function1 popExit = new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ComposablePortForwardingDataForLocalRuleScreenKt.popExitTransition((AnimatedContentTransitionScope) obj);
            }
        };
        androidx.compose.runtime.internal.ComposableLambda routeContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1329133704, true, new Function4() {
            public final void renderRoute(androidx.compose.animation.AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int routeChanged) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-1329133704, routeChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerPortAndAddressForLocalRuleRoute.<anonymous> (ComposablePortForwardingDataForLocalRuleScreen.kt:92)");
                }
                // Rebuilds the typed route from the back stack entry's arguments, which supplies
                // the wizard data for the screen.
                PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute portAndAddressForLocalRuleRoute = (PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class));
                String suiteType = navigationSuiteType;
                // The content is wrapped by tabletPanelWrapper, which receives the suite type and
                // a remembered PortAndAddressForLocalRuleContent.
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1717494845, true, new PortAndAddressForLocalRuleContent(suiteType, portAndAddressForLocalRuleRoute, navController, dismissDetailPane), composer, 54), composer, 48);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                renderRoute((androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        });
        // No deep links point at this destination.
        List deepLinks = kotlin.collections.CollectionsKt.emptyList();
        androidx.navigation.compose.NavGraphBuilderKt.composable(graphBuilder, Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.PortAndAddressForLocalRuleRoute.class), typeMap, deepLinks, enter, exit, popEnter, popExit, null, (Function4) routeContent);
    }

    /**
     * Enter transition for forward navigation; popEnterTransition returns the same one.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final androidx.compose.animation.ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final androidx.compose.animation.ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
