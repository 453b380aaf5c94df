/*
 * Hosts the SSH key generator as a Compose screen. registerGenerateSshKeyRoute adds a type-safe
 * GenerateSshKeyRoute destination that uses the shared screen transitions.
 * ComposeSshKeyGeneratorScreen lays out a Scaffold whose top bar has back and save buttons and
 * whose body embeds the GenerateSshKeyScreen fragment, with its arguments passed in a Bundle. The
 * save button only sends ActionButtonClick to the view model. Results come back as FragmentActions
 * on the view model's shared flow, and handleComposeAction turns them into back-plus-refresh or
 * into navigation to the key editor. The view model is attached before its flow is read, and each
 * composable re-registers itself through a restart lambda that replays its arguments.
 */
package keychain;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import app.helpers.ComposeExtensionsKt;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.keymanager.GenerateSshKeyScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyGeneratorScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import ui.compose.components.TabletPanelWrapperKt;

/**
 * Holds only static composables and navigation helpers, so it is never instantiated.
 */
public abstract class ComposeSshKeyGeneratorScreenKt {
    /**
     * Composable entry point. changed carries Compose's per-parameter flags: three bits per
     * parameter starting at bit 1, with bit 0 forcing recomposition. defaults has bit i set when
     * parameter i takes its default. Only modifier and viewModel get computed defaults below; the
     * other default bits just mark their slot as static. funnelId and vaultKeyId must be non-null,
     * or checkNotNullParameter throws.
     */
    public static final void ComposeSshKeyGeneratorScreen(final String funnelId, final VaultKeyId vaultKeyId, final boolean isFromObleZa, final boolean isInPanel, Modifier modifier, final Function0<Unit> onBackClick, final Function0<Unit> onDataChanged, final Function1<? super KeychainNavGraphRoute.EditSshKeyRoute, Unit> onNavigateToKeyEdit, SshKeyGeneratorScreenViewModel viewModel, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(funnelId, "funnelId");
        Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
        Composer restartComposer = composer.startRestartGroup(1822175480);
        // Compose change flags for each parameter
        if ((defaults & 2) != 0) {
            // A defaulted vaultKeyId slot gets 48 (both state bits, static), so it never counts as
            // changed. Otherwise, if the caller left bits 4-5 clear, the composer compares it, by
            // equals unless bit 6 (64, the stability bit) asks for an instance comparison. The
            // result is 32 for changed or 16 for same.
            dirty = changed | 48;
        } else if ((changed & 48) == 0) {
            dirty = (((changed & 64) == 0 ? restartComposer.changed(vaultKeyId) : restartComposer.changedInstance(vaultKeyId)) ? 32 : 16) | changed;
        }
        // Same scheme for isFromObleZa in bits 7-9: 384 means static, 256 changed and 128 same.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(isFromObleZa) ? 256 : 128;
        }
        // isInPanel uses bits 10-12: 3072 means static, 2048 changed and 1024 same.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 2048 : 1024;
        }
        // modifierDefault is kept in a local because the defaults pass below checks it again to
        // substitute Modifier.Companion; modifier occupies bits 13-15, and 24576 is its static
        // value.
        int modifierDefault = defaults & 16;
        if (modifierDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(modifier) ? 16384 : 8192;
        }
        // The three callbacks, in bits 16-18, 19-21 and 22-24, are compared by instance. A new
        // lambda object on each call therefore marks them changed even if it does the same thing.
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changedInstance(onBackClick) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changedInstance(onDataChanged) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToKeyEdit) ? 8388608 : 4194304;
        }
        // viewModel (bits 25-27) has no static shortcut. When it is to be defaulted, it is always
        // reported as same (33554432), because the value passed in is replaced below; otherwise it
        // is compared by instance.
        if ((changed & 100663296) == 0) {
            dirty |= ((defaults & 256) == 0 && restartComposer.changedInstance(viewModel)) ? 67108864 : 33554432;
        }
        Modifier currentModifier = modifier;
        SshKeyGeneratorScreenViewModel currentViewModel = viewModel;
        // Skipping needs every compared parameter to report same. 38347920 is the sum of the same
        // bits 16+128+1024+8192+65536+524288+4194304+33554432, and the mask adds bit 0, so a
        // forced run never skips.
        if ((dirty & 38347921) == 38347920 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved between startDefaults and endDefaults so the composer can tell
            // whether the remembered defaults are still valid on later passes.
            restartComposer.startDefaults();
            // Bit 0 of changed is set when this call comes from the restart lambda. If the
            // defaults are still valid, this group is skipped and the modifier and view model
            // passed in are used as given; the restart lambda captured those already resolved
            // values.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 256) != 0) {
                    // -234881025 is the complement of 234881024 (7 << 25), so this clears the
                    // viewModel slot's flags, because its value came from defaulting rather than
                    // from a caller comparison.
                    dirty &= -234881025;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 256) != 0) {
                    // Resolves the view model from the nearest ViewModelStoreOwner. It uses the
                    // owner's default creation extras when the owner provides them and empty
                    // extras otherwise; with no owner in the composition it throws
                    // IllegalStateException.
                    ViewModelStoreOwner viewModelStoreOwnerCurrent = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
                    if (viewModelStoreOwnerCurrent == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    CreationExtras creationExtras = viewModelStoreOwnerCurrent instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwnerCurrent).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The Kotlin class serves as the store key, so recompositions under the same
                    // owner get back the stored instance instead of creating a new one.
                    currentViewModel = (SshKeyGeneratorScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SshKeyGeneratorScreenViewModel.class), viewModelStoreOwnerCurrent, null, null, creationExtras, restartComposer, 0, 0);
                    dirty &= -234881025;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1822175480, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen (ComposeSshKeyGeneratorScreen.kt:56)");
            }
            // On each composition that is not skipped, the resolved view model is handed to the
            // companion's attach before its fragment-action flow is read.
            SshKeyGeneratorScreenViewModel.Companion.attach(currentViewModel);
            kotlinx.coroutines.flow.SharedFlow fragmentActions = currentViewModel.getFragmentActions();
            // Each remember sits in its own replace group, so rememberedValue reads back the slot
            // written on the previous pass at the same position.
            restartComposer.startReplaceGroup(-1224400529);
            // The handler is rebuilt when any callback, vaultKeyId or isFromObleZa changes,
            // since it captures all of them; otherwise a stale callback would keep running.
            boolean zChanged = ((458752 & dirty) == 131072) | ((3670016 & dirty) == 1048576) | ((29360128 & dirty) == 8388608) | ((dirty & 112) == 32 || ((dirty & 64) != 0 && restartComposer.changedInstance(vaultKeyId))) | ((dirty & 896) == 256);
            // The empty sentinel marks the first composition of this slot. Each mask in zChanged
            // selects one parameter's three bits and tests for the changed pattern, for example
            // 458752 = 7 << 16 against 131072 for onBackClick. For vaultKeyId with its stability
            // bit set, the check falls back to an instance comparison here.
            Object objRememberedValue = restartComposer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // The lambda captures the current parameters, and handleComposeAction does the
                // actual dispatch for every action the flow emits.
                Function1<SshKeyGeneratorScreenViewModel.FragmentAction, Unit> actionHandler = action -> handleComposeAction(onBackClick, onDataChanged, onNavigateToKeyEdit, vaultKeyId, isFromObleZa, action);
                restartComposer.updateRememberedValue(actionHandler);
                objRememberedValue = actionHandler;
            }
            Function1 onFragmentAction = (Function1) objRememberedValue;
            restartComposer.endReplaceGroup();
            final Modifier screenModifier = currentModifier;
            final SshKeyGeneratorScreenViewModel screenViewModel = currentViewModel;
            // Reusing the remembered handler keeps this argument identical between compositions
            // unless a captured value changed.
            ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onFragmentAction, restartComposer, 0, 1);
            restartComposer.startReplaceGroup(5004770);
            // The dismiss lambda is keyed on the view model instance, so a different view model
            // gets a new lambda that sends to it.
            boolean zChangedInstance = restartComposer.changedInstance(screenViewModel);
            Object objRememberedValue2 = restartComposer.rememberedValue();
            if (zChangedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = (Function0<Unit>) () -> sendDismissAction(screenViewModel);
                restartComposer.updateRememberedValue(objRememberedValue2);
            }
            final Function0<Unit> onActionClick = (Function0<Unit>) objRememberedValue2;
            restartComposer.endReplaceGroup();
            // The Scaffold gets screenModifier, a top bar lambda and a body lambda. Both lambdas
            // are remembered under fixed keys and read the captured final locals when they run.
            bridges.Material3Bridges.Scaffold(screenModifier, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(567028924, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer innerComposer, int contentChanged) {
                    // This lambda has no parameters of its own, so it skips only when bit 0 is
                    // clear, bit 1 is set and the composer allows skipping.
                    if ((contentChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(567028924, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen.<anonymous> (ComposeSshKeyGeneratorScreen.kt:95)");
                    }
                    // showActionButton is passed as the literal true, and 3072 (bits 10-11) marks
                    // that fourth parameter as static, so it is never compared.
                    access$SshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromObleZa, true, isInPanel, innerComposer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54), null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-8500537, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(PaddingValues innerPaddings, Composer innerComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings uses bits 1-2 of the lambda's flags. When the caller gave no
                    // state, equals decides, giving 4 for changed or 2 for same.
                    int contentDirty = (contentChanged & 6) == 0 ? contentChanged | (innerComposer.changed(innerPaddings) ? 4 : 2) : contentChanged;
                    // 19 = 16 + 2 + 1, so skipping needs innerPaddings reported same (2), bit 4
                    // (16) set and bit 0 clear.
                    if ((contentDirty & 19) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-8500537, contentDirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeSshKeyGeneratorScreen.<anonymous> (ComposeSshKeyGeneratorScreen.kt:104)");
                    }
                    // A fresh Bundle is built on each run of this lambda. Its keys are plain
                    // strings, so a key renamed on one side only is read back as missing.
                    Bundle bundle = new Bundle();
                    boolean fromObleZa = isFromObleZa;
                    VaultKeyId currentVaultKeyId = vaultKeyId;
                    boolean inPanel = isInPanel;
                    bundle.putBoolean("is_from_key_picker", fromObleZa);
                    bundle.putParcelable("current_vault_key_id", currentVaultKeyId);
                    bundle.putBoolean("isInPanel", inPanel);
                    // The fragment starts from screenModifier plus the Scaffold's inner padding,
                    // which keeps it clear of the top bar. The $default mask 1 makes fillMaxWidth
                    // use its default fraction, so the 0.0F passed here is ignored.
                    Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(PaddingKt.padding(screenModifier, innerPaddings), 0.0F, 1, null);
                    innerComposer.startReplaceableGroup(1765406104);
                    // AndroidFragment creates GenerateSshKeyScreen from its class with the bundle
                    // as arguments. rememberFragmentState holds the fragment's state in the
                    // composition, and the update callback applies nothing.
                    AndroidFragmentKt.AndroidFragment(GenerateSshKeyScreen.class, fragmentModifier, FragmentStateKt.rememberFragmentState(innerComposer, 0), bundle, FragmentIgnoringCallback.INSTANCE, innerComposer, 0, 0);
                    innerComposer.endReplaceableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54), restartComposer, ((dirty >> 12) & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this call can invalidate it; otherwise the
        // scope gets a lambda that reruns the composable.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier finalModifier = currentModifier;
            final SshKeyGeneratorScreenViewModel finalViewModel = currentViewModel;
            // The restart lambda captures the resolved modifier and view model, so a restart with
            // bit 0 set can skip defaulting. The original changed and defaults values are
            // replayed.
            scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, nextChanged) -> restartComposeSshKeyGeneratorScreen(funnelId, vaultKeyId, isFromObleZa, isInPanel, finalModifier, onBackClick, onDataChanged, onNavigateToKeyEdit, finalViewModel, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Dispatches one FragmentAction. Close calls onBackClick and then onDataChanged.
     * NavigateToEditKey builds an EditSshKeyRoute from the key model, navigates, and then calls
     * onDataChanged. Any other subtype throws NoWhenBranchMatchedException, so a new
     * FragmentAction needs its own branch here.
     */
    private static final Unit handleComposeAction(Function0<Unit> onBackClick, Function0<Unit> onDataChanged, Function1<? super KeychainNavGraphRoute.EditSshKeyRoute, Unit> onNavigateToKeyEdit, VaultKeyId vaultKeyId, boolean isFromObleZa, SshKeyGeneratorScreenViewModel.FragmentAction action) {
        String publicKey;
        String privateKey;
        String passphrase;
        String label;
        Intrinsics.checkNotNullParameter(action, "it");
        if (Intrinsics.areEqual(action, SshKeyGeneratorScreenViewModel.FragmentAction.Close.INSTANCE)) {
            onBackClick.invoke();
            onDataChanged.invoke();
        } else {
            if (!(action instanceof SshKeyGeneratorScreenViewModel.FragmentAction.NavigateToEditKey)) {
                throw new NoWhenBranchMatchedException();
            }
            SshKeyGeneratorScreenViewModel.FragmentAction.NavigateToEditKey editKeyAction = (SshKeyGeneratorScreenViewModel.FragmentAction.NavigateToEditKey) action;
            SyncableModel sshKeyDBModel = editKeyAction.getKeyModel().getSshKeyDBModel();
            // The database id stays null when the key model has no SshKeyDBModel. Label,
            // passphrase, private key and public key each fall back to an empty string when either
            // the model or the field is null, while the certificate is passed as returned.
            Long idInDatabase = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
            String funnelId = editKeyAction.getFunnelId();
            SshKeyDBModel sshKeyDBModel2 = editKeyAction.getKeyModel().getSshKeyDBModel();
            String keyLabel = (sshKeyDBModel2 == null || (label = sshKeyDBModel2.getLabel()) == null) ? "" : label;
            SshKeyDBModel sshKeyDBModel3 = editKeyAction.getKeyModel().getSshKeyDBModel();
            String keyPassphrase = (sshKeyDBModel3 == null || (passphrase = sshKeyDBModel3.getPassphrase()) == null) ? "" : passphrase;
            SshKeyDBModel sshKeyDBModel4 = editKeyAction.getKeyModel().getSshKeyDBModel();
            String keyPrivateKey = (sshKeyDBModel4 == null || (privateKey = sshKeyDBModel4.getPrivateKey()) == null) ? "" : privateKey;
            SshKeyDBModel sshKeyDBModel5 = editKeyAction.getKeyModel().getSshKeyDBModel();
            String keyPublicKey = (sshKeyDBModel5 == null || (publicKey = sshKeyDBModel5.getPublicKey()) == null) ? "" : publicKey;
            String certificate = editKeyAction.getKeyModel().getCertificate();
            // The fixed string edit_key_action fills the route's second field. vaultKeyId and
            // isFromObleZa come from this screen, while funnelId comes from the action.
            onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditSshKeyRoute(idInDatabase, "edit_key_action", keyLabel, keyPassphrase, keyPrivateKey, keyPublicKey, certificate, vaultKeyId, funnelId, isFromObleZa));
            onDataChanged.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of the top bar's save button: it sends ActionButtonClick to the view model and reads
     * no result here.
     */
    private static final Unit sendDismissAction(SshKeyGeneratorScreenViewModel sshKeyGeneratorScreenViewModel) {
        sshKeyGeneratorScreenViewModel.sendComposeAction(SshKeyGeneratorScreenViewModel.ComposeAction.ActionButtonClick.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Rerun target for the restart scope. It ORs bit 0 into the original changed flags through
     * updateChangedFlags, so the rerun counts as forced and the defaults block can keep its
     * remembered values.
     */
    private static final Unit restartComposeSshKeyGeneratorScreen(String funnelId, VaultKeyId vaultKeyId, boolean isFromObleZa, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, SshKeyGeneratorScreenViewModel viewModel, int changed, int defaults, Composer composer, int recomposeChanged) {
        ComposeSshKeyGeneratorScreen(funnelId, vaultKeyId, isFromObleZa, isInPanel, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Top bar with the generator title and a back button whose icon depends on isFromObleZa and
     * isInPanel. When showActionButton is true it also shows a save button wired to onActionClick.
     * It has no defaults parameter, so every argument is required and flagged.
     */
    private static final void SshKeyGeneratorTopAppBar(final Function0<Unit> onBackClick, final Function0<Unit> onActionClick, final boolean isFromObleZa, final boolean showActionButton, final boolean isInPanel, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1834792730);
        // Flags follow the same layout as the screen: callbacks are compared by instance and
        // booleans by value. For example, onBackClick sits in bits 1-3 and reports 4 for changed
        // or 2 for same.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changedInstance(onBackClick) ? 4 : 2);
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onActionClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(isFromObleZa) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(showActionButton) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(isInPanel) ? 16384 : 8192;
        }
        // 9362 = 2+16+128+1024+8192, the same bits of all five parameters; 9363 adds bit 0, so a
        // forced run always recomposes.
        if ((dirty & 9363) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1834792730, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar (ComposeSshKeyGeneratorScreen.kt:127)");
            }
            long containerColor;
            // In panel mode the bar uses the theme's secondary color, otherwise its primary color.
            // Each branch has its own replace group, so flipping isInPanel swaps the group instead
            // of reusing its slots.
            if (isInPanel) {
                restartComposer.startReplaceGroup(1738897516);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getSecondary();
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1738982828);
                containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPrimary();
                restartComposer.endReplaceGroup();
            }
            // Only the container color is set. 62 sets bits 1 through 5, one per 0L argument, so
            // the five other colors take their defaults.
            TopAppBarColors topAppBarColors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, 0 << 18, 62);
            // The title comes from a shared singleton lambda; the navigation icon and the actions
            // are remembered composable lambdas. 3462 = 6 + 384 + 3072 marks the title, navigation
            // icon and actions as static. 178 = 2 + 16 + 32 + 128 marks the null or zero arguments
            // at positions 1, 4, 5 and 7 as defaulted.
            bridges.Material3Bridges.TopAppBar(SshKeyGeneratorSingletons.INSTANCE.getGeneratorTitle(), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(17273696, true, new Function2() {
                private static final Unit invokeClick(Function0<Unit> onClick) {
                    onClick.invoke();
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer innerComposer, int contentChanged) {
                    if ((contentChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(17273696, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous> (ComposeSshKeyGeneratorScreen.kt:145)");
                    }
                    innerComposer.startReplaceGroup(5004770);
                    // The wrapper is rebuilt only when onBackClick compares unequal, so IconButton
                    // keeps receiving the same onClick object across passes.
                    boolean zChanged = innerComposer.changed(onBackClick);
                    final Function0<Unit> onClick = onBackClick;
                    Object objRememberedValue = innerComposer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = (Function0<Unit>) () -> invokeClick(onClick);
                        innerComposer.updateRememberedValue(objRememberedValue);
                    }
                    Function0<Unit> backClick = (Function0<Unit>) objRememberedValue;
                    innerComposer.endReplaceGroup();
                    // 62 marks IconButton's five middle arguments (null, false, null, null, null)
                    // as defaulted, and 1572864 = 3 << 19 marks the seventh parameter, the content
                    // lambda, as static.
                    IconButtonKt.IconButton(backClick, null, false, null, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1365629438, true, new BackIconContent(isFromObleZa, isInPanel), innerComposer, 54), innerComposer, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1429906199, true, new Function3() {
                private static final Unit invokeClick(Function0<Unit> onClick) {
                    onClick.invoke();
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    content((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(RowScope rowScope, Composer innerComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
                    // The RowScope receiver is not compared; 17 = 16 + 1, so skipping needs bit 4
                    // set, bit 0 clear and the composer skipping.
                    if ((contentChanged & 17) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1429906199, contentChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyGeneratorTopAppBar.<anonymous> (ComposeSshKeyGeneratorScreen.kt:157)");
                    }
                    // When showActionButton is false, the actions row emits nothing and
                    // onActionClick is never wrapped.
                    if (showActionButton) {
                        innerComposer.startReplaceGroup(5004770);
                        boolean zChanged = innerComposer.changed(onActionClick);
                        final Function0<Unit> onClick = onActionClick;
                        Object objRememberedValue = innerComposer.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = (Function0<Unit>) () -> invokeClick(onClick);
                            innerComposer.updateRememberedValue(objRememberedValue);
                        }
                        Function0<Unit> actionClick = (Function0<Unit>) objRememberedValue;
                        innerComposer.endReplaceGroup();
                        // The save icon is a shared singleton lambda. Clicks go through the
                        // remembered wrapper to onActionClick, which the screen wires to
                        // sendDismissAction.
                        IconButtonKt.IconButton(actionClick, null, false, null, null, null, SshKeyGeneratorSingletons.INSTANCE.getGeneratorSaveButton(), innerComposer, 1572864, 62);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54), 0.0F, null, topAppBarColors, null, restartComposer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart scope replays all five arguments together with the original changed
            // flags.
            scopeUpdateScopeEndRestartGroup.updateScope((nextComposer, nextChanged) -> restartSshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromObleZa, showActionButton, isInPanel, changed, nextComposer, nextChanged));
        }
    }

    private static final Unit restartSshKeyGeneratorTopAppBar(Function0<Unit> onBackClick, Function0<Unit> onActionClick, boolean isFromObleZa, boolean showActionButton, boolean isInPanel, int changed, Composer composer, int recomposeChanged) {
        SshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromObleZa, showActionButton, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public pass-through to the private SshKeyGeneratorTopAppBar, called from the Scaffold's top
     * bar lambda.
     */
    public static final void access$SshKeyGeneratorTopAppBar(Function0<Unit> onBackClick, Function0<Unit> onActionClick, boolean isFromObleZa, boolean showActionButton, boolean isInPanel, Composer composer, int changed) {
        SshKeyGeneratorTopAppBar(onBackClick, onActionClick, isFromObleZa, showActionButton, isInPanel, composer, changed);
    }

    /**
     * Registers the GenerateSshKeyRoute destination on this NavGraphBuilder. The route's type map
     * supplies the argument types that typed navigation needs, and the list of deep links is
     * empty. The destination content decodes the route from the back stack entry and wraps the
     * screen in tabletPanelWrapper for navigationSuiteType.
     */
    public static final void registerGenerateSshKeyRoute(final NavGraphBuilder navGraphBuilder, final NavController navController, final String navigationSuiteType, final Function0<Unit> onDataChanged, final Function0<Unit> dismissDetailPane) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$registerGenerateSshKeyRoute");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
        Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
        Map typeMap = KeychainNavGraphRoute.GenerateSshKeyRoute.Companion.getTypeMap();
        Function1 enterTransition = scope -> generateKeyEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 exitTransition = scope -> generateKeyExitTransition((AnimatedContentTransitionScope) scope);
        Function1 popEnterTransition = scope -> generateKeyPopEnterTransition((AnimatedContentTransitionScope) scope);
        Function1 popExitTransition = scope -> generateKeyPopExitTransition((AnimatedContentTransitionScope) scope);
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(589589377, true, new Function4() {
            @Override
            public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                content((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            }

            // This destination lambda has no skip check, so its body runs on each invocation.
            public final void content(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
                Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
                Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(589589377, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateSshKeyRoute.<anonymous> (ComposeSshKeyGeneratorScreen.kt:182)");
                }
                // toRoute rebuilds the typed route from the entry's arguments, the same route
                // class registered below with its type map.
                KeychainNavGraphRoute.GenerateSshKeyRoute route = (KeychainNavGraphRoute.GenerateSshKeyRoute) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateSshKeyRoute.class));
                String suiteType = navigationSuiteType;
                // 48 marks the content lambda, the wrapper's second parameter, as static; the
                // lambda receives the route, suite type, NavController and both callbacks.
                TabletPanelWrapperKt.tabletPanelWrapper(suiteType, ComposableLambdaKt.rememberComposableLambda(-272616314, true, new GenerateSshKeyRouteContent(route, suiteType, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        });
        List deepLinks = CollectionsKt.emptyList();
        NavGraphBuilderKt.composable(navGraphBuilder, Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateSshKeyRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (kotlin.jvm.functions.Function4) content);
    }

    /**
     * Enter and pop-enter both return ScreenTransitions' enter transition, and exit and pop-exit
     * its exit transition, so forward and back navigation animate the same way; none of them read
     * the scope.
     */
    private static final EnterTransition generateKeyEnterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition generateKeyExitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }

    private static final EnterTransition generateKeyPopEnterTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getEnterTransition();
    }

    private static final ExitTransition generateKeyPopExitTransition(AnimatedContentTransitionScope transitionScope) {
        Intrinsics.checkNotNullParameter(transitionScope, "$this$composable");
        return ScreenTransitions.instance.getExitTransition();
    }
}
