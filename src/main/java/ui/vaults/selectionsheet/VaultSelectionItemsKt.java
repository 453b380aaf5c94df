/*
 * Draws one row of a vault picker with Jetpack Compose: a vault icon, the vault name cut to one
 * line, and at the right end either a check mark for the selected vault or one of three badges
 * chosen by the VaultBadge value. VaultSelectionBottomSheetVaultItem builds the row and calls
 * EnableSyncBadge, InviteMembersBadge or PendingAccessBadge, and each of these builds its own
 * small Row of icon, gap and label. Every composable here follows the same steps: open a restart
 * group, turn the caller's changed flags into a dirty mask, and skip when nothing changed.
 * Otherwise it emits one layout node and its children, and at the end it registers a restart
 * lambda that calls back in with the force bit set. Colors and text style all come from AppTheme,
 * so the row follows the current theme.
 */
package ui.vaults.selectionsheet;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import vault.VaultBadge;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Holds only static composables and no fields, so all input arrives through parameters and the
 * Composer.
 */
public abstract class VaultSelectionItemsKt {
   /**
    * Composes a full-width clickable row for one vault. The changed int has a force bit at bit 0,
    * then two state bits per parameter: vaultName under mask 6, isSelected 48, badge 384 (with 512
    * flagging an unstable instance), onClick 3072 and modifier 24576. defaults has one bit per
    * parameter in the same order (1, 2, 4, 8, 16). Within a slot, 2 means same, 4 different and 6
    * static. A slot left at 0 is filled here by asking the composer.
    */
   public static final void VaultSelectionBottomSheetVaultItem(String vaultName, boolean isSelected, VaultBadge badge, Function0 onClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      // dirty starts as the caller's flags and collects one resolved state per parameter before
      // the skip test.
      int dirty = changed;
      Intrinsics.checkNotNullParameter(vaultName, "vaultName");
      Intrinsics.checkNotNullParameter(badge, "badge");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1935155661);
      // A defaulted vaultName is marked static (6) and keeps the value passed; only the modifier
      // gets a default value further down.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         // The slot is still uncertain, so the composer compares vaultName with its stored value:
         // 4 if it differs, 2 if equal, and then the caller's bits are merged back in.
         if (restartComposer.changed(vaultName)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         if (restartComposer.changed(isSelected)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         // Bit 512 marks badge as an unstable argument, which switches the test from changed
         // (equality) to changedInstance (identity).
         if ((changed & 512) == 0 ? restartComposer.changed(badge) : restartComposer.changedInstance(badge)) {
            dirty |= 256;
         } else {
            dirty |= 128;
         }
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         // Lambdas are compared by identity, so a new onClick instance on each call makes this
         // slot read as different and blocks skipping.
         if (restartComposer.changedInstance(onClick)) {
            dirty |= 2048;
         } else {
            dirty |= 1024;
         }
      }

      // Kept apart because the empty-modifier default is applied only after the skip test, and
      // again on each restart, since defaults is passed through unchanged.
      int modifierDefault = defaults & 16;
      androidx.compose.ui.Modifier currentModifier = modifier;
      if (modifierDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         if (restartComposer.changed(modifier)) {
            dirty |= 16384;
         } else {
            dirty |= 8192;
         }
      }

      // 9363 selects bit 0 plus the low state bit of each of the five slots. The row is skipped
      // only when the force bit is clear and every slot reads same or static. Example: vaultName
      // changed gives slot value 4, its low bit is 0, the masked value falls short of 9362, and
      // the row is recomposed.
      if ((dirty & 9363) == 9362 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            // Modifier.Companion is the empty modifier and is used when the caller passed none.
            currentModifier = androidx.compose.ui.Modifier.Companion;
         }

         // The same group key is used for the trace event and the restart group, so the trace
         // names this composable.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1935155661, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetVaultItem (VaultSelectionBottomSheetVaultItem.kt:41)");
         }

         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         // Order matters: fillMaxWidth and clickable sit outside the padding, so taps anywhere on
         // the padded width call onClick, not only taps on the icon or text. The masks 1 and 15
         // leave the fill fraction and clickable's other options at their defaults.
         androidx.compose.ui.Modifier clickableModifier = bridges.FoundationBridges.clickable$default(bridges.FoundationLayoutBridges.fillMaxWidth$default(currentModifier, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
         float horizontalPadding = 20;
         float spacing = 10;
         // Values go in the order horizontalPadding then spacing; spacing is reused below as the
         // gap between icon and name.
         androidx.compose.ui.Modifier rowModifier = bridges.FoundationLayoutBridges.padding(clickableModifier, horizontalPadding, spacing);
         // Children are packed from the start and centered vertically, so icon, name and badge
         // share one center line.
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         // Composed modifier factories in the chain are resolved against this composer before the
         // modifier is attached to the node.
         androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         // A node can only be emitted with an applier; invalidApplier throws otherwise.
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         // Row layout node
         restartComposer.startReusableNode();
         // On first composition a new layout node is created; on later passes the node already in
         // this slot is reused and only its properties are updated.
         if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
         } else {
            restartComposer.useNode();
         }

         androidx.compose.runtime.Composer updater = restartComposer;
         bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setKeyHash = node.getSetCompositeKeyHash();
         // The key hash is written only on insert or when it differs from the remembered value, so
         // recompositions at the same position do not touch the node.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
         }

         bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         androidx.compose.ui.graphics.vector.ImageVector vaultIcon = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_one_vault_new, restartComposer, 54);
         AppTheme theme = AppTheme.INSTANCE;
         // Theme lookups take the composer, so a theme change recomposes this row with the new
         // colors.
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         float iconSize = 16;
         // A null content description leaves the icon out of accessibility announcements; 16 is
         // the size used for both the vault icon and the check mark.
         bridges.Material3Bridges.Icon(vaultIcon, null, bridges.FoundationLayoutBridges.size(companion, iconSize), iconColor, restartComposer, 432, 0);
         // The gap equals the vertical padding; both come from spacing (10).
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, spacing), restartComposer, 6);
         int overflow = bridges.UiTextStyleBridges.getEllipsis();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         long textColor = theme.getColors(restartComposer, 6).getTextColor();
         // Bits dirty & 14 carry the vaultName change state into TextKt. With a max of one line and
         // the chosen overflow, a long name is cut off. Weight 1 lets the name take the free
         // width, which leaves room for the badge on the right.
         bridges.Material3Bridges.Text(vaultName, bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, dirty & 14, 24960, 110584);
         // Badge values are singletons compared by equality. Each branch opens its own replace
         // group with a distinct key, so switching badge replaces that branch's slots rather than
         // reusing another branch's.
         if (Intrinsics.areEqual(badge, VaultBadge.None.INSTANCE)) {
            restartComposer.startReplaceGroup(993521711);
            // Check mark for the selected vault
            if (isSelected) {
               // The check mark appears only when the badge is None; a selected vault with any
               // other badge shows the badge and no check.
               androidx.compose.ui.graphics.vector.ImageVector checkIcon = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
               long checkColor = theme.getColors(restartComposer, 6).getIconColor();
               bridges.Material3Bridges.Icon(checkIcon, null, bridges.FoundationLayoutBridges.size(companion, iconSize), checkColor, restartComposer, 432, 0);
            }

            restartComposer.endReplaceGroup();
         } else if (Intrinsics.areEqual(badge, VaultBadge.EnableSyncBadge.INSTANCE)) {
            restartComposer.startReplaceGroup(-383579120);
            // Defaults bit 1 makes the badge fall back to the empty modifier; changed 0 leaves its
            // modifier comparison to the badge itself.
            EnableSyncBadge(null, restartComposer, 0, 1);
            restartComposer.endReplaceGroup();
         } else if (Intrinsics.areEqual(badge, VaultBadge.InviteMembersBadge.INSTANCE)) {
            restartComposer.startReplaceGroup(-383576269);
            InviteMembersBadge(null, restartComposer, 0, 1);
            restartComposer.endReplaceGroup();
         } else {
            // Any VaultBadge outside the four known singletons ends here in
            // NoWhenBranchMatchedException; an empty group is opened and closed first, matching
            // the group structure of the other branches.
            if (!Intrinsics.areEqual(badge, VaultBadge.PendingAccessBadge.INSTANCE)) {
               restartComposer.startReplaceGroup(-383594426);
               restartComposer.endReplaceGroup();
               throw new NoWhenBranchMatchedException();
            }

            restartComposer.startReplaceGroup(-383573325);
            PendingAccessBadge(null, restartComposer, 0, 1);
            restartComposer.endReplaceGroup();
         }

         // Closes the Row node opened above; every badge path except the throw reaches this line.
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // endRestartGroup returns a scope only when this group can be invalidated; the lambda
      // registered on it is what the runtime calls to recompose just this row.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         androidx.compose.ui.Modifier finalModifier = currentModifier;
         // The original changed and defaults are captured rather than dirty, so a restart
         // recomputes dirty from fresh comparisons, and a defaulted modifier is replaced again
         // because defaults is unchanged.
         scope.updateScope((nextComposer, forcedFlags) -> VaultSelectionVaultItemRestart(vaultName, isSelected, badge, onClick, finalModifier, changed, defaults, nextComposer, forcedFlags));
      }

   }

   // Restart entry used when the scope is recomposed.
   private static final Unit VaultSelectionVaultItemRestart(String vaultName, boolean isSelected, VaultBadge badge, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int forcedFlags) {
      // Or-ing 1 sets the force bit: in the skip test (dirty & 9363) then keeps bit 0 and can
      // never equal 9362, so a restart always reruns the body.
      VaultSelectionBottomSheetVaultItem(vaultName, isSelected, badge, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Draws the ic_no_cloud_sync icon, a gap of 5 and the enable_sync string on one line. Its only
    * parameter is modifier, under mask 6 with default bit 1, and the skip test (dirty & 3) == 2
    * needs bit 0 clear and bit 1 set. Example: called from the vault row with changed 0 and
    * defaults 1, dirty becomes 6, 6 & 3 is 2, so it skips whenever the composer is skipping.
    */
   private static final void EnableSyncBadge(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-101871865);
      int modifierDefault = defaults & 1;
      androidx.compose.ui.Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         // The ternary yields 4 when the modifier differs from the stored one and 2 when equal,
         // then merges in the caller's bits.
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-101871865, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionEnableSyncBadge (VaultSelectionBottomSheetVaultItem.kt:92)");
         }

         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         // The caller's modifier becomes the node modifier as is, with no padding or click
         // handling of its own.
         androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, currentModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
         } else {
            restartComposer.useNode();
         }

         androidx.compose.runtime.Composer updater = restartComposer;
         bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setKeyHash = node.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
         }

         bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         androidx.compose.ui.graphics.vector.ImageVector icon = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_no_cloud_sync, restartComposer, 54);
         AppTheme theme = AppTheme.INSTANCE;
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.size(companion, 16), iconColor, restartComposer, 432, 0);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 5), restartComposer, 6);
         String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.enable_sync, restartComposer, 6);
         int overflow = bridges.UiTextStyleBridges.getEllipsis();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         // The label takes the icon color, not the text color, so label and icon match. Changed 48
         // marks Text's modifier argument as static, because it is the constant
         // Modifier.Companion, and maxLines 1 with ellipsis keeps the badge on a single line.
         bridges.Material3Bridges.Text(label, companion, theme.getColors(restartComposer, 6).getIconColor(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 48, 24960, 110584);
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Same restart registration as the vault row, forwarding only the modifier.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         androidx.compose.ui.Modifier finalModifier = currentModifier;
         scope.updateScope((nextComposer, forcedFlags) -> EnableSyncBadgeRestart(finalModifier, changed, defaults, nextComposer, forcedFlags));
      }

   }

   private static final Unit EnableSyncBadgeRestart(androidx.compose.ui.Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int forcedFlags) {
      // The force bit from changed | 1 makes (dirty & 3) equal 3, never 2, so the badge always
      // recomposes on restart.
      EnableSyncBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Same structure and skip rules as EnableSyncBadge, but with the ic_invite_team_member icon and
    * the create_team_promo_screen_add_members_title string.
    */
   private static final void InviteMembersBadge(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(67374345);
      int modifierDefault = defaults & 1;
      androidx.compose.ui.Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(67374345, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionInviteMembersBadge (VaultSelectionBottomSheetVaultItem.kt:121)");
         }

         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, currentModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
         } else {
            restartComposer.useNode();
         }

         androidx.compose.runtime.Composer updater = restartComposer;
         bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setKeyHash = node.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
         }

         bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         androidx.compose.ui.graphics.vector.ImageVector icon = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_invite_team_member, restartComposer, 54);
         AppTheme theme = AppTheme.INSTANCE;
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.size(companion, 16), iconColor, restartComposer, 432, 0);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 5), restartComposer, 6);
         // The label is read through the composer from resources, so it follows the current
         // configuration's locale.
         String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.create_team_promo_screen_add_members_title, restartComposer, 6);
         int overflow = bridges.UiTextStyleBridges.getEllipsis();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         bridges.Material3Bridges.Text(label, companion, theme.getColors(restartComposer, 6).getIconColor(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 48, 24960, 110584);
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         androidx.compose.ui.Modifier finalModifier = currentModifier;
         scope.updateScope((nextComposer, forcedFlags) -> InviteMembersBadgeRestart(finalModifier, changed, defaults, nextComposer, forcedFlags));
      }

   }

   private static final Unit InviteMembersBadgeRestart(androidx.compose.ui.Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int forcedFlags) {
      // As with the other restarts, the force bit guarantees the body reruns.
      InviteMembersBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Unlike the other two badges, draws a filled rounded background behind a 12-size
    * ic_lock_outline icon, a gap and the pending_access string; the skip rules match
    * EnableSyncBadge.
    */
   private static final void PendingAccessBadge(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(273219156);
      int modifierDefault = defaults & 1;
      androidx.compose.ui.Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((dirty & 3) == 2 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(273219156, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionPendingAccessBadge (VaultSelectionBottomSheetVaultItem.kt:150)");
         }

         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         AppTheme theme = AppTheme.INSTANCE;
         // The background color comes from the theme's badge color, and smallSpacing serves as
         // corner radius, inner horizontal padding and icon gap, so changing it moves all three.
         long backgroundColor = theme.getColors(restartComposer, 6).getBadgeBackgroundColor();
         float smallSpacing = 5;
         // Rounded background with padding around the badge content
         androidx.compose.ui.Modifier badgeModifier = bridges.FoundationLayoutBridges.padding(bridges.FoundationBridges.background(currentModifier, backgroundColor, bridges.FoundationShapeBridges.RoundedCornerShape(smallSpacing)), smallSpacing, 2);
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         // The background and padding chain, not the raw caller modifier, is attached to the node;
         // background comes before padding, so the fill also covers the padded area.
         androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, badgeModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(factory);
         } else {
            restartComposer.useNode();
         }

         androidx.compose.runtime.Composer updater = restartComposer;
         bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setKeyHash = node.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setKeyHash);
         }

         bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         androidx.compose.ui.graphics.vector.ImageVector icon = VectorResources_androidKt.vectorResource(androidx.compose.ui.graphics.vector.ImageVector.Companion, R.drawable.ic_lock_outline, restartComposer, 54);
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         // The icon is 12, smaller than the 16 used by the other badges.
         bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.size(companion, 12), iconColor, restartComposer, 432, 0);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, smallSpacing), restartComposer, 6);
         String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.pending_access, restartComposer, 6);
         int overflow = bridges.UiTextStyleBridges.getEllipsis();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         bridges.Material3Bridges.Text(label, companion, theme.getColors(restartComposer, 6).getIconColor(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 48, 24960, 110584);
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         androidx.compose.ui.Modifier finalModifier = currentModifier;
         scope.updateScope((nextComposer, forcedFlags) -> PendingAccessBadgeRestart(finalModifier, changed, defaults, nextComposer, forcedFlags));
      }

   }

   private static final Unit PendingAccessBadgeRestart(androidx.compose.ui.Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int forcedFlags) {
      // Force bit set, so (dirty & 3) is 3 and the body reruns.
      PendingAccessBadge(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
