package ui.compose.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import palette.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import w0.j_2;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * The row inside the vault tab button: vault icon, title, optional no-sync icon, then an optional
 * divider and dropdown arrow.
 */
final class TabVaultsButtonContent implements Function2 {
    final State $accentColor$delegate;
    final State $size$delegate;
    final boolean $showNoSyncIcon;
    final State $text$delegate;
    final boolean $vaultsNonEmpty;

    TabVaultsButtonContent(State size, boolean vaultsNonEmpty, State accentColor, boolean showNoSyncIcon, State text) {
        this.$size$delegate = size;
        this.$vaultsNonEmpty = vaultsNonEmpty;
        this.$accentColor$delegate = accentColor;
        this.$showNoSyncIcon = showNoSyncIcon;
        this.$text$delegate = text;
    }

    public final void composeContent(Composer composer, int changed) {
        // The lambda is skipped when bit 2 says nothing changed and the composer permits skipping.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1688953730, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabVaultsButton.<anonymous>.<anonymous> (TabVaultsButton.kt:112)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        float noSpacing = 0;
        androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
        Arrangement.e_3 rowArrangement = arrangement.p(noSpacing, alignment.k());
        androidx.compose.ui.Alignment.c_2 rowAlignment = alignment.i();
        androidx.compose.ui.Modifier.a_2 modifier = androidx.compose.ui.Modifier.a_5;
        // The width comes from the animated size state. The width then wraps its content within
        // that value.
        androidx.compose.ui.Modifier sizedModifier = SizeKt.wrapContentHeight$default(SizeKt.u(modifier, TabVaultsButtonKt.readSize(this.$size$delegate)), null, false, 3, null);
        float padding = 5;
        // Only horizontal padding of 5 dp is applied. The flag 10 leaves top and bottom at their
        // defaults.
        androidx.compose.ui.Modifier rowModifier = PaddingKt.r(sizedModifier, padding, 0.0F, padding, 0.0F, 10, null);
        boolean vaultsNonEmpty = this.$vaultsNonEmpty;
        State accentColor = this.$accentColor$delegate;
        boolean showNoSyncIcon = this.$showNoSyncIcon;
        State text = this.$text$delegate;
        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54);
        int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.s();
        androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.i;
        kotlin.jvm.functions.Function0 rowFactory = nodeCompanion.a();
        // A layout node can only be emitted when the composer has an applier. Otherwise this call
        // throws.
        if (composer.j() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.J();
        // A new node is created while inserting. Otherwise the existing node is reused.
        if (composer.e()) {
            composer.q(rowFactory);
        } else {
            composer.t();
        }
        Composer rowUpdater = composer;
        androidx.compose.runtime.Updater.e(rowUpdater, rowPolicy, nodeCompanion.c());
        androidx.compose.runtime.Updater.e(rowUpdater, rowLocals, nodeCompanion.e());
        Function2 rowSetHash = nodeCompanion.b();
        // The composite key hash is written only when the node is new or the hash differs. This
        // avoids a redundant update on every recomposition.
        if (rowUpdater.e() || !Intrinsics.areEqual(rowUpdater.E(), rowKeyHash)) {
            rowUpdater.v(rowKeyHash);
            rowUpdater.u(rowKeyHash, rowSetHash);
        }
        androidx.compose.runtime.Updater.e(rowUpdater, rowMaterialized, nodeCompanion.d());
        RowScope rowScope = RowScopeInstance.INSTANCE;
        ImageVector.b_2 vectorCompanion = ImageVector.Companion;
        IconKt.e(VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_one_vault_new, composer, 54), null, SizeKt.p(PaddingKt.n(modifier, 2), 16), TabVaultsButtonKt.readAccentColor(accentColor), composer, 432, 0);
        SpacerKt.Spacer(SizeKt.p(modifier, padding), composer, 6);
        androidx.compose.ui.Alignment.c_2 titleAlignment = alignment.i();
        // The title column takes the remaining weight and fills the height, which keeps the arrow
        // pushed to the trailing edge.
        androidx.compose.ui.Modifier titleModifier = SizeKt.fillMaxHeight$default(RowScope.weight$default(rowScope, modifier, 1.0F, false, 2, null), 0.0F, 1, null);
        androidx.compose.ui.layout.MeasurePolicy titlePolicy = RowKt.rowMeasurePolicy(arrangement.g(), titleAlignment, composer, 48);
        int titleKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        androidx.compose.runtime.CompositionLocalMap titleLocals = composer.s();
        androidx.compose.ui.Modifier titleMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, titleModifier);
        kotlin.jvm.functions.Function0 titleFactory = nodeCompanion.a();
        if (composer.j() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.J();
        if (composer.e()) {
            composer.q(titleFactory);
        } else {
            composer.t();
        }
        Composer titleUpdater = composer;
        androidx.compose.runtime.Updater.e(titleUpdater, titlePolicy, nodeCompanion.c());
        androidx.compose.runtime.Updater.e(titleUpdater, titleLocals, nodeCompanion.e());
        Function2 titleSetHash = nodeCompanion.b();
        if (titleUpdater.e() || !Intrinsics.areEqual(titleUpdater.E(), titleKeyHash)) {
            titleUpdater.v(titleKeyHash);
            titleUpdater.u(titleKeyHash, titleSetHash);
        }
        androidx.compose.runtime.Updater.e(titleUpdater, titleMaterialized, nodeCompanion.d());
        int overflow = TextOverflow.Companion.b();
        String title = TabVaultsButtonKt.readText(text);
        AppTheme appTheme = AppTheme.INSTANCE;
        TextStyle titleStyle = appTheme.getTypography(composer, 6).getTabTitleStyle();
        long titleColor = TabVaultsButtonKt.readAccentColor(accentColor);
        // The title is limited to one line, with the overflow mode taken from the library default.
        TextKt.j(title, rowScope.a(modifier, 1.0F, false), titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, titleStyle, composer, 0, 24960, 110584);
        // The group around the conditional icon keeps slot positions stable whether or not the
        // icon is shown.
        composer.W(87275256);
        if (showNoSyncIcon) {
            SpacerKt.Spacer(SizeKt.p(modifier, padding), composer, 6);
            ImageVector noSyncIcon = VectorResources_androidKt.vectorResource(vectorCompanion, R.drawable.ic_no_cloud_sync, composer, 54);
            long noSyncTint = appTheme.getColors(composer, 6).getNoSyncTint();
            IconKt.e(noSyncIcon, null, SizeKt.p(modifier, 15), noSyncTint, composer, 432, 0);
        }
        composer.Q();
        // Closes the title column node. The arrow column that follows is a sibling inside the row.
        composer.x();
        composer.W(-1995369003);
        // The divider and arrow are drawn only when the selector has vault items and the button is
        // expanded.
        if (vaultsNonEmpty) {
            androidx.compose.ui.Alignment.c_2 arrowAlignment = alignment.i();
            androidx.compose.ui.Modifier arrowModifier = SizeKt.fillMaxHeight$default(SizeKt.wrapContentWidth$default(modifier, null, false, 3, null), 0.0F, 1, null);
            androidx.compose.ui.layout.MeasurePolicy arrowPolicy = RowKt.rowMeasurePolicy(arrangement.g(), arrowAlignment, composer, 48);
            int arrowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            androidx.compose.runtime.CompositionLocalMap arrowLocals = composer.s();
            androidx.compose.ui.Modifier arrowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, arrowModifier);
            kotlin.jvm.functions.Function0 arrowFactory = nodeCompanion.a();
            if (composer.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.J();
            if (composer.e()) {
                composer.q(arrowFactory);
            } else {
                composer.t();
            }
            Composer arrowUpdater = composer;
            androidx.compose.runtime.Updater.e(arrowUpdater, arrowPolicy, nodeCompanion.c());
            androidx.compose.runtime.Updater.e(arrowUpdater, arrowLocals, nodeCompanion.e());
            Function2 arrowSetHash = nodeCompanion.b();
            if (arrowUpdater.e() || !Intrinsics.areEqual(arrowUpdater.E(), arrowKeyHash)) {
                arrowUpdater.v(arrowKeyHash);
                arrowUpdater.u(arrowKeyHash, arrowSetHash);
            }
            androidx.compose.runtime.Updater.e(arrowUpdater, arrowMaterialized, nodeCompanion.d());
            SpacerKt.Spacer(rowScope.a(modifier, 1.0F, false), composer, 0);
            // A 1 dp vertical divider with 5 dp of horizontal padding, filling the height.
            androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.d(SizeKt.u(SizeKt.fillMaxHeight$default(PaddingKt.p(modifier, padding, 0.0F, 2, null), 0.0F, 1, null), 1), AppColors.getDividerColor(), null, 2, null), composer, 6);
            IconKt.e(j_2.a(androidx.compose.material.icons.Icons.a.a()), null, SizeKt.p(modifier, 15), TabVaultsButtonKt.readAccentColor(accentColor), composer, 432, 0);
            composer.x();
        }
        composer.Q();
        // Closes the row node opened at the start.
        composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        composeContent((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.a;
    }
}
