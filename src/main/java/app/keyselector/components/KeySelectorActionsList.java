/*
 * Builds a Compose column of actions for creating keys. The new SSH key item opens its popup
 * through a visibility callback. The new certificate item either opens its popup or asks
 * onActionHandle for an upgrade. Optional biometric and FIDO items send fixed actions to
 * onActionHandle. The caller owns popup visibility: each popup renders only while
 * isNewSshKeyPopupVisible or isNewCertificatePopupVisible is true, and the same callbacks and
 * onActionHandle are handed to the popups. content records per-parameter change flags, skips
 * drawing when nothing changed, and registers restartContent so Compose can re-run it with the
 * same arguments.
 */
package app.keyselector.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class KeySelectorActionsList {
   /**
    * changed carries the caller's change flags, three bits per parameter starting at bit 1, with
    * bit 0 as the force flag. defaults has one bit per parameter left at its default. The three
    * callbacks and vaultKeyId must not be null. modifier is only replaced when bit 0 of defaults
    * is set.
    */
   public static final void content(Modifier modifier, boolean enabled, boolean isBiometricKeyAvailable, Function1<? super Boolean, Unit> onUpdateNewSshKeyPopupVisibility, Function1<? super Boolean, Unit> onUpdateNewCertificatePopupVisibility, VaultKeyId vaultKeyId, Function1<? super CredentialsSelectorViewModel.UIClicksActions, Unit> onActionHandle, boolean isNewSshKeyPopupVisible, boolean isNewCertificatePopupVisible, boolean isCertificateAvailable, Composer composer, int changed, int defaults) {
      int modifierFlags = changed;
      Intrinsics.checkNotNullParameter(onUpdateNewSshKeyPopupVisibility, "onUpdateNewSshKeyPopupVisibility");
      Intrinsics.checkNotNullParameter(onUpdateNewCertificatePopupVisibility, "onUpdateNewCertificatePopupVisibility");
      Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
      Intrinsics.checkNotNullParameter(onActionHandle, "onActionHandle");
      // The restart group opened here is closed by endRestartGroup at the end, on both the skip
      // path and the draw path.
      Composer restartComposer = composer.startRestartGroup(975777881);
      // Collect the changed-flags of every parameter
      int modifierDefault = defaults & 1;
      // A defaulted parameter gets both bits of its slot set (6 for modifier), which counts as
      // unchanged. Otherwise, unless the caller already filled the slot, the composer compares it
      // with the last value: 4 means changed and 2 means unchanged. Every following block repeats
      // this for one slot, three bits higher each time.
      if (modifierDefault != 0) {
         modifierFlags = changed | 6;
      } else if ((changed & 6) == 0) {
         modifierFlags = changed | (restartComposer.changed(modifier) ? 4 : 2);
      }
      int dirty;
      if ((defaults & 2) != 0) {
         dirty = modifierFlags | 0x30;
      } else {
         dirty = (changed & 0x30) == 0 ? modifierFlags | (restartComposer.changed(enabled) ? 32 : 16) : modifierFlags;
      }
      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changed(isBiometricKeyAvailable) ? 256 : 128;
      }
      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.changedInstance(onUpdateNewSshKeyPopupVisibility) ? 2048 : 1024;
      }
      if ((defaults & 0x10) != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.changedInstance(onUpdateNewCertificatePopupVisibility) ? 16384 : 8192;
      }
      if ((defaults & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         // When bit 0x40000 of changed is set, vaultKeyId is compared by instance instead of by
         // equality.
         dirty |= ((0x40000 & changed) == 0 ? restartComposer.changed(vaultKeyId) : restartComposer.changedInstance(vaultKeyId)) ? 131072 : 65536;
      }
      if ((defaults & 0x40) != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= restartComposer.changedInstance(onActionHandle) ? 1048576 : 524288;
      }
      if ((0x80 & defaults) != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty |= restartComposer.changed(isNewSshKeyPopupVisible) ? 8388608 : 4194304;
      }
      if ((0x100 & defaults) != 0) {
         dirty |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
         dirty |= restartComposer.changed(isNewCertificatePopupVisible) ? 67108864 : 33554432;
      }
      if ((defaults & 0x200) != 0) {
         dirty |= 0x30000000;
      } else if ((changed & 0x30000000) == 0) {
         dirty |= restartComposer.changed(isCertificateAvailable) ? 536870912 : 268435456;
      }
      Modifier actualModifier;
      // The mask takes the force bit plus the low bit of each of the ten slots. The match needs
      // force clear and every slot at 2 or 6, so one changed argument (4 in its slot) or a forced
      // restart redraws the column. On skip, the incoming modifier is kept for the restart lambda.
      if ((0x12492493 & dirty) == 306783378 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
         actualModifier = modifier;
      } else {
         // The default modifier is substituted only on the draw path.
         if (modifierDefault != 0) {
            actualModifier = Modifier.Companion;
         } else {
            actualModifier = modifier;
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(975777881, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsList (KeySelectorActionsList.kt:40)");
         }
         // Mask 1 leaves the first padding argument at its default and applies 15 to the second.
         Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(actualModifier, 0.0F, 15, 1, null);
         MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
         int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         androidx.compose.runtime.CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 constructor = uiNode.getConstructor();
         // Emitting a layout node needs an applier; invalidApplier reports the error when there is
         // none.
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }
         restartComposer.startReusableNode();
         // The first composition creates the column node; later passes reuse the node already at
         // this slot.
         if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
         } else {
            restartComposer.useNode();
         }
         Composer updater = restartComposer;
         bridges.RuntimeBridges.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
         Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
         // The composite key hash is pushed to the node only on insert or when it differs from the
         // remembered one. This avoids a node update on every recomposition.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
         }
         bridges.RuntimeBridges.set(updater, materialized, uiNode.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         ImageVector.Companion imageVectors = ImageVector.Companion;
         ImageVector sshKeyIcon = VectorResources_androidKt.vectorResource(imageVectors, R.drawable.ic_key, restartComposer, 54);
         String sshKeyTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_key, restartComposer, 6);
         // Every startReplaceGroup(...) here is matched by an endReplaceGroup(); the numeric keys keep each remembered slot or
         // conditional group apart, so removing one side corrupts the slot table.
         restartComposer.startReplaceGroup(5004770);
         // 0x1c00 is the onUpdateNewSshKeyPopupVisibility slot, and 2048 there means that callback
         // changed. The remembered click lambda is then rebuilt to capture the new callback
         // instead of calling the old one.
         int sshKeyClickInvalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
         Object sshKeyClickCached = restartComposer.rememberedValue();
         if (sshKeyClickInvalid != 0 || sshKeyClickCached == Composer.Companion.getEmpty()) {
            sshKeyClickCached = (Function0) () -> showNewSshKeyPopup(onUpdateNewSshKeyPopupVisibility);
            restartComposer.updateRememberedValue(sshKeyClickCached);
         }
         Function0 onSshKeyClick = (Function0) sshKeyClickCached;
         restartComposer.endReplaceGroup();
         // enabled sits in the same slot in KeySelectorActionsListItem as here, so its flag bits
         // pass through unchanged.
         int enabledFlags = dirty & 0x70;
         // The last argument is the defaults mask: 97 sets bits 0, 5 and 6, so the null modifier
         // and the 0 and false arguments are treated as defaults. 0x6000 marks the literal 3 in
         // the fifth slot as unchanged.
         KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, enabled, sshKeyIcon, sshKeyTitle, 3, 0, false, onSshKeyClick, restartComposer, enabledFlags | 0x6000, 97);
         restartComposer.startReplaceGroup(-480386404);
         if (isNewSshKeyPopupVisible) {
            // The long packs an IntOffset with x 0 in the high 32 bits and y 80 in the low ones.
            // dirty >> 12 moves the onActionHandle slot (bits 19-21) to bits 7-9. dirty >> 6 moves
            // the popup callback slot (bits 10-12) to bits 4-6. Together they follow the popup's
            // parameter order, and 6 marks the offset as unchanged.
            NewSshKeyPopupMenuKt.NewSshKeyPopupMenu((80 & 0xffffffffL | (long) 0 << 32), onUpdateNewSshKeyPopupVisibility, onActionHandle, null, restartComposer, dirty >> 12 & 0x380 | (dirty >> 6 & 0x70 | 6), 8);
         }
         restartComposer.endReplaceGroup();
         Modifier.Companion emptyModifier = Modifier.Companion;
         float spacing = 2;
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(emptyModifier, spacing), restartComposer, 6);
         ImageVector certificateIcon = VectorResources_androidKt.vectorResource(imageVectors, R.drawable.ic_add_certificate, restartComposer, 54);
         String certificateTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_certificate, restartComposer, 6);
         // The certificate item is the last one unless more items follow it
         int certificatePosition = !VaultUtils.isFidoKeyAvailable(vaultKeyId) && !isBiometricKeyAvailable ? 3 : 1;
         // A locked item still gets the click lambda; handleNewCertificateClick turns a click on
         // it into the upgrade request.
         boolean certificateLocked = !isCertificateAvailable;
         restartComposer.startReplaceGroup(-1746271574);
         int actionFlags = dirty & 0x380000;
         // The lambda captures three arguments, so it is rebuilt when any of their slots reports
         // changed. Those are the certificate popup callback (0xe000 at 16384),
         // isCertificateAvailable (0x70000000 at 536870912) and onActionHandle (0x380000 at
         // 1048576).
         int certificateClickInvalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x70000000) == 536870912 ? 1 : 0)
               | (actionFlags == 1048576 ? 1 : 0);
         Object certificateClickCached = restartComposer.rememberedValue();
         if (certificateClickInvalid != 0 || certificateClickCached == Composer.Companion.getEmpty()) {
            certificateClickCached = (Function0) () -> handleNewCertificateClick(isCertificateAvailable, onUpdateNewCertificatePopupVisibility, onActionHandle);
            restartComposer.updateRememberedValue(certificateClickCached);
         }
         Function0 onCertificateClick = (Function0) certificateClickCached;
         restartComposer.endReplaceGroup();
         // Defaults mask 17 (bits 0 and 4) treats the null modifier and the 0 fifth argument as
         // defaults. certificatePosition and certificateLocked are passed through.
         KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, enabled, certificateIcon, certificateTitle, 0, certificatePosition, certificateLocked, onCertificateClick, restartComposer, enabledFlags, 17);
         restartComposer.startReplaceGroup(-480348500);
         if (isNewCertificatePopupVisible) {
            // Same packing as the SSH key popup, but with y 250. dirty >> 9 moves the certificate
            // callback slot (bits 13-15) to bits 4-6.
            NewCertificatePopupMenuKt.NewCertificatePopupMenu((250 & 0xffffffffL | (long) 0 << 32), onUpdateNewCertificatePopupVisibility, onActionHandle, null, restartComposer, dirty >> 12 & 0x380 | (dirty >> 9 & 0x70 | 6), 8);
         }
         restartComposer.endReplaceGroup();
         restartComposer.startReplaceGroup(-480337480);
         // The biometric and FIDO rows are optional, each in its own replace group so showing or
         // hiding one does not shift the slots of the other. Each brings its own spacer of 2.
         if (isBiometricKeyAvailable) {
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(emptyModifier, spacing), restartComposer, 6);
            ImageVector biometricIcon = VectorResources_androidKt.vectorResource(imageVectors, R.drawable.ic_new_ssh_biometric_key, restartComposer, 54);
            String biometricTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.generate_new_ssh_biometric_key, restartComposer, 6);
            restartComposer.startReplaceGroup(5004770);
            // Only onActionHandle is captured, so only its slot decides whether the lambda is
            // rebuilt.
            int biometricClickInvalid = actionFlags == 1048576 ? 1 : 0;
            Object biometricClickCached = restartComposer.rememberedValue();
            if (biometricClickInvalid != 0 || biometricClickCached == Composer.Companion.getEmpty()) {
               biometricClickCached = (Function0) () -> requestNewBiometricKey(onActionHandle);
               restartComposer.updateRememberedValue(biometricClickCached);
            }
            Function0 onBiometricClick = (Function0) biometricClickCached;
            restartComposer.endReplaceGroup();
            // Defaults mask 113 (bits 0, 4, 5 and 6) treats the modifier, both 0 arguments and
            // false as defaults.
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, enabled, biometricIcon, biometricTitle, 0, 0, false, onBiometricClick, restartComposer, enabledFlags, 113);
         }
         restartComposer.endReplaceGroup();
         restartComposer.startReplaceGroup(-480318882);
         if (VaultUtils.isFidoKeyAvailable(vaultKeyId)) {
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(emptyModifier, spacing), restartComposer, 6);
            ImageVector fidoIcon = VectorResources_androidKt.vectorResource(imageVectors, R.drawable.ic_gradient_fido2_key, restartComposer, 54);
            String fidoTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.keychain_generate_fido2_key_option, restartComposer, 6);
            restartComposer.startReplaceGroup(5004770);
            int fidoClickInvalid = actionFlags == 1048576 ? 1 : 0;
            Object fidoClickCached = restartComposer.rememberedValue();
            if (fidoClickInvalid != 0 || fidoClickCached == Composer.Companion.getEmpty()) {
               fidoClickCached = (Function0) () -> requestNewFidoKey(onActionHandle);
               restartComposer.updateRememberedValue(fidoClickCached);
            }
            Function0 onFidoClick = (Function0) fidoClickCached;
            restartComposer.endReplaceGroup();
            // Defaults mask 81 (bits 0, 4 and 6) defaults the modifier, the 0 fifth argument and
            // false. 0x30000 marks the literal 3 in the sixth slot as unchanged.
            KeySelectorActionsListItemKt.KeySelectorActionsListItem(null, enabled, fidoIcon, fidoTitle, 0, 3, false, onFidoClick, restartComposer, enabledFlags | 0x30000, 81);
         }
         restartComposer.endReplaceGroup();
         // Closes the column node opened by startReusableNode, after all optional items so they
         // become its children.
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // A non-null scope means Compose may re-run this call later; it gets a lambda that calls
      // content again with the same arguments.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // actualModifier is copied into an effectively final local for the lambda. On the draw
         // path it already holds the default substitution.
         Modifier finalModifier = actualModifier;
         scope.updateScope((nextComposer, nextChanged) -> restartContent(finalModifier, enabled, isBiometricKeyAvailable, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle, isNewSshKeyPopupVisible, isNewCertificatePopupVisible, isCertificateAvailable, changed, defaults, nextComposer, nextChanged));
      }
   }

   /**
    * Click handler for the SSH key item: it only asks the caller to show the popup and sends
    * nothing to onActionHandle.
    */
   private static final Unit showNewSshKeyPopup(Function1 onUpdateNewSshKeyPopupVisibility) {
      onUpdateNewSshKeyPopupVisibility.invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }

   /**
    * With a certificate available, the click opens the certificate popup. Without one, it sends
    * the upgrade request to onActionHandle and the popup callback is not called.
    */
   private static final Unit handleNewCertificateClick(boolean isCertificateAvailable, Function1 onUpdateNewCertificatePopupVisibility, Function1 onActionHandle) {
      if (isCertificateAvailable) {
         onUpdateNewCertificatePopupVisibility.invoke(Boolean.TRUE);
      } else {
         onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnUpgradeToProForCertificateRequested.INSTANCE);
      }
      return Unit.INSTANCE;
   }

   /**
    * Sends the biometric click to onActionHandle as a shared action instance.
    */
   private static final Unit requestNewBiometricKey(Function1 onActionHandle) {
      onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewBiometricKeyClicked.INSTANCE);
      return Unit.INSTANCE;
   }

   /**
    * Sends the FIDO click to onActionHandle as a shared action instance.
    */
   private static final Unit requestNewFidoKey(Function1 onActionHandle) {
      onActionHandle.invoke(CredentialsSelectorViewModel.UIClicksActions.OnNewFidoKeyClicked.INSTANCE);
      return Unit.INSTANCE;
   }

   /**
    * Restart entry used by the recompose scope. Setting bit 0 of the original changed flags forces
    * the re-run past the skip check, and updateChangedFlags adapts the stored flags before content
    * runs again.
    */
   private static final Unit restartContent(Modifier modifier, boolean enabled, boolean isBiometricKeyAvailable, Function1 onUpdateNewSshKeyPopupVisibility, Function1 onUpdateNewCertificatePopupVisibility, VaultKeyId vaultKeyId, Function1 onActionHandle, boolean isNewSshKeyPopupVisible, boolean isNewCertificatePopupVisible, boolean isCertificateAvailable, int changed, int defaults, Composer composer, int force) {
      content(modifier, enabled, isBiometricKeyAvailable, onUpdateNewSshKeyPopupVisibility, onUpdateNewCertificatePopupVisibility, vaultKeyId, onActionHandle, isNewSshKeyPopupVisible, isNewCertificatePopupVisible, isCertificateAvailable, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
