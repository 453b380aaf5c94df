package sessionlogs.components;

import a1.h3_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn;

import du.m0_2;

import h2.d_2;

import java.util.List;

import palette.AppColors;

import q3.h_2;

import ru.l_2;
import ru.p_2;

import themecolor.ThemedColorKt;

import app.ui.events.CollectionExtensionsKt;

import z.a1_2;
import z.g0_2;
import z.v0_2;
import z.z0_2;

/**
 * Per-column cell content passed to ColumnsRow. It receives the index, the column, the composer
 * and the change flags.
 */
final class ColumnHeaderCell implements ru.r_2 {
    final l_2 onColumnClicked;
    final List columns;

    ColumnHeaderCell(l_2 onColumnClicked, List columns) {
        this.onColumnClicked = onColumnClicked;
        this.columns = columns;
    }

    /**
     * Reads the current animated width in dp from the state, so reading it subscribes this scope
     * to the animation.
     */
    private static final float unwrapWidth(l5_2 l5_) {
        return ((h_2) l5_.getValue()).p();
    }

    private static final m0_2 invokeColumnClick(l_2 onColumnClicked, int index) {
        onColumnClicked.invoke(index);
        return m0_2.a;
    }

    public final void drawCell(int index, SessionLogsColumn column, Composer composer, int changed) {
        su.t_2.f(column, "column");
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.c(index) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 selects identity comparison (G) over equality (V) for column.
            dirty |= ((changed & 0x40) == 0 ? composer.V(column) : composer.G(column)) ? 32 : 16;
        }
        if ((dirty & 0x93) == 146 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-1037071377, dirty, -1,
                    "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsHeaderRow.<anonymous>.<anonymous> (SessionLogsHeaderRow.kt:62)");
        }
        // Shifts column's state bits down to the first slot, so the column's helper composables
        // see them as their own first parameter.
        int columnIndex = dirty >> 3 & 0xe;
        l5_2 animatedWidth = column.animatedWidth(composer, columnIndex);
        v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
        // The intrinsic max height lets the divider and the bottom rule stretch to the tallest
        // cell. The width follows the animation.
        v1.m_2 widthModifier = e0_2.u(q_2.a(modifierCompanion, g0_2.Max), unwrapWidth(animatedWidth));
        l_2 clickHandler = onColumnClicked;
        List columnList = columns;
        v1.e_2.a_2 alignments = v1.e_2.a;
        s2.e0_2 boxMeasure = androidx.compose.foundation.layout.h_2.i(alignments.o(), false);
        int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 rootStateful = composer.s();
        v1.m_2 rootModifier = v1.k_2.e(composer, widthModifier);
        androidx.compose.ui.node.c_2.a_2 nodeFactory = androidx.compose.ui.node.c_2.i;
        ru.a_2 constructor = nodeFactory.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(constructor);
        } else {
            composer.t();
        }
        Composer boxComposer = q5_2.b(composer);
        q5_2.e(boxComposer, boxMeasure, nodeFactory.c());
        q5_2.e(boxComposer, rootStateful, nodeFactory.e());
        p_2 blockFn = nodeFactory.b();
        if (boxComposer.e() || !su.t_2.b(boxComposer.E(), hashCode)) {
            boxComposer.v(hashCode);
            boxComposer.u(hashCode, blockFn);
        }
        q5_2.e(boxComposer, rootModifier, nodeFactory.d());
        z.g_2 columnScope = androidx.compose.foundation.layout.m_2.a;
        v1.e_2.c_2 verticalAlignment = alignments.i();
        s2.e0_2 rowMeasure = v0_2.b(z.e_2.a.g(), verticalAlignment, composer, 48);
        int hashCode1 = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 rowStateful = composer.s();
        v1.m_2 rowModifier = v1.k_2.e(composer, modifierCompanion);
        ru.a_2 rowConstructor = nodeFactory.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(rowConstructor);
        } else {
            composer.t();
        }
        Composer rowComposer = q5_2.b(composer);
        q5_2.e(rowComposer, rowMeasure, nodeFactory.c());
        q5_2.e(rowComposer, rowStateful, nodeFactory.e());
        p_2 rowBlockFn = nodeFactory.b();
        if (rowComposer.e() || !su.t_2.b(rowComposer.E(), hashCode1)) {
            rowComposer.v(hashCode1);
            rowComposer.u(hashCode1, rowBlockFn);
        }
        q5_2.e(rowComposer, rowModifier, nodeFactory.d());
        z0_2 rowScope = z0_2.a;
        d_2 icon = column.getIcon(composer, columnIndex);
        String name = column.getName(composer, columnIndex);
        boolean expanded = column.isExpanded();
        boolean collapsible = column.isCollapsible(composer, columnIndex);
        composer.W(-1633490746);
        // The click lambda is rebuilt when the index is reported as changed (dirty & 0xe equal to
        // 4) or when the handler differs from the remembered one.
        boolean clickChanged = (dirty & 0xe) == 4 | composer.V(clickHandler);
        Object clickValue = composer.E();
        if (clickChanged || clickValue == Composer.a.a()) {
            clickValue = (ru.a_2) () -> invokeColumnClick(clickHandler, index);
            composer.v(clickValue);
        }
        ru.a_2 clickCallback = (ru.a_2) clickValue;
        composer.Q();
        // 196608 marks the modifier as unchanged. The cell fills the column's width.
        SessionLogsHeaderRowKt.ItemCell(icon, name, expanded, collapsible, clickCallback, e0_2.f(modifierCompanion, 0.0F, 1, null), composer, 196608, 0);
        float padding = 10;
        a1_2.a(e0_2.u(modifierCompanion, h_2.k(padding)), composer, 6);
        composer.W(-160960701);
        // No separator after the last column
        if (index != CollectionExtensionsKt.lastIndex(columnList)) {
            float dividerWidth = h_2.k(1);
            long dividerColor = ThemedColorKt.themedColor(AppColors.getDividerPrimary(), AppColors.getDividerSecondary(), composer, 54);
            // The vertical divider is padded by 10 top and bottom, so it never touches the row
            // edges.
            h3_2.h(androidx.compose.foundation.layout.z_2.p(modifierCompanion, 0.0F, h_2.k(padding), 1, null), dividerWidth, dividerColor, composer, 54, 0);
        }
        composer.Q();
        composer.x();
        // The bottom rule uses the divider colours, not a text colour.
        long textColor = ThemedColorKt.themedColor(AppColors.getDividerPrimary(), AppColors.getDividerSecondary(), composer, 54);
        // Horizontal rule at the bottom of the box, under the whole cell including the divider.
        h3_2.e(columnScope.b(modifierCompanion, alignments.b()), 0.0F, textColor, composer, 0, 2);
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        drawCell(((Number) o).intValue(), (SessionLogsColumn) o1, (Composer) o2, ((Number) o3).intValue());
        return m0_2.a;
    }
}
