/*
 * Shows the last step of team vault setup as a Jetpack Compose UI inside a fragment, and closes
 * the host activity with a result when the footer button is tapped. Navigation arguments (an
 * invited colleague count and an array of shared entity sections) feed the view model factory; the
 * view model's UI state flow is collected into Compose State and handed to ScreenStateContent.
 * renderScreenContent draws one UiState: a scrolling column with the animated header and a
 * state-specific summary, and a footer fixed below it. Each composable method checks Compose
 * change flags, skips when nothing changed, and registers a wrapper that reruns it with the force
 * bit set. Back presses do nothing while the fragment is attached.
 */
package com.server.auditor.ssh.client.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.graphics.BlendMode;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavArgsLazy;

import app.ui.components.ComposeButtonKt;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieAnimationState;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import databinding.SetupTeamVaultSuccessBinding;

import app.helpers.ComposeExtensionsKt;

import factories.SetupTeamVaultSuccessViewModelFactory;

import icons.ButtonIcons;

import insets.WindowInsetsListener;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import moxy.MvpAppCompatFragment;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

public final class SetupTeamVaultSuccessScreen extends MvpAppCompatFragment {
    /**
     * Parsed from the fragment's Bundle on first getValue; ArgumentsSupplier throws when the
     * Bundle is null, so getArgs must not run before arguments are set.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SetupTeamVaultSuccessScreenArgs.class), new ArgumentsSupplier(this));
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws outside that window.
     */
    private SetupTeamVaultSuccessBinding binding;
    /**
     * Set in onAttach and removed in onDetach; it is null before onAttach.
     */
    private OnBackPressedCallback backPressedCallback;
    private final Lazy viewModelDelegate;

    public SetupTeamVaultSuccessScreen() {
        super();
        // The factory reads navigation arguments, so it runs only when the view model lazy is
        // first resolved, not in this constructor, where setArguments cannot yet have run.
        Function0 factoryProducer = () -> createViewModelFactory(this);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // One owner lazy is shared by the store and the extras suppliers, so both see the same
        // owner and FragmentSupplier runs once. NONE mode uses no locking, so it must only be
        // resolved from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        // Nothing is created until getViewModel first calls getValue. The owner chain ends at
        // FragmentSupplier returning this fragment, so the view model lives in this fragment's own
        // ViewModelStore.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SetupTeamVaultSuccessViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), factoryProducer);
    }

    /**
     * Unboxes the animation's current progress, a fraction from 0 to 1 of the clip.
     */
    private static final float floatFromState(LottieAnimationState lottieAnimationState) {
        return lottieAnimationState.getValue().floatValue();
    }

    /**
     * Draws one UiState inside a Scaffold. The flags hold one 3-bit slot per parameter: slot 0 for
     * uiState (4 changed, 2 same), slot 1 for this (32 changed, 16 same); bit 0 forces a rerun.
     */
    private final void renderScreenContent(final SetupTeamVaultSuccessViewModel.UiState uiState, Composer composer, final int i) {
        int i2;
        Composer composerDefsH = composer.startRestartGroup(1310022808);
        // uiState is compared only when the caller left slot 0 undetermined (zero); otherwise the
        // caller's verdict is kept as is. The same holds for slot 1 below.
        if ((i & 6) == 0) {
            i2 = (composerDefsH.changed(uiState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerDefsH.changedInstance(this) ? 32 : 16;
        }
        // Skips only when both slots say same and bit 0 is clear: uiState same (2) and this same
        // (16) give 18, and 18 & 19 == 18, so an already composed call jumps to its group end.
        if ((i2 & 19) != 18 || !composerDefsH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1310022808, i2, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.ScreenContent (SetupTeamVaultSuccessScreen.kt:149)");
            }
            // Scroll position starts at 0 and is remembered across recompositions, so redrawing
            // for a new state keeps the user's place.
            final ScrollState scrollStateD = ScrollKt.rememberScrollState(0, composerDefsH, 0, 1);
            long jF = ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composerDefsH, 6);
            // The background comes from a theme attribute, while the content color is derived from
            // the Material scheme's background color, so default text color follows the Material
            // scheme rather than the attribute.
            long contentColor = bridges.Material3Bridges.contentColorFor(bridges.Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(composerDefsH, MaterialTheme.$stable)), composerDefsH, 0);
            bridges.Material3Bridges.Scaffold(Modifier.Companion, null, null, null, null, 0, jF, contentColor, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1126779481, true, new Function3() {
                public final void content(PaddingValues paddingValues, Composer composer2, int i3) {
                    Intrinsics.checkNotNullParameter(paddingValues, "contentPaddings");
                    // Scaffold padding is the only parameter; unchanged padding with bit 0 clear
                    // lets the whole body skip below.
                    if ((i3 & 6) == 0) {
                        i3 |= composer2.changed(paddingValues) ? 4 : 2;
                    }
                    if ((i3 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1126779481, i3, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.ScreenContent.<anonymous> (SetupTeamVaultSuccessScreen.kt:157)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The scaffold's content padding is applied first, then the column fills what
                    // remains.
                    Modifier modifierF = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(modifierCompanion, paddingValues), 0.0f, 1, null);
                    SetupTeamVaultSuccessScreen screen = SetupTeamVaultSuccessScreen.this;
                    Arrangement arrangement = Arrangement.INSTANCE;
                    Arrangement.Vertical top = arrangement.getTop();
                    Alignment.Companion alignment = Alignment.Companion;
                    MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer2, 0);
                    int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierE = ComposedModifierKt.materializeModifier(composer2, modifierF);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    // invalidApplier throws when the composer has no applier, since a layout node
                    // can only be emitted into a UI tree.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Emits a layout node in place: it is created on first composition and reused
                    // afterwards. Its measure policy, composition locals and modifier are then
                    // set, while the composite key hash is pushed only when it differs from the
                    // remembered one. The same sequence recurs for every node below.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerA = composer2;
                    bridges.RuntimeBridges.set(composerA, measurePolicyA, companion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(composerA, compositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Function2 function2B = companion.getSetCompositeKeyHash();
                    if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iHashCode))) {
                        composerA.updateRememberedValue(Integer.valueOf(iHashCode));
                        composerA.apply(Integer.valueOf(iHashCode), function2B);
                    }
                    bridges.RuntimeBridges.set(composerA, modifierE, companion.getSetModifier());
                    ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                    // weight(1) gives the scrolling column all the height the footer does not
                    // take, so a long list scrolls instead of pushing the footer off screen.
                    Modifier modifierScroll = bridges.FoundationBridges.verticalScroll$default(bridges.FoundationLayoutBridges.weight$default(columnScope, modifierCompanion, 1.0f, false, 2, null), scrollStateD, false, null, false, 14, null);
                    MeasurePolicy innerMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer2, 0);
                    int innerHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap innerLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(composer2, modifierScroll);
                    Function0 innerConstructor = companion.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer innerUpdater = composer2;
                    bridges.RuntimeBridges.set(innerUpdater, innerMeasurePolicy, companion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(innerUpdater, innerLocalMap, companion.getSetResolvedCompositionLocals());
                    Function2 innerSetHash = companion.getSetCompositeKeyHash();
                    if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), Integer.valueOf(innerHashCode))) {
                        innerUpdater.updateRememberedValue(Integer.valueOf(innerHashCode));
                        innerUpdater.apply(Integer.valueOf(innerHashCode), innerSetHash);
                    }
                    bridges.RuntimeBridges.set(innerUpdater, innerModifier, companion.getSetModifier());
                    // The header is drawn first in every state, Initial included.
                    SetupTeamVaultSuccessScreen.renderHeaderPublic(screen, composer2, 0);
                    // Each branch opens a replace group with its own key, so switching states
                    // drops the old branch's slots instead of matching them against the new
                    // branch. Initial adds nothing after the header.
                    if (Intrinsics.areEqual(uiState, SetupTeamVaultSuccessViewModel.UiState.Initial.INSTANCE)) {
                        composer2.startReplaceGroup(-1276668905);
                        composer2.endReplaceGroup();
                    } else if (uiState instanceof SetupTeamVaultSuccessViewModel.UiState.ColleaguesInvited) {
                        composer2.startReplaceGroup(-1276481572);
                        Object[] formatArgs = new Object[1];
                        SetupTeamVaultSuccessViewModel.UiState.ColleaguesInvited invited = (SetupTeamVaultSuccessViewModel.UiState.ColleaguesInvited) uiState;
                        // The count both picks the plural form and fills the format argument; 3
                        // invited colleagues select the plural entry for three with 3 substituted.
                        int invitedCount = invited.getInvitedCount();
                        formatArgs[0] = invited.getInvitedCount();
                        SetupTeamVaultSuccessScreen.renderDescriptionPublic(screen, StringResources_androidKt.pluralStringResource(R.plurals.n_person_have_been_invited_to_join_your_team_vault, invitedCount, formatArgs, composer2, 6), columnScope.align(modifierCompanion, alignment.getCenterHorizontally()), composer2, 0);
                        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 20), composer2, 6);
                        composer2.endReplaceGroup();
                    } else {
                        // Any UiState other than the three handled types ends in
                        // NoWhenBranchMatchedException.
                        if (!(uiState instanceof SetupTeamVaultSuccessViewModel.UiState.EntitiesShared)) {
                            composer2.startReplaceGroup(-1149562451);
                            composer2.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer2.startReplaceGroup(-1275739215);
                        SetupTeamVaultSuccessViewModel.UiState.EntitiesShared shared = (SetupTeamVaultSuccessViewModel.UiState.EntitiesShared) uiState;
                        // Totals the items over all sections: Hosts with 3 items and Snippets with
                        // 2 give 5, shown through the plural message for 5.
                        Iterator iterator = shared.getSharedEntities().iterator();
                        int itemsCount = 0;
                        while (iterator.hasNext()) {
                            itemsCount += ((SetupTeamVaultShareEntitiesSectionType) iterator.next()).getItems().size();
                        }
                        composer2.startReplaceGroup(-1149527591);
                        // With 0 items the description and its spacer are skipped, but the section
                        // list is still composed, and it draws nothing itself when every section
                        // is empty.
                        if (itemsCount > 0) {
                            String description = StringResources_androidKt.pluralStringResource(R.plurals.n_items_have_been_moved_to_team_vault_successfully, itemsCount, new Object[]{itemsCount}, composer2, 6);
                            Modifier.Companion descriptionCompanion = Modifier.Companion;
                            SetupTeamVaultSuccessScreen.renderDescriptionPublic(screen, description, columnScope.align(descriptionCompanion, Alignment.Companion.getCenterHorizontally()), composer2, 0);
                            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(descriptionCompanion, 20), composer2, 6);
                        }
                        composer2.endReplaceGroup();
                        SetupTeamVaultSuccessScreen.renderSharedEntitiesPublic(screen, shared.getSharedEntities(), composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    // Bottom margin inside the scroll area, so the last row keeps its distance
                    // from the footer when scrolled to the end.
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, composer2, 6)), composer2, 0);
                    // This first endNode() closes the scrollable inner column. The footer is then added
                    // to the outer column, so it stays fixed outside the scroll area.
                    composer2.endNode();
                    // The scroll column is weighted, so the footer is measured first at its
                    // natural height and the scroll column receives the rest.
                    SetupTeamVaultSuccessScreen.renderFooterPublic(screen, composer2, 0);
                    // Closes the outer column; endNode calls must pair with startReusableNode
                    // calls in reverse order.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, composerDefsH, 54), composerDefsH, 805306374, 318);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerDefsH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerDefsH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            // Registers a restart lambda so Compose can rerun just this method when state it read
            // changes, without recomposing its caller.
            scopeUpdateScopeK.updateScope((obj, obj2) -> renderScreenContentWrapper(this, uiState, i, obj, obj2));
        }
    }

    /**
     * Reruns renderScreenContent with the original flags plus bit 0, passed through
     * updateChangedFlags, so the restarted call does not skip.
     */
    private static final Unit renderScreenContentWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, SetupTeamVaultSuccessViewModel.UiState uiState, int i, Composer composer, int i2) {
        setupTeamVaultSuccessScreen.renderScreenContent(uiState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one row: a 20 dp icon tinted with a blue to green gradient, a label, and the item
     * count pushed to the far end by a weighted spacer. Three slots are checked: imageVector
     * (4/2), str (32/16) and i (256/128).
     */
    private final void renderSectionItem(final ImageVector imageVector, final String str, final int i, Composer composer, final int i2) {
        int i3;
        Composer composerDefsH = composer.startRestartGroup(868160262);
        if ((i2 & 6) == 0) {
            i3 = (composerDefsH.changed(imageVector) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerDefsH.changed(str) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerDefsH.changed(i) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low bit of each slot; all three same gives 2 + 16 + 128 =
        // 146, so with bit 0 clear and the composer skipping, the row is not recomposed.
        if ((i3 & 147) != 146 || !composerDefsH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(868160262, i3, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.SectionItem (SetupTeamVaultSuccessScreen.kt:426)");
            }
            // Built on each composition from the two palette colors, which both the icon tint and
            // its remembered draw block depend on.
            final Brush gradientBrush = bridges.UiGraphicsBridges.linearGradient$default(Brush.Companion, CollectionsKt.listOf(new Color[]{bridges.UiGraphicsBridges.box(ColorResources_androidKt.colorResource(R.color.palette_blue, composerDefsH, 6)), bridges.UiGraphicsBridges.box(ColorResources_androidKt.colorResource(R.color.palette_green, composerDefsH, 6))}), 0L, 0L, 0, 14, null);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierN = bridges.FoundationLayoutBridges.padding(modifierCompanion, 15);
            MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerDefsH, 0);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerDefsH, 0));
            CompositionLocalMap compositionLocalMap = composerDefsH.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerDefsH, modifierN);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerDefsH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerDefsH.startReusableNode();
            if (composerDefsH.getInserting()) {
                composerDefsH.createNode(constructor);
            } else {
                composerDefsH.useNode();
            }
            Composer composerA = composerDefsH;
            bridges.RuntimeBridges.set(composerA, measurePolicyB, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(composerA, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iHashCode))) {
                composerA.updateRememberedValue(Integer.valueOf(iHashCode));
                composerA.apply(Integer.valueOf(iHashCode), function2B);
            }
            bridges.RuntimeBridges.set(composerA, modifierE, companion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The third value sets alpha to 0.99, which makes the image render in its own
            // offscreen layer, so the SrcAtop rectangle drawn later blends only with the icon's
            // pixels and not with what lies behind the row.
            Modifier modifierA = bridges.UiGraphicsBridges.graphicsLayer$default(bridges.FoundationLayoutBridges.size(modifierCompanion, 20), 0.0f, 0.0f, 0.99f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, false, null, 0L, 0L, 0, 0, null, 524283, null);
            composerDefsH.startReplaceGroup(5004770);
            boolean zV = composerDefsH.changed(gradientBrush);
            Object objE = composerDefsH.rememberedValue();
            // The draw block is rebuilt only when the brush compares unequal to the last one or on
            // first composition; otherwise the remembered block is reused.
            if (zV || objE == Composer.Companion.getEmpty()) {
                objE = (Function1) cacheDrawScope -> gradientDrawCache(gradientBrush, (CacheDrawScope) cacheDrawScope);
                composerDefsH.updateRememberedValue(objE);
            }
            Function1 drawBlock = (Function1) objE;
            composerDefsH.endReplaceGroup();
            ImageKt.Image(imageVector, null, DrawModifierKt.drawWithCache(modifierA, drawBlock), null, null, 0.0f, null, composerDefsH, (i3 & 14) | 48, 120);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, 10), composerDefsH, 6);
            AppTheme appTheme = AppTheme.INSTANCE;
            // (i3 >> 3) & 14 moves str's bits from slot 1 down to slot 0 of Text's flags, so 32
            // (changed) becomes 4 and 16 (same) becomes 2.
            bridges.Material3Bridges.Text(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, appTheme.getTypography(composerDefsH, 6).getBody(), composerDefsH, (i3 >> 3) & 14, 0, 131070);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0f, false, 2, null), composerDefsH, 0);
            // The count is shown as plain decimal text, 12 as "12", in the theme's secondary text
            // color.
            String strValueOf = String.valueOf(i);
            TextStyle textStyleA = appTheme.getTypography(composerDefsH, 6).getBody();
            bridges.Material3Bridges.Text(strValueOf, null, ComposeExtensionsKt.colorAttribute(android.R.attr.textColorSecondary, composerDefsH, 6), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyleA, composerDefsH, 0, 0, 131066);
            // Closes the row node opened above.
            composerDefsH.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerDefsH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerDefsH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            // Restart lambda carrying all three parameters and the original flags.
            scopeUpdateScopeK.updateScope((obj, obj2) -> renderSectionItemWrapper(this, imageVector, str, i, i2, obj, obj2));
        }
    }

    /**
     * drawWithCache keeps the returned drawing lambda until the drawn size changes or a new block
     * is supplied, so the gradient is not set up again on every frame.
     */
    private static final DrawResult gradientDrawCache(Brush brush, CacheDrawScope cacheDrawScope) {
        Intrinsics.checkNotNullParameter(cacheDrawScope, "$this$drawWithCache");
        return cacheDrawScope.onDrawWithContent(contentDrawScope -> drawContentWithGradient(brush, contentDrawScope));
    }

    private static final Unit drawContentWithGradient(Brush brush, ContentDrawScope contentDrawScope) {
        Intrinsics.checkNotNullParameter(contentDrawScope, "$this$onDrawWithContent");
        // The image must be drawn before the rectangle: SrcAtop paints only where destination
        // pixels already exist, so drawing the rectangle first would leave nothing to tint.
        contentDrawScope.drawContent();
        // Tints the drawn icon with the gradient.
        bridges.UiGraphicsDrawscopeBridges.drawRect$default(contentDrawScope, brush, 0L, 0L, 0.0f, null, null, bridges.UiGraphicsDrawscopeBridges.getSrcAtop(), 62, null);
        return Unit.INSTANCE;
    }

    private static final Unit renderSectionItemWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, ImageVector imageVector, String str, int i, int i2, Composer composer, int i3) {
        // Sets bit 0 so the restarted row recomposes even if every parameter is unchanged.
        setupTeamVaultSuccessScreen.renderSectionItem(imageVector, str, i, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the non-empty sections as rows inside one rounded card, with dividers between rows,
     * and draws nothing when every section is empty. Slot 0 holds the list compared by instance
     * (4/2), slot 1 this (32/16).
     */
    private final void renderSharedEntitiesSection(final List<? extends SetupTeamVaultShareEntitiesSectionType> list, Composer composer, final int i) {
        Composer composerDefsH = composer.startRestartGroup(141051217);
        int i1 = (i & 6) == 0 ? i | (composerDefsH.changedInstance(list) ? 4 : 2) : i;
        int i2 = (i & 48) == 0 ? i1 | (composerDefsH.changedInstance(this) ? 32 : 16) : i1;
        if ((i2 & 19) != 18 || !composerDefsH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(141051217, i2, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.SharedEntitiesSection (SetupTeamVaultSuccessScreen.kt:289)");
            }
            // hasItems turns true at the first non-empty section: [Hosts with 0 items, Groups with
            // 2] stops at Groups. An empty list or all-empty sections leave it false.
            boolean hasItems = false;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (!((SetupTeamVaultShareEntitiesSectionType) it.next()).getItems().isEmpty()) {
                        hasItems = true;
                        break;
                    }
                }
            }
            // The early exit must still end the restart group and register the restart lambda, or
            // the composer's group stack would be left unbalanced.
            if (!hasItems) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeK = composerDefsH.endRestartGroup();
                if (scopeUpdateScopeK != null) {
                    scopeUpdateScopeK.updateScope((obj, obj2) -> renderSharedEntitiesAltWrapper(this, list, i, obj, obj2));
                }
                return;
            }
            // Horizontal margin first, then a 10 dp rounded background in the theme's background
            // color, so the card is inset from the screen edges rather than filling them.
            Modifier modifierP = bridges.FoundationBridges.background(bridges.FoundationLayoutBridges.padding$default(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, composerDefsH, 6), 0.0f, 2, null), ComposeExtensionsKt.colorAttribute(R.attr.termius_background_background, composerDefsH, 6), bridges.FoundationShapeBridges.RoundedCornerShape(10));
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            int i3 = 0;
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(top, start, composerDefsH, 0);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerDefsH, 0));
            CompositionLocalMap compositionLocalMap = composerDefsH.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerDefsH, modifierP);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerDefsH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerDefsH.startReusableNode();
            if (composerDefsH.getInserting()) {
                composerDefsH.createNode(constructor);
            } else {
                composerDefsH.useNode();
            }
            Composer composerA = composerDefsH;
            bridges.RuntimeBridges.set(composerA, measurePolicyA, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(composerA, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iHashCode))) {
                composerA.updateRememberedValue(Integer.valueOf(iHashCode));
                composerA.apply(Integer.valueOf(iHashCode), function2B);
            }
            bridges.RuntimeBridges.set(composerA, modifierE, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            composerDefsH.startReplaceGroup(-679016924);
            // i3 is the position in list, empty sections included; throwIndexOverflow guards
            // against an index that has wrapped negative.
            for (Object next : list) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                SetupTeamVaultShareEntitiesSectionType setupTeamVaultShareEntitiesSectionType = (SetupTeamVaultShareEntitiesSectionType) next;
                // Empty sections get neither a row nor a divider.
                if (!setupTeamVaultShareEntitiesSectionType.getItems().isEmpty()) {
                    composerDefsH.startReplaceGroup(-679016421);
                    // A divider goes above a drawn row whose position in list is 1 or more; the
                    // position counts skipped empty sections as well.
                    if (i3 >= 1 && i3 <= CollectionsKt.getLastIndex(list)) {
                        bridges.Material3Bridges.HorizontalDivider(null, 0.0f, ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composerDefsH, 6), composerDefsH, 0, 3);
                    }
                    composerDefsH.endReplaceGroup();
                    // Each section type maps to its own icon and label resource, and the number
                    // shown is that section's item count; Hosts and KnownHosts share the
                    // ic_gradient_host icon.
                    if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                        composerDefsH.startReplaceGroup(1005682128);
                        // (i2 << 6) & 7168 moves this fragment's bits from slot 1 (bits 4 to 6) up
                        // to slot 3 (bits 10 to 12) and leaves slots 0 to 2 at zero, so
                        // renderSectionItem compares the icon, label and count itself.
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_group, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_groups, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.Groups) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                        composerDefsH.startReplaceGroup(1006083113);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_gradient_host, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_hosts, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.Hosts) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                        composerDefsH.startReplaceGroup(1006493739);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_snippets, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_snippets, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.Snippets) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                        composerDefsH.startReplaceGroup(1006909852);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_snippet_package, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_snippet_packages, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.SnippetPackages) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                        composerDefsH.startReplaceGroup(1007340318);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.menu_portforward, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_port_forwardings, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.PortForwardings) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                        composerDefsH.startReplaceGroup(1007763561);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_identity, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_identities, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.Identities) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else if (setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                        composerDefsH.startReplaceGroup(1008173040);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_key, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_ssh_keys, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.SshKeys) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    } else {
                        // A section type outside the eight handled ones throws
                        // NoWhenBranchMatchedException.
                        if (!(setupTeamVaultShareEntitiesSectionType instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts)) {
                            composerDefsH.startReplaceGroup(-937389774);
                            composerDefsH.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                        }
                        composerDefsH.startReplaceGroup(1008579171);
                        renderSectionItem(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_gradient_host, composerDefsH, 54), StringResources_androidKt.stringResource(R.string.expandable_section_known_hosts, composerDefsH, 6), ((SetupTeamVaultShareEntitiesSectionType.KnownHosts) setupTeamVaultShareEntitiesSectionType).getItems().size(), composerDefsH, (i2 << 6) & 7168);
                        composerDefsH.endReplaceGroup();
                    }
                }
                i3 = i4;
            }
            composerDefsH.endReplaceGroup();
            // Closes the card column after every section has been visited.
            composerDefsH.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerDefsH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK2 = composerDefsH.endRestartGroup();
        if (scopeUpdateScopeK2 != null) {
            // Restart lambda for the normal path, where the card was drawn.
            scopeUpdateScopeK2.updateScope((obj, obj2) -> renderSharedEntitiesWrapper(this, list, i, obj, obj2));
        }
    }

    /**
     * Restart lambda registered on the early, nothing-drawn return; it reruns the same method with
     * bit 0 set, like renderSharedEntitiesWrapper.
     */
    private static final Unit renderSharedEntitiesAltWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, List list, int i, Composer composer, int i2) {
        setupTeamVaultSuccessScreen.renderSharedEntitiesSection(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    private static final Unit renderSharedEntitiesWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, List list, int i, Composer composer, int i2) {
        setupTeamVaultSuccessScreen.renderSharedEntitiesSection(list, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * This and the following static accessors forward their arguments unchanged, letting code
     * outside the private methods, such as the anonymous composable lambdas, call them.
     */
    public static final void renderDescriptionPublic(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, String str, Modifier modifier, Composer composer, int i) {
        setupTeamVaultSuccessScreen.renderDescriptionText(str, modifier, composer, i);
    }

    public static final void renderFooterPublic(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, Composer composer, int i) {
        setupTeamVaultSuccessScreen.renderFooter(composer, i);
    }

    public static final void renderHeaderPublic(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, Composer composer, int i) {
        setupTeamVaultSuccessScreen.renderHeader(composer, i);
    }

    public static final void renderScreenContentPublic(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, SetupTeamVaultSuccessViewModel.UiState uiState, Composer composer, int i) {
        setupTeamVaultSuccessScreen.renderScreenContent(uiState, composer, i);
    }

    public static final void renderSharedEntitiesPublic(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, List list, Composer composer, int i) {
        setupTeamVaultSuccessScreen.renderSharedEntitiesSection(list, composer, i);
    }

    /**
     * Used by the content lambda in initViews to reach the private view model getter.
     */
    public static final SetupTeamVaultSuccessViewModel getViewModelOf(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen) {
        return setupTeamVaultSuccessScreen.getViewModel();
    }

    // Applies window insets to the root view.
    private final void initToolbar() {
        // The listener is given the system bar and display cutout inset types.
        WindowInsetsListener insetsListener = new WindowInsetsListener(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.displayCutout());
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().getRoot(), insetsListener);
    }

    /**
     * Resolved through NavArgsLazy from the fragment's arguments.
     */
    private final SetupTeamVaultSuccessScreenArgs getArgs() {
        return (SetupTeamVaultSuccessScreenArgs) this.argsDelegate.getValue();
    }

    /**
     * Throws IllegalStateException when called outside the view lifecycle: before onCreateView
     * assigns the binding or after onDestroyView clears it.
     */
    private final SetupTeamVaultSuccessBinding getBinding() {
        SetupTeamVaultSuccessBinding setupTeamVaultSuccessBinding = this.binding;
        if (setupTeamVaultSuccessBinding != null) {
            return setupTeamVaultSuccessBinding;
        }
        throw new IllegalStateException();
    }

    /**
     * First call creates the view model, or returns the instance this fragment's store already
     * holds.
     */
    private final SetupTeamVaultSuccessViewModel getViewModel() {
        return (SetupTeamVaultSuccessViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Empty back handler: while it is enabled the dispatcher hands back presses to it instead of
     * the default handling, so back does nothing on this screen.
     */
    private static final Unit handleBackPress(OnBackPressedCallback onBackPressedCallback) {
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        return Unit.INSTANCE;
    }

    /**
     * Builds the factory from the navigation arguments: a count of 2 and an array of 3 sections
     * yield a factory for 2 invited colleagues and a 3-element list.
     */
    private static final ViewModelProvider.Factory createViewModelFactory(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen) {
        int invitedColleaguesCount = setupTeamVaultSuccessScreen.getArgs().getInvitedColleaguesCount();
        SetupTeamVaultShareEntitiesSectionType[] sharedEntities = setupTeamVaultSuccessScreen.getArgs().getSharedEntities();
        // A null sections array throws NullPointerException here instead of reaching
        // ArraysKt.toList.
        Intrinsics.checkNotNullExpressionValue(sharedEntities, "getSharedEntities(...)");
        List list = ArraysKt.toList(sharedEntities);
        return new SetupTeamVaultSuccessViewModelFactory(invitedColleaguesCount, list);
    }

    private final void initViews() {
        ComposeView composeView = getBinding().composeView;
        // The composition is disposed when the view tree's lifecycle is destroyed, which for a
        // fragment view follows its view lifecycle rather than the fragment's.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(499098180, true, new Function2() {
            public static final SetupTeamVaultSuccessViewModel.UiState uiStateOf(State state) {
                return readUiState(state);
            }

            // Casts the State's current value to UiState; a read during composition subscribes the
            // reading scope to later values.
            private static final SetupTeamVaultSuccessViewModel.UiState readUiState(State state) {
                return (SetupTeamVaultSuccessViewModel.UiState) state.getValue();
            }

            public final void render(Composer composer, int i) {
                // No parameters besides the flags: skips when bit 0 is clear, bit 1 is set and the
                // composer allows skipping.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(499098180, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.initViews.<anonymous>.<anonymous> (SetupTeamVaultSuccessScreen.kt:135)");
                }
                // Collects the view model's uiState flow into Compose State while the lifecycle is
                // at least STARTED, the default; each new value invalidates the scopes that read
                // it.
                State uiState = FlowExtKt.collectAsStateWithLifecycle(SetupTeamVaultSuccessScreen.getViewModelOf(SetupTeamVaultSuccessScreen.this).getUiState(), (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
                // AppTheme wraps the content, and ScreenStateContent receives the State object
                // rather than its value, so the value is read inside that lambda.
                AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1601099464, true, new ScreenStateContent(SetupTeamVaultSuccessScreen.this, uiState), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Draws centered body-style text in the secondary text color. Slots: str (4/2) and modifier
     * (32/16).
     */
    private final void renderDescriptionText(final String str, final Modifier modifier, Composer composer, final int i) {
        int i2;
        Composer composerDefsH = composer.startRestartGroup(-634469823);
        if ((i & 6) == 0) {
            i2 = (composerDefsH.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerDefsH.changed(modifier) ? 32 : 16;
        }
        int i3 = i2;
        if ((i3 & 19) != 18 || !composerDefsH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-634469823, i3, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.DescriptionText (SetupTeamVaultSuccessScreen.kt:278)");
            }
            long jF = ComposeExtensionsKt.colorAttribute(android.R.attr.textColorSecondary, composerDefsH, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composerDefsH, 6).getBody();
            // i3 & 126 keeps bits 1 to 6, exactly slots 0 and 1, which line up with Text's text
            // and modifier parameters, so Text reuses these comparisons; 4 + 16 = 20 passes
            // through as 20.
            int i4 = i3 & 126;
            bridges.Material3Bridges.Text(str, modifier, jF, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, textStyle, composerDefsH, i4, 0, 130040);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerDefsH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerDefsH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope((obj, obj2) -> renderDescriptionWrapper(this, str, modifier, i, obj, obj2));
        }
    }

    private static final Unit renderDescriptionWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, String str, Modifier modifier, int i, Composer composer, int i2) {
        setupTeamVaultSuccessScreen.renderDescriptionText(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the bottom bar over the foreground background color: a divider, the edge margin, a
     * full-width accent button, and the margin again. Only slot 0 is used, for this (4 changed, 2
     * same); mask 3 with value 2 means same and not forced.
     */
    private final void renderFooter(Composer composer, final int i) {
        int i1 = i;
        Composer composerDefsH = composer.startRestartGroup(-772914361);
        if ((i & 6) == 0) {
            i1 = (composerDefsH.changedInstance(this) ? 4 : 2) | i;
        }
        if ((i1 & 3) != 2 || !composerDefsH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-772914361, i1, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.Footer (SetupTeamVaultSuccessScreen.kt:380)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierBackground = bridges.FoundationBridges.background$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), ComposeExtensionsKt.colorAttribute(R.attr.termius_background_foreground, composerDefsH, 6), null, 2, null);
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerDefsH, 0);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerDefsH, 0));
            CompositionLocalMap compositionLocalMap = composerDefsH.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerDefsH, modifierBackground);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerDefsH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerDefsH.startReusableNode();
            if (composerDefsH.getInserting()) {
                composerDefsH.createNode(constructor);
            } else {
                composerDefsH.useNode();
            }
            Composer composerA = composerDefsH;
            bridges.RuntimeBridges.set(composerA, measurePolicyA, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(composerA, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iHashCode))) {
                composerA.updateRememberedValue(Integer.valueOf(iHashCode));
                composerA.apply(Integer.valueOf(iHashCode), function2B);
            }
            bridges.RuntimeBridges.set(composerA, modifierE, companion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            bridges.Material3Bridges.HorizontalDivider(null, 0.0f, ColorResources_androidKt.colorResource(R.color.colorDividerAlt, composerDefsH, 6), composerDefsH, 0, 3);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, composerDefsH, 6)), composerDefsH, 0);
            composerDefsH.startReplaceGroup(5004770);
            boolean zG = composerDefsH.changedInstance(this);
            Object objE = composerDefsH.rememberedValue();
            // The click lambda is rebuilt only when this fragment instance differs from the
            // remembered one, so the button keeps one stable lambda across recompositions.
            if (zG || objE == Composer.Companion.getEmpty()) {
                objE = (Function0) () -> onFooterButtonClick(this);
                composerDefsH.updateRememberedValue(objE);
            }
            Function0 onClick = (Function0) objE;
            composerDefsH.endReplaceGroup();
            // Padding comes before fillMaxWidth, so the button spans the width minus one edge
            // margin on each side.
            ComposeButtonKt.accentButton(onClick, bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding$default(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, composerDefsH, 6), 0.0f, 2, null), 0.0f, 1, null), false, ButtonIcons.Companion.getDefault(), composerDefsH, 3072, 4);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.default_screen_edge_margin, composerDefsH, 6)), composerDefsH, 0);
            composerDefsH.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerDefsH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerDefsH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope((obj, obj2) -> renderFooterWrapper(this, i, obj, obj2));
        }
    }

    /**
     * Ends the flow from the footer button: result code 1000 on the host activity, which then
     * finishes.
     */
    private static final Unit onFooterButtonClick(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen) {
        setupTeamVaultSuccessScreen.finishWithResult(1000);
        return Unit.INSTANCE;
    }

    private static final Unit renderFooterWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, int i, Composer composer, int i2) {
        // Sets bit 0 so the restarted footer recomposes.
        setupTeamVaultSuccessScreen.renderFooter(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the success header: a checkmark with a confetti animation overlaid, then the title
     * with a gradient-highlighted phrase. It has no parameters, so only bit 0 decides whether it
     * may skip.
     */
    private final void renderHeader(Composer composer, final int i) {
        Composer composerDefsH = composer.startRestartGroup(1691378233);
        if ((i & 1) != 0 || !composerDefsH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1691378233, i, -1, "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.Header (SetupTeamVaultSuccessScreen.kt:218)");
            }
            // Loads the confetti animation from a raw resource; the composition stays null until
            // parsing finishes.
            LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(bridges.LottieComposeBridges.RawRes(R.raw.confetti), null, null, null, null, null, composerDefsH, 6, 62);
            // Progress animates over the loaded composition; it is read through the lambda below
            // rather than here.
            final LottieAnimationState progressState = AnimateLottieCompositionAsStateKt.animateLottieCompositionAsState(getLottieComposition(compositionResult), false, false, false, null, 0.0f, 0, null, false, false, composerDefsH, 0, 1022);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierWidth = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composerDefsH, 0);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerDefsH, 0));
            CompositionLocalMap compositionLocalMap = composerDefsH.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(composerDefsH, modifierWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (composerDefsH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerDefsH.startReusableNode();
            if (composerDefsH.getInserting()) {
                composerDefsH.createNode(constructor);
            } else {
                composerDefsH.useNode();
            }
            Composer composerA = composerDefsH;
            bridges.RuntimeBridges.set(composerA, columnMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(composerA, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 function2B = companion.getSetCompositeKeyHash();
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iHashCode))) {
                composerA.updateRememberedValue(Integer.valueOf(iHashCode));
                composerA.apply(Integer.valueOf(iHashCode), function2B);
            }
            bridges.RuntimeBridges.set(composerA, modifierE, companion.getSetModifier());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, 46), composerDefsH, 6);
            Alignment center = alignment.getCenter();
            // A 124 by 120 dp box, centered horizontally, holding its children centered; later
            // children draw on top, so the confetti overlays the 72 dp checkmark.
            Modifier boxModifier = bridges.FoundationLayoutBridges.size(columnScope.align(modifierCompanion, alignment.getCenterHorizontally()), 124, 120);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerDefsH, 0));
            CompositionLocalMap boxLocalMap = composerDefsH.getCurrentCompositionLocalMap();
            Modifier boxModifierE = ComposedModifierKt.materializeModifier(composerDefsH, boxModifier);
            Function0 boxConstructor = companion.getConstructor();
            if (composerDefsH.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerDefsH.startReusableNode();
            if (composerDefsH.getInserting()) {
                composerDefsH.createNode(boxConstructor);
            } else {
                composerDefsH.useNode();
            }
            Composer boxUpdater = composerDefsH;
            bridges.RuntimeBridges.set(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 boxSetHash = companion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxHashCode))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxHashCode));
                boxUpdater.apply(Integer.valueOf(boxHashCode), boxSetHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxModifierE, companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            ImageKt.Image(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_gradient_checkmark, composerDefsH, 54), null, bridges.FoundationLayoutBridges.size(modifierCompanion, 72), null, null, 0.0f, null, composerDefsH, 432, 120);
            LottieComposition composition = getLottieComposition(compositionResult);
            composerDefsH.startReplaceGroup(5004770);
            boolean zV = composerDefsH.changed(progressState);
            Object objE = composerDefsH.rememberedValue();
            // The progress lambda is rebuilt only when progressState changes, and it reads the
            // value only when LottieAnimation calls it, so animation frames do not recompose the
            // header.
            if (zV || objE == Composer.Companion.getEmpty()) {
                objE = (Function0) () -> headerProgress(progressState);
                composerDefsH.updateRememberedValue(objE);
            }
            Function0 progress = (Function0) objE;
            composerDefsH.endReplaceGroup();
            Color[] gradientColors = new Color[2];
            LottieAnimationKt.LottieAnimation(composition, progress, null, false, false, false, false, null, false, null, null, null, false, false, null, null, false, composerDefsH, 0, 0, 131068);
            // Closes the box; the spacer and title that follow go back into the header column.
            composerDefsH.endNode();
            float f1 = 20;
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, f1), composerDefsH, 6);
            Brush.Companion brushCompanion = Brush.Companion;
            gradientColors[0] = bridges.UiGraphicsBridges.box(ColorResources_androidKt.colorResource(R.color.palette_blue, composerDefsH, 6));
            gradientColors[1] = bridges.UiGraphicsBridges.box(ColorResources_androidKt.colorResource(R.color.palette_green, composerDefsH, 6));
            Brush gradientBrush = bridges.UiGraphicsBridges.linearGradient$default(brushCompanion, CollectionsKt.listOf(gradientColors), 0L, 0L, 0, 14, null);
            composerDefsH.startReplaceGroup(1452320998);
            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            String title = StringResources_androidKt.stringResource(R.string.your_team_vault_has_been_configured, composerDefsH, 6);
            String highlight = StringResources_androidKt.stringResource(R.string.your_team_vault_has_been_configured_highlight_helper, composerDefsH, 6);
            builder.append(title);
            // The highlight range is the first occurrence of the helper string in the title: title
            // "Your vault is ready" with highlight "ready" gives start 14 and end 19. The helper
            // must occur in the title, since indexOf returns -1 when it does not.
            int highlightStart = StringsKt.indexOf(title, highlight, 0, false);
            // Those characters are painted with the blue to green gradient brush; the rest keeps
            // the title style.
            builder.addStyle(bridges.UiTextBridges.SpanStyle(gradientBrush), highlightStart, highlightStart + highlight.length());
            AnnotatedString annotatedTitle = builder.toAnnotatedString();
            composerDefsH.endReplaceGroup();
            TextStyle titleStyle = AppTheme.INSTANCE.getTypography(composerDefsH, 6).getTitle();
            int centerAlign = bridges.UiTextStyleBridges.getCenter();
            bridges.Material3Bridges.Text(annotatedTitle, columnScope.align(modifierCompanion, alignment.getCenterHorizontally()), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(centerAlign), 0L, 0, false, 0, 0, null, null, titleStyle, composerDefsH, 0, 0, 261116);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(modifierCompanion, f1), composerDefsH, 6);
            // Closes the header column.
            composerDefsH.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerDefsH.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeK = composerDefsH.endRestartGroup();
        if (scopeUpdateScopeK != null) {
            scopeUpdateScopeK.updateScope((obj, obj2) -> renderHeaderWrapper(this, i, obj, obj2));
        }
    }

    /**
     * Progress callback handed to LottieAnimation, read once per call.
     */
    private static final float headerProgress(LottieAnimationState lottieAnimationState) {
        return floatFromState(lottieAnimationState);
    }

    private static final Unit renderHeaderWrapper(SetupTeamVaultSuccessScreen setupTeamVaultSuccessScreen, int i, Composer composer, int i2) {
        // Sets bit 0 so the restarted header recomposes.
        setupTeamVaultSuccessScreen.renderHeader(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Sets the result code on the host activity, then finishes it; requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    private final void finishWithResult(int i) {
        Activity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
        activityRequireActivity.setResult(i);
        activityRequireActivity.finish();
    }

    /**
     * Current composition, or null while the raw resource is still loading.
     */
    private static final LottieComposition getLottieComposition(LottieCompositionResult lottieCompositionResult) {
        return lottieCompositionResult.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is tied to this fragment as lifecycle owner, registered disabled and then
        // enabled below, so from attach on the empty handleBackPress takes every back press.
        this.backPressedCallback = OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, false, callback -> handleBackPress(callback));
        OnBackPressedCallback onBackPressedCallback = this.backPressedCallback;
        if (onBackPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            onBackPressedCallback = null;
        }
        onBackPressedCallback.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, viewGroup, savedInstanceState);
        // The binding must be assigned before initToolbar and initViews, because both go through
        // getBinding, which throws while it is null.
        this.binding = SetupTeamVaultSuccessBinding.inflate(inflater, viewGroup, false);
        initToolbar();
        initViews();
        ConstraintLayout constraintLayoutB = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayoutB, "getRoot(...)");
        return constraintLayoutB;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the reference to the destroyed view hierarchy; the fragment
        // itself may outlive its view and inflate a new one later.
        this.binding = null;
    }

    @Override
    public void onDetach() {
        OnBackPressedCallback onBackPressedCallback = this.backPressedCallback;
        if (onBackPressedCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onBackPressedCallback");
            onBackPressedCallback = null;
        }
        // Removes the callback before detaching, so later back presses are no longer consumed by
        // this fragment; the check above throws if onAttach never set the field.
        onBackPressedCallback.remove();
        super.onDetach();
    }
}
