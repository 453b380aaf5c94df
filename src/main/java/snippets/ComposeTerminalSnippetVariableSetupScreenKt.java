/*
 * Composes the snippet variable setup screen. It resolves the view model (from the local
 * ViewModelStoreOwner when none is passed), registers it with its panel flag, and routes the view
 * model's fragment actions to the navigation callbacks. The screen is a scaffold whose top bar
 * holds a title, a close button (CloseActionContent) and a submit action (TopAppBarContent), with
 * a background picked by inPanel. The scaffold body hosts the SnippetVariableSetup fragment in a
 * padded full-size box, with arguments built from the snippet loaded by id. Change bits and
 * defaults follow the Compose restart-group protocol, and renderScreen re-enters with the resolved
 * values.
 */
package snippets;

import bridges.Material3Bridges;
import bridges.RuntimeBridges;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetup;
import com.server.auditor.ssh.client.fragments.snippets.SnippetVariableSetupArgs;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.helpers.ComposeExtensionsKt;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.di.RepositoryProvider;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class ComposeTerminalSnippetVariableSetupScreenKt {

    public static final void ComposeTerminalSnippetVariableSetupScreen(Modifier modifier, boolean isContinueMode, SnippetSourceOrigin snippetSourceOrigin, long snippetId, boolean inPanel,
                                                                       Function0 onBackClick, Function2 onNavigateToRunSnippetTorleLio, SnippetVariableSetupScreenViewModel viewModel,
                                                                       Composer i, int changed, int changed1) {
        SnippetVariableSetupScreenViewModel viewModel2 = viewModel;
        // $dirty collects per-parameter change flags: parameter k owns bits 1+3k upward, set to
        // 1<<(1+3k) when unchanged or 2<<(1+3k) when changed. The group is left alone if the
        // caller already filled it. For snippetId, k=3 gives 1024 for unchanged and 2048 for
        // changed.
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(snippetSourceOrigin, "snippetSourceOrigin");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onNavigateToRunSnippetTorleLio, "onNavigateToRunSnippetTorleLio");
        Composer $composer = i.startRestartGroup(1327971336);
        // changed1 holds one default bit per parameter in order: 1 modifier, 2 isContinueMode, 4
        // origin, 8 snippetId, 0x10 inPanel, 0x20 onBackClick, 0x40 run callback, 0x80 viewModel.
        int defaultModifier = changed1 & 1;
        Modifier modifier2;
        if (defaultModifier != 0) {
            // A defaulted modifier gets both flag bits (6), so its group never reads as changed.
            $dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int defaultContinueMode = changed1 & 2;
        if (defaultContinueMode != 0) {
            $dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            $dirty |= $composer.changed(isContinueMode) ? 32 : 16;
        }
        if ((changed1 & 4) != 0) {
            $dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // The origin enum is compared by its ordinal.
            $dirty |= $composer.changed(snippetSourceOrigin.ordinal()) ? 256 : 128;
        }
        if ((changed1 & 8) != 0) {
            $dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            $dirty |= $composer.changed(snippetId) ? 2048 : 1024;
        }
        if ((changed1 & 0x10) != 0) {
            $dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            $dirty |= $composer.changed(inPanel) ? 16384 : 8192;
        }
        if ((changed1 & 0x20) != 0) {
            $dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            $dirty |= $composer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((changed1 & 0x40) != 0) {
            $dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            $dirty |= $composer.changedInstance(onNavigateToRunSnippetTorleLio) ? 1048576 : 524288;
        }
        // For the view model, a defaulted value (0x80 in changed1) is marked unchanged with
        // 4194304. Otherwise it is compared with composer.changed, or with changedInstance when
        // bit 0x1000000 is set in changed.
        int $dirty2 = (0xc00000 & changed) == 0
                ? $dirty | ((changed1 & 0x80) == 0 && ((0x1000000 & changed) == 0 ? $composer.changed(viewModel) : $composer.changedInstance(viewModel)) ? 8388608 : 4194304)
                : $dirty;
        // The mask keeps bit 0 and the low bit of all eight groups, and 4793490 is those low bits
        // without bit 0. So the body is skipped only when nothing was forced and no parameter was
        // marked changed (pattern 4 in bits 1-2 fails, 2 or 6 passes).
        if ((0x492493 & $dirty2) == 4793490 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // Bit 0 marks a forced restart. When the defaults recorded earlier are still valid,
            // the defaults group is skipped and the modifier and view model passed back by
            // renderScreen are kept.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((changed1 & 0x80) != 0) {
                    // Clears bits 22 to 24, the view model's flag group, so its state reads as
                    // unknown rather than unchanged.
                    $dirty2 &= 0xfe3fffff;
                }
            } else {
                if (defaultModifier != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (defaultContinueMode != 0) {
                    // isContinueMode defaults to true when the caller leaves it out.
                    isContinueMode = true;
                }
                if ((changed1 & 0x80) != 0) {
                    // Without a view model argument, one is fetched from the current
                    // ViewModelStoreOwner; an IllegalStateException is thrown when no owner is
                    // provided.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    // Owners with a default factory supply their default creation extras; any
                    // other owner gets the empty extras.
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // viewModel returns the instance kept in the owner's ViewModelStore for this
                    // class, creating it on first use, so recompositions get the same object.
                    viewModel2 = (SnippetVariableSetupScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SnippetVariableSetupScreenViewModel.class),
                            viewModelStoreOwner, null, null, extras, $composer, 0, 0);
                    $dirty2 &= 0xfe3fffff;
                } else {
                    viewModel2 = viewModel;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1327971336, $dirty2, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeTerminalSnippetVariableSetupScreen (ComposeTerminalSnippetVariableSetupScreen.kt:52)");
            }
            // These two calls run on every composition that is not skipped. The resolved view
            // model is passed to the companion's setCurrentInstance and is told whether the screen
            // sits in a panel.
            SnippetVariableSetupScreenViewModel.Companion.setCurrentInstance(viewModel2);
            viewModel2.setInPanel(inPanel);
            SoftwareKeyboardController keyboardController = $composer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
            Flow fragmentActions = viewModel2.getFragmentActions();
            $composer.startReplaceGroup(-1746271574);
            // The handler is rebuilt when the run callback (1048576 within 0x380000) or
            // onBackClick (131072 within 0x70000) was marked changed, or when the keyboard
            // controller differs. All three are captured by the handler.
            boolean invalid = ($dirty2 & 0x380000) == 1048576 | $composer.changed(keyboardController) | (0x70000 & $dirty2) == 131072;
            Object onFragmentAction = $composer.rememberedValue();
            if (invalid || onFragmentAction == Composer.Companion.getEmpty()) {
                onFragmentAction = (Function1) action -> handleFragmentAction(keyboardController, onNavigateToRunSnippetTorleLio, onBackClick,
                        (SnippetVariableSetupScreenViewModel.ScreenAction) action);
                $composer.updateRememberedValue(onFragmentAction);
            }
            Function1 onFragmentActionCallback = (Function1) onFragmentAction;
            $composer.endReplaceGroup();
            // The view model's fragment action flow and the remembered handler go to
            // collectAsEffect; the handler dispatches each ScreenAction through
            // handleFragmentAction.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onFragmentActionCallback, $composer, 0, 1);
            // Java lambdas and inner classes only capture effectively final locals, and
            // isContinueMode and viewModel2 were reassigned above, so both are copied first.
            boolean continueMode = isContinueMode;
            SnippetVariableSetupScreenViewModel screenViewModel = viewModel2;
            Material3Bridges.Scaffold(modifier2, (Function2) ComposableLambdaKt.rememberComposableLambda(1846258124, true, new Function2() {
                public final void invoke(Composer composer, int changedFlags) {
                    if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1846258124, changedFlags, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeTerminalSnippetVariableSetupScreen.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:76)");
                    }
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long containerColor;
                    // Each color branch sits in its own replace group, so flipping inPanel swaps
                    // groups instead of mismatching the theme lookup's slots.
                    if (inPanel) {
                        composer.startReplaceGroup(524718390);
                        containerColor = AppTheme.INSTANCE.getColors(composer, 6).getPanelBackground();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(524819574);
                        containerColor = AppTheme.INSTANCE.getColors(composer, 6).getBackground();
                        composer.endReplaceGroup();
                    }
                    // Only the container color is supplied; the other five color arguments are
                    // passed as 0L.
                    TopAppBarColors topAppBarColors = Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 18, 62);
                    // The top bar gets the shared title, CloseActionContent as the close button
                    // and TopAppBarContent as the submit action. Both are wrapped in remembered
                    // composable lambdas, so the bar receives the same objects across
                    // recompositions.
                    Material3Bridges.TopAppBar(ComposeTerminalSnippetVariableSetupSingletons.INSTANCE.getTitleContent(), null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(1449070790, true, new CloseActionContent(keyboardController, onBackClick), composer, 54),
                            (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(-142554307, true, new TopAppBarContent(continueMode, screenViewModel), composer, 54),
                            0.0F, null, topAppBarColors, null, composer, 3462, 178);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), null, null, null, 0, 0L, 0L, null, (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(-806119081, true, new Function3() {
                // Hosts the variable setup fragment in a full-size box inside the scaffold.
                public final void invoke(PaddingValues innerPaddings, Composer composer, int changedFlags) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings is this lambda's only parameter, so its flag group is filled
                    // here (4 changed, 2 unchanged) before the skip check against 0x13.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changedFlags & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-806119081, changedFlags, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeTerminalSnippetVariableSetupScreen.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:133)");
                    }
                    // Every time this block runs, the snippet is read from the snippet database
                    // adapter by its local id. It is then bundled with the continue mode and
                    // source origin as the fragment's arguments.
                    Bundle args = new SnippetVariableSetupArgs.Builder(continueMode, -1,
                            new SnippetItem(RepositoryProvider.getInstance().getSnippetDBAdapter().getItemByLocalId(snippetId)), false, snippetSourceOrigin).build().toBundle();
                    Intrinsics.checkNotNullExpressionValue(args, "toBundle(...)");
                    Modifier.Companion companion = Modifier.Companion;
                    // Padding comes before fillMaxSize, so the box fills only the space left after
                    // the scaffold's inner padding.
                    Modifier boxModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(PaddingKt.padding(companion, innerPaddings), 0.0F, 1, null);
                    // Box measuring with top-start alignment and propagateMinConstraints set to
                    // false.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The composite key hash identifies this node's position in the composition
                    // and is handed to the node below.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                    Function0 constructor = uiNode.getConstructor();
                    // Emitting a layout node requires an applier that accepts UI nodes.
                    // ComposablesKt.invalidApplier is invoked when the applier is absent.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new layout node is created only while inserting; on later compositions the
                    // existing node is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = composer;
                    // The measure policy and resolved composition locals are written to the node
                    // through the updater on each pass.
                    RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
                    RuntimeBridges.set(updater, compositionLocalMap, uiNode.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
                    // The key hash is pushed only on insert or when it differs from the remembered
                    // value. For example, a remembered 42 and a current 42 skip the setter call.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
                        updater.updateRememberedValue(hashCode);
                        updater.apply(hashCode, setCompositeKeyHash);
                    }
                    RuntimeBridges.set(updater, materializedModifier, uiNode.getSetModifier());
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    // The fragment fills the box, which already excludes the scaffold padding.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(companion, 0.0F, 1, null);
                    composer.startReplaceableGroup(1765406104);
                    // FragmentStateKt.rememberFragmentState keeps the fragment's saved state in composition, so the
                    // fragment state is preserved across recompositions of this block.
                    AndroidFragmentKt.AndroidFragment(SnippetVariableSetup.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer, 0), args, NoOpFragmentCallback.INSTANCE, composer, 48, 0);
                    composer.endReplaceableGroup();
                    // Closes the layout node opened by startReusableNode; the fragment emitted
                    // above is its child.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, $dirty2 & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this composable can be restarted on its own later.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            boolean finalContinueMode = isContinueMode;
            SnippetVariableSetupScreenViewModel finalViewModel = viewModel2;
            // The resolved modifier, mode and view model go back with the original flags, so a
            // restart reuses them instead of recomputing defaults.
            endRestartGroup.updateScope((composer1, changedArg) -> renderScreen(finalModifier, finalContinueMode, snippetSourceOrigin, snippetId, inPanel, onBackClick,
                    onNavigateToRunSnippetTorleLio, finalViewModel, changed, changed1, composer1, changedArg));
        }
    }

    // Hides the keyboard before navigating to host selection or back.
    private static final Unit handleFragmentAction(SoftwareKeyboardController keyboardController, Function2 onNavigateToRunSnippetTorleLio, Function0 onBackClick,
                                                   SnippetVariableSetupScreenViewModel.ScreenAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // RunSnippet carries the snippet id and script, and both are passed to the run navigation
        // callback.
        if (it instanceof SnippetVariableSetupScreenViewModel.ScreenAction.RunSnippet) {
            if (keyboardController != null) {
                keyboardController.hide();
            }
            SnippetVariableSetupScreenViewModel.ScreenAction.RunSnippet navigateAction = (SnippetVariableSetupScreenViewModel.ScreenAction.RunSnippet) it;
            onNavigateToRunSnippetTorleLio.invoke(navigateAction.getSnippetId(), navigateAction.getScript());
        } else {
            // Only Back is handled besides RunSnippet; any other action type ends in
            // NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(it, SnippetVariableSetupScreenViewModel.ScreenAction.Back.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            if (keyboardController != null) {
                keyboardController.hide();
            }
            onBackClick.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderScreen(Modifier modifier, boolean isContinueMode, SnippetSourceOrigin snippetSourceOrigin, long snippetId,
                                           boolean inPanel, Function0 onBackClick, Function2 onNavigateToRunSnippetTorleLio,
                                           SnippetVariableSetupScreenViewModel viewModel, int $changed, int $default, Composer composer, int i) {
        // Bit 0 forces the call: $dirty2 can then never match the skip pattern, and the defaults
        // group is skipped while defaults stay valid. updateChangedFlags prepares the remaining
        // flags for re-entry.
        ComposeTerminalSnippetVariableSetupScreen(modifier, isContinueMode, snippetSourceOrigin, snippetId, inPanel, onBackClick, onNavigateToRunSnippetTorleLio, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
