/*
 * Builds the biometric key generator screen and registers it as a navigation destination.
 * registerGenerateBiometricKeyRoute attaches the destination with shared transitions, and its
 * content ends in composeScreen. composeScreen resolves the view model, collects its
 * generate-enabled state, and lays out a scaffold whose top bar comes from biometricTopAppBar and
 * whose body hosts GenerateBiometricKeyScreen as a fragment. Input travels two ways: the save
 * button sends a SaveClick action into the view model, and effects the view model emits come back
 * through handleViewModelEffect. That handler either closes the screen or opens the edit route,
 * and then reports the data change.
 */
package keychain;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import androidx.fragment.compose.FragmentStateKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.fragments.sshkeys.GenerateBiometricKeyScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyGeneratorScreenViewModel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.helpers.ComposeExtensionsKt;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;

public abstract class BiometricKeyGeneratorScreenKt {
    /**
     * Draws the top app bar: a back or close button at the start, and a save action only while
     * generation is enabled. Each parameter owns a 3-bit slot in the changed flags (2/4, 16/32,
     * 128/256, 1024/2048, 8192/16384). When a slot is 0, the composer compares the argument and
     * records the low value for unchanged or the high value for changed.
     */
    private static final void biometricTopAppBar(final boolean isGenerateEnabled, final Function0 onBackClick, final Function0 onSaveClick, final boolean isFromPicker, final boolean isInPanel, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1479950810);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isGenerateEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onBackClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onSaveClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(isFromPicker) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 16384 : 8192;
        }
        // 9363 selects the force bit and the low bit of every slot, so reading exactly 9362 means
        // all five arguments are unchanged and no restart is forced. For example, a new
        // onSaveClick sets 256 instead of 128, the masked value becomes 9234, and the bar is drawn
        // again.
        if ((dirty & 9363) != 9362 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1479950810, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar (ComposeBiometricKeyGeneratorScreen.kt:130)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor;
            // Panel mode paints the bar with the panel background so it matches the surrounding
            // panel, and other layouts use the regular screen background. Separate replace groups
            // keep the two theme reads apart in the slot table.
            if (isInPanel) {
                restartComposer.startReplaceGroup(-1374930644);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1374845332);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
                restartComposer.endReplaceGroup();
            }
            // Only the container colour is set. Mask 62 leaves the five following colour
            // arguments, passed as 0L, at their defaults.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, 0 << 18, 62);
            bridges.Material3Bridges.TopAppBar(BiometricKeyGeneratorSingletons.instance.getCreateTitle(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(713040288, true, new Function2() {
                private static final Unit invoke$lambda$0(Function0 onClick) {
                    onClick.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(713040288, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:148)");
                    }
                    // The click wrapper is remembered and rebuilt only when onBackClick differs
                    // from the stored value, so IconButton does not receive a new lambda on every
                    // pass.
                    composer2.startReplaceGroup(5004770);
                    boolean backChanged = composer2.changed(onBackClick);
                    Object remembered = composer2.rememberedValue();
                    if (backChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new Function0() {
                            @Override
                            public final Object invoke() {
                                return invoke$lambda$0(onBackClick);
                            }
                        };
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer2.endReplaceGroup();
                    // 1572864 marks the icon content slot as static. Mask 62 leaves the five
                    // arguments between onClick and the content at their defaults. The choice
                    // between close and arrow is made in BackIconContent.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1246637758, true, new BackIconContent(isFromPicker, isInPanel), composer2, 54), composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-146909481, true, new Function3() {
                private static final Unit invoke$lambda$0(Function0 onClick) {
                    onClick.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope rowScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                    // Skips when the flags masked by 17 read 16 and the composer allows skipping,
                    // which leaves the previous actions in place.
                    if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-146909481, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:160)");
                    }
                    // The action button is only shown while generating is possible.
                    if (isGenerateEnabled) {
                        // The remembered save wrapper sits inside the enabled branch, so it exists
                        // only while generation is enabled. It is rebuilt when onSaveClick differs
                        // from the stored value.
                        composer2.startReplaceGroup(5004770);
                        boolean saveChanged = composer2.changed(onSaveClick);
                        Object remembered = composer2.rememberedValue();
                        if (saveChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new Function0() {
                                @Override
                                public final Object invoke() {
                                    return invoke$lambda$0(onSaveClick);
                                }
                            };
                            composer2.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer2.endReplaceGroup();
                        IconButtonKt.IconButton(onClick, null, false, null, null, null, BiometricKeyGeneratorSingletons.instance.getSaveButton(), composer2, 1572864, 62);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), 0.0f, null, colors, null, restartComposer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the bar drawn last time is kept.
            restartComposer.skipToGroupEnd();
        }
        // When a restart scope exists, the registered lambda re-enters through
        // biometricTopAppBarRecomposed with the same arguments and the original flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return BiometricKeyGeneratorScreenKt.biometricTopAppBarRecomposed(isGenerateEnabled, onBackClick, onSaveClick, isFromPicker, isInPanel, changed, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry: it runs biometricTopAppBar again with the captured arguments. The original
     * flags get the force bit added and are normalised by updateChangedFlags.
     */
    private static final Unit biometricTopAppBarRecomposed(boolean isGenerateEnabled, Function0 onBackClick, Function0 onSaveClick, boolean isFromPicker, boolean isInPanel, int changed, Composer composer, int force) {
        biometricTopAppBar(isGenerateEnabled, onBackClick, onSaveClick, isFromPicker, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry composable for the screen. The defaults mask marks omitted arguments: bit 2
     * isFromPicker, 4 isInPanel, 8 modifier, 16 onBackClick, 32 onDataChanged, 64
     * onNavigateToKeyEdit and 128 viewModel. Every omitted argument is flagged static in dirty,
     * but only isFromPicker, modifier and viewModel receive replacement values below.
     */
    public static final void composeScreen(final String funnelId, boolean isFromPicker, final boolean isInPanel, Modifier modifier, final Function0 onBackClick, final Function0 onDataChanged, final Function1 onNavigateToKeyEdit, BiometricKeyGeneratorScreenViewModel viewModel, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(onNavigateToKeyEdit, "onNavigateToKeyEdit");
        Composer restartComposer = composer.startRestartGroup(1935260018);
        int isFromPickerDefault = defaults & 2;
        // isFromPicker is tracked in the slot worth 16/32. An omitted value is flagged static (48)
        // without being compared.
        int dirty = isFromPickerDefault != 0 ? changed | 48 : (changed & 48) == 0 ? changed | (restartComposer.changed(isFromPicker) ? 32 : 16) : changed;
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        }
        // The view-model slot starts as unchanged (4194304) and switches to changed (8388608) only
        // when a caller-supplied instance differs from the stored one. A defaulted view model
        // always stays unchanged.
        int viewModelFlag = 4194304;
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changedInstance(onBackClick) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changedInstance(onDataChanged) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToKeyEdit) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            if ((defaults & 128) == 0 && restartComposer.changedInstance(viewModel)) {
                viewModelFlag = 8388608;
            }
            dirty |= viewModelFlag;
        }
        // 4793489 selects the force bit plus the low bit of each slot from isFromPicker through
        // viewModel, so 4793488 means none of them changed and no restart is forced.
        if ((dirty & 4793489) != 4793488 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // On a forced restart with defaults still valid, the default block is skipped. The
            // values held from the previous pass are kept, so the view model is not looked up
            // again.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 128) != 0) {
                    // Clearing bits 22 to 24 of dirty drops the view-model slot back to uncertain,
                    // because the instance came from the earlier lookup and not from the caller.
                    dirty &= -29360129;
                }
            } else {
                // Default values for omitted arguments.
                if (isFromPickerDefault != 0) {
                    isFromPicker = false;
                }
                modifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if ((defaults & 128) != 0) {
                    // The view model is scoped to the nearest ViewModelStoreOwner in the
                    // composition, and without one the screen fails with IllegalStateException.
                    // Creation extras come from the owner's defaults when it provides them, and
                    // otherwise the empty set is used.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    viewModel = (BiometricKeyGeneratorScreenViewModel) androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BiometricKeyGeneratorScreenViewModel.class), owner, null, null, extras, restartComposer, 0, 0);
                    dirty &= -29360129;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1935260018, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen (ComposeBiometricKeyGeneratorScreen.kt:54)");
            }
            final boolean fromPicker = isFromPicker;
            final Modifier screenModifier = modifier;
            final BiometricKeyGeneratorScreenViewModel screenViewModel = viewModel;
            BiometricKeyGeneratorScreenViewModel.Companion.bind(screenViewModel);
            // Lifecycle-aware collection turns the enabled flag into State. The trailing mask 7
            // leaves the lifecycle owner, minimum state and context at their defaults.
            final State generateEnabledState = androidx.lifecycle.compose.FlowExtKt.collectAsStateWithLifecycle(screenViewModel.isGenerateButtonEnabled(), (androidx.lifecycle.LifecycleOwner) null, null, null, restartComposer, 0, 7);
            kotlinx.coroutines.flow.SharedFlow fragmentActions = screenViewModel.getFragmentActions();
            restartComposer.startReplaceGroup(-1224400529);
            // The effect handler is rebuilt only when dirty marks one of the values it captures as
            // changed: onBackClick (16384), onDataChanged (131072), onNavigateToKeyEdit (1048576)
            // or isFromPicker (32). isInPanel is not captured, so it is not part of this check.
            boolean callbacksChanged = ((57344 & dirty) == 16384) | ((458752 & dirty) == 131072) | ((3670016 & dirty) == 1048576) | ((dirty & 112) == 32);
            Object remembered = restartComposer.rememberedValue();
            if (callbacksChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return BiometricKeyGeneratorScreenKt.handleViewModelEffect(onBackClick, onDataChanged, onNavigateToKeyEdit, fromPicker, (BiometricKeyGeneratorScreenViewModel.ScreenEffect) obj);
                    }
                };
                restartComposer.updateRememberedValue(remembered);
            }
            Function1 onEffect = (Function1) remembered;
            restartComposer.endReplaceGroup();
            // The view model's fragment-action flow and the effect handler are passed to
            // collectAsEffect. handleViewModelEffect is where each ScreenEffect is acted on.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onEffect, restartComposer, 0, 1);
            restartComposer.startReplaceGroup(5004770);
            // The save callback depends only on the view model, so it is rebuilt only when a
            // different view model instance arrives.
            boolean viewModelChanged = restartComposer.changedInstance(screenViewModel);
            Object rememberedSave = restartComposer.rememberedValue();
            if (viewModelChanged || rememberedSave == Composer.Companion.getEmpty()) {
                rememberedSave = new Function0() {
                    @Override
                    public final Object invoke() {
                        return BiometricKeyGeneratorScreenKt.dispatchSaveClick(screenViewModel);
                    }
                };
                restartComposer.updateRememberedValue(rememberedSave);
            }
            final Function0 onSaveClick = (Function0) rememberedSave;
            restartComposer.endReplaceGroup();
            // Shifting dirty right by 9 moves the modifier's slot into the scaffold's first slot.
            // 805306416 marks the top-bar and content lambdas static, and mask 508 leaves every
            // argument between them at its default. The top bar reads generateEnabledState inside
            // its own lambda, so the save action follows the flow's latest value.
            bridges.Material3Bridges.Scaffold(screenModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(-1431324370, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1431324370, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:92)");
                        }
                        BiometricKeyGeneratorScreenKt.showTopAppBar(BiometricKeyGeneratorScreenKt.isGenerateEnabled(generateEnabledState), onBackClick, onSaveClick, fromPicker, isInPanel, composer2, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    composer2.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(984402115, true, new Function3() {
                public final void invoke(PaddingValues innerPaddings, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    if ((changed2 & 6) == 0) {
                        changed2 |= composer2.changed(innerPaddings) ? 4 : 2;
                    }
                    if ((changed2 & 19) == 18 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(984402115, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeBiometricKeyGeneratorScreen.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:101)");
                    }
                    // The fragment gets picker and panel mode only through these bundle keys. A
                    // key renamed here must also be renamed where the fragment reads it, or the
                    // lookup there finds nothing.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_from_key_picker", fromPicker);
                    bundle.putBoolean("isInPanel", isInPanel);
                    // The scaffold's inner padding keeps the fragment clear of the top bar, and
                    // the fragment fills the available width. The same screen modifier also sizes
                    // the scaffold itself.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(PaddingKt.padding(screenModifier, innerPaddings), 0.0f, 1, null);
                    composer2.startReplaceableGroup(1765406104);
                    // rememberFragmentState keeps the fragment's state tied to this composition
                    // slot, and NoOpFragmentCallback is passed as the fragment callback.
                    androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(GenerateBiometricKeyScreen.class, fragmentModifier, FragmentStateKt.rememberFragmentState(composer2, 0), bundle, NoOpFragmentCallback.INSTANCE, composer2, 0, 0);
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
            }, restartComposer, 54), restartComposer, ((dirty >> 9) & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved defaults are written back so that the restart lambda below captures
            // them and not the omitted arguments.
            isFromPicker = fromPicker;
            modifier = screenModifier;
        } else {
            restartComposer.skipToGroupEnd();
        }
        final boolean recomposeFromPicker = isFromPicker;
        final Modifier recomposeModifier = modifier;
        final BiometricKeyGeneratorScreenViewModel recomposeViewModel = viewModel;
        // A restart re-enters through composeScreenRecomposed with these captured values and the
        // original defaults mask.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return BiometricKeyGeneratorScreenKt.composeScreenRecomposed(funnelId, recomposeFromPicker, isInPanel, recomposeModifier, onBackClick, onDataChanged, onNavigateToKeyEdit, recomposeViewModel, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final boolean isGenerateEnabled$lambda$0(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Reacts to one view-model effect. Close runs onBackClick and then onDataChanged.
     * NavigateToKeyEdit builds the edit route from the generated key and runs onDataChanged after
     * navigating. Any other effect type throws NoWhenBranchMatchedException.
     */
    private static final Unit handleViewModelEffect(Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, boolean isFromPicker, BiometricKeyGeneratorScreenViewModel.ScreenEffect it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, BiometricKeyGeneratorScreenViewModel.ScreenEffect.Close.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else {
            if (!(it instanceof BiometricKeyGeneratorScreenViewModel.ScreenEffect.NavigateToKeyEdit)) {
                throw new NoWhenBranchMatchedException();
            }
            BiometricKeyGeneratorScreenViewModel.ScreenEffect.NavigateToKeyEdit navigateEffect = (BiometricKeyGeneratorScreenViewModel.ScreenEffect.NavigateToKeyEdit) it;
            // Every key field comes from the optional SshKeyDBModel. The id stays null when the
            // model is missing, while label, public key and update time fall back to empty
            // strings. For example, a key with no database model yields a route with a null id,
            // three empty strings, the certificate, the alias and isFromPicker.
            SshKeyDBModel sshKeyDBModel = navigateEffect.getGeneratedKey().getSshKeyDBModel();
            Long keyId = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
            SshKeyDBModel sshKeyDBModel2 = navigateEffect.getGeneratedKey().getSshKeyDBModel();
            String label = sshKeyDBModel2 != null ? sshKeyDBModel2.getLabel() : null;
            if (label == null) {
                label = "";
            }
            String str = label;
            SshKeyDBModel sshKeyDBModel3 = navigateEffect.getGeneratedKey().getSshKeyDBModel();
            String publicKey = sshKeyDBModel3 != null ? sshKeyDBModel3.getPublicKey() : null;
            String str2 = publicKey == null ? "" : publicKey;
            SshKeyDBModel sshKeyDBModel4 = navigateEffect.getGeneratedKey().getSshKeyDBModel();
            String datetime = sshKeyDBModel4 != null ? sshKeyDBModel4.getUpdatedAtTime() : null;
            // The route carries isFromPicker from this screen's own argument, so a flow started
            // from the picker keeps that flag on the edit destination.
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditBiometricKeyRoute(keyId, str, str2, datetime != null ? datetime : "", navigateEffect.getGeneratedKey().getCertificate(), navigateEffect.getKeyAlias(), isFromPicker));
            onDataChanged.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bound to the save button, it only sends SaveClick to the view model.
     */
    private static final Unit dispatchSaveClick(BiometricKeyGeneratorScreenViewModel viewModel) {
        viewModel.sendComposeAction(BiometricKeyGeneratorScreenViewModel.ComposeAction.SaveClick.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for composeScreen: it forwards the captured arguments, adds the force bit to
     * the original flags through updateChangedFlags, and keeps the original defaults mask.
     */
    private static final Unit composeScreenRecomposed(String funnelId, boolean isFromPicker, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, BiometricKeyGeneratorScreenViewModel viewModel, int changed, int defaults, Composer composer, int force) {
        composeScreen(funnelId, isFromPicker, isInPanel, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public wrapper used by the scaffold's top-bar lambda. It passes every argument straight
     * through, including the caller's flags.
     */
    public static final void showTopAppBar(boolean showTopAppBar, Function0 onBackClick, Function0 onSaveClick, boolean isFromPicker, boolean isInPanel, Composer composer, int changed) {
        biometricTopAppBar(showTopAppBar, onBackClick, onSaveClick, isFromPicker, isInPanel, composer, changed);
    }

    /**
     * Reads the collected Boolean. The value is unboxed, so the state must hold a non-null
     * Boolean.
     */
    public static final boolean isGenerateEnabled(State state) {
        return isGenerateEnabled$lambda$0(state);
    }

    /**
     * Registers the generator destination for GenerateBiometricKeyRoute with the route's type map
     * and no deep links. Forward and pop navigation use the same shared enter and exit
     * transitions. The content decodes the route from the back-stack entry before wrapping it in
     * the tablet panel wrapper.
     */
    public static final void registerGenerateBiometricKeyRoute(NavGraphBuilder navGraphBuilder, final NavHostController navController, final String navigationSuiteType, final Function0 onDataChanged, final Function0 dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerGenerateBiometricKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        androidx.navigation.compose.NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateBiometricKeyRoute.class), KeychainNavGraphRoute.GenerateBiometricKeyRoute.Companion.getTypeMap(), CollectionsKt.emptyList(), new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BiometricKeyGeneratorScreenKt.enterTransition((AnimatedContentTransitionScope) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BiometricKeyGeneratorScreenKt.exitTransition((AnimatedContentTransitionScope) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BiometricKeyGeneratorScreenKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return BiometricKeyGeneratorScreenKt.popExitTransition((AnimatedContentTransitionScope) obj);
            }
        }, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1080810783, true, new Function4() {
            // toRoute rebuilds the typed route from the entry's arguments. The panel wrapper gets
            // the navigation suite type and a content lambda that renders
            // GenerateBiometricKeyRouteContent.
            public final void invoke(AnimatedContentScope composable, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1080810783, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateBiometricKeyRoute.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:185)");
                }
                KeychainNavGraphRoute.GenerateBiometricKeyRoute generateBiometricKeyRoute = (KeychainNavGraphRoute.GenerateBiometricKeyRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateBiometricKeyRoute.class));
                TabletPanelWrapperKt.tabletPanelWrapper(navigationSuiteType, (Function3) ComposableLambdaKt.rememberComposableLambda(72977510, true, new GenerateBiometricKeyRouteContent(generateBiometricKeyRoute, navigationSuiteType, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Pop exit reuses the forward exit transition, so leaving by back looks the same as leaving
     * forward.
     */
    private static final ExitTransition popExitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition enterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    /**
     * Pop enter likewise reuses the forward enter transition.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope composable) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }
}
