package chooseplan;

import androidx.navigation.k1_2;

import com.server.auditor.ssh.client.R;

/**
 * Navigation actions from the restoring purchase screen.
 */
public abstract class RestoringPurchaseNavigation {
   /**
    * Leads to the end-of-trial oops screen.
    */
   public static k1_2 actionToEndOfTrialOops() {
      return new androidx.navigation.a_2(R.id.action_restoringPurchaseScreen_to_endOfTrialOopsScreen);
   }

   /**
    * Leads to the thanks-for-purchase subscription screen.
    */
   public static k1_2 actionToThanksForPurchase() {
      return new androidx.navigation.a_2(R.id.action_restoringPurchaseScreen_to_thanksForPurchaseSubscriptionScreen);
   }
}
