/*
 * Draws a full-screen waiting view: a column inset by the caller's content paddings holding a top
 * gap, a centred restoring_your_purchase message, a fixed gap and a circular progress indicator.
 * RestoringPurchaseSingletons wraps INSTANCE in a composable lambda; the Compose runtime calls
 * invoke with the paddings, the composer and a change-flag int, and invoke forwards them to
 * RenderContent, which opens one layout node, fills it and closes it.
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

final class RestoringPurchaseContent implements Function3 {
    public static final RestoringPurchaseContent INSTANCE = new RestoringPurchaseContent();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        RenderContent((PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void RenderContent(PaddingValues contentPaddings, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
        // Bits masked by 6 describe contentPaddings; when they are 0 the caller did not know
        // whether the value changed, so the composer is asked and 4 (changed) or 2 (unchanged) is
        // recorded.
        if ((i & 6) == 0) {
            i |= composer.changed(contentPaddings) ? 4 : 2;
        }
        // Skips re-emitting only when i masked by 19 equals 18 and the composer allows skipping;
        // i=16 with unchanged paddings becomes 18 and skips, while changed paddings give 20, which
        // masks to 16 and forces a full run.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(262882610, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$RestoringPurchaseScreenKt.lambda$262882610.<anonymous> (RestoringPurchaseScreen.kt:100)");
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
        // Creates a fresh layout node on first composition and reuses the existing one on
        // recomposition; either way the setters below must run before endNode closes it.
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
        // The composite key hash reaches the node only when inserting or when it differs from the
        // remembered value, so an unchanged hash causes no node update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hashCode)) {
            updater.updateRememberedValue(hashCode);
            updater.apply(hashCode, setCompositeKeyHash);
        }
        RuntimeBridges.set(updater, materialize, companion.getSetModifier());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        // A spacer taking 0.2 of the column's height pushes the message down; in a 1000-pixel-tall
        // area that is 200 pixels.
        SpacerKt.Spacer(SizeKt.fillMaxHeight(Modifier.Companion, 0.2f), composer, 6);
        String stringResource = StringResources_androidKt.stringResource(R.string.restoring_your_purchase, composer, 6);
        TextStyle bodyMedium = AppTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
        int textAlign = bridges.UiTextStyleBridges.getCenter();
        // The text spans the full width and is centre-aligned, which centres it even though the
        // column aligns children to the start edge.
        Material3Bridges.Text(stringResource, FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, bodyMedium, composer, 48, 0, 130044);
        SpacerKt.Spacer(FoundationLayoutBridges.height(Modifier.Companion, 40), composer, 6);
        // The indicator overrides the column's start alignment through the column scope and sits
        // centred at size 64.
        Material3Bridges.CircularProgressIndicator(FoundationLayoutBridges.size(columnScope.align(Modifier.Companion, Alignment.Companion.getCenterHorizontally()), 64), 0L, 6, 0L, 0, 0.0f, composer, 384, 58);
        // Closes the node opened by startReusableNode; every child above was emitted inside it.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
