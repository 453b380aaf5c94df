package app.talletia;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import du.Unit;

import q3.h_2;

import ru.Function0;
import ru.Function2;
import ru.Function3;

import su.Intrinsics;

import t.g2_2;

import v1.e_2;
import v1.k_2;

import z.a1_2;
import z.g_2;
import z.h1_2;
import z.m1_2;
import z.p1_2;

/**
 * Centers a column form inside a box with minimum width 412, horizontal padding 20 and optional
 * scrolling.
 */
public abstract class WelcomeFlowFormContainerKt {
    private static final float formMinWidth;
    private static final float formMaxWidth;
    private static final float formPadding;

    public static final void WelcomeFlowFormContainer(g_2 boxScope, boolean useMinHeight, boolean wrapHeight, boolean disableScroll, Function3 content, Composer composer, int changed, int defaultsIntValue) {
        int dirty;
        Intrinsics.f(boxScope, "<this>");
        Intrinsics.f(content, "content");
        Composer restartComposer = composer.h(-215345599);
        // The sign bit stands for the box scope; bits 1, 2, 4 and 8 flag omitted useMinHeight,
        // wrapHeight, disableScroll and content.
        if ((defaultsIntValue & (-2147483648)) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(boxScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultsIntValue & 1) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.a(useMinHeight) ? 32 : 16;
        }
        int wrapHeightDefault = defaultsIntValue & 2;
        if (wrapHeightDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.a(wrapHeight) ? 256 : 128;
        }
        int disableScrollDefault = defaultsIntValue & 4;
        if (disableScrollDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(disableScroll) ? 2048 : 1024;
        }
        if ((defaultsIntValue & 8) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(content) ? 16384 : 8192;
        }
        // Mask 9363 covers the changed bits of all five parameters; 9362 means none changed, so
        // the body may be skipped.
        if ((dirty & 9363) != 9362 || !restartComposer.i()) {
            if (wrapHeightDefault != 0) {
                wrapHeight = false;
            }
            if (disableScrollDefault != 0) {
                disableScroll = false;
            }
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.b0(-215345599, dirty, -1, "com.server.auditor.ssh.client.ui.auth.base.presentation.components.WelcomeFlowFormContainer (WelcomeFlowFormContainer.kt:34)");
            }
            e_2.a_2 alignments = e_2.a;
            e_2.b_2 horizontalAlignment = alignments.g();
            z.e_2.m_2 verticalArrangement = z.e_2.a.h();
            restartComposer.W(-788660639);
            v1.m_2.a_2 base = v1.m_2.a_5;
            // wrapHeight takes priority over useMinHeight: wrapHeight sizes to content,
            // useMinHeight sets a 620 minimum height, and otherwise the form fills the height;
            // system bar insets are applied first.
            v1.m_2 formModifier = boxScope.b(androidx.compose.foundation.layout.z_2.p(e0_2.w(m1_2.f(base, p1_2.c(h1_2.a, restartComposer, 6)), 0.0f, formMinWidth, 1, null).f(wrapHeight ? e0_2.y(base, null, false, 3, null) : useMinHeight ? e0_2.k(base, formMaxWidth, 0.0f, 2, null) : e0_2.d(base, 0.0f, 1, null)), formPadding, 0.0f, 2, null), alignments.e());
            restartComposer.W(-788659971);
            // Scrolling is added after sizing, so the size constraints apply to the scroll
            // container itself.
            if (!disableScroll) {
                formModifier = g2_2.i(formModifier, g2_2.d(0, restartComposer, 0, 1), false, null, false, 14, null);
            }
            restartComposer.Q();
            restartComposer.Q();
            s2.e0_2 measurePolicy = z.m_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 localMap = restartComposer.s();
            v1.m_2 materializedModifier = k_2.e(restartComposer, formModifier);
            c_2.a_2 uiNode = c_2.i;
            Function0 nodeConstructor = uiNode.a();
            // Column layout nodes need an applier that can create UI nodes; otherwise composition
            // fails here.
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            restartComposer.J();
            // New nodes are created while inserting; existing nodes are reused and only updated.
            if (restartComposer.e()) {
                restartComposer.q(nodeConstructor);
            } else {
                restartComposer.t();
            }
            Composer updater = q5_2.b(restartComposer);
            q5_2.e(updater, measurePolicy, uiNode.c());
            q5_2.e(updater, localMap, uiNode.e());
            Function2 setKeyHash = uiNode.b();
            // The composite key hash is written only when inserting or when it changed, avoiding
            // redundant node updates.
            if (updater.e() || !Intrinsics.b(updater.E(), Integer.valueOf(keyHash))) {
                updater.v(Integer.valueOf(keyHash));
                updater.u(Integer.valueOf(keyHash), setKeyHash);
            }
            q5_2.e(updater, materializedModifier, uiNode.d());
            z.q_2 columnScope = z.q_2.a;
            restartComposer.W(651270491);
            // Without the minimum-height mode a 30-unit spacer pushes the content down from the
            // top.
            if (!useMinHeight) {
                a1_2.a(e0_2.i(base, h_2.k(30)), restartComposer, 6);
            }
            restartComposer.Q();
            // Shifting dirty right by 9 moves content's changed bits into the slot the
            // column-scope lambda expects, while 6 marks the scope argument as static.
            content.invoke(columnScope, restartComposer, Integer.valueOf(((dirty >> 9) & 112) | 6));
            restartComposer.x();
            if (androidx.compose.runtime.w_2.R()) {
                androidx.compose.runtime.w_2.a0();
            }
        } else {
            restartComposer.M();
        }
        boolean finalDisableScroll = disableScroll;
        z3_2 scopeUpdate = restartComposer.k();
        if (scopeUpdate != null) {
            boolean finalWrapHeight = wrapHeight;
            scopeUpdate.a((nextComposer, flags) -> recomposeWelcomeFlowFormContainer(boxScope, useMinHeight, finalWrapHeight, finalDisableScroll, content, changed, defaultsIntValue, (Composer) nextComposer, (Integer) flags));
        }
    }

    private static final Unit recomposeWelcomeFlowFormContainer(g_2 boxScope, boolean useMinHeight, boolean wrapHeight, boolean disableScroll, Function3 content, int changed, int defaultsIntValue, Composer composer, int flags) {
        WelcomeFlowFormContainer(boxScope, useMinHeight, wrapHeight, disableScroll, content, composer, e3_2.a(changed | 1), defaultsIntValue);
        return Unit.a;
    }

    static {
        formMinWidth = h_2.k(412);
        formMaxWidth = h_2.k(620);
        formPadding = h_2.k(20);
    }
}
