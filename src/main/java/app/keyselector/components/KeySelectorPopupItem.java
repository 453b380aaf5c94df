package app.keyselector.components;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import du.Unit;

import e3.TextStyle;

import h2.d_2;

import p3.v_2;

import ru.Function0;
import ru.Function2;

import su.Intrinsics;

import theme.AppTheme;

import v1.Alignment;
import v1.k_2;
import v1.m_2;

import z.a1_2;
import z.q_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

public abstract class KeySelectorPopupItem {
   /**
    * This is a full-width clickable popup row with an icon and a single-line title, padded above
    * and below by topSpacing and bottomSpacing, which both default to 5 dp.
    */
   public static final void content(m_2 modifier, d_2 iconImage, String itemTitle, Function0<Unit> onClickAction, int topSpacing, int bottomSpacing, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.f(iconImage, "iconImage");
      Intrinsics.f(itemTitle, "itemTitle");
      Intrinsics.f(onClickAction, "onClickAction");
      Composer restartComposer = composer.h(1828202803);
      // Collect the changed-flags of every parameter
      int modifierDefault = defaults & 1;
      m_2 actualModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         actualModifier = modifier;
      } else if ((changed & 6) == 0) {
         actualModifier = modifier;
         dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
      } else {
         actualModifier = modifier;
      }
      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= restartComposer.V(iconImage) ? 32 : 16;
      }
      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= restartComposer.V(itemTitle) ? 256 : 128;
      }
      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.G(onClickAction) ? 2048 : 1024;
      }
      int topSpacingDefault = defaults & 0x10;
      if (topSpacingDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.c(topSpacing) ? 16384 : 8192;
      }
      int bottomSpacingDefault = defaults & 0x20;
      if (bottomSpacingDefault != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= restartComposer.c(bottomSpacing) ? 131072 : 65536;
      }
      // The mask 0x12493 covers six parameters at two bits each; 74898 means all of them are
      // unchanged, so the row can be skipped if the composer allows it.
      if ((dirty & 0x12493) == 74898 && restartComposer.i()) {
         restartComposer.M();
      } else {
         if (modifierDefault != 0) {
            actualModifier = m_2.a_5;
         }
         if (topSpacingDefault != 0) {
            // Defaults are applied only on the composing path; on a skip, the passed values are
            // still captured for the restart lambda below.
            topSpacing = 5;
         }
         if (bottomSpacingDefault != 0) {
            bottomSpacing = 5;
         }
         if (w_2.R()) {
            w_2.b0(1828202803, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorPopupItem (KeySelectorPopupItem.kt:37)");
         }
         m_2 fullWidth = e0_2.h(actualModifier, 0.0F, 1, null);
         restartComposer.W(5004770);
         // The click lambda is rebuilt only when onClickAction is reported as changed, which keeps
         // the clickable modifier stable across recompositions.
         int clickInvalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
         Object clickCached = restartComposer.E();
         if (clickInvalid != 0 || clickCached == Composer.a.a()) {
            clickCached = (Function0) () -> performClick(onClickAction);
            restartComposer.v(clickCached);
         }
         Function0 onClick = (Function0) clickCached;
         restartComposer.Q();
         m_2 clickable = e_2.j(fullWidth, false, null, null, null, onClick, 15, null);
         float smallSpace = 10;
         m_2 paddedModifier = androidx.compose.foundation.layout.z_2.p(clickable, 0.0F, q3.h_2.k(smallSpace), 1, null);
         z.e_2 arrangement = z.e_2.a;
         z.e_2.m_2 verticalArrangement = arrangement.h();
         Alignment.a_2 alignment = Alignment.a;
         s2.e0_2 columnPolicy = z.m_2.a(verticalArrangement, alignment.k(), restartComposer, 0);
         int columnKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
         androidx.compose.runtime.i0_2 columnLocals = restartComposer.s();
         m_2 columnModifier = k_2.e(restartComposer, paddedModifier);
         c_2.a_2 uiNode = c_2.i;
         Function0 columnConstructor = uiNode.a();
         if (restartComposer.j() == null) {
            androidx.compose.runtime.h_2.d();
         }
         restartComposer.J();
         if (restartComposer.e()) {
            restartComposer.q(columnConstructor);
         } else {
            restartComposer.t();
         }
         Composer columnUpdater = q5_2.b(restartComposer);
         q5_2.e(columnUpdater, columnPolicy, uiNode.c());
         q5_2.e(columnUpdater, columnLocals, uiNode.e());
         Function2 setColumnKeyHash = uiNode.b();
         if (columnUpdater.e() || !Intrinsics.b(columnUpdater.E(), columnKeyHash)) {
            columnUpdater.v(columnKeyHash);
            columnUpdater.u(columnKeyHash, setColumnKeyHash);
         }
         q5_2.e(columnUpdater, columnModifier, uiNode.d());
         q_2 columnScope = q_2.a;
         // The top spacer uses the caller's modifier rather than an empty one, so any size it
         // carries also applies to this spacer.
         a1_2.a(e0_2.i(actualModifier, q3.h_2.k(topSpacing)), restartComposer, 0);
         Alignment.c_2 centerVertically = alignment.i();
         m_2.a_2 emptyModifier = m_2.a_5;
         // Row with the icon and the title
         s2.e0_2 rowPolicy = v0_2.b(arrangement.g(), centerVertically, restartComposer, 48);
         int rowKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
         androidx.compose.runtime.i0_2 rowLocals = restartComposer.s();
         m_2 rowModifier = k_2.e(restartComposer, emptyModifier);
         Function0 rowConstructor = uiNode.a();
         if (restartComposer.j() == null) {
            androidx.compose.runtime.h_2.d();
         }
         restartComposer.J();
         if (restartComposer.e()) {
            restartComposer.q(rowConstructor);
         } else {
            restartComposer.t();
         }
         Composer rowUpdater = q5_2.b(restartComposer);
         q5_2.e(rowUpdater, rowPolicy, uiNode.c());
         q5_2.e(rowUpdater, rowLocals, uiNode.e());
         Function2 setRowKeyHash = uiNode.b();
         if (rowUpdater.e() || !Intrinsics.b(rowUpdater.E(), rowKeyHash)) {
            rowUpdater.v(rowKeyHash);
            rowUpdater.u(rowKeyHash, setRowKeyHash);
         }
         q5_2.e(rowUpdater, rowModifier, uiNode.d());
         z0_2 rowScope = z0_2.a;
         float largeSpace = 20;
         a1_2.a(e0_2.u(actualModifier, q3.h_2.k(largeSpace)), restartComposer, 0);
         AppTheme appTheme = AppTheme.INSTANCE;
         long iconTint = appTheme.getColors(restartComposer, 6).getIconColor();
         b5_2.e(iconImage, null, e0_2.p(actualModifier, q3.h_2.k(largeSpace)), iconTint, restartComposer, dirty >> 3 & 0xe | 0x30, 0);
         a1_2.a(e0_2.u(actualModifier, q3.h_2.k(smallSpace)), restartComposer, 0);
         TextStyle titleStyle = appTheme.getTypography(restartComposer, 6).getBodyText();
         long textColor = appTheme.getColors(restartComposer, 6).getTextColor();
         int overflow = v_2.a.b();
         // The title is held to one line with the chosen overflow, and its weight of 1 fills the
         // width between the icon and the trailing 20 dp spacer, so a long title is cut instead of
         // pushing the spacer out.
         we_2.j(itemTitle, y0_2.c(rowScope, actualModifier, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
               false, 1, 0, null, titleStyle, restartComposer, dirty >> 6 & 0xe, 24960, 110584);
         a1_2.a(e0_2.u(actualModifier, q3.h_2.k(largeSpace)), restartComposer, 0);
         // The first x() closes the row and the second closes the column; the bottom spacer must
         // stay between them so it sits inside the column under the row.
         restartComposer.x();
         a1_2.a(e0_2.i(actualModifier, q3.h_2.k(bottomSpacing)), restartComposer, 0);
         restartComposer.x();
         if (w_2.R()) {
            w_2.a0();
         }
      }
      int finalBottomSpacing = bottomSpacing;
      m_2 finalModifier = actualModifier;
      z3_2 scope = restartComposer.k();
      if (scope != null) {
         int finalTopSpacing = topSpacing;
         scope.a((nextComposer, nextChanged) -> restartContent(finalModifier, iconImage, itemTitle, onClickAction, finalTopSpacing, finalBottomSpacing, changed, defaults, (Composer) nextComposer, (Integer) nextChanged));
      }
   }

   private static final Unit performClick(Function0 onClickAction) {
      onClickAction.a();
      return Unit.a;
   }

   private static final Unit restartContent(m_2 modifier, d_2 iconImage, String itemTitle, Function0 onClickAction, int topSpacing, int bottomSpacing, int changed, int defaults, Composer composer, int force) {
      // Bit 1 forces recomposition on restart, while the original defaults bits decide whether the
      // spacings are reset to 5.
      content(modifier, iconImage, itemTitle, onClickAction, topSpacing, bottomSpacing, composer, e3_2.a(changed | 1), defaults);
      return Unit.a;
   }
}
