package ui.compose.components;

import a1.we_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import e3.i3_2;

import h2.d_2;

import p3.j_2;
import p3.v_2;

import ru.p_2;

import su.t_2;

import theme.AppTheme;

import v1.e_2;

import z.a1_2;
import z.q_2;

/**
 * Holds the empty-state composable: a full-size, horizontally padded box with a centred column
 * capped at EmptyContentWidth.
 */
public abstract class DefaultEmptyScreenKt {
    private static final float EmptyContentWidth = q3.h_2.k(350);

    /**
     * Renders an icon, a title and a subtitle, all centred; none of the three arguments may be
     * null.
     */
    public static final void DefaultEmptyScreen(final d_2 icon, final String title, final String subtitle, androidx.compose.runtime.m_2 composer, final int $changed) {
        int $dirty;
        androidx.compose.runtime.m_2 $composer;
        t_2.f((Object) icon, "icon");
        t_2.f((Object) title, "title");
        t_2.f((Object) subtitle, "subtitle");
        androidx.compose.runtime.m_2 startedComposer = composer.h(-609301955);
        // Each parameter owns a bit group in $dirty: icon bits 0-3, title bits 4-7, subtitle bits
        // 8-11; 4/32/256 mark "changed", 2/16/128 mark "same".
        if (($changed & 6) == 0) {
            $dirty = $changed | (startedComposer.V(icon) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= startedComposer.V(title) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= startedComposer.V(subtitle) ? 256 : 128;
        }
        // Skip when none of the parameters changed since the last composition.
        if (($dirty & 147) == 146 && startedComposer.i()) {
            startedComposer.M();
            $composer = startedComposer;
        } else {
            if (w_2.R()) {
                w_2.b0(-609301955, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.DefaultEmptyScreen (DefaultEmptyScreen.kt:34)");
            }
            e_2.a_2 companion = e_2.a;
            e_2 contentAlignment = companion.e();
            v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
            // Fills the available space and pads 15 dp on each side only, so the centred column
            // keeps clear of the screen edges.
            v1.m_2 boxModifier = z_2.p(e0_2.f(modifierCompanion, 0.0f, 1, null), q3.h_2.k(15), 0.0f, 2, null);
            s2.e0_2 boxMeasurePolicy = androidx.compose.foundation.layout.h_2.i(contentAlignment, false);
            // The key hash is written to the node below only when a node is being inserted or the
            // stored value differs.
            int boxKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(startedComposer, 0));
            androidx.compose.runtime.i0_2 boxLocalMap = startedComposer.s();
            v1.m_2 boxMaterializedModifier = v1.k_2.e(startedComposer, boxModifier);
            c_2.a_2 uiNode = c_2.i;
            ru.a_2 boxNodeConstructor = uiNode.a();
            // Emitting a node needs an applier; the call in this branch runs only when none is
            // attached.
            if (startedComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            startedComposer.J();
            // A new layout node is created while inserting; on recomposition the existing node is
            // reused.
            if (startedComposer.e()) {
                startedComposer.q(boxNodeConstructor);
            } else {
                startedComposer.t();
            }
            androidx.compose.runtime.m_2 boxUpdater = androidx.compose.runtime.q5_2.b(startedComposer);
            p_2 setBoxMeasurePolicy = uiNode.c();
            androidx.compose.runtime.q5_2.e(boxUpdater, boxMeasurePolicy, setBoxMeasurePolicy);
            p_2 setBoxLocalMap = uiNode.e();
            androidx.compose.runtime.q5_2.e(boxUpdater, boxLocalMap, setBoxLocalMap);
            p_2 setBoxKeyHash = uiNode.b();
            if (boxUpdater.e() || !t_2.b(boxUpdater.E(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.v(Integer.valueOf(boxKeyHash));
                boxUpdater.u(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            p_2 setBoxModifier = uiNode.d();
            androidx.compose.runtime.q5_2.e(boxUpdater, boxMaterializedModifier, setBoxModifier);
            androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            z.e_2.f_2 verticalArrangement = z.e_2.a.d();
            e_2.b_2 horizontalAlignment = companion.g();
            // Width is capped at 350 dp with no lower bound, and the column wraps its content
            // height, centred inside the box.
            v1.m_2 columnModifier = e0_2.A(e0_2.w(modifierCompanion, 0.0f, EmptyContentWidth, 1, null), companion.e(), false, 2, null);
            s2.e0_2 columnMeasurePolicy = z.m_2.a(verticalArrangement, horizontalAlignment, startedComposer, 54);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(startedComposer, 0));
            androidx.compose.runtime.i0_2 columnLocalMap = startedComposer.s();
            v1.m_2 columnMaterializedModifier = v1.k_2.e(startedComposer, columnModifier);
            ru.a_2 columnNodeConstructor = uiNode.a();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            startedComposer.J();
            if (startedComposer.e()) {
                startedComposer.q(columnNodeConstructor);
            } else {
                startedComposer.t();
            }
            androidx.compose.runtime.m_2 columnUpdater = androidx.compose.runtime.q5_2.b(startedComposer);
            p_2 setColumnMeasurePolicy = uiNode.c();
            androidx.compose.runtime.q5_2.e(columnUpdater, columnMeasurePolicy, setColumnMeasurePolicy);
            p_2 setColumnLocalMap = uiNode.e();
            androidx.compose.runtime.q5_2.e(columnUpdater, columnLocalMap, setColumnLocalMap);
            p_2 setColumnKeyHash = uiNode.b();
            if (columnUpdater.e() || !t_2.b(columnUpdater.E(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.v(Integer.valueOf(columnKeyHash));
                columnUpdater.u(Integer.valueOf(columnKeyHash), setColumnKeyHash);
            }
            p_2 setColumnModifier = uiNode.d();
            androidx.compose.runtime.q5_2.e(columnUpdater, columnMaterializedModifier, setColumnModifier);
            q_2 columnScope = q_2.a;
            a1_2.a(e0_2.i(modifierCompanion, q3.h_2.k(10)), startedComposer, 6);
            // $dirty & 14 passes only the icon's change bits to the child call.
            EmptyScreenIcons.EmptyScreenShapedIcon(icon, null, null, startedComposer, $dirty & 14, 6);
            a1_2.a(e0_2.i(modifierCompanion, q3.h_2.k(30)), startedComposer, 6);
            i3_2 titleStyle = AppTheme.Instance.getTypography(startedComposer, 6).getTitle();
            long titleColor = AppTheme.Instance.getColors(startedComposer, 6).getTextPrimary();
            j_2.a_2 textAlignCompanion = j_2.b;
            // ($dirty >> 3) & 14 moves the title's bits into the first slot the text call expects.
            we_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, startedComposer, ($dirty >> 3) & 14, 0, 130042);
            a1_2.a(e0_2.i(modifierCompanion, q3.h_2.k(10)), startedComposer, 6);
            $composer = startedComposer;
            i3_2 subtitleStyle = AppTheme.Instance.getTypography(startedComposer, 6).getBody();
            long subtitleColor = AppTheme.Instance.getColors(startedComposer, 6).getTextSecondary();
            int subtitleAlign = textAlignCompanion.a();
            int overflow = v_2.a.b();
            // The subtitle is limited to 3 lines with the given overflow; ($dirty >> 6) & 14
            // forwards its change bits.
            we_2.j(subtitle, null, subtitleColor, null, 0L, null, null, null, 0L, null, j_2.h(subtitleAlign), 0L, overflow, false, 3, 2, null, subtitleStyle, startedComposer, ($dirty >> 6) & 14, 221568, 76794);
            // Two end calls close the column and then the box, in reverse of the order they were
            // opened.
            $composer.x();
            $composer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Register how to recompose this call when its restart scope is invalidated.
        z3_2 endScope = $composer.k();
        if (endScope != null) {
            endScope.a(new p_2() {
                public final Object invoke(Object restartComposer, Object force) {
                    return DefaultEmptyScreenKt.DefaultEmptyScreenRecompose(icon, title, subtitle, $changed, (androidx.compose.runtime.m_2) restartComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    private static final du.m0_2 DefaultEmptyScreenRecompose(d_2 icon, String title, String subtitle, int $changed, androidx.compose.runtime.m_2 composer, int force) {
        // Bit 0 is forced on in $changed, so a restart always recomposes instead of skipping.
        DefaultEmptyScreen(icon, title, subtitle, composer, androidx.compose.runtime.e3_2.a($changed | 1));
        return du.m0_2.a;
    }

    public static final float getEmptyContentWidth() {
        return EmptyContentWidth;
    }
}
