package sessionlogs.components;

import a1.b5_2;
import a1.ud_2;
import a1.we_2;

import androidx.compose.animation.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import e3.i3_2;

import h2.d_2;

import java.util.List;

import p3.v_2;

import palette.AppColors;

import q3.h_2;

import ru.l_2;
import ru.p_2;
import ru.q_2;

import s2.e0_2;

import theme.AppTheme;

import themecolor.ThemedColorKt;

import v1.m_2;

import z.a1_2;
import z.v0_2;
import z.z0_2;

/**
 * Header row for the session logs table: one cell per column, laid out by ColumnsRow, where each
 * cell reports its index to onColumnClicked.
 */
public abstract class SessionLogsHeaderRowKt {

    public static final void SessionLogsHeaderRow(
            List columns,
            l_2 onColumnClicked,
            m_2 modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        // Each parameter takes two bits of dirty. 1 means unknown, 2 means unchanged, 4 means
        // changed. Bit 0 of defaults means the caller omitted that parameter, and an omitted
        // parameter counts as unchanged (changed | 6).
        int dirty = changed;
        su.t_2.f(columns, "columns");
        su.t_2.f(onColumnClicked, "onColumnClicked");
        Composer restartComposer = composer.h(-23833428);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // columns is compared by identity (G), so a list mutated in place is not seen as a
            // change.
            dirty = (restartComposer.G(columns) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onColumnClicked) ? 32 : 16;
        }
        // An omitted modifier is replaced with m_2.a_5 only after the skip check, so the empty
        // modifier is never compared.
        int modifierDefault = defaults & 4;
        m_2 rowModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            rowModifier = modifier;
        } else if ((changed & 384) == 0) {
            rowModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 256 : 128;
        } else {
            rowModifier = modifier;
        }
        // 147 masks the force bit plus the three low state bits. 146 means every parameter is
        // unchanged and there is no force, so the whole body can be skipped when the composer
        // allows it.
        if ((dirty & 147) == 146 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (modifierDefault != 0) {
                rowModifier = m_2.a_5;
            }
            // Tracing runs only when w_2.R() is on, and every b0 must be paired with the a0 below.
            if (w_2.R()) {
                w_2.b0(
                        -23833428,
                        dirty,
                        -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsHeaderRow " + "(SessionLogsHeaderRow.kt:57)"
                );
            }
            // The anonymous content lambda captures this final copy of the modifier, which has
            // already been resolved to its default.
            final m_2 contentModifier = rowModifier;
            ud_2.c(
                    null, null, 0L, 0L, 0.0f, 0.0f, null, q1.h_2.d(
                            -617707919, true, new p_2() {

                                public final void content(Composer innerComposer, int innerChanged) {
                                    if ((innerChanged & 3) == 2 && innerComposer.i()) {
                                        innerComposer.M();
                                        return;
                                    }
                                    if (w_2.R()) {
                                        w_2.b0(
                                                -617707919,
                                                innerChanged,
                                                -1,
                                                "com.server.auditor.ssh.client" + ".ui.sessionlogs.components.SessionLogsHeaderRow.<anonymous> (SessionLogsHeaderRow.kt:59)"
                                        );
                                    }
                                    List columnList = columns;
                                    // The width modifier from e0_2.y is applied to the whole
                                    // ColumnsRow, which gets the same modifier on every call.
                                    ColumnsRowKt.ColumnsRow(
                                            columnList,
                                            q1.h_2.d(
                                                    -1037071377,
                                                    true,
                                                    new ColumnHeaderCell(onColumnClicked, columnList),
                                                    innerComposer,
                                                    54
                                            ),
                                            androidx.compose.foundation.layout.e0_2.y(contentModifier, null, false, 3, null),
                                            innerComposer,
                                            48,
                                            0
                                    );
                                    if (w_2.R()) {
                                        w_2.a0();
                                    }
                                }

                                @Override
                                public Object invoke(Object o, Object o1) {
                                    content((Composer) o, ((Number) o1).intValue());
                                    return m0_2.a;
                                }
                            },
                            restartComposer,
                            54
                    ),
                    restartComposer, 12582912, 127);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // The restart scope reruns this function with the original changed and defaults. It passes
        // the resolved modifier, but the defaults bit stays set, so the modifier is resolved
        // again.
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            m_2 finalModifier = rowModifier;
            scope.a((given0, given1) -> SessionLogsHeaderRowWithChanged(columns, onColumnClicked, finalModifier,
                    changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Public entry for a single header cell. It forwards to ItemCellContent, which is the function
     * the restart lambda re-enters.
     */
    public static final void ItemCell(
            d_2 icon,
            String title,
            boolean expanded,
            boolean collapsible,
            ru.a_2 onClick,
            m_2 modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        ItemCellContent(icon, title, expanded, collapsible, onClick, modifier, composer, changed, defaults);
    }

    /**
     * Draws icon, spacer, animated title and optional chevron inside a clickable padded box. Six
     * parameters use 12 dirty bits (3 per slot after the first).
     */
    private static final void ItemCellContent(
            d_2 icon,
            String title,
            boolean expanded,
            boolean collapsible,
            ru.a_2 onClick,
            m_2 modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty = changed;
        Composer restartComposer = composer.h(665569953);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.V(icon) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.a(expanded) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(collapsible) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onClick) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        m_2 cellModifier;
        if (modifierDefault != 0) {
            dirty |= 196608;
            cellModifier = modifier;
        } else if ((changed & 196608) == 0) {
            cellModifier = modifier;
            dirty |= restartComposer.V(modifier) ? 131072 : 65536;
        } else {
            cellModifier = modifier;
        }
        // 74899 is the force bit plus the low bit of each of the six slots. 74898 means all six
        // are unchanged and there is no force.
        if ((dirty & 74899) == 74898 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (modifierDefault != 0) {
                cellModifier = m_2.a_5;
            }
            if (w_2.R()) {
                w_2.b0(
                        665569953,
                        dirty,
                        -1,
                        "com.server.auditor.ssh.client.ui.sessionlogs.components.ItemCell (SessionLogsHeaderRow.kt:118)"
                );
            }
            // Group keys must stay the same between compositions, or the remembered values get
            // dropped or mismatched.
            restartComposer.W(1849434622);
            Object interactionValue = restartComposer.E();
            Composer.a_2 composerCompanion = Composer.a;
            if (interactionValue == composerCompanion.a()) {
                // The interaction source is created once and kept for the cell's lifetime, so the
                // ripple state survives recomposition.
                interactionValue = x.k_2.a();
                restartComposer.v(interactionValue);
            }
            x.l_2 interactionSource = (x.l_2) interactionValue;
            restartComposer.Q();
            restartComposer.W(-1633490746);
            // The click lambda is rebuilt when collapsible (bits 0x1c00 equal to 2048) or onClick
            // (0xe000 equal to 16384) is reported as changed. Otherwise the cached lambda is
            // reused.
            int clickChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object clickValue = restartComposer.E();
            if (clickChanged != 0 || clickValue == composerCompanion.a()) {
                // A click runs onClick only when the column is collapsible, so clicks on fixed
                // columns do nothing.
                clickValue = (ru.a_2) () -> runIfExpanded(collapsible, onClick);
                restartComposer.v(clickValue);
            }
            ru.a_2 clickCallback = (ru.a_2) clickValue;
            restartComposer.Q();
            // 28 is the default mask for the three nulls and the false after the interaction
            // source. clickCallback is the only real argument.
            m_2 clickableModifier = androidx.compose.foundation.e_2.f(cellModifier, interactionSource, null, false,
                    null, null, clickCallback, 28, null);
            float padding = 10;
            m_2 paddedModifier = androidx.compose.foundation.layout.z_2.n(clickableModifier, h_2.k(padding));
            v1.e_2.a_2 alignments = v1.e_2.a;
            e0_2 boxMeasure = androidx.compose.foundation.layout.h_2.i(alignments.o(), false);
            int boxHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 boxLocals = restartComposer.s();
            m_2 boxModifier = v1.k_2.e(restartComposer, paddedModifier);
            androidx.compose.ui.node.c_2.a_2 nodeFactory = androidx.compose.ui.node.c_2.i;
            ru.a_2 boxConstructor = nodeFactory.a();
            // Emitting a node requires an applier. When it is missing, h_2.d() is called before
            // any node is created.
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            restartComposer.J();
            // e() is true while inserting: the node is then created through the factory. Otherwise
            // the existing node is reused.
            if (restartComposer.e()) {
                restartComposer.q(boxConstructor);
            } else {
                restartComposer.t();
            }
            Composer boxComposer = q5_2.b(restartComposer);
            q5_2.e(boxComposer, boxMeasure, nodeFactory.c());
            q5_2.e(boxComposer, boxLocals, nodeFactory.e());
            p_2 boxHashSetter = nodeFactory.b();
            // The composite hash is written only on insert or when it differs from the stored
            // value, which saves a redundant node update.
            if (boxComposer.e() || !su.t_2.b(boxComposer.E(), boxHash)) {
                boxComposer.v(boxHash);
                boxComposer.u(boxHash, boxHashSetter);
            }
            q5_2.e(boxComposer, boxModifier, nodeFactory.d());
            z.g_2 boxScope = androidx.compose.foundation.layout.m_2.a;
            v1.e_2.c_2 verticalAlignment = alignments.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            e0_2 rowMeasure = v0_2.b(z.e_2.a.g(), verticalAlignment, restartComposer, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 rowLocals = restartComposer.s();
            m_2 rowModifier = v1.k_2.e(restartComposer, modifierCompanion);
            ru.a_2 rowConstructor = nodeFactory.a();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            restartComposer.J();
            if (restartComposer.e()) {
                restartComposer.q(rowConstructor);
            } else {
                restartComposer.t();
            }
            Composer rowComposer = q5_2.b(restartComposer);
            q5_2.e(rowComposer, rowMeasure, nodeFactory.c());
            q5_2.e(rowComposer, rowLocals, nodeFactory.e());
            p_2 rowHashSetter = nodeFactory.b();
            if (rowComposer.e() || !su.t_2.b(rowComposer.E(), rowHash)) {
                rowComposer.v(rowHash);
                rowComposer.u(rowHash, rowHashSetter);
            }
            q5_2.e(rowComposer, rowModifier, nodeFactory.d());
            z0_2 rowScope = z0_2.a;
            long iconTint = AppTheme.INSTANCE.getColors(restartComposer, 6).getIconTint();
            b5_2.e(
                    icon,
                    null,
                    androidx.compose.foundation.layout.e0_2.l(
                            androidx.compose.foundation.layout.z_2.n(modifierCompanion, h_2.k(4)), h_2.k(12)),
                    iconTint,
                    restartComposer,
                    (dirty & 14) | 432,
                    0
            );
            a1_2.a(androidx.compose.foundation.layout.e0_2.u(modifierCompanion, h_2.k(padding)), restartComposer, 6);
            // The title is only visible while the column is expanded
            q.d_2.g(
                    rowScope,
                    expanded,
                    null,
                    f_2.o(null, 0.0f, 3, null),
                    f_2.q(null, 0.0f, 3, null),
                    null,
                    q1.h_2.d(
                            -885838561,
                            true,
                            new q_2() {

                                public final void content(q.e_2 $this$AnimatedVisibility, Composer innerComposer, int innerChanged) {
                                    su.t_2.f($this$AnimatedVisibility, "$this$AnimatedVisibility");
                                    if (w_2.R()) {
                                        w_2.b0(
                                                -885838561,
                                                innerChanged,
                                                -1,
                                                "com.server.auditor.ssh.client" + ".ui.sessionlogs.components.ItemCell.<anonymous>" +
                                                ".<anonymous>.<anonymous> (SessionLogsHeaderRow.kt:149)"
                                        );
                                    }
                                    i3_2 labelStyle = AppTheme.INSTANCE.getTypography(innerComposer, 6).getLabelStyle();
                                    int overflow = v_2.a.a();
                                    m_2.a_2 textModifier = m_2.a_5;
                                    we_2.j(
                                            title,
                                            textModifier,
                                            0L,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            overflow,
                                            false,
                                            1,
                                            0,
                                            null,
                                            labelStyle,
                                            innerComposer,
                                            48,
                                            28032,
                                            102396
                                    );
                                    if (w_2.R()) {
                                        w_2.a0();
                                    }
                                }

                                @Override
                                public Object invoke(Object o, Object o1, Object o2) {
                                    content((q.e_2) o, (Composer) o1, ((Number) o2).intValue());
                                    return m0_2.a;
                                }
                            },
                            restartComposer,
                            54
                    ),
                    restartComposer,
                    dirty >> 3 & 0x70 | 0x186c06,
                    18
            );
            // Closes the Row opened by the J() above. It must come before the chevron, which is
            // aligned within the enclosing box.
            restartComposer.x();
            restartComposer.W(-1685050915);
            // The group around the conditional chevron keeps slot positions stable when
            // collapsible flips.
            if (collapsible) {
                d_2 chevron = z2.i_2.b(d_2.k,
                        R.drawable.ic_chevron_rounded,
                        restartComposer,
                        54
                );
                long chevronTint = ThemedColorKt.themedColor(AppColors.getChevronPrimary(), AppColors.getChevronSecondary(),
                        restartComposer, 54);
                // The chevron is turned upside down while the column is collapsed
                b5_2.e(
                        chevron,
                        null,
                        z1.l_2.a(
                                androidx.compose.foundation.layout.e0_2.l(
                                        boxScope.b(modifierCompanion, alignments.f()), h_2.k(14)),
                                expanded ? 0.0f : 180.0f
                        ),
                        chevronTint,
                        restartComposer,
                        48,
                        0
                );
            }
            restartComposer.Q();
            // Closes the outer box node.
            restartComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        z3_2 scope = restartComposer.k();
        if (scope != null) {
            m_2 finalModifier = cellModifier;
            scope.a((given0, given1) -> ItemCellWithChanged(icon, title, expanded, collapsible, onClick, finalModifier,
                    changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Guard for the cell click. It calls action only when enabled is true, and always returns the
     * unit value.
     */
    private static final m0_2 runIfExpanded(
            boolean enabled,
            ru.a_2 action
    ) {
        if (enabled) {
            action.a();
        }
        return m0_2.a;
    }

    private static final m0_2 ItemCellWithChanged(
            d_2 icon,
            String title,
            boolean expanded,
            boolean collapsible,
            ru.a_2 onClick,
            m_2 modifier,
            int changed,
            int defaults,
            Composer composer,
            int ignored
    ) {
        // changed | 1 sets the force bit so that the restarted call cannot skip. e3_2.a normalises
        // the remaining bits.
        ItemCellContent(icon, title, expanded, collapsible, onClick, modifier, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }

    private static final m0_2 SessionLogsHeaderRowWithChanged(
            List columns,
            l_2 onColumnClicked,
            m_2 modifier,
            int changed,
            int defaults,
            Composer composer,
            int ignored
    ) {
        SessionLogsHeaderRow(columns, onColumnClicked, modifier, composer, e3_2.a(changed | 1), defaults);
        return m0_2.a;
    }
}
