package ui.vaults.selectionsheet;

import a1.Icon2;
import a1.Text;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;

import du.NoWhenBranchMatchedException;
import du.Unit;

import e3.TextStyle;

import g0.g_2;

import p3.v_2;

import ru.Callback;
import ru.Function2;

import su.Intrinsics;

import theme.AppTheme;

import v1.Alignment;
import v1.LayoutModifiers;

import vault.VaultBadge;

import z.Spacer;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

/**
 * Holds the vault row composable and the three badge composables it may show. Each of these has a
 * restart entry that rebuilds it with the same arguments.
 */
public abstract class VaultSelectionItemsKt {
   public static final void VaultSelectionBottomSheetVaultItem(String vaultName, boolean isSelected, VaultBadge badge, Callback onClick, v1.m_2 modifier, androidx.compose.runtime.m_2 composer, int changed, int defaults) {
      int dirty = changed;
      // Passing null for vaultName, badge or onClick fails here, before any composition starts.
      Intrinsics.f(vaultName, "vaultName");
      Intrinsics.f(badge, "badge");
      Intrinsics.f(onClick, "onClick");
      androidx.compose.runtime.m_2 restartComposer = composer.h(1935155661);
      // Each parameter takes two bits in dirty. Bit 4/32/256/2048/16384 means changed and bit
      // 2/16/128/1024/8192 means same. A slot whose default is used is marked static instead.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         if (restartComposer.V(vaultName)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         if (restartComposer.a(isSelected)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         // When bit 512 is set, the badge is compared by instance (G). Otherwise it is compared by
         // equality (V).
         if ((changed & 512) == 0 ? restartComposer.V(badge) : restartComposer.G(badge)) {
            dirty |= 256;
         } else {
            dirty |= 128;
         }
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         if (restartComposer.G(onClick)) {
            dirty |= 2048;
         } else {
            dirty |= 1024;
         }
      }

      int modifierDefault = defaults & 16;
      v1.m_2 currentModifier = modifier;
      if (modifierDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         if (restartComposer.V(modifier)) {
            dirty |= 16384;
         } else {
            dirty |= 8192;
         }
      }

      // The mask 9363 picks the "same" bit of each of the five slots plus bit 1. Only when all
      // five report unchanged (9362) and skipping is allowed does the row keep its previous
      // output.
      if ((dirty & 9363) == 9362 && restartComposer.i()) {
         restartComposer.M();
      } else {
         if (modifierDefault != 0) {
            currentModifier = v1.m_2.a_5;
         }

         if (w_2.R()) {
            w_2.b0(1935155661, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetVaultItem (VaultSelectionBottomSheetVaultItem.kt:41)");
         }

         Alignment.c_2 verticalAlignment = Alignment.a.i();
         // The click handler is attached before padding is added, so the whole padded row is
         // clickable. Placing it after the padding would shrink the touch area to the content.
         v1.m_2 clickableModifier = androidx.compose.foundation.e_2.j(e0_2.h(currentModifier, 0.0F, 1, null), false, null, null, null, onClick, 15, null);
         float horizontalPadding = q3.h_2.k(20);
         float spacing = 10;
         v1.m_2 rowModifier = z_2.o(clickableModifier, horizontalPadding, q3.h_2.k(spacing));
         s2.e0_2 measurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
         i0_2 localMap = restartComposer.s();
         v1.m_2 materializedModifier = LayoutModifiers.e(restartComposer, rowModifier);
         c_2.a_2 node = c_2.i;
         Callback factory = node.a();
         if (restartComposer.j() == null) {
            androidx.compose.runtime.h_2.d();
         }

         // Row layout node
         restartComposer.J();
         if (restartComposer.e()) {
            restartComposer.q(factory);
         } else {
            restartComposer.t();
         }

         androidx.compose.runtime.m_2 updater = q5_2.b(restartComposer);
         q5_2.e(updater, measurePolicy, node.c());
         q5_2.e(updater, localMap, node.e());
         Function2 setKeyHash = node.b();
         if (updater.e() || !Intrinsics.b(updater.E(), keyHash)) {
            updater.v(keyHash);
            updater.u(keyHash, setKeyHash);
         }

         q5_2.e(updater, materializedModifier, node.d());
         z0_2 rowScope = z0_2.a;
         h2.d_2 vaultIcon = i_2.b(h2.d_2.k, R.drawable.ic_one_vault_new, restartComposer, 54);
         AppTheme theme = AppTheme.INSTANCE;
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         v1.m_2.a_2 companion = v1.m_2.a_5;
         float iconSize = 16;
         Icon2.e(vaultIcon, null, e0_2.p(companion, q3.h_2.k(iconSize)), iconColor, restartComposer, 432, 0);
         Spacer.a(e0_2.u(companion, q3.h_2.k(spacing)), restartComposer, 6);
         int overflow = v_2.a.b();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         long textColor = theme.getColors(restartComposer, 6).getTextColor();
         // Bits dirty & 14 carry the vaultName change state into Text. With a max of one line and
         // the chosen overflow, a long name is cut off. Weight 1 lets the name take the free
         // width, which leaves room for the badge on the right.
         Text.j(vaultName, y0_2.c(rowScope, companion, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, dirty & 14, 24960, 110584);
         // The badge must be one of the four known VaultBadge instances. Any other value throws
         // NoWhenBranchMatchedException after its group is closed.
         if (Intrinsics.b(badge, VaultBadge.Default.INSTANCE)) {
            // Each branch opens its own replaceable group, keyed distinctly, and closes it. This
            // keeps composition slots aligned when the badge type changes between recompositions.
            restartComposer.W(993521711);
            // Check mark for the selected vault
            if (isSelected) {
               h2.d_2 checkIcon = w0.c_2.a(u0.a_2.a.a());
               long checkColor = theme.getColors(restartComposer, 6).getIconColor();
               Icon2.e(checkIcon, null, e0_2.p(companion, q3.h_2.k(iconSize)), checkColor, restartComposer, 432, 0);
            }

            restartComposer.Q();
         } else if (Intrinsics.b(badge, VaultBadge.EnableSyncBadge.INSTANCE)) {
            restartComposer.W(-383579120);
            EnableSyncBadge(null, restartComposer, 0, 1);
            restartComposer.Q();
         } else if (Intrinsics.b(badge, VaultBadge.InviteMembersBadge.INSTANCE)) {
            restartComposer.W(-383576269);
            InviteMembersBadge(null, restartComposer, 0, 1);
            restartComposer.Q();
         } else {
            if (!Intrinsics.b(badge, VaultBadge.PendingAccessBadge.INSTANCE)) {
               // This group is opened and closed before the throw, so the composer's group stack
               // stays balanced.
               restartComposer.W(-383594426);
               restartComposer.Q();
               throw new NoWhenBranchMatchedException();
            }

            restartComposer.W(-383573325);
            PendingAccessBadge(null, restartComposer, 0, 1);
            restartComposer.Q();
         }

         restartComposer.x();
         if (w_2.R()) {
            w_2.a0();
         }
      }

      z3_2 scope = restartComposer.k();
      if (scope != null) {
         v1.m_2 finalModifier = currentModifier;
         scope.a((nextComposer, forcedFlags) -> VaultSelectionVaultItemRestart(vaultName, isSelected, badge, onClick, finalModifier, changed, defaults, (androidx.compose.runtime.m_2) nextComposer, (Integer) forcedFlags));
      }

   }

   // Restart entry used when the scope is recomposed.
   private static final Unit VaultSelectionVaultItemRestart(String vaultName, boolean isSelected, VaultBadge badge, Callback onClick, v1.m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int forcedFlags) {
      // The restart entry forces recomposition with the same arguments and the original defaults
      // mask.
      VaultSelectionBottomSheetVaultItem(vaultName, isSelected, badge, onClick, modifier, composer, e3_2.a(changed | 1), defaults);
      return Unit.a;
   }

   /**
    * The badge is drawn as an icon, a 5-unit gap and a one-line label. The label uses the icon
    * color rather than the text color, so it looks muted.
    */
   private static final void EnableSyncBadge(v1.m_2 modifier, androidx.compose.runtime.m_2 composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.m_2 restartComposer = composer.h(-101871865);
      int modifierDefault = defaults & 1;
      v1.m_2 currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((dirty & 3) == 2 && restartComposer.i()) {
         restartComposer.M();
      } else {
         if (modifierDefault != 0) {
            currentModifier = v1.m_2.a_5;
         }

         if (w_2.R()) {
            w_2.b0(-101871865, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionEnableSyncBadge (VaultSelectionBottomSheetVaultItem.kt:92)");
         }

         Alignment.c_2 verticalAlignment = Alignment.a.i();
         s2.e0_2 measurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
         i0_2 localMap = restartComposer.s();
         v1.m_2 materializedModifier = LayoutModifiers.e(restartComposer, currentModifier);
         c_2.a_2 node = c_2.i;
         Callback factory = node.a();
         if (restartComposer.j() == null) {
            androidx.compose.runtime.h_2.d();
         }

         restartComposer.J();
         if (restartComposer.e()) {
            restartComposer.q(factory);
         } else {
            restartComposer.t();
         }

         androidx.compose.runtime.m_2 updater = q5_2.b(restartComposer);
         q5_2.e(updater, measurePolicy, node.c());
         q5_2.e(updater, localMap, node.e());
         Function2 setKeyHash = node.b();
         if (updater.e() || !Intrinsics.b(updater.E(), keyHash)) {
            updater.v(keyHash);
            updater.u(keyHash, setKeyHash);
         }

         q5_2.e(updater, materializedModifier, node.d());
         z0_2 rowScope = z0_2.a;
         h2.d_2 icon = i_2.b(h2.d_2.k, R.drawable.ic_no_cloud_sync, restartComposer, 54);
         AppTheme theme = AppTheme.INSTANCE;
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         v1.m_2.a_2 companion = v1.m_2.a_5;
         Icon2.e(icon, null, e0_2.p(companion, q3.h_2.k(16)), iconColor, restartComposer, 432, 0);
         Spacer.a(e0_2.u(companion, q3.h_2.k(5)), restartComposer, 6);
         String label = z2.h_2.b(R.string.enable_sync, restartComposer, 6);
         int overflow = v_2.a.b();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         // The value 48 marks the modifier argument as static, because the plain companion
         // modifier never changes.
         Text.j(label, companion, theme.getColors(restartComposer, 6).getIconColor(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 48, 24960, 110584);
         restartComposer.x();
         if (w_2.R()) {
            w_2.a0();
         }
      }

      z3_2 scope = restartComposer.k();
      if (scope != null) {
         v1.m_2 finalModifier = currentModifier;
         scope.a((nextComposer, forcedFlags) -> EnableSyncBadgeRestart(finalModifier, changed, defaults, (androidx.compose.runtime.m_2) nextComposer, (Integer) forcedFlags));
      }

   }

   private static final Unit EnableSyncBadgeRestart(v1.m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int forcedFlags) {
      EnableSyncBadge(modifier, composer, e3_2.a(changed | 1), defaults);
      return Unit.a;
   }

   /**
    * Has the same layout as EnableSyncBadge, with the invite-members icon and text.
    */
   private static final void InviteMembersBadge(v1.m_2 modifier, androidx.compose.runtime.m_2 composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.m_2 restartComposer = composer.h(67374345);
      int modifierDefault = defaults & 1;
      v1.m_2 currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((dirty & 3) == 2 && restartComposer.i()) {
         restartComposer.M();
      } else {
         if (modifierDefault != 0) {
            currentModifier = v1.m_2.a_5;
         }

         if (w_2.R()) {
            w_2.b0(67374345, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionInviteMembersBadge (VaultSelectionBottomSheetVaultItem.kt:121)");
         }

         Alignment.c_2 verticalAlignment = Alignment.a.i();
         s2.e0_2 measurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
         i0_2 localMap = restartComposer.s();
         v1.m_2 materializedModifier = LayoutModifiers.e(restartComposer, currentModifier);
         c_2.a_2 node = c_2.i;
         Callback factory = node.a();
         if (restartComposer.j() == null) {
            androidx.compose.runtime.h_2.d();
         }

         restartComposer.J();
         if (restartComposer.e()) {
            restartComposer.q(factory);
         } else {
            restartComposer.t();
         }

         androidx.compose.runtime.m_2 updater = q5_2.b(restartComposer);
         q5_2.e(updater, measurePolicy, node.c());
         q5_2.e(updater, localMap, node.e());
         Function2 setKeyHash = node.b();
         if (updater.e() || !Intrinsics.b(updater.E(), keyHash)) {
            updater.v(keyHash);
            updater.u(keyHash, setKeyHash);
         }

         q5_2.e(updater, materializedModifier, node.d());
         z0_2 rowScope = z0_2.a;
         h2.d_2 icon = i_2.b(h2.d_2.k, R.drawable.ic_invite_team_member, restartComposer, 54);
         AppTheme theme = AppTheme.INSTANCE;
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         v1.m_2.a_2 companion = v1.m_2.a_5;
         Icon2.e(icon, null, e0_2.p(companion, q3.h_2.k(16)), iconColor, restartComposer, 432, 0);
         Spacer.a(e0_2.u(companion, q3.h_2.k(5)), restartComposer, 6);
         String label = z2.h_2.b(R.string.create_team_promo_screen_add_members_title, restartComposer, 6);
         int overflow = v_2.a.b();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         Text.j(label, companion, theme.getColors(restartComposer, 6).getIconColor(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 48, 24960, 110584);
         restartComposer.x();
         if (w_2.R()) {
            w_2.a0();
         }
      }

      z3_2 scope = restartComposer.k();
      if (scope != null) {
         v1.m_2 finalModifier = currentModifier;
         scope.a((nextComposer, forcedFlags) -> InviteMembersBadgeRestart(finalModifier, changed, defaults, (androidx.compose.runtime.m_2) nextComposer, (Integer) forcedFlags));
      }

   }

   private static final Unit InviteMembersBadgeRestart(v1.m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int forcedFlags) {
      InviteMembersBadge(modifier, composer, e3_2.a(changed | 1), defaults);
      return Unit.a;
   }

   /**
    * Unlike the other badges, this one has a filled rounded background, a smaller 12-unit icon,
    * and padding of 5 horizontally and 2 vertically.
    */
   private static final void PendingAccessBadge(v1.m_2 modifier, androidx.compose.runtime.m_2 composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.m_2 restartComposer = composer.h(273219156);
      int modifierDefault = defaults & 1;
      v1.m_2 currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((dirty & 3) == 2 && restartComposer.i()) {
         restartComposer.M();
      } else {
         if (modifierDefault != 0) {
            currentModifier = v1.m_2.a_5;
         }

         if (w_2.R()) {
            w_2.b0(273219156, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionPendingAccessBadge (VaultSelectionBottomSheetVaultItem.kt:150)");
         }

         Alignment.c_2 verticalAlignment = Alignment.a.i();
         AppTheme theme = AppTheme.INSTANCE;
         long backgroundColor = theme.getColors(restartComposer, 6).getBadgeBackgroundColor();
         float smallSpacing = 5;
         // Rounded background with padding around the badge content
         v1.m_2 badgeModifier = z_2.o(androidx.compose.foundation.b_2.c(currentModifier, backgroundColor, g_2.c(q3.h_2.k(smallSpacing))), q3.h_2.k(smallSpacing), q3.h_2.k(2));
         s2.e0_2 measurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, restartComposer, 48);
         int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
         i0_2 localMap = restartComposer.s();
         v1.m_2 materializedModifier = LayoutModifiers.e(restartComposer, badgeModifier);
         c_2.a_2 node = c_2.i;
         Callback factory = node.a();
         if (restartComposer.j() == null) {
            androidx.compose.runtime.h_2.d();
         }

         restartComposer.J();
         if (restartComposer.e()) {
            restartComposer.q(factory);
         } else {
            restartComposer.t();
         }

         androidx.compose.runtime.m_2 updater = q5_2.b(restartComposer);
         q5_2.e(updater, measurePolicy, node.c());
         q5_2.e(updater, localMap, node.e());
         Function2 setKeyHash = node.b();
         if (updater.e() || !Intrinsics.b(updater.E(), keyHash)) {
            updater.v(keyHash);
            updater.u(keyHash, setKeyHash);
         }

         q5_2.e(updater, materializedModifier, node.d());
         z0_2 rowScope = z0_2.a;
         h2.d_2 icon = i_2.b(h2.d_2.k, R.drawable.ic_lock_outline, restartComposer, 54);
         long iconColor = theme.getColors(restartComposer, 6).getIconColor();
         v1.m_2.a_2 companion = v1.m_2.a_5;
         Icon2.e(icon, null, e0_2.p(companion, q3.h_2.k(12)), iconColor, restartComposer, 432, 0);
         Spacer.a(e0_2.u(companion, q3.h_2.k(smallSpacing)), restartComposer, 6);
         String label = z2.h_2.b(R.string.pending_access, restartComposer, 6);
         int overflow = v_2.a.b();
         TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
         Text.j(label, companion, theme.getColors(restartComposer, 6).getIconColor(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, restartComposer, 48, 24960, 110584);
         restartComposer.x();
         if (w_2.R()) {
            w_2.a0();
         }
      }

      z3_2 scope = restartComposer.k();
      if (scope != null) {
         v1.m_2 finalModifier = currentModifier;
         scope.a((nextComposer, forcedFlags) -> PendingAccessBadgeRestart(finalModifier, changed, defaults, (androidx.compose.runtime.m_2) nextComposer, (Integer) forcedFlags));
      }

   }

   private static final Unit PendingAccessBadgeRestart(v1.m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int forcedFlags) {
      PendingAccessBadge(modifier, composer, e3_2.a(changed | 1), defaults);
      return Unit.a;
   }
}
