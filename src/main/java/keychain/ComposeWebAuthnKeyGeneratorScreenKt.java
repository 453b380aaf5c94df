/*
 * Hosts the WebAuthn key generator screen in Compose. registerGenerateFidoKeyRoute adds a
 * navigation destination whose content decodes a GenerateFidoKeyRoute and renders
 * ComposeWebAuthnKeyGeneratorScreen. That screen places a top app bar and an AndroidFragment of
 * GenerateWebAuthnKey inside a Scaffold, and passes funnelId, vaultKeyId, isFromObleZa and
 * isInPanel to the fragment through its argument Bundle. The screen listens on its ViewModel's
 * fragmentActions flow and sends each action to handleFragmentAction, which either closes the
 * screen or builds an EditSshKeyRoute and calls onNavigateToKeyEdit; in both cases it then calls
 * onDataChanged. Each composable records per-parameter change state in a dirty bitmask, skips its
 * body when nothing changed, and registers a restart lambda that calls it again with the same
 * arguments.
 */
package keychain;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKey;
import com.server.auditor.ssh.client.fragments.GenerateWebAuthnKeyArgs;
import com.server.auditor.ssh.client.navigation.ui.compose.ScreenTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.WebAuthnKeyGeneratorScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;



import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.layout.PaddingValues;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.ScaffoldKt;

import ui.compose.components.TabletPanelWrapperKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ComposeWebAuthnKeyGeneratorScreenKt {
   /**
    * The parameters funnelId through viewModel use slots 0 to 8 of changed and dirty, three bits
    * each starting at bit 1: funnelId uses bits 1–3, vaultKeyId bits 4–6, and so on up to
    * viewModel at bits 25–27. Bit 0 of changed marks a forced restart. defaults holds one bit per
    * parameter, but only 0x10 (modifier) and 0x100 (viewModel) lead to a substituted value; the
    * other defaults bits only fill the slot.
    */
   public static final void ComposeWebAuthnKeyGeneratorScreen(String funnelId, VaultKeyId vaultKeyId, boolean isFromObleZa, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, WebAuthnKeyGeneratorScreenViewModel viewModel, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(funnelId, "funnelId");
      Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
      Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
      Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
      Intrinsics.checkNotNullParameter(onNavigateToKeyEdit, "onNavigateToKeyEdit");
      Composer restartComposer = composer.startRestartGroup(1007703370);
      // In each slot, 4 means the argument differs from the last composition and 2 means it is
      // equal. For example, changed(funnelId) returning true gives 4 and false gives 2. A set
      // defaults bit fills the slot with both bits (6), and a slot the caller already filled in
      // changed is used without a new comparison.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(funnelId) ? 4 : 2) | changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         // Bit 0x40 of changed selects changedInstance, an identity comparison, instead of
         // changed, an equality comparison, for vaultKeyId.
         dirty |= ((changed & 0x40) == 0 ? restartComposer.changed(vaultKeyId) : restartComposer.changedInstance(vaultKeyId)) ? 32 : 16;
      }

      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changed(isFromObleZa) ? 256 : 128;
      }

      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.changed(isInPanel) ? 2048 : 1024;
      }

      // The modifier's defaults bit is kept because it is checked again inside the defaults group,
      // where it decides whether Modifier.Companion replaces the argument.
      int modifierDefault = defaults & 0x10;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty |= 0x6000;
         currentModifier = modifier;
      } else if ((changed & 0x6000) == 0) {
         currentModifier = modifier;
         dirty |= restartComposer.changed(modifier) ? 16384 : 8192;
      } else {
         currentModifier = modifier;
      }

      if ((defaults & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= restartComposer.changedInstance(onBackClick) ? 131072 : 65536;
      }

      if ((defaults & 0x40) != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= restartComposer.changedInstance(onDataChanged) ? 1048576 : 524288;
      }

      if ((defaults & 0x80) != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty |= restartComposer.changedInstance(onNavigateToKeyEdit) ? 8388608 : 4194304;
      }

      WebAuthnKeyGeneratorScreenViewModel currentViewModel;
      // viewModel is compared by identity only when its defaults bit is clear. When it is about to
      // be replaced by a default, the slot is set to 2, meaning equal (33554432 is 2 shifted to
      // bit 25), without comparing.
      if ((0x6000000 & changed) == 0) {
         int viewModelFlag;
         if ((defaults & 0x100) == 0) {
            currentViewModel = viewModel;
            if (restartComposer.changedInstance(viewModel)) {
               viewModelFlag = 67108864;
            } else {
               viewModelFlag = 33554432;
            }
         } else {
            currentViewModel = viewModel;
            viewModelFlag = 33554432;
         }

         dirty |= viewModelFlag;
      } else {
         currentViewModel = viewModel;
      }

      // The mask keeps bit 0 and the low bit of every slot, and the target 0x2492492 needs all
      // nine low bits set with no force bit. For example, if every slot is 2 then dirty equals
      // 0x2492492 and the body is skipped. If funnelId changed, its slot is 4, bit 1 is clear, and
      // the body runs.
      if ((dirty & 0x2492493) == 38347922 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         // On a forced restart with valid defaults (bit 0 of changed set and getDefaultsInvalid
         // false), the defaults group is skipped. The viewModel passed in by the restart lambda
         // then stays in use, and its slot is cleared if it came from a default.
         restartComposer.startDefaults();
         if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
            dirty = (defaults & 0x100) != 0 ? dirty & 0xf1ffffff : dirty;
         } else {
            currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
            if ((defaults & 0x100) != 0) {
               // The default ViewModel comes from the nearest LocalViewModelStoreOwner. It uses
               // that owner's default creation extras when the owner provides them and empty
               // extras otherwise. A missing owner throws instead of falling back.
               ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
               if (owner == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                       ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
               currentViewModel = (WebAuthnKeyGeneratorScreenViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(WebAuthnKeyGeneratorScreenViewModel.class),
                       owner, null, null, extras, restartComposer, 0, 0);
               // Masking with 0xf1ffffff zeroes bits 25–27, so a ViewModel obtained here is not
               // recorded as equal to a previous value.
               dirty &= 0xf1ffffff;
            }
         }

         restartComposer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1007703370, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen (ComposeWebAuthnKeyGeneratorScreen.kt:55)");
         }

         // attach runs with the resolved ViewModel on every composition that reaches this point,
         // before its fragmentActions flow is read.
         WebAuthnKeyGeneratorScreenViewModel.Companion.attach(currentViewModel);
         kotlinx.coroutines.flow.SharedFlow fragmentActions = currentViewModel.getFragmentActions();
         restartComposer.startReplaceGroup(-1224400529);
         // the handler is recreated whenever one of the values it captures has changed
         int invalid = ((0x380000 & dirty) == 1048576 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                 | ((0x1c00000 & dirty) == 8388608 ? 1 : 0)
                 | ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !restartComposer.changedInstance(vaultKeyId)) ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
         // On first composition the slot holds the Empty sentinel, so a handler is built then.
         // After that it is rebuilt only when invalid is nonzero. Each term tests whether one
         // captured parameter's slot reads as changed; for onDataChanged that is (dirty &
         // 0x380000) == 1048576. funnelId and isInPanel are left out because the handler does not
         // capture them.
         Object handler = restartComposer.rememberedValue();
         if (invalid != 0 || handler == Composer.Companion.getEmpty()) {
            handler = (Function1) action -> handleFragmentAction(onBackClick, onDataChanged, onNavigateToKeyEdit, vaultKeyId, isFromObleZa, (WebAuthnKeyGeneratorScreenViewModel.FragmentAction) action);
            restartComposer.updateRememberedValue(handler);
         }

         Function1 onFragmentAction = (Function1) handler;
         restartComposer.endReplaceGroup();
         // The flow and the remembered handler go to collectAsEffect. Because the handler object
         // is reused, its identity changes only when invalid was nonzero.
         app.helpers.ComposeExtensionsKt.collectAsEffect(fragmentActions, null, onFragmentAction, restartComposer, 0, 1);
         Modifier contentModifier = currentModifier;
         // The last two ints are Scaffold's change and default masks. dirty >> 12 & 0xe moves the
         // modifier's slot (bits 13–15) into Scaffold's first slot (bits 1–3). For example, a
         // changed modifier, 16384 (0x4000), becomes 4.
         bridges.Material3Bridges.Scaffold(currentModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(1530452230, true, new Function2() {
            public final void render(Composer barComposer, int flags) {
               if ((flags & 3) == 2 && barComposer.getSkipping()) {
                  barComposer.skipToGroupEnd();
                  return;
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1530452230, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:90)");
               }

               // The bar reads onBackClick, isFromObleZa and isInPanel directly from the enclosing
               // call's parameters.
               ComposeWebAuthnKeyGeneratorScreenKt.renderTopAppBar(onBackClick, isFromObleZa, isInPanel, barComposer, 0);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1) {
               render((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }, restartComposer, 54), null, null, null, 0, 0L, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-326401125, true, new Function3() {
            public final void render(PaddingValues innerPaddings, Composer contentComposer, int flags) {
               Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
               // innerPaddings' slot is filled here when the caller left it empty. The body is
               // skipped when (flags & 0x13) == 18, that is when bits 1 and 4 are set, bit 0 is
               // clear and the composer is skipping.
               if ((flags & 6) == 0) {
                  flags |= contentComposer.changed(innerPaddings) ? 4 : 2;
               }

               if ((flags & 0x13) == 18 && contentComposer.getSkipping()) {
                  contentComposer.skipToGroupEnd();
                  return;
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-326401125, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposeWebAuthnKeyGeneratorScreen.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:97)");
               }

               // A new argument Bundle is built on each run of this lambda.
               // GenerateWebAuthnKeyArgs supplies funnelId, then is_from_key_picker is set from
               // isFromObleZa, current_vault_key_id from vaultKeyId, and isInPanel from isInPanel.
               Bundle bundle = new GenerateWebAuthnKeyArgs.Builder(funnelId).build().toBundle();
               Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
               boolean fromPicker = isFromObleZa;
               VaultKeyId keyId = vaultKeyId;
               boolean inPanel = isInPanel;
               bundle.putBoolean("is_from_key_picker", fromPicker);
               bundle.putParcelable("current_vault_key_id", keyId);
               bundle.putBoolean("isInPanel", inPanel);
               // contentModifier is the same modifier given to the Scaffold, so whatever it
               // carries is applied again to the fragment, inside the Scaffold's inner padding and
               // then stretched to full width.
               Modifier fragmentModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(androidx.compose.foundation.layout.PaddingKt.padding(contentModifier,
                       innerPaddings), 0.0F, 1, null);
               contentComposer.startReplaceableGroup(1765406104);
               // The fragment state is remembered in this composition, and EmptyFragmentConsumer
               // is the update callback, so the created fragment gets no further setup from here.
               AndroidFragmentKt.AndroidFragment(GenerateWebAuthnKey.class, fragmentModifier, FragmentStateKt.rememberFragmentState(contentComposer, 0), bundle, EmptyFragmentConsumer.INSTANCE, contentComposer, 0, 0);
               contentComposer.endReplaceableGroup();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               render((PaddingValues) o, (Composer) o1, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }, restartComposer, 54), restartComposer, dirty >> 12 & 0xe | 0x30000030, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // The restart lambda captures the resolved modifier and ViewModel, so a restart passes that
      // same ViewModel back in instead of resolving a new one.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         WebAuthnKeyGeneratorScreenViewModel finalViewModel = currentViewModel;
         scope.updateScope((scopeComposer, scopeFlags) -> restartScreen(funnelId, vaultKeyId, isFromObleZa, isInPanel, finalModifier, onBackClick, onDataChanged, onNavigateToKeyEdit, finalViewModel, changed, defaults, scopeComposer,
                 scopeFlags));
      }
   }

   /**
    * Close calls onBackClick and then onDataChanged. EditKey copies the generated key into an
    * EditSshKeyRoute, calls onNavigateToKeyEdit, then calls onDataChanged. Any other action type
    * throws NoWhenBranchMatchedException.
    */
   private static final Unit handleFragmentAction(Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit, VaultKeyId vaultKeyId, boolean isFromObleZa, WebAuthnKeyGeneratorScreenViewModel.FragmentAction it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (Intrinsics.areEqual(it, WebAuthnKeyGeneratorScreenViewModel.FragmentAction.Close.INSTANCE)) {
         onBackClick.invoke();
         onDataChanged.invoke();
      } else {
         if (!(it instanceof WebAuthnKeyGeneratorScreenViewModel.FragmentAction.EditKey)) {
            throw new NoWhenBranchMatchedException();
         }

         WebAuthnKeyGeneratorScreenViewModel.FragmentAction.EditKey editKey = (WebAuthnKeyGeneratorScreenViewModel.FragmentAction.EditKey) it;
         // The key model may be null. In that case the database id stays null, and label,
         // passphrase, private key and public key each become an empty string; any one of these
         // fields that is null on its own also becomes an empty string.
         SyncableModel sshKeyDBModel = editKey.getKeyData().getSshKeyDBModel();
         Long idInDatabase = sshKeyDBModel != null ? Long.valueOf(sshKeyDBModel.getIdInDatabase()) : null;
         String keyFunnelId = editKey.getFunnelId();
         SshKeyDBModel labelModel = editKey.getKeyData().getSshKeyDBModel();
         String label;
         if (labelModel == null || (label = labelModel.getLabel()) == null) {
            label = "";
         }

         SshKeyDBModel passphraseModel = editKey.getKeyData().getSshKeyDBModel();
         String passphrase;
         if (passphraseModel == null || (passphrase = passphraseModel.getPassphrase()) == null) {
            passphrase = "";
         }

         SshKeyDBModel privateKeyModel = editKey.getKeyData().getSshKeyDBModel();
         String privateKey;
         if (privateKeyModel == null || (privateKey = privateKeyModel.getPrivateKey()) == null) {
            privateKey = "";
         }

         SshKeyDBModel publicKeyModel = editKey.getKeyData().getSshKeyDBModel();
         String publicKey;
         if (publicKeyModel == null || (publicKey = publicKeyModel.getPublicKey()) == null) {
            publicKey = "";
         }

         String certificate = editKey.getKeyData().getCertificate();
         // The funnel id comes from the action, while vaultKeyId and isFromObleZa come from the
         // screen's own arguments. The action string is always edit_key_action.
         onNavigateToKeyEdit.invoke(new KeychainNavGraphRoute.EditSshKeyRoute(idInDatabase, "edit_key_action", label, passphrase, privateKey,
                 publicKey, certificate, vaultKeyId, keyFunnelId, isFromObleZa));
         onDataChanged.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * Re-enters the screen with the captured arguments. changed | 1 sets the force bit, which lets
    * the defaults group be skipped, and defaults is passed unchanged.
    */
   private static final Unit restartScreen(String funnelId, VaultKeyId vaultKeyId, boolean isFromObleZa, boolean isInPanel, Modifier modifier, Function0 onBackClick, Function0 onDataChanged, Function1 onNavigateToKeyEdit,
           WebAuthnKeyGeneratorScreenViewModel viewModel, int changed, int defaults, Composer composer, int flags) {
      ComposeWebAuthnKeyGeneratorScreen(funnelId, vaultKeyId, isFromObleZa, isInPanel, modifier, onBackClick, onDataChanged, onNavigateToKeyEdit, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Uses three slots: onBackClick at bits 1–3, compared by identity, isFromObleZa at bits 4–6,
    * and isInPanel at bits 7–9. The body is skipped when (dirty & 0x93) == 146 (0x92), meaning all
    * three are equal and no restart is forced.
    */
   private static final void WebAuthnKeyGeneratorTopAppBar(Function0 onBackClick, boolean isFromObleZa, boolean isInPanel, Composer composer, int changed) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(1423910144);
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changedInstance(onBackClick) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(isFromObleZa) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changed(isInPanel) ? 256 : 128;
      }

      if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1423910144, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar (ComposeWebAuthnKeyGeneratorScreen.kt:120)");
         }

         TopAppBarDefaults appBarDefaults = TopAppBarDefaults.INSTANCE;
         long containerColor;
         // The bar takes the color of where it is shown: the panel background inside a panel and
         // the regular background otherwise. Each branch has its own replace group, so switching
         // isInPanel swaps groups instead of reusing the other branch's slots.
         if (isInPanel) {
            restartComposer.startReplaceGroup(-1684593518);
            containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getPanelBackground();
            restartComposer.endReplaceGroup();
         } else {
            restartComposer.startReplaceGroup(-1684508206);
            containerColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getBackground();
            restartComposer.endReplaceGroup();
         }

         // Only containerColor is supplied; 0L is passed for the other five colors.
         TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(containerColor, 0L, 0L, 0L, 0L, 0L, restartComposer, 0 << 18, 62);
         // The title is a shared lambda held in ComposeWebAuthnKeyGeneratorSingletons, and the
         // navigation icon is the lambda below.
         bridges.Material3Bridges.TopAppBar(ComposeWebAuthnKeyGeneratorSingletons.INSTANCE.getLambda$1978454716$navigation_release(), null, (Function2) ComposableLambdaKt.rememberComposableLambda(-95778438, true, new Function2() {
            private static final Unit invokeBack(Function0 onBack) {
               onBack.invoke();
               return Unit.INSTANCE;
            }

            public final void render(Composer iconComposer, int flags) {
               if ((flags & 3) == 2 && iconComposer.getSkipping()) {
                  iconComposer.skipToGroupEnd();
                  return;
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-95778438, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.WebAuthnKeyGeneratorTopAppBar.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:138)");
               }

               // The click lambda is remembered and rebuilt only when onBackClick changes, so
               // IconButton receives the same onClick across recompositions.
               iconComposer.startReplaceGroup(5004770);
               boolean backChanged = iconComposer.changed(onBackClick);
               Function0 onBack = onBackClick;
               Object remembered = iconComposer.rememberedValue();
               if (backChanged || remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function0) () -> invokeBack(onBack);
                  iconComposer.updateRememberedValue(remembered);
               }

               Function0 onClick = (Function0) remembered;
               iconComposer.endReplaceGroup();
               // TopAppBarBackIcon chooses the icon from isFromObleZa and isInPanel.
               IconButtonKt.IconButton(onClick, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1205674468, true, new TopAppBarBackIcon(isFromObleZa, isInPanel), iconComposer, 54),
                       iconComposer, 1572864, 62);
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
         // A restart calls the bar again with the captured arguments and bit 0 added to changed.
         scope.updateScope((scopeComposer, scopeFlags) -> restartTopAppBar(onBackClick, isFromObleZa, isInPanel, changed, scopeComposer, scopeFlags));
      }
   }

   private static final Unit restartTopAppBar(Function0 onBackClick, boolean isFromObleZa, boolean isInPanel, int changed, Composer composer, int flags) {
      WebAuthnKeyGeneratorTopAppBar(onBackClick, isFromObleZa, isInPanel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Public entry point called from the Scaffold's top bar lambda; it forwards all arguments,
    * including the change flags, unchanged.
    */
   public static final void renderTopAppBar(Function0 onBackClick, boolean isFromObleZa, boolean isInPanel, Composer composer, int changed) {
      WebAuthnKeyGeneratorTopAppBar(onBackClick, isFromObleZa, isInPanel, composer, changed);
   }

   /**
    * Adds the GenerateFidoKeyRoute destination with the route's typeMap and an empty deep-link
    * list. navigationSuiteType goes to tabletPanelWrapper and is also compared with the navigation
    * rail type in GenerateFidoKeyContent to set isInPanel. dismissDetailPane is used only when
    * back navigation has no previous entry.
    */
   public static final void registerGenerateFidoKeyRoute(NavGraphBuilder $this$registerGenerateFidoKeyRoute, NavHostController navController, String navigationSuiteType, Function0 onDataChanged, Function0 dismissDetailPane) {
      Intrinsics.checkNotNullParameter($this$registerGenerateFidoKeyRoute, "$this$registerGenerateFidoKeyRoute");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
      Intrinsics.checkNotNullParameter(onDataChanged, "onDataChanged");
      Intrinsics.checkNotNullParameter(dismissDetailPane, "dismissDetailPane");
      Map typeMap = KeychainNavGraphRoute.GenerateFidoKeyRoute.Companion.getTypeMap();
      // Push and pop use the same pair from ScreenTransitions, so entering by either way animates
      // alike, and so does leaving.
      Function1 enter = scope -> enterTransition((AnimatedContentTransitionScope) scope);
      Function1 exit = scope -> exitTransition((AnimatedContentTransitionScope) scope);
      Function1 popEnter = scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
      Function1 popExit = scope -> popExitTransition((AnimatedContentTransitionScope) scope);
      ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1225295725, true, new Function4() {
         public final void render(AnimatedContentScope $this$composable, NavBackStackEntry navBackStackEntry, Composer composer, int flags) {
            Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
            Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1225295725, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.registerGenerateFidoKeyRoute.<anonymous> (ComposeWebAuthnKeyGeneratorScreen.kt:165)");
            }

            // toRoute rebuilds the typed route from the entry's arguments, using the same class
            // the destination was registered with.
            KeychainNavGraphRoute.GenerateFidoKeyRoute route = (KeychainNavGraphRoute.GenerateFidoKeyRoute) androidx.navigation.NavBackStackEntryKt.toRoute(navBackStackEntry,
                    Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateFidoKeyRoute.class));
            String suiteType = navigationSuiteType;
            // The final 48 (0x30) fills the second parameter's slot with both bits, so the content
            // lambda is not compared.
            TabletPanelWrapperKt.tabletPanelWrapper(suiteType, (Function3) ComposableLambdaKt.rememberComposableLambda(811051480, true, new GenerateFidoKeyContent(route, suiteType, navController, dismissDetailPane, onDataChanged), composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         }

         @Override
         public Object invoke(Object o, Object o1, Object o2, Object o3) {
            render((AnimatedContentScope) o, (NavBackStackEntry) o1, (Composer) o2, ((Number) o3).intValue());
            return Unit.INSTANCE;
         }
      });
      List list = CollectionsKt.emptyList();
      androidx.navigation.compose.NavGraphBuilderKt.composable($this$registerGenerateFidoKeyRoute,
              Reflection.getOrCreateKotlinClass(KeychainNavGraphRoute.GenerateFidoKeyRoute.class), typeMap, list, enter, exit, popEnter, popExit, null, (Function4) content);
   }

   /**
    * The scope is only null-checked, so the transition does not depend on which destinations are
    * involved.
    */
   private static final EnterTransition enterTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getEnterTransition();
   }

   private static final ExitTransition exitTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getExitTransition();
   }

   private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getEnterTransition();
   }

   private static final ExitTransition popExitTransition(AnimatedContentTransitionScope $this$composable) {
      Intrinsics.checkNotNullParameter($this$composable, "$this$composable");
      return ScreenTransitions.instance.getExitTransition();
   }
}
