/*
 * Builds the first step of the port-forwarding rule wizard in Jetpack Compose and registers it as
 * a navigation destination. registerTypeSelectionScreenRoute adds the TypeSelectionScreenRoute
 * destination with the shared screen transitions. Its content wraps TypeSelectionScreenContent in
 * a tablet panel, and that content calls ComposablePortForwardingTypeSelector. The selector binds
 * or obtains its view model, forwards the view model's navigation actions to onEvent, and lays out
 * a Scaffold with PortForwardingRuleWizardTopBar above a hosted PortForwardingTypeSelector
 * fragment. Both composables use the Compose calling convention: a changed bitmask of
 * per-parameter states, a defaults bitmask of omitted parameters, and a restart scope that
 * re-invokes them with the same resolved arguments.
 */
package portforwarding;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavGraphBuilderKt;

import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingTypeSelectorScreenViewModel;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.helpers.ComposeExtensionsKt;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import java.util.List;
import java.util.Map;

import ui.compose.components.TabletPanelWrapperKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Abstract and holding only static members, so it serves as a namespace for the screen's
 * composables and their helpers.
 */
public abstract class PortForwardingTypeSelectorScreenKt {

    /**
     * Each parameter owns a three-bit slot in changed: modifier 0x6, inPanel 0x30, onBack 0x180,
     * onEvent 0xc00 and viewModel 0x6000. Bit 0 is the force flag. In defaults, bits 1, 2, 4, 8
     * and 16 mark an omitted modifier, inPanel, onBack, onEvent and viewModel. For example,
     * TypeSelectionScreenContent passes changed 6 and defaults 16, so the modifier is reported as
     * static and the view model is resolved inside this function.
     */
    public static final void ComposablePortForwardingTypeSelector(androidx.compose.ui.Modifier modifier, boolean inPanel, Function0 onBack, Function1 onEvent,
            PortForwardingTypeSelectorScreenViewModel viewModel, Composer composer, int changed, int defaults) {
        // dirty starts from the caller's flags. For every parameter the caller left uncertain, it
        // then gains either the "same" value (the lower bit of the slot) or the "different" value
        // (the higher bit).
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1630089470);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.Modifier modifier1;
        // An omitted parameter gets both slot bits set. This marks it as static, so it is never
        // compared and never forces recomposition by itself.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            // The composer compares the modifier with the value stored from the last composition:
            // 4 in this slot means it differs, 2 means it is the same.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // For inPanel's slot, 32 means the flag changed since the last composition and 16
            // means it stayed the same.
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        int onBackDefault = defaults & 4;
        Function0 onBack1;
        if (onBackDefault != 0) {
            dirty |= 0x180;
            onBack1 = onBack;
        } else if ((changed & 0x180) == 0) {
            onBack1 = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 256 : 128;
        } else {
            onBack1 = onBack;
        }
        int onEventDefault = defaults & 8;
        Function1 onEvent1;
        if (onEventDefault != 0) {
            dirty |= 0xc00;
            onEvent1 = onEvent;
        } else if ((changed & 0xc00) == 0) {
            onEvent1 = onEvent;
            dirty |= restartComposer.changedInstance(onEvent) ? 2048 : 1024;
        } else {
            onEvent1 = onEvent;
        }
        PortForwardingTypeSelectorScreenViewModel viewModel1;
        // The viewModel slot is filled even when the view model is omitted; it is assumed "same"
        // (8192) then. Once the default is resolved, the slot is cleared again.
        if ((changed & 0x6000) == 0) {
            int viewModelBits;
            if ((defaults & 0x10) == 0) {
                viewModel1 = viewModel;
                if (restartComposer.changedInstance(viewModel)) {
                    viewModelBits = 16384;
                } else {
                    viewModelBits = 8192;
                }
            } else {
                viewModel1 = viewModel;
                viewModelBits = 8192;
            }
            dirty |= viewModelBits;
        } else {
            viewModel1 = viewModel;
        }
        // 0x2493 keeps the force bit and the lower bit of each of the five slots. The result
        // equals 9362 (0x2492) only when every slot reports "same" or "static" and nothing forces
        // a recomposition. For example, a new onEvent sets 2048 instead of 1024 in its slot, the
        // check fails, and the body runs.
        if ((dirty & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults bracket the evaluation of default arguments, so the
            // composer can skip that evaluation as one group.
            restartComposer.startDefaults();
            // On a restart, updateTypeSelector passes changed | 1 together with the values the
            // scope captured after defaults were resolved. The default expressions are therefore
            // skipped and those values are reused. The viewModel slot is still cleared, which
            // matches the fresh path.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
            } else {
                if (modifierDefault != 0) {
                    // An omitted modifier becomes the empty Modifier.Companion chain.
                    modifier1 = androidx.compose.ui.Modifier.Companion;
                }
                if (onBackDefault != 0) {
                    // The no-op back callback is remembered, so the same instance is reused on
                    // every composition. This keeps onBack equal between compositions for the top
                    // bar's change checks.
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> defaultNavigationAction();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    onBack1 = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (onEventDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // The default onEvent only checks that the route is non-null and then
                        // discards it.
                        remembered = (Function1) event -> ignoreEvent(event);
                        restartComposer.updateRememberedValue(remembered);
                    }
                    onEvent1 = (Function1) remembered;
                    restartComposer.endReplaceGroup();
                }
                if ((defaults & 0x10) != 0) {
                    // No view model passed in: take it from the current ViewModelStoreOwner.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    // If no ViewModelStoreOwner is present in the composition, the view model
                    // cannot be scoped, so this throws IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // An owner that supplies default creation extras passes them on to the
                    // factory; any other owner gets empty extras.
                    androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                    // viewModel() returns the instance already held in this owner's ViewModelStore
                    // for the class, creating it only on first use. Every composition under the
                    // same owner therefore gets the same instance. No key and no explicit factory
                    // are given.
                    viewModel1 = (PortForwardingTypeSelectorScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(
                            Reflection.getOrCreateKotlinClass(PortForwardingTypeSelectorScreenViewModel.class), owner, null, null, extras,
                            restartComposer, 0, 0);
                    // The resolved view model's slot is cleared to "uncertain" rather than
                    // reported as unchanged, because the instance did not come from the caller.
                    dirty &= ~0xe000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1630089470, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector (ComposablePortForwardingTypeSelectorScreen.kt:43)");
            }
            // Both calls run on every composition that is not skipped: register receives the
            // current view model, and setInPanel then copies the latest inPanel flag into it.
            PortForwardingTypeSelectorScreenViewModel.Companion.register(viewModel1);
            viewModel1.setInPanel(inPanel);
            kotlinx.coroutines.flow.Flow fragmentActions = viewModel1.getFragmentActions();
            restartComposer.startReplaceGroup(5004770);
            // (dirty & 0x1c00) == 2048 is true only when onEvent's slot reports "different". In
            // that case the action handler is rebuilt around the new callback; otherwise the
            // remembered handler, which captured the old onEvent, is reused.
            boolean onEventChanged = (dirty & 0x1c00) == 2048;
            Object handler = restartComposer.rememberedValue();
            if (onEventChanged || handler == Composer.Companion.getEmpty()) {
                Function1 eventCallback = onEvent1;
                // Every action from the view model goes through dispatchViewModelEvent. A
                // NavigateAction becomes onEvent(route); any other action type throws.
                handler = (Function1) action -> dispatchViewModelEvent(eventCallback,
                        (PortForwardingTypeSelectorScreenViewModel.ViewModelAction) action);
                restartComposer.updateRememberedValue(handler);
            }
            Function1 actionHandler = (Function1) handler;
            restartComposer.endReplaceGroup();
            // The view model's fragmentActions flow and the remembered handler are passed to
            // collectAsEffect together.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, actionHandler, restartComposer, 0, 1);
            // Local copies give the anonymous lambdas effectively-final variables to capture.
            Function0 topBarOnBack = onBack1;
            // The top bar lambda is remembered at this call site and its captured values are
            // refreshed, so the Scaffold receives the same lambda object on each composition.
            androidx.compose.runtime.internal.ComposableLambda topBar = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1715860290, true, new Function2() {
                public final void render(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1715860290, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:58)");
                    }
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.port_forwarding_title, composer1, 6);
                    // This screen always passes true for isFirstStep. changed 6 marks that literal
                    // as static, and defaults 0 means all four arguments are supplied.
                    PortForwardingTypeSelectorScreenKt.PortForwardingRuleWizardTopBar(true, inPanel, title, topBarOnBack, composer1, 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            androidx.compose.ui.Modifier contentModifier = modifier1;
            // From this function's own flags only the modifier slot (dirty & 0xe) is forwarded,
            // since the modifier is the Scaffold's first argument.
            bridges.Material3Bridges.Scaffold(modifier1, (Function2) topBar, null, null, null, 0, 0L, 0L, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1804587309, true, new Function3() {
                public final void render(PaddingValues innerPaddings, Composer composer1, int changed1) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // If the caller left the paddings' state uncertain, the composer fills the
                    // slot here: 4 means changed, 2 means same.
                    if ((changed1 & 6) == 0) {
                        changed1 |= composer1.changed(innerPaddings) ? 4 : 2;
                    }
                    // 0x13 keeps the force bit and two slot bits, and 18 means the state is
                    // unchanged with no forcing. Only then is the content skipped.
                    if ((changed1 & 0x13) == 18 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1804587309, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposablePortForwardingTypeSelector.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:66)");
                    }
                    // The Scaffold's inner padding is applied to the caller's modifier, so the
                    // fragment starts below the top bar. fillMaxSize then makes it take the rest
                    // of the space.
                    androidx.compose.ui.Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(contentModifier, innerPaddings), 0.0F, 1, null);
                    composer1.startReplaceableGroup(1765406104);
                    // AndroidFragment hosts a PortForwardingTypeSelector instance with empty
                    // arguments. rememberFragmentState keeps the fragment's saved state across
                    // recompositions, and NoOpFragmentCallback leaves the fragment untouched on
                    // each update.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(PortForwardingTypeSelector.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer1, 0), Bundle.EMPTY,
                            NoOpFragmentCallback.INSTANCE, composer1, 0, 0);
                    composer1.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    render((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in the body can invalidate it. Otherwise
        // it returns the scope that must store how to re-run this call.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier modifier2 = modifier1;
            Function0 onBack2 = onBack1;
            Function1 onEvent2 = onEvent1;
            PortForwardingTypeSelectorScreenViewModel viewModel2 = viewModel1;
            // The scope captures the resolved arguments, including the obtained view model,
            // together with the original changed and defaults. updateTypeSelector then adds the
            // force bit, which sends the restart through the skip-defaults branch above.
            scope.updateScope((composer2, changed2) -> updateTypeSelector(modifier2, inPanel, onBack2, onEvent2, viewModel2,
                    changed, defaults, composer2, changed2));
        }
    }

    /**
     * This is the default for onBack: it returns at once, so the back button does nothing unless a
     * caller supplies a handler.
     */
    private static final Unit defaultNavigationAction() {
        return Unit.INSTANCE;
    }

    private static final Unit ignoreEvent(Object event) {
        Intrinsics.checkNotNullParameter(event, "it");
        return Unit.INSTANCE;
    }

    /**
     * Only NavigateAction is handled, and its route is given to onEvent. Any other action type
     * ends in a thrown NoWhenBranchMatchedException.
     */
    private static final Unit dispatchViewModelEvent(Function1 onEvent, PortForwardingTypeSelectorScreenViewModel.ViewModelAction action) {
        // A null action fails here with the exception thrown by checkNotNullParameter.
        Intrinsics.checkNotNullParameter(action, "it");
        if (!(action instanceof PortForwardingTypeSelectorScreenViewModel.ViewModelAction.NavigateAction)) {
            throw new NoWhenBranchMatchedException();
        }
        onEvent.invoke(((PortForwardingTypeSelectorScreenViewModel.ViewModelAction.NavigateAction) action).getRoute());
        return Unit.INSTANCE;
    }

    /**
     * The last parameter receives the restart's own flags and is not used. The original changed
     * value is reused with bit 0 forced, after updateChangedFlags adjusts it.
     */
    private static final Unit updateTypeSelector(androidx.compose.ui.Modifier modifier, boolean inPanel, Function0 onBack, Function1 onEvent,
            PortForwardingTypeSelectorScreenViewModel viewModel, int changed, int defaults, Composer composer, int ignored) {
        ComposablePortForwardingTypeSelector(modifier, inPanel, onBack, onEvent, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in changed are isFirstStep 0x6, inPanel 0x30, title 0x180 and onBack 0xc00. Defaults
     * bits 1, 2, 4 and 8 mark those four parameters as omitted. An omitted isFirstStep becomes
     * false, and an omitted onBack becomes a remembered no-op.
     */
    public static final void PortForwardingRuleWizardTopBar(boolean isFirstStep, boolean inPanel, String title, Function0 onBack,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        // title is the only argument checked here: a null title throws before any composition work
        // starts.
        Intrinsics.checkNotNullParameter(title, "title");
        Composer restartComposer = composer.startRestartGroup(-1180072355);
        int firstStepDefault = defaults & 1;
        if (firstStepDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isFirstStep) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(inPanel) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(title) ? 256 : 128;
        }
        int onBackDefault = defaults & 8;
        Function0 onBack1;
        if (onBackDefault != 0) {
            dirty |= 0xc00;
            onBack1 = onBack;
        } else if ((changed & 0xc00) == 0) {
            onBack1 = onBack;
            dirty |= restartComposer.changedInstance(onBack) ? 2048 : 1024;
        } else {
            onBack1 = onBack;
        }
        // 0x493 keeps the force bit and the lower bit of each of the four slots. 1170 (0x492)
        // means all four are unchanged or static, so the body may be skipped.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved inline without startDefaults, so a restart applies them again.
            // The restart passes the already-resolved values, and for onBack the same remembered
            // no-op comes back, so the result does not change.
            if (firstStepDefault != 0) {
                isFirstStep = false;
            }
            if (onBackDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultActionForTopBar();
                    restartComposer.updateRememberedValue(remembered);
                }
                onBack1 = (Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1180072355, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar (ComposablePortForwardingTypeSelectorScreen.kt:81)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // Each colour branch sits in its own replace group with a distinct key, so a change of
            // inPanel swaps the group instead of reusing the other branch's slots. Inside a panel
            // the bar takes the panel background; otherwise it takes the normal background.
            if (inPanel) {
                restartComposer.startReplaceGroup(-1227895083);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1227809771);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.endReplaceGroup();
            }
            // The 62 defaults mask marks the five colour arguments after containerColor as
            // omitted, so containerColor is the only colour set here.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, TopAppBarDefaults.$stable << 18, 62);
            Function0 navigationOnBack = onBack1;
            boolean showFirstStep = isFirstStep;
            // The title slot draws the title string in the theme's title typography. The
            // navigation-icon slot holds the back button, and colors supplies the background
            // chosen above.
            bridges.Material3Bridges.TopAppBar((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-659675871, true, new Function2() {
                public final void render(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-659675871, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:91)");
                    }
                    bridges.Material3Bridges.Text(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            AppTheme.INSTANCE.getTypography(composer1, 6).getTitle(), composer1, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-529811293, true, new Function2() {
                // Calls whichever onBack was current when the click handler was built.
                private static final Unit invokeOnBack(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                public final void render(Composer composer1, int changed1) {
                    if ((changed1 & 3) == 2 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-529811293, changed1, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:97)");
                    }
                    composer1.startReplaceGroup(5004770);
                    // changed compares the callback by equality. The click handler is rebuilt only
                    // when onBack differs; otherwise IconButton receives the same remembered
                    // instance.
                    boolean onBackChanged = composer1.changed(navigationOnBack);
                    Function0 callback = navigationOnBack;
                    Object remembered = composer1.rememberedValue();
                    if (onBackChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> invokeOnBack(callback);
                        composer1.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer1.endReplaceGroup();
                    // The icon receives showFirstStep as its first flag and inPanel as its second.
                    // The close glyph therefore appears only on the first step inside a panel;
                    // every other case shows the back arrow.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null,
                            (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(191974849, true, new PortForwardingBackIcon(showFirstStep, inPanel), composer1, 54),
                            composer1, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, 0.0F, null, colors, null, restartComposer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            boolean isFirstStep2 = isFirstStep;
            Function0 onBack2 = onBack1;
            // The resolved isFirstStep and onBack are captured, so recomposeTopBar re-runs the bar
            // with the same arguments and with the force bit set.
            scope.updateScope((composer2, changed2) -> recomposeTopBar(isFirstStep2, inPanel, title, onBack2, changed, defaults,
                    composer2, changed2));
        }
    }

    /**
     * This is the top bar's default onBack: clicking the button does nothing.
     */
    private static final Unit defaultActionForTopBar() {
        return Unit.INSTANCE;
    }

    private static final Unit recomposeTopBar(boolean isFirstStep, boolean inPanel, String title, Function0 onBack, int changed,
            int defaults, Composer composer, int ignored) {
        PortForwardingRuleWizardTopBar(isFirstStep, inPanel, title, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Registers TypeSelectionScreenRoute as a class-keyed destination. It uses the shared
     * ScreenTransitions for both forward and pop animations, has no size transform, and renders
     * its content through the tablet panel wrapper.
     */
    public static final void registerTypeSelectionScreenRoute(NavGraphBuilder navGraphBuilder, NavHostController navController,
            String navigationSuiteType, Function0 dismissDetailPane) {
        // Each argument is checked for null up front, so a missing controller or callback fails at
        // graph-building time rather than on the first navigation.
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerTypeSelectionScreenRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        // The forward and pop lambdas map to the same enter and exit animations. Only the
        // direction in which they run differs.
        Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
        Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
        // composableLambdaInstance is used instead of a remembered lambda because this code runs
        // while the graph is being built, outside any composition.
        androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1434701351, true, new Function4() {
            public final void render(androidx.compose.animation.AnimatedContentScope scope, NavBackStackEntry backStackEntry, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1434701351, changed, -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerTypeSelectionScreenRoute.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:122)");
                }
                String suiteType = navigationSuiteType;
                // tabletPanelWrapper receives the suite type and a content lambda.
                // TypeSelectionScreenContent gets the same suite type along with the controller
                // and the dismiss callback captured by this route.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1550934476, true,
                        new TypeSelectionScreenContent(suiteType, navController, dismissDetailPane), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2, Object o3) {
                render((androidx.compose.animation.AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
                return Unit.INSTANCE;
            }
        });
        // No custom argument types and no deep links are registered for the destination.
        Map map = MapsKt.emptyMap();
        List list = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(navGraphBuilder,
                Reflection.getOrCreateKotlinClass(PortForwardingNavGraphRoute.TypeSelectionScreenRoute.class), map, list, enter, exit, popEnter, popExit,
                null, (Function4) content);
    }

    /**
     * Each of the four transition providers only null-checks its scope and reads the matching
     * transition from the shared ScreenTransitions instance.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope animatedContentTransitionScope) {
        Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
