/*
 * Draws a waiting screen body: a column that fills the space it is given, inset by the received
 * paddings, holding a top spacer, a centred processing_your_request message, a second spacer and a
 * circular progress indicator. content does the work, and invoke adapts the untyped Function3 call
 * to it. EndOfTrialCreateTeamProgressSingletons wraps the stateless INSTANCE. Every run must pair
 * startReusableNode with endNode, and traceEventStart with traceEventEnd.
 */
package chooseplan;

import bridges.FoundationLayoutBridges;
import bridges.RuntimeBridges;
import bridges.Material3Bridges;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import app.theme.TypographyLocal;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.PaddingValues;

final class EndOfTrialCreateTeamProgressLambda implements Function3 {
   public static final EndOfTrialCreateTeamProgressLambda INSTANCE = new EndOfTrialCreateTeamProgressLambda();

   /**
    * When the padding bits (mask 6) arrive as 0, the composer is asked directly: 4 is added if the
    * paddings differ from the last composition, 2 if they match.
    */
   public final void content(PaddingValues contentPaddings, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(contentPaddings, "contentPaddings");
      if ((changed & 6) == 0) {
         int paddingsChanged;
         if (composer.changed(contentPaddings)) {
            paddingsChanged = 4;
         } else {
            paddingsChanged = 2;
         }

         changed |= paddingsChanged;
      }

      // Skips only when bits 1 and 4 are set and bit 0 is clear. A caller passing 16 with
      // unchanged paddings gives 18, and 18 & 19 = 18, so a skipping composer jumps to the group
      // end. Passing 17 gives 19, which always runs.
      if ((changed & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1799580936, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ComposableSingletons$EndOfTrialCreateTeamTrialProgressScreenKt.lambda$-1799580936.<anonymous> (EndOfTrialCreateTeamTrialProgressScreen.kt:118)");
      }

      androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
      // Padding is applied after fillMaxSize, so the column takes the whole space and the paddings
      // push its children inward.
      androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(FoundationLayoutBridges.fillMaxSize$default(modifier, 0.0F, 1, null), contentPaddings);
      androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
      int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
      androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
      kotlin.jvm.functions.Function0 nodeFactory = node.getConstructor();
      if (composer.getApplier() == null) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      // Emit the column layout node that holds the progress content
      composer.startReusableNode();
      // The first composition builds a node from the constructor; later passes reuse the existing
      // one.
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      Composer updater = composer;
      RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
      RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
      // The key hash is pushed to the node only on insert or when it differs from the remembered
      // value, so unchanged recompositions do not reapply it.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
         updater.updateRememberedValue(compositeKeyHash);
         updater.apply(compositeKeyHash, setCompositeKeyHash);
      }

      RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
      androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      // Takes 0.2 of the column's maximum height, so the message starts about a fifth of the way
      // down.
      SpacerKt.Spacer(SizeKt.fillMaxHeight(modifier, 0.2F), composer, 6);
      String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.processing_your_request, composer, 6);
      TextStyle messageStyle = AppTheme.INSTANCE.getTypography(composer, 6).getMessageStyle();
      int textAlign = bridges.UiTextStyleBridges.getCenter();
      // Full width lets centre alignment centre the message across the screen rather than within
      // its own measured width.
      Material3Bridges.Text(message, FoundationLayoutBridges.fillMaxWidth$default(modifier, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(textAlign), 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 130044);
      SpacerKt.Spacer(FoundationLayoutBridges.height(modifier, 40), composer, 6);
      float strokeWidth = 6;
      // Centred horizontally through the column scope's align, which overrides the column's start
      // alignment for this child only.
      Material3Bridges.CircularProgressIndicator(FoundationLayoutBridges.size(columnScope.align(modifier, alignment.getCenterHorizontally()), 64), 0L, strokeWidth, 0L, 0, 0.0F, composer, 384, 58);
      composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   /**
    * Casts the three untyped arguments and unboxes the flags through Number, so wrong types fail
    * with ClassCastException. Returns Unit.INSTANCE because the body yields no value.
    */
   @Override
   public Object invoke(Object paddings, Object composer, Object changed) {
      this.content((PaddingValues)paddings, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
