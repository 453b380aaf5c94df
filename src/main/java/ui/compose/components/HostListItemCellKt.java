package ui.compose.components;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import app.ui.hosticon.HostIcon;

import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;

import du.Unit;

import e3.TextStyle;

import g0.f_2;
import g0.g_2;

import p3.v_2;

import palette.Palette;

import theme.AppTheme;
import theme.ThemeColor;

import ru.Function0;
import ru.Function2;

import s2.e0_2;

import su.Intrinsics;

import z.a1_2;
import z.q_2;
import z.v0_2;
import z.z0_2;

public abstract class HostListItemCellKt {
    /**
     * Entry point for the recompose scope; it forwards to the private restart function.
     */
    public static Unit onRecompose(GroupHostItemData itemData, Function2 onClickAction, v1.m_2 modifier, int i, int i2, Composer composer, int changed) {
        return recompose(itemData, onClickAction, modifier, i, i2, composer, changed);
    }

    /**
     * Rounded card showing a host icon, a header and a subtitle; a tap reports the item type and
     * id via onClickAction.
     */
    public static final void HostListItemCell(GroupHostItemData itemData, Function2 onClickAction, v1.m_2 modifier, Composer composer, int i, int i2) {
        int i3 = i;
        Intrinsics.f(itemData, "itemData");
        Intrinsics.f(onClickAction, "onClickAction");
        Composer cellComposer = composer.h(-1980475514);
        // Bits of i2 mark defaulted parameters; for each one passed without a known state the
        // composer compares it and records 4/2, 32/16 or 256/128.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (cellComposer.V(itemData) ? 4 : 2) | i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= cellComposer.G(onClickAction) ? 32 : 16;
        }
        int modifierDefault = i2 & 4;
        v1.m_2 actualModifier;
        if (modifierDefault != 0) {
            i3 |= 384;
            actualModifier = modifier;
        } else if ((i & 384) == 0) {
            actualModifier = modifier;
            i3 |= cellComposer.V(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // 146 under mask 147 means all three inputs are unchanged; the whole subtree is skipped
        // only when the composer permits it.
        if ((i3 & 147) == 146 && cellComposer.i()) {
            cellComposer.M();
        } else {
            // The default modifier is substituted only when composing, so the restart lambda
            // receives the resolved value.
            if (modifierDefault != 0) {
                actualModifier = v1.m_2.a_5;
            }
            if (w_2.R()) {
                w_2.b0(-1980475514, i3, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.HostListItemCell (HostListItemCell.kt:38)");
            }
            // The same 16-unit shape clips the click area and paints the background, so ripple and
            // fill line up.
            f_2 shape = g_2.c(q3.h_2.k(16));
            HostIcon hostIcon = itemData.getHostIcon();
            v1.m_2 clippedModifier = z1.g_2.a(actualModifier, shape);
            // Click handler is remembered until the item data or the action changes
            cellComposer.W(-1633490746);
            // The lambda is rebuilt when itemData's or onClickAction's changed bits equal the
            // "changed" value (4 or 32), or on first composition.
            int invalid = ((i3 & 14) == 4 ? 1 : 0) | ((i3 & 112) == 32 ? 1 : 0);
            Object cached = cellComposer.E();
            // Keeping the cached lambda otherwise stops clickable from seeing a new instance on
            // every recomposition.
            if (invalid != 0 || cached == Composer.a.a()) {
                cached = (Function0) () -> invokeClickAction(onClickAction, itemData);
                cellComposer.v(cached);
            }
            Function0 onClick = (Function0) cached;
            cellComposer.Q();
            v1.m_2 clickableModifier = e_2.j(clippedModifier, false, null, null, null, onClick, 15, null);
            v1.e_2.a_2 alignment = v1.e_2.a;
            // The outer box gives the icon's align call its scope; the row inside it carries the
            // background and padding.
            e0_2 boxPolicy = androidx.compose.foundation.layout.h_2.i(alignment.o(), false);
            int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(cellComposer, 0));
            androidx.compose.runtime.i0_2 localMap = cellComposer.s();
            v1.m_2 boxModifier = v1.k_2.e(cellComposer, clickableModifier);
            c_2.a_2 nodeCompanion = c_2.i;
            Function0 factory = nodeCompanion.a();
            // Each nested layout repeats the applier check and the J/create-or-reuse steps; the
            // three x calls after the column close column, row and box in that order.
            if (cellComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            cellComposer.J();
            if (cellComposer.e()) {
                cellComposer.q(factory);
            } else {
                cellComposer.t();
            }
            Composer boxUpdater = androidx.compose.runtime.q5_2.b(cellComposer);
            androidx.compose.runtime.q5_2.e(boxUpdater, boxPolicy, nodeCompanion.c());
            androidx.compose.runtime.q5_2.e(boxUpdater, localMap, nodeCompanion.e());
            Function2 setHash = nodeCompanion.b();
            if (boxUpdater.e() || !Intrinsics.b(boxUpdater.E(), hashCode)) {
                boxUpdater.v(hashCode);
                boxUpdater.u(hashCode, setHash);
            }
            androidx.compose.runtime.q5_2.e(boxUpdater, boxModifier, nodeCompanion.d());
            z.g_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            v1.e_2.c_2 verticalAlignment = alignment.i();
            v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
            // The background resolves between two palette colours through ThemeColor and is drawn
            // with the shared shape.
            v1.m_2 rowModifier = androidx.compose.foundation.layout.e0_2.h(androidx.compose.foundation.b_2.c(modifierCompanion,
                    ThemeColor.resolve(Palette.getCellBackground(), Palette.getCellBackgroundAlt(), cellComposer, 54), shape), 0.0f, 1, null);
            float f = 10;
            v1.m_2 paddedRowModifier = z_2.n(rowModifier, q3.h_2.k(f));
            z.e_2 arrangement = z.e_2.a;
            e0_2 rowPolicy = v0_2.b(arrangement.g(), verticalAlignment, cellComposer, 48);
            int rowHashCode = Long.hashCode(androidx.compose.runtime.h_2.b(cellComposer, 0));
            androidx.compose.runtime.i0_2 rowLocalMap = cellComposer.s();
            v1.m_2 rowMaterialized = v1.k_2.e(cellComposer, paddedRowModifier);
            Function0 rowFactory = nodeCompanion.a();
            if (cellComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            cellComposer.J();
            if (cellComposer.e()) {
                cellComposer.q(rowFactory);
            } else {
                cellComposer.t();
            }
            Composer rowUpdater = androidx.compose.runtime.q5_2.b(cellComposer);
            androidx.compose.runtime.q5_2.e(rowUpdater, rowPolicy, nodeCompanion.c());
            androidx.compose.runtime.q5_2.e(rowUpdater, rowLocalMap, nodeCompanion.e());
            Function2 rowSetHash = nodeCompanion.b();
            if (rowUpdater.e() || !Intrinsics.b(rowUpdater.E(), rowHashCode)) {
                rowUpdater.v(rowHashCode);
                rowUpdater.u(rowHashCode, rowSetHash);
            }
            androidx.compose.runtime.q5_2.e(rowUpdater, rowMaterialized, nodeCompanion.d());
            z0_2 rowScope = z0_2.a;
            // A 34-unit box clipped to a 10-unit radius, filled with the host's background colour,
            // with the 14-unit icon centred in it.
            v1.m_2 iconBoxModifier = androidx.compose.foundation.b_2.d(z1.g_2.a(androidx.compose.foundation.layout.e0_2.p(modifierCompanion,
                    q3.h_2.k(34)), g_2.c(q3.h_2.k(f))), hostIcon.getBackgroundColor(), null, 2, null);
            e0_2 iconBoxPolicy = androidx.compose.foundation.layout.h_2.i(alignment.o(), false);
            int iconBoxHashCode = Long.hashCode(androidx.compose.runtime.h_2.b(cellComposer, 0));
            androidx.compose.runtime.i0_2 iconBoxLocalMap = cellComposer.s();
            v1.m_2 iconBoxMaterialized = v1.k_2.e(cellComposer, iconBoxModifier);
            Function0 iconBoxFactory = nodeCompanion.a();
            if (cellComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            cellComposer.J();
            if (cellComposer.e()) {
                cellComposer.q(iconBoxFactory);
            } else {
                cellComposer.t();
            }
            Composer iconBoxUpdater = androidx.compose.runtime.q5_2.b(cellComposer);
            androidx.compose.runtime.q5_2.e(iconBoxUpdater, iconBoxPolicy, nodeCompanion.c());
            androidx.compose.runtime.q5_2.e(iconBoxUpdater, iconBoxLocalMap, nodeCompanion.e());
            Function2 iconBoxSetHash = nodeCompanion.b();
            if (iconBoxUpdater.e() || !Intrinsics.b(iconBoxUpdater.E(), iconBoxHashCode)) {
                iconBoxUpdater.v(iconBoxHashCode);
                iconBoxUpdater.u(iconBoxHashCode, iconBoxSetHash);
            }
            androidx.compose.runtime.q5_2.e(iconBoxUpdater, iconBoxMaterialized, nodeCompanion.d());
            h2.d_2 icon = hostIcon.getIcon(cellComposer, 0);
            long tint = hostIcon.getTint();
            // A null description leaves the icon to be ignored by accessibility; the header text
            // already names the host.
            b5_2.e(icon, null, boxScope.b(androidx.compose.foundation.layout.e0_2.p(modifierCompanion, q3.h_2.k(14)), alignment.e()), tint, cellComposer, 48, 0);
            // This x closes only the icon box, before the spacer and column go into the row.
            cellComposer.x();
            // A 10-unit spacer separates the icon from the texts.
            a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, q3.h_2.k(f)), cellComposer, 6);
            e0_2 columnPolicy = z.m_2.a(arrangement.h(), alignment.k(), cellComposer, 0);
            int columnHashCode = Long.hashCode(androidx.compose.runtime.h_2.b(cellComposer, 0));
            androidx.compose.runtime.i0_2 columnLocalMap = cellComposer.s();
            v1.m_2 columnMaterialized = v1.k_2.e(cellComposer, modifierCompanion);
            Function0 columnFactory = nodeCompanion.a();
            if (cellComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            cellComposer.J();
            if (cellComposer.e()) {
                cellComposer.q(columnFactory);
            } else {
                cellComposer.t();
            }
            Composer columnUpdater = androidx.compose.runtime.q5_2.b(cellComposer);
            androidx.compose.runtime.q5_2.e(columnUpdater, columnPolicy, nodeCompanion.c());
            androidx.compose.runtime.q5_2.e(columnUpdater, columnLocalMap, nodeCompanion.e());
            Function2 columnSetHash = nodeCompanion.b();
            if (columnUpdater.e() || !Intrinsics.b(columnUpdater.E(), columnHashCode)) {
                columnUpdater.v(columnHashCode);
                columnUpdater.u(columnHashCode, columnSetHash);
            }
            androidx.compose.runtime.q5_2.e(columnUpdater, columnMaterialized, nodeCompanion.d());
            q_2 columnScope = q_2.a;
            String headerText = itemData.getHeaderText();
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle headerStyle = appTheme.getTypography(cellComposer, 6).getTitleStyle();
            long headerColor = appTheme.getColors(cellComposer, 6).getTextPrimary();
            v_2.a_2 overflow = v_2.a;
            // Header and subtitle are limited to one line each, with overflow handled by the
            // chosen mode, so long names keep the cell at a fixed height.
            we_2.j(headerText, null, headerColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, headerStyle, cellComposer, 0, 24960, 110586);
            String subtitle = itemData.getSubtitle();
            TextStyle subtitleStyle = appTheme.getTypography(cellComposer, 6).getSubtitleStyle();
            we_2.j(subtitle, null, appTheme.getColors(cellComposer, 6).getTextSecondary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, subtitleStyle, cellComposer, 0, 24960, 110586);
            // Close the column, then the row, then the outer box; changing this order would
            // corrupt the node tree.
            cellComposer.x();
            cellComposer.x();
            cellComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        z3_2 scope = cellComposer.k();
        if (scope != null) {
            // Copied into a local so the lambda captures the resolved modifier.
            v1.m_2 finalModifier = actualModifier;
            // Re-runs this composable when its scope is recomposed
            scope.a((nextComposer, updatedFlags) -> onRecompose(itemData, onClickAction, finalModifier, i, i2, (Composer) nextComposer, (Integer) updatedFlags));
        }
    }

    private static final Unit invokeClickAction(Function2 onClickAction, GroupHostItemData itemData) {
        // Passes the item type and id instead of the whole data object.
        onClickAction.invoke(itemData.getItemType(), itemData.getId());
        return Unit.a;
    }

    private static final Unit recompose(GroupHostItemData itemData, Function2 onClickAction, v1.m_2 modifier, int i, int i2, Composer composer, int changed) {
        // The forced bit makes the restart recompose even if the flags say unchanged.
        HostListItemCell(itemData, onClickAction, modifier, composer, androidx.compose.runtime.e3_2.a(i | 1), i2);
        return Unit.a;
    }
}
