/*
 * Draws the body of the deactivated-plan screen inside the app theme. It subscribes to the view
 * model's screen action flow, installs a back handler and draws the screen content with a Done
 * callback. Each of the three handlers is cached in the composition and rebuilt only when the
 * screen instance changes, so the flow observer and back handler keep receiving the same lambda
 * across recompositions. A CloseFlow command finishes the hosting activity, while back and Done
 * presses are forwarded to the view model.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.events.ObserveAsEventsKt;

import kotlinx.coroutines.flow.Flow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.events.CloseFlowCommand;

final class ActionsContentLambda implements Function2 {

   /**
    * The fragment that every handler reaches through, for both its view model and its
    * activity-closing helper.
    */
   final ProSuccessfullyDeactivatedScreen screen;

   /**
    * The only handled command is CloseFlow; any other CloseFlowCommand subtype throws
    * NoWhenBranchMatchedException, so a new command type needs its own branch here.
    */
   private static final Unit handleAction(ProSuccessfullyDeactivatedScreen screen, CloseFlowCommand it) {
      Intrinsics.checkNotNullParameter(it, "it");
      if (!(it instanceof CloseFlowCommand.CloseFlow)) {
         throw new NoWhenBranchMatchedException();
      } else {
         ProSuccessfullyDeactivatedScreen.access$closeFlow(screen);
         return Unit.INSTANCE;
      }
   }

   /**
    * Back presses go to the view model rather than popping anything directly.
    */
   private static final Unit handleBack(ProSuccessfullyDeactivatedScreen screen) {
      ProSuccessfullyDeactivatedScreen.access$getViewModel(screen).onBackPressed();
      return Unit.INSTANCE;
   }

   /**
    * Runs when the Done button is pressed and forwards the press to the view model.
    */
   private static final Unit handleDone(ProSuccessfullyDeactivatedScreen screen) {
      ProSuccessfullyDeactivatedScreen.access$getViewModel(screen).onDoneButtonClicked();
      return Unit.INSTANCE;
   }

   /**
    * Skips the whole body when the caller reports no changes and the composer allows skipping;
    * otherwise it emits the observer, the back handler and the content, in that order.
    */
   public final void drawActions(Composer composer, int $changed) {
      if (($changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                  -1794967243,
                  $changed,
                  -1,
                  "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous>.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:65)"
            );
         }
         // The view model is resolved through the fragment's lazy, so the first composition is
         // what creates it.
         Flow screenActionFlow = ProSuccessfullyDeactivatedScreen.access$getViewModel(screen)
               .getScreenActionFlow();
         // Caches the action handler: it is rebuilt only if the screen instance changed or nothing
         // has been stored yet. The back and Done groups below repeat the same pattern.
         composer.startReplaceGroup(5004770);
         boolean changed = composer.changedInstance(screen);
         final ProSuccessfullyDeactivatedScreen actionScreen = screen;
         Object remembered = composer.rememberedValue();
         if (changed ||
               remembered == Composer.Companion.getEmpty()) {
            remembered =
                  (Function1) (value -> ActionsContentLambda.handleAction(actionScreen, (CloseFlowCommand) value));
            composer.updateRememberedValue(remembered);
         }
         Function1 onAction = (Function1) remembered;
         composer.endReplaceGroup();
         // Every value the flow emits is routed through the cached handler, so a CloseFlow
         // emission ends in handleAction.
         ObserveAsEventsKt.ObserveAsEvents(
               screenActionFlow, null, null, onAction, composer, 0, 6
         );
         composer.startReplaceGroup(5004770);
         changed = composer.changedInstance(screen);
         final ProSuccessfullyDeactivatedScreen backScreen = screen;
         remembered = composer.rememberedValue();
         if (changed ||
               remembered == Composer.Companion.getEmpty()) {
            remembered =
                  (Function0) (() -> ActionsContentLambda.handleBack(backScreen));
            composer.updateRememberedValue(remembered);
         }
         Function0 onBack = (Function0) remembered;
         composer.endReplaceGroup();
         // System back presses are routed to the cached handler that calls handleBack.
         BackHandlerKt.BackHandler(false, onBack, composer, 0, 1);
         ProSuccessfullyDeactivatedScreen contentScreen = screen;

         composer.startReplaceGroup(5004770);
         changed = composer.changedInstance(screen);
         final ProSuccessfullyDeactivatedScreen doneScreen = screen;
         remembered = composer.rememberedValue();
         if (changed ||
               remembered == Composer.Companion.getEmpty()) {
            remembered =
                  (Function0) (() -> ActionsContentLambda.handleDone(doneScreen));
            composer.updateRememberedValue(remembered);
         }
         Function0 onDone = (Function0) remembered;
         composer.endReplaceGroup();
         // The cached Done handler becomes the content's onDoneClick, which PaddedContentLambda
         // finally hands to the accent button.
         ProSuccessfullyDeactivatedScreen.access$ProSuccessfullyDeactivatedScreenContent(contentScreen, onDone, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
   }

   /**
    * Unboxes the composer and change flags and delegates to drawActions.
    */
   @Override
   public Object invoke(Object composer, Object changed) {
      this.drawActions((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   ActionsContentLambda(ProSuccessfullyDeactivatedScreen screen) {
      this.screen = screen;
   }
}
