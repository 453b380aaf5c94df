/*
 * Builds argument-free navigation directions for the two actions leaving the processing-purchase
 * screen: one to the end-of-trial oops screen and one to the thanks-for-purchase screen.
 */
package chooseplan;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class ProcessingPurchaseNavigation {
   public static NavDirections actionToEndOfTrialOops() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_processingPurchaseScreen_to_endOfTrialOopsScreen);
   }

   public static NavDirections actionToThanksForPurchase() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_processingPurchaseScreen_to_thanksForPurchaseSubscriptionScreen);
   }
}
