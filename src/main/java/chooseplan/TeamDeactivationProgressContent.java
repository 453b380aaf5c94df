/*
 * Draws a full-screen progress view: a column inset by the caller's content paddings holding a top
 * gap, a centred processing_your_request message, a fixed gap and a circular progress indicator.
 * TeamDeactivationProgressSingletons wraps INSTANCE as a composable lambda; the Compose runtime
 * calls invoke with paddings, composer and a change-flag int, and invoke hands them to
 * RenderContent, which builds the whole column inside a single layout node.
 */
package chooseplan;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import bridges.Material3Bridges;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class TeamDeactivationProgressContent implements Function3 {
    public static final TeamDeactivationProgressContent INSTANCE = new TeamDeactivationProgressContent();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RenderContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void RenderContent(PaddingValues contentPaddings, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // When the 6-masked bits are 0 the paddings' change state is unknown, so the composer
        // compares them and records 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            i |= composer.changed(contentPaddings) ? 4 : 2;
        }
        // Skips only when i masked by 19 equals 18 and the composer permits skipping; i=16 plus
        // unchanged paddings gives 18 and skips, while changed paddings give 20, masked to 16,
        // which re-runs the body.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1541273731, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$TeamDeactivationProgressScreenKt.lambda$-1541273731.<anonymous> (TeamDeactivationProgressScreen.kt:108)");
        }
        Modifier approxFillMaxSize = FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null);
        Modifier padding = PaddingKt.padding(approxFillMaxSize, contentPaddings);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer, padding);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On first composition a new layout node is created, on recomposition the existing one is
        // reused; the property setters that follow must run before endNode.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        RuntimeBridges.set(updater, columnMeasurePolicy, companion.getSetMeasurePolicy());
        RuntimeBridges.set(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered value, so an unchanged hash triggers no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
            updater.updateRememberedValue(hashCode);
            updater.apply(hashCode, setCompositeKeyHash);
        }
        RuntimeBridges.set(updater, materialize, companion.getSetModifier());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        // A spacer filling 0.2 of the column's height moves the message down; for an
        // 800-pixel-tall area that is 160 pixels.
        SpacerKt.Spacer(SizeKt.fillMaxHeight(Modifier.Companion, 0.2f), composer, 6);
        String stringResource = StringResources_androidKt.stringResource(R.string.processing_your_request, composer, 6);
        TextStyle bodyMedium = AppTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
        int textAlign = bridges.UiTextStyleBridges.getCenter();
        // Filling the width with centred alignment centres the message despite the column's start
        // alignment; bodyMedium comes from the app theme.
        Material3Bridges.Text(stringResource, FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 130044);
        SpacerKt.Spacer(FoundationLayoutBridges.height(Modifier.Companion, 40), composer, 6);
        // Aligning through the column scope centres the indicator horizontally, overriding the
        // column's start alignment.
        Material3Bridges.CircularProgressIndicator(FoundationLayoutBridges.size(columnScope.align(Modifier.Companion, Alignment.Companion.getCenterHorizontally()), 64), 0L, 6, 0L, 0, 0.0f, composer, 384, 58);
        // Ends the node begun by startReusableNode, closing every child emitted above.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
