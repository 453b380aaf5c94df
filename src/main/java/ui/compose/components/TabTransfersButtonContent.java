package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ProgressRingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

/**
 * Renders the icon layered inside the 30 dp progress ring. The warning icon replaces the arrow
 * when there are problems.
 */
final class TabTransfersButtonContent implements Function2 {
    final boolean hasProblems;

    final boolean isLoading;

    final long tintColor;

    TabTransfersButtonContent(boolean hasProblems, boolean isLoading, long tintColor) {
        this.hasProblems = hasProblems;
        this.isLoading = isLoading;
        this.tintColor = tintColor;
    }

    public final void render(Composer composer, int i) {
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1866530683,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.TabTransfersButton.<anonymous>.<anonymous> (TabTransfersButton.kt:62)");
        }
        Modifier.Companion companion = Modifier.a_5;
        // Wrap-content in both axes, so the box sizes itself to its largest child, the 30 dp ring.
        Modifier wrapModifier = SizeKt.wrapContentHeight$default(SizeKt.wrapContentWidth$default(companion, null, false, 3, null), null, false, 3, null);
        boolean z = this.hasProblems;
        boolean z2 = this.isLoading;
        long j = this.tintColor;
        Alignment.Companion alignment = Alignment.a;
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.s();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, wrapModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        Function0 nodeFactory = nodeCompanion.a();
        // A layout node may only be emitted under an applier that builds UI nodes. Without one,
        // this call throws.
        if (composer.j() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.J();
        // On first composition the node is created. Afterwards the existing node is reused and
        // only its properties are updated.
        if (composer.e()) {
            composer.q(nodeFactory);
        } else {
            composer.t();
        }
        Composer nodeComposer = composer;
        Updater.e(nodeComposer, measurePolicy, nodeCompanion.c());
        Updater.e(nodeComposer, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is rewritten only when it differs from the stored one, which avoids
        // needless node updates.
        if (nodeComposer.e() || !Intrinsics.areEqual(nodeComposer.E(), Integer.valueOf(compositeKeyHash))) {
            nodeComposer.v(Integer.valueOf(compositeKeyHash));
            nodeComposer.u(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        Updater.e(nodeComposer, materializedModifier, nodeCompanion.d());
        BoxScope boxScope = BoxScopeInstance.a;
        // Each branch has its own group key, so toggling problems swaps the icons without
        // disturbing the slots of the ring below.
        if (z) {
            composer.W(891053999);
            Modifier warningModifier = boxScope.b(SizeKt.p(companion, 15), alignment.e());
            IconKt.e(
                    VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_sftp_warning, composer, 54),
                    null,
                    warningModifier,
                    AppTheme.INSTANCE.getColors(composer, 6).a(),
                    composer,
                    48,
                    0);
            composer.Q();
        } else {
            composer.W(890456381);
            // The arrow is rotated 90 degrees and centred at 15 dp inside the 30 dp ring.
            Modifier arrowModifier = RotateKt.rotate(
                    boxScope.b(SizeKt.p(companion, 15), alignment.e()), 90.0f);
            ImageVector arrowIcon = v0.b_2.a(androidx.compose.material.icons.Icons.a_3.a.a());
            composer.W(1829849669);
            // While loading, the arrow switches to the theme colour used by the ring. Otherwise it
            // uses the tint chosen by the caller.
            long arrowColor = z2 ? AppTheme.INSTANCE.getColors(composer, 6).r() : j;
            composer.Q();
            IconKt.e(
                    arrowIcon,
                    null,
                    arrowModifier,
                    arrowColor,
                    composer,
                    48,
                    0);
            composer.Q();
        }
        // The ring is always emitted, so the layout size stays at 30 dp. Loading only switches it
        // to the indeterminate mode.
        if (z2) {
            composer.W(891507901);
            Modifier ringModifier = boxScope.b(
                    SizeKt.p(companion, 30), alignment.e());
            ProgressRingKt.ProgressRing(0.0f, true, AppTheme.INSTANCE.getColors(composer, 6).r(), Color.b.g(), 0.0f, 0.0f, ringModifier, composer, 3120, 49);
            composer.Q();
        } else {
            composer.W(891921813);
            Modifier ringModifier = boxScope.b(
                    SizeKt.p(companion, 30), alignment.e());
            ProgressRingKt.ProgressRing(0.0f, false, AppTheme.INSTANCE.getColors(composer, 6).r(), Color.b.g(), 0.0f, 0.0f, ringModifier, composer, 3126, 48);
            composer.Q();
        }
        // Closes the node opened by J, and must stay paired with it.
        composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
