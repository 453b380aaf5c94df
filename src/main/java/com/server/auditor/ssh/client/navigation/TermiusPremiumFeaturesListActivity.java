/*
 * Shows the list of premium features and sends the user either to sign-up or to the plan chooser,
 * depending on login state. onCreate inflates the binding and reads the requested feature key from
 * the intent. setupScreen then shows exactly one of the create-account or upgrade sections, sets
 * up the toolbar, subscribes to the ViewModel's user type and feature list, wires both buttons and
 * attaches the column layout helper to the list. Sign-up runs through a result launcher whose
 * result code decides whether the screen closes; upgrade opens the plan chooser, sets RESULT_OK
 * and finishes. Every setup method reads the binding field, so none of them may run before
 * onCreate sets it.
 */
package com.server.auditor.ssh.client.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs;
import com.server.auditor.ssh.client.models.UserType;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.viewmodels.ProFeaturesListViewModel;

import databinding.PremiumFeaturesListBinding;

import recycler.RecyclerDecorator;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TermiusPremiumFeaturesListActivity extends TransparentStatusBarActivity {

    /**
     * Static holder for the start helpers, reached as
     * TermiusPremiumFeaturesListActivity.Companion.
     */
    public static final Companion2 Companion = new Companion2(null);
    public static final int SPAN_COUNT = 8;
    /**
     * Set in onCreate; every reader throws an uninitialized-property exception if it is still
     * null.
     */
    private PremiumFeaturesListBinding binding;
    /**
     * Resolved on the first getValue call; the store, factory and extras providers are consulted
     * only then, not at construction.
     */
    private final Lazy viewModelLazy;
    /**
     * Feature key from the launching intent; 0 means no specific feature was requested, and a 0
     * key is not forwarded to sign-up.
     */
    private int requestedFeatureKey;

    private final PromoFeaturesAdapter adapter = new PromoFeaturesAdapter();
    /**
     * Attached to the features list in setupPromoGrid, detached and reattached on configuration
     * change, and detached on destroy.
     */
    private final RecyclerDecorator columnLayoutHelper = new RecyclerDecorator();

    private final TermiusStorage appSettings = TermiusStorage.getInstance();
    private final ActivityResultLauncher resultLauncher;

    public TermiusPremiumFeaturesListActivity() {
        TermiusPremiumFeaturesListActivity self = this;
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProFeaturesListViewModel.class), new ActivityStoreProvider(this),
             new ActivityFactoryProvider(this), new CreationExtrasProvider(null, this)
        );

        // Registering in the constructor meets the rule that result launchers must be registered
        // before the activity starts; the callback passes the result code on to handleAuthResult.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleLauncherResult(self, result));
    }

    private static Unit applyUserType(TermiusPremiumFeaturesListActivity self, UserType userType) {
        // Only an expired trial changes the title; any other user type keeps the title that
        // setupToolbar set.
        if ((userType instanceof UserType.ProTrial) && ((UserType.ProTrial) userType).isExpired()) {
            ActionBar actionBar = self.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.termius_premium_features_action_bar_title_expired);
            }
        }
        return Unit.INSTANCE;
    }

    private static Unit applyFeatures(TermiusPremiumFeaturesListActivity self, List items) {
        // Replaces the adapter's contents with the latest feature list from the ViewModel.
        self.adapter.submitList(items);
        return Unit.INSTANCE;
    }

    private void setupPromoGrid() {
        PremiumFeaturesListBinding binding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached; every binding read in this class uses the same pattern.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.featuresList.setAdapter(this.adapter);

        // Column width in pixels for the current configuration, passed to the helper together with
        // the list.
        int columnWidthPx = this.getResources().getDimensionPixelSize(R.dimen.termius_premium_features_promo_column_width);
        PremiumFeaturesListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        this.columnLayoutHelper.attach(this, binding2.featuresList, columnWidthPx);
    }

    private void setupScreen() {
        // Logged-in users see the upgrade section and logged-out users see the create-account
        // section, never both.
        boolean isLoggedIn = this.appSettings.isLoggedIn();
        setCreateAccountVisible(!isLoggedIn);
        setUpgradeVisible(isLoggedIn);
        // setupToolbar sets the default title, which applyUserType may later replace.
        setupToolbar();
        observeViewModel();
        setupClickListeners();
        setupPromoGrid();
    }

    private void openPlanChooser(Avo.ChoosePlanSource source) {
        // Starts the plan chooser in its promo flow, tagged with the analytics source passed in.
        EndOfTrialActivity.Companion.start(this, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow.INSTANCE, source);
    }

    private void startSignUp() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setAction("registrationFlowAction");
        SignUpChooserScreenArgs.Builder builder = new SignUpChooserScreenArgs.Builder(109, true, true);
        // A key of 0 is the "none requested" default from onCreate, so only a real key is added to
        // the sign-up arguments.
        int featureKey = this.requestedFeatureKey;
        if (featureKey != 0) {
            builder.setFeatureKey(featureKey);
        }
        Bundle bundle = builder.build().toBundle();
        Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
        intent.putExtras(bundle);
        // Started through the launcher so that the sign-up result comes back to handleAuthResult.
        this.resultLauncher.launch(intent);
    }

    private void handleAuthResult(int resultCode) {
        // Codes 1 and 2 only close this screen, and 3 also records that the premium promo was
        // dismissed before closing; any other code, including the standard OK and cancel codes,
        // leaves the screen open.
        if (resultCode == 1) {
            finish();
        } else if (resultCode != 2) {
            if (resultCode == 3) {
                TermiusStorage.getInstance().setPremiumPromoDismissed(true);
                finish();
            }
        } else {
            finish();
        }
    }

    private void finishWithSuccess() {
        // Order: the plan chooser starts first, then OK is reported to any caller that used
        // startForResult, then this screen closes.
        openPlanChooser(Avo.ChoosePlanSource.TRY_PREMIUM_SCREEN);
        setResult(RESULT_OK);
        finish();
    }

    private static void handleLauncherResult(TermiusPremiumFeaturesListActivity self, ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        self.handleAuthResult(result.getResultCode());
    }

    private void setCreateAccountVisible(boolean visible) {
        PremiumFeaturesListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        Intrinsics.checkNotNullExpressionValue(binding.createAccountSectionLayout, "createAccountSectionLayout");
        // GONE rather than INVISIBLE, so the hidden section takes no layout space.
        binding.createAccountSectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setUpgradeVisible(boolean visible) {
        PremiumFeaturesListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        Intrinsics.checkNotNullExpressionValue(binding.upgradeSectionLayout, "upgradeSectionLayout");
        binding.upgradeSectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void observeViewModel() {
        TermiusPremiumFeaturesListActivity self = this;

        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is active and are removed when it is destroyed.
        this.getViewModel().getUserTypeLiveData().observe(self, new FunctionObserver(userType -> applyUserType(self, (UserType) userType)));

        this.getViewModel().getFeatures().observe(self, new FunctionObserver(features -> applyFeatures(self, (List) features)));
    }

    private ProFeaturesListViewModel getViewModel() {
        // The first call creates the ViewModel or fetches it from the activity's store; later
        // calls return the same instance.
        return (ProFeaturesListViewModel) this.viewModelLazy.getValue();
    }

    private void setupToolbar() {
        PremiumFeaturesListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The toolbar from the layout becomes the action bar; its up arrow is handled by
        // onSupportNavigateUp.
        this.setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.termius_premium_features_action_bar_title_1);
        }
    }

    private static void onCloseClick(TermiusPremiumFeaturesListActivity self, View view) {
        // The upgrade button leads here, so upgrading opens the plan chooser and reports success.
        self.finishWithSuccess();
    }

    private void setupClickListeners() {
        PremiumFeaturesListBinding binding = this.binding;
        PremiumFeaturesListBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        TermiusPremiumFeaturesListActivity self = this;
        // Create-account starts the sign-up flow.
        binding.createAccountButton.setOnClickListener(view -> onSignUpClick(self, view));

        PremiumFeaturesListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding2 = binding3;
        }
        // Upgrade goes through finishWithSuccess.
        binding2.upgradeButton.setOnClickListener(view -> onCloseClick(self, view));
    }

    private static void onSignUpClick(TermiusPremiumFeaturesListActivity self, View view) {
        self.startSignUp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // The helper is detached and then reattached with the column width read again for the new
        // configuration, because that dimension can differ, for example between orientations.
        this.columnLayoutHelper.detach();
        RecyclerDecorator recyclerDecorator = this.columnLayoutHelper;
        int columnWidthPx = this.getResources().getDimensionPixelSize(R.dimen.termius_premium_features_promo_column_width);
        PremiumFeaturesListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        recyclerDecorator.attach(this, binding.featuresList, columnWidthPx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first because every setup method reads the binding.
        PremiumFeaturesListBinding premiumFeaturesListBinding = PremiumFeaturesListBinding.inflate(this.getLayoutInflater());
        this.binding = premiumFeaturesListBinding;
        if (premiumFeaturesListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            premiumFeaturesListBinding = null;
        }
        this.setContentView(premiumFeaturesListBinding.getRoot());
        // A missing extra falls back to 0, the same value that start() passes.
        this.requestedFeatureKey = this.getIntent().getIntExtra("request_feature_key", 0);
        this.setupScreen();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, undoing the attach made in setupPromoGrid.
        this.columnLayoutHelper.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back; returning true marks the navigation as handled.
        this.onBackPressed();
        return true;
    }

    /** Opens the premium features list for a result (RESULT_OK when the user goes on to upgrade). */
    public static void startForResult(android.app.Activity activity, int requestCode) {
        // No feature key extra is set, so onCreate reads the default 0.
        Intent intent = new Intent(activity, TermiusPremiumFeaturesListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static final class Companion2 {

        private Companion2() {
        }

        public Companion2(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // 0 means no specific feature is requested.
            this.startWithFeature(context, 0);
        }

        /**
         * An existing instance of this screen is reused and the activities above it are cleared.
         */
        public final void startWithFeature(Context context, int featureKey) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TermiusPremiumFeaturesListActivity.class);
            // setFlags replaces any flags already on the intent; the feature key travels as the
            // request_feature_key extra that onCreate reads.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("request_feature_key", featureKey);
            context.startActivity(intent);
        }
    }
}
