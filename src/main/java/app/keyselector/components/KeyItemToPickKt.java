package app.keyselector.components;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import e3.i3_2;

import g0.f_2;
import g0.g_2;

import g2.b_2;

import keys.KeyType;

import p3.v_2;

import palette.SurfaceColors;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import su.t_2;

import theme.AppTheme;

import v1.e_2;
import v1.k_2;
import v1.m_2;

import z.a1_2;
import z.q_2;
import z.v0_2;
import z.z0_2;

import app.ui.graphics.d_2;

public abstract class KeyItemToPickKt {
    /**
     * Renders a painter centered in a 34dp rounded surface tile with 10dp padding. Bit 1 of
     * defaults marks the painter as defaulted and bit 2 the modifier.
     */
    private static final void drawItemIcon(b_2 painter, m_2 modifier, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(-2110202061);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // The painter is compared by instance, so an equal but newly created painter still
            // counts as changed.
            dirty = (startRestartGroup.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = 2 & defaults;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // 0x13 covers the force bit and the low bits of both parameter slots; 18 means both are
        // unchanged and recomposition is not forced, so the body may be skipped.
        if ((dirty & 0x13) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = m_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2110202061, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ItemIcon (KeyItemToPick.kt:104)");
            }
            // The 34dp tile size is applied to width and height separately.
            float boxSize = 34;
            // Size comes before background and padding, so the 10dp padding insets the icon inside
            // the 34dp tile rather than enlarging it.
            m_2 padding = PaddingKt.n(BackgroundKt.c(SizeKt.i(SizeKt.u(modifier, q3.h_2.k(boxSize)), q3.h_2.k(boxSize)), SurfaceColors.surfaceColor(), g_2.c(q3.h_2.k(12))), q3.h_2.k(10));
            s2.e0_2 maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(e_2.a.o(), false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 modifierMaterialized = k_2.e(startRestartGroup, padding);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            a_2 constructor = companion.getConstructor();
            // Compose nodes can only be emitted under a UI applier; any other applier fails here
            // before a node is created.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = Updater.b(startRestartGroup);
            Updater.e(boxUpdater, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.e(boxUpdater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on insert or when it differs from
            // the remembered one, which avoids redundant node updates.
            if (boxUpdater.getInserting() || !t_2.b(boxUpdater.rememberedValue(), compoundKeyHash)) {
                boxUpdater.updateRememberedValue(compoundKeyHash);
                boxUpdater.apply(compoundKeyHash, setCompositeKeyHash);
            }
            Updater.e(boxUpdater, modifierMaterialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long iconColor = AppTheme.INSTANCE.colors(startRestartGroup, 6).getIconColor();
            float iconSize = 17;
            // The icon reuses the caller's modifier as its base, then takes a fixed 17dp size
            // tinted with the theme icon color. dirty & 0xe forwards the painter's change bits.
            b5_2.d(painter, null, SizeKt.i(SizeKt.u(modifier, q3.h_2.k(iconSize)), q3.h_2.k(iconSize)), iconColor, startRestartGroup, dirty & 0xe | 0x30, 0);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            m_2 modifier5 = modifier;
            // The modifier is copied to an effectively-final local so the restart lambda can
            // capture the value resolved after defaults.
            endRestartGroup.updateScope((restartComposer, force) -> drawItemIcon$lambda$1(painter, modifier5, changed, defaults, (Composer) restartComposer, (Integer) force));
        }
    }

    private static final m0_2 drawItemIcon$lambda$1(b_2 painter, m_2 modifier, int changed, int defaults, Composer composer, int force) {
        drawItemIcon(painter, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return m0_2.a;
    }

    /**
     * One selectable row for a key: an icon, then the name over the type, both cut to one line
     * with ellipsis. keyName, keyType and onClickAction must be non-null or the checks below
     * throw.
     */
    public static final void keyItemToPick(boolean isSelected, long keyId, String keyName, String keyType, l_2 onClickAction, boolean isBiometric, m_2 modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        t_2.f(keyName, "keyName");
        t_2.f(keyType, "keyType");
        t_2.f(onClickAction, "onClickAction");
        Composer startRestartGroup = composer.startRestartGroup(-997388985);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(isSelected) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(keyId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(keyName) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changed(keyType) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= startRestartGroup.changedInstance(onClickAction) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= startRestartGroup.changed(isBiometric) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 64;
        m_2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 1572864;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            if ((changed & 1572864) == 0) {
                // Bits 20-21 of the change mask track the modifier, the seventh parameter; each
                // parameter gets two bits starting at bit 1, so its "changed" value is 1048576 and
                // "unchanged" is 524288.
                dirty |= startRestartGroup.changed(modifier) ? 1048576 : 524288;
            }
        }
        // 599187 masks the force bit plus the low bit of every two-bit parameter slot; skipping is
        // allowed only when the force bit is clear and every slot reads "unchanged", which
        // together make 599186.
        if ((dirty & 599187) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = m_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-997388985, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeyItemToPick (KeyItemToPick.kt:42)");
            }
            f_2 shape = g_2.c(q3.h_2.k(16));
            m_2 clip2 = z1.g_2.a(modifier2, shape);
            startRestartGroup.startReplaceGroup(-1633490746);
            boolean onClickActionChanged = true;
            // 57344 isolates the onClickAction slot (bits 13-15); 16384 means the caller passed a
            // different lambda, so the remembered click handler must be rebuilt.
            if ((dirty & 57344) != 16384) {
                onClickActionChanged = false;
            }
            // The keyId slot (mask 112, "changed" = 32) also invalidates the handler, because the
            // lambda captures keyId; keeping a stale one would report the previous key when
            // clicked.
            boolean invalid = (dirty & 112) != 32 ? onClickActionChanged : true;
            Object remembered = startRestartGroup.rememberedValue();
            // The handler is rebuilt on first composition (empty slot) or when either captured
            // input changed, so recompositions that only toggle isSelected reuse the same
            // instance.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // The click forwards only keyId, never the name or type, so callers must resolve
                // everything else from the id.
                remembered = (a_2) () -> keyItemToPick$lambda$0(onClickAction, keyId);
                startRestartGroup.updateRememberedValue(remembered);
            }
            a_2 onClick = (a_2) remembered;
            startRestartGroup.endReplaceGroup();
            // The clip is applied before clickable so the ripple and hit area follow the 16dp
            // rounded shape.
            m_2 clickable = ClickableKt.j(clip2, false, null, null, null, onClick, 15, null);
            e_2.a_2 alignment = e_2.a;
            s2.e0_2 maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 modifierMaterialized = k_2.e(startRestartGroup, clickable);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            a_2 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer boxUpdater = Updater.b(startRestartGroup);
            Updater.e(boxUpdater, maybeCachedBoxMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.e(boxUpdater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !t_2.b(boxUpdater.rememberedValue(), compoundKeyHash)) {
                boxUpdater.updateRememberedValue(compoundKeyHash);
                boxUpdater.apply(compoundKeyHash, setCompositeKeyHash);
            }
            Updater.e(boxUpdater, modifierMaterialized, companion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            m_2.a_2 modifierCompanion = m_2.a_5;
            long bgRowColor;
            // Each branch sits in its own replace group, so flipping isSelected swaps groups
            // instead of misaligning the slot table.
            if (isSelected) {
                startRestartGroup.startReplaceGroup(-120661727);
                bgRowColor = AppTheme.INSTANCE.colors(startRestartGroup, 6).getSelectedBackground();
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(-120560698);
                bgRowColor = AppTheme.INSTANCE.colors(startRestartGroup, 6).getBackground();
                startRestartGroup.endReplaceGroup();
            }
            // The background uses the same shape as the outer clip, and fillMaxWidth stretches the
            // row across the whole item.
            m_2 rowBackground = SizeKt.h(BackgroundKt.c(modifierCompanion, bgRowColor, shape), 0.0F, 1, null);
            float spacing = 10;
            m_2 padding = PaddingKt.n(rowBackground, q3.h_2.k(spacing));
            z.e_2 arrangement = z.e_2.a;
            s2.e0_2 rowMeasurePolicy = v0_2.b(arrangement.g(), alignment.l(), startRestartGroup, 0);
            int compoundKeyHash2 = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 modifierMaterialized2 = k_2.e(startRestartGroup, padding);
            a_2 constructor2 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer rowUpdater = Updater.b(startRestartGroup);
            Updater.e(rowUpdater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.e(rowUpdater, compositionLocalMap2, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !t_2.b(rowUpdater.rememberedValue(), compoundKeyHash2)) {
                rowUpdater.updateRememberedValue(compoundKeyHash2);
                rowUpdater.apply(compoundKeyHash2, setCompositeKeyHash2);
            }
            Updater.e(rowUpdater, modifierMaterialized2, companion.getSetModifier());
            z0_2 rowScope = z0_2.a;
            // Biometric keys take precedence over the FIDO icon; everything else uses the plain key icon
            drawItemIcon(d_2.c(isBiometric ? R.drawable.ic_new_ssh_biometric_key : t_2.b(keyType, KeyType.Fido.INSTANCE.getValue()) ? R.drawable.ic_fido_key : R.drawable.ic_key, startRestartGroup, 0), null, startRestartGroup, 0, 2);
            // A fixed 10dp spacer separates the icon from the text column, matching the row
            // padding.
            a1_2.a(SizeKt.u(modifierCompanion, q3.h_2.k(spacing)), startRestartGroup, 6);
            s2.e0_2 columnMeasurePolicy = z.m_2.a(arrangement.h(), alignment.k(), startRestartGroup, 0);
            int compoundKeyHash3 = Long.hashCode(ComposablesKt.b(startRestartGroup, 0));
            CompositionLocalMap compositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            m_2 modifierMaterialized3 = k_2.e(startRestartGroup, modifierCompanion);
            a_2 constructor3 = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor3);
            } else {
                startRestartGroup.useNode();
            }
            Composer columnUpdater = Updater.b(startRestartGroup);
            Updater.e(columnUpdater, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.e(columnUpdater, compositionLocalMap3, companion.getSetResolvedCompositionLocals());
            p_2 setCompositeKeyHash3 = companion.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !t_2.b(columnUpdater.rememberedValue(), compoundKeyHash3)) {
                columnUpdater.updateRememberedValue(compoundKeyHash3);
                columnUpdater.apply(compoundKeyHash3, setCompositeKeyHash3);
            }
            Updater.e(columnUpdater, modifierMaterialized3, companion.getSetModifier());
            q_2 columnScope = q_2.a;
            AppTheme appTheme = AppTheme.INSTANCE;
            i3_2 title = appTheme.typography(startRestartGroup, 6).getTitle();
            long titleColor = appTheme.colors(startRestartGroup, 6).getTitleColor();
            v_2.a_2 textOverflow = v_2.a;
            // dirty >> 6 & 0xe moves the keyName slot (bits 7-9) into the first-parameter position
            // of the text call, so that call can skip work when the name is unchanged.
            we_2.j(keyName, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, title, startRestartGroup, dirty >> 6 & 0xe, 24960, 110586);
            i3_2 subtitle = appTheme.typography(startRestartGroup, 6).getSubtitle();
            // The keyType slot (bits 10-12) is shifted by 9 to do the same; the subtitle shows the
            // raw keyType string, not a display name.
            we_2.j(keyType, null, appTheme.colors(startRestartGroup, 6).getSubtitleColor(), null, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(), false, 1, 0, null, subtitle, startRestartGroup, dirty >> 9 & 0xe, 24960, 110586);
            // Three endNode calls close the column, row and box, in reverse of the order they were
            // opened; an imbalance here corrupts composition.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            m_2 modifier3 = modifier2;
            // The restart lambda receives the original changed and defaults, not dirty, so a
            // recomposition re-evaluates the parameters from scratch; updateChangedFlags(changed |
            // 1) forces this scope to run.
            endRestartGroup.updateScope((restartComposer, force) -> keyItemToPick$lambda$2(isSelected, keyId, keyName, keyType, onClickAction, isBiometric, modifier3, changed, defaults, (Composer) restartComposer, (Integer) force));
        }
    }

    private static final m0_2 keyItemToPick$lambda$0(l_2 onClickAction, long keyId) {
        onClickAction.invoke(keyId);
        return m0_2.a;
    }

    private static final m0_2 keyItemToPick$lambda$2(boolean isSelected, long keyId, String keyName, String keyType, l_2 onClickAction, boolean isBiometric, m_2 modifier, int changed, int defaults, Composer composer, int force) {
        keyItemToPick(isSelected, keyId, keyName, keyType, onClickAction, isBiometric, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return m0_2.a;
    }
}
