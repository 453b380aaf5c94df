/*
 * A fragment hosting the team vault setup onboarding, drawn with Compose inside an inflated
 * layout. It lazily creates its view model from a factory fed by the navigation arguments, shows
 * InitViewContentLambda in the layout's ComposeView, and routes back presses to the view model.
 * Composable code reaches it only through the public static bridges at the end, which forward to
 * private methods. Navigation events become Navigation actions or a LoginActivity launch. Activity
 * results become success or failure calls, and a finish event sets the host activity's result and
 * finishes it.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import bridges.Material3Bridges;
import kotlin.jvm.functions.Function3;

import app.dbschema.SetupTeamVaultViewModelFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.presenters.SetupTeamVaultOnboardingViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.helpers.ComposeExtensionsKt;

import kotlin.collections.ArraysKt;

import java.util.List;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import insets.WindowInsetsListener;

import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.binding.SetupTeamVaultOnboardingBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

public final class SetupTeamVaultOnboardingScreen extends Fragment {
    public static final Companion companion = new Companion(null);
    public static final int $stable;
    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
     * throws outside that window.
     */
    private SetupTeamVaultOnboardingBinding binding;
    /**
     * Set in onAttach and removed in onDetach.
     */
    private OnBackPressedCallback onBackPressedCallback;
    /**
     * Parses SetupTeamVaultOnboardingScreenArgs from the fragment arguments on first access;
     * ArgumentsProvider throws if the fragment has no arguments.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SetupTeamVaultOnboardingScreenArgs.class), new ArgumentsProvider(this));
    /**
     * Resolved on the first getViewModel call, not at construction.
     */
    private final Lazy viewModel;

    static {
        $stable = 8;
    }

    public SetupTeamVaultOnboardingScreen() {
        SetupTeamVaultOnboardingScreen screen = this;
        // The factory reads the nav args only when the view model is first created, so the
        // arguments must be set before getViewModel is first called.
        Function0 factoryProducer = () -> createViewModel$lambda$10(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model owner is this fragment, reached through FragmentProvider and
        // OwnerProvider and resolved lazily without locking (LazyThreadSafetyMode.NONE).
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Store and creation extras both come from the same owner lazy. CreationExtrasProvider
        // gets a null producer, so it falls back to the owner's default extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupTeamVaultOnboardingViewModel.class), new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding must exist before setupEdgeToEdge and initView, since both read it through
        // getBinding, which throws while it is null.
        this.binding = SetupTeamVaultOnboardingBinding.inflate(inflater, container, false);
        setupEdgeToEdge();
        initView();
        ConstraintLayout layout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Registered with this fragment as lifecycle owner, so the dispatcher routes back presses
        // to it only while the fragment is started. Each press goes to the view model.
        OnBackPressedCallback callback = OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true,
                p0 -> handleBackPress(this, p0));
        this.onBackPressedCallback = callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            callback = null;
        }
        callback.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding together with the view; any getBinding call after this throws
        // IllegalStateException until onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        OnBackPressedCallback onBackPressedCallback = this.onBackPressedCallback;
        if (onBackPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            onBackPressedCallback = null;
        }
        // Removes the back callback before detaching, so a later onAttach registers a fresh one
        // while the old one no longer receives presses.
        onBackPressedCallback.remove();
        super.onDetach();
    }

    /**
     * An enabled callback handles the press itself, so the only effect of back is this view model
     * notification.
     */
    private static final Unit handleBackPress(SetupTeamVaultOnboardingScreen screen, OnBackPressedCallback $this$addCallback) {
        Intrinsics.checkNotNullParameter($this$addCallback, "$this$addCallback");
        screen.getViewModel().onBackButtonPressed();
        return Unit.INSTANCE;
    }

    private final void setupEdgeToEdge() {
        // The insets listener gets the system bar and IME inset types and is attached to the
        // layout root, so it receives the window insets for the whole screen.
        WindowInsetsListener systemBarStyle = new WindowInsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), systemBarStyle);
    }

    private final void initView() {
        ComposeView composeView = getBinding().composeView;
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which
        // ties it to the fragment's view, not to the fragment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(857732385, true, new Function2() {
            public final void content(Composer it, int i) {
                // Skips when the changed flags show no change and the composer allows skipping.
                if ((i & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(857732385, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.initView.<anonymous>.<anonymous> (SetupTeamVaultOnboardingScreen.kt:119)");
                }
                // AppTheme wraps InitViewContentLambda, remembered under a fixed key so
                // recompositions keep the same lambda instance.
                AppThemeKt.AppTheme(false,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1141961501, true,
                        new InitViewContentLambda(SetupTeamVaultOnboardingScreen.this), it, 54), it, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * The first call creates the view model through the lazy, which includes reading the nav args.
     */
    private final SetupTeamVaultOnboardingViewModel getViewModel() {
        return (SetupTeamVaultOnboardingViewModel) this.viewModel.getValue();
    }

    private final SetupTeamVaultOnboardingBinding getBinding() {
        SetupTeamVaultOnboardingBinding setupTeamVaultOnboardingBinding = this.binding;
        if (setupTeamVaultOnboardingBinding != null) {
            return setupTeamVaultOnboardingBinding;
        }
        throw new IllegalStateException();
    }

    private final SetupTeamVaultOnboardingScreenArgs getNavArgs() {
        return (SetupTeamVaultOnboardingScreenArgs) this.navArgs.getValue();
    }

    /**
     * Draws the screen body in a restartable group, working out which of the three arguments
     * changed and skipping when none did. With $changed 0, unchanged arguments add 2, 16 and 128,
     * giving 146. Since 146 & 147 == 146, the body is skipped when the composer is skipping.
     */
    private final void ScreenContent(final SetupTeamVaultOnboardingViewModel.UiState uiState, final Function0 onStartSetupClicked, final Function0 onDoItLaterClicked, Composer composer, final int $changed) {
        int i = $changed;
        Composer $composer = composer.startRestartGroup(751962563);
        if (($changed & 6) == 0) {
            i = ($composer.changed(uiState) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer.changedInstance(onStartSetupClicked) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer.changedInstance(onDoItLaterClicked) ? 256 : 128;
        }
        if ((i & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(751962563, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultOnboardingScreen.ScreenContent (SetupTeamVaultOnboardingScreen.kt:228)");
            }
            // Scroll state, edge margin and colours are resolved here and passed by value to
            // ScreenContentLambda.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            final float contentSpacing = PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, $composer, 6);
            // The scaffold's container colour comes from the termius_background_foreground theme
            // attribute, and its content colour is derived from it with contentColorFor.
            long containerColor = ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, $composer, 6);
            long contentColor = Material3Bridges.contentColorFor(containerColor, $composer, 0);
            Material3Bridges.Scaffold(Modifier.Companion, null, null, null, null, 0, containerColor, contentColor, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1872216044, true, new ScreenContentLambda(scrollState, contentSpacing, uiState, onStartSetupClicked, onDoItLaterClicked), $composer, 54), $composer,
                    805306374, 318);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the group can restart, the registered lambda reruns ScreenContent with the same
        // arguments and $changed with its lowest bit set, passed through updateChangedFlags.
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((p0, p1) -> ScreenContent$lambda$3(this, uiState, onStartSetupClicked, onDoItLaterClicked, $changed, p0, p1));
        }
    }

    private static final Unit ScreenContent$lambda$3(SetupTeamVaultOnboardingScreen screen, SetupTeamVaultOnboardingViewModel.UiState $uiState, Function0 $onStartSetupClicked, Function0 $onDoItLaterClicked, int $changed, Composer $composer, int i) {
        screen.ScreenContent($uiState, $onStartSetupClicked, $onDoItLaterClicked, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final ViewModelProvider.Factory createViewModel$lambda$10(SetupTeamVaultOnboardingScreen screen) {
        // Copies the identifier array into a List and passes it with the analytics funnel id to
        // SetupTeamVaultViewModelFactory. A null array or id fails the not-null checks with an
        // exception.
        TypedEntityIdentifier[] typedEntityToShareIdentifiers = screen.getNavArgs().getTypedEntityToShareIdentifiers();
        Intrinsics.checkNotNullExpressionValue(typedEntityToShareIdentifiers, "getTypedEntityToShareIdentifiers(...)");
        List typedEntitiesToShare = ArraysKt.toList(typedEntityToShareIdentifiers);
        String analyticsFunnelId = screen.getNavArgs().getAnalyticsFunnelId();
        Intrinsics.checkNotNullExpressionValue(analyticsFunnelId, "getAnalyticsFunnelId(...)");
        return new SetupTeamVaultViewModelFactory(typedEntitiesToShare, analyticsFunnelId);
    }

    private final void navigateToRegistration(ManagedActivityResultLauncher registrationLauncher) {
        // Starts LoginActivity with the registrationFlowAction action and SignUpChooserScreenArgs
        // as extras, through the remembered launcher, so its result returns to
        // onAuthScreenResultReceived.
        Intent intent = new Intent(requireActivity(), LoginActivity.class);
        intent.setAction("registrationFlowAction");
        Bundle bundle = new SignUpChooserScreenArgs.Builder(126, true, true).build().toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
        intent.putExtras(bundle);
        registrationLauncher.launch(intent);
    }

    private final void navigateToCredentialsModeScreen(List entitiesToShare, String teamIdToSwitch) {
        // The list is copied into a TypedEntityIdentifier array for the navigation action; an
        // element of any other type makes toArray throw ArrayStoreException.
        SetupTeamVaultOnboardingScreenDirections.ActionToCredentialsMode actionSetupTeamVaultOnboardingScreenDirectionsActionToCredentialsMode = SetupTeamVaultOnboardingScreenDirections.actionToCredentialsMode(0, (TypedEntityIdentifier[]) entitiesToShare.toArray(new TypedEntityIdentifier[0]), teamIdToSwitch);
        Intrinsics.checkNotNullExpressionValue(actionSetupTeamVaultOnboardingScreenDirectionsActionToCredentialsMode, "actionSetupTeamVaultOnbo\u2026redentialsModeScreen(...)");
        FragmentKt.findNavController(this).navigate(actionSetupTeamVaultOnboardingScreenDirectionsActionToCredentialsMode);
    }

    private final void navigateToInviteColleaguesScreen(boolean vaultIsNew, String teamIdToSwitch) {
        // Invite colleagues is always opened with an empty entity array, carrying only the
        // new-vault flag and the team id.
        SetupTeamVaultOnboardingScreenDirections.ActionToInviteColleagues actionSetupTeamVaultOnboardingScreenDirectionsActionToInviteColleagues = SetupTeamVaultOnboardingScreenDirections.actionToInviteColleagues(new TypedEntityIdentifier[0], vaultIsNew, teamIdToSwitch);
        Intrinsics.checkNotNullExpressionValue(actionSetupTeamVaultOnboardingScreenDirectionsActionToInviteColleagues, "actionSetupTeamVaultOnbo\u2026viteColleaguesScreen(...)");
        FragmentKt.findNavController(this).navigate(actionSetupTeamVaultOnboardingScreenDirectionsActionToInviteColleagues);
    }

    private final void onAuthScreenResultReceived(ActivityResult activityResult) {
        // Result codes 1, 2 and 3 count as authentication success; every other code, including
        // RESULT_CANCELED (0), is reported to the view model as failure.
        switch (activityResult.getResultCode()) {
            case 1:
            case 2:
            case 3:
                getViewModel().onAuthenticationSuccess();
                break;
            default:
                getViewModel().onAuthenticationFailed();
                break;
        }
    }

    /**
     * The result is set on the host activity before it finishes, so whoever started that activity
     * receives resultCode. The whole activity closes, not just this fragment.
     */
    private final void closeWithResult(int resultCode) {
        Activity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
        activityRequireActivity.setResult(resultCode);
        activityRequireActivity.finish();
    }

    /**
     * These public static bridges let the composable classes in this package reach private
     * members; each forwards its arguments unchanged to one instance method.
     */
    public static final void screenContentEntry(SetupTeamVaultOnboardingScreen screen, SetupTeamVaultOnboardingViewModel.UiState uiState,
            Function0 onStartSetupClicked, Function0 onDoItLaterClicked, Composer composer, int changed) {
        screen.ScreenContent(uiState, onStartSetupClicked, onDoItLaterClicked, composer, changed);
    }

    public static final void finishWithResultCode(SetupTeamVaultOnboardingScreen screen, int resultCode) {
        screen.closeWithResult(resultCode);
    }

    public static final SetupTeamVaultOnboardingViewModel viewModelOf(SetupTeamVaultOnboardingScreen screen) {
        return screen.getViewModel();
    }

    public static final void navigateToLoginFlow(SetupTeamVaultOnboardingScreen screen, ManagedActivityResultLauncher launcher) {
        screen.navigateToRegistration(launcher);
    }

    public static final void navigateToCredentialsMode(SetupTeamVaultOnboardingScreen screen, List entitiesToShare, String teamIdToSwitch) {
        screen.navigateToCredentialsModeScreen(entitiesToShare, teamIdToSwitch);
    }

    public static final void navigateToInviteColleagues(SetupTeamVaultOnboardingScreen screen, boolean vaultIsNew, String teamIdToSwitch) {
        screen.navigateToInviteColleaguesScreen(vaultIsNew, teamIdToSwitch);
    }

    public static final void handleAuthResult(SetupTeamVaultOnboardingScreen screen, ActivityResult activityResult) {
        screen.onAuthScreenResultReceived(activityResult);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }
}
