/*
 * Holds two fixed subscription plans, annual and monthly, built once when the class loads; each
 * getter returns that same shared instance on every call.
 */
package billing.plans;

import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.billing.ProSubscriptionType;
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan;

public abstract class SubscriptionPlans {
    private static final SubscriptionPlan annualPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.Annual.INSTANCE), "Annual", true, "Annual", "That\u2019s only  ", "                      ", null, null, null, 0, 960, null);
    /**
     * Differs from the annual plan only in subscription type, its labels, its lead-in text and the
     * third argument, which is false here.
     */
    private static final SubscriptionPlan monthlyPlan = new SubscriptionPlan(new BillingSubscriptionType.Pro(ProSubscriptionType.Monthly.INSTANCE), "Month", false, "Month", "That\u2019s  ", "                      ", null, null, null, 0, 960, null);

    public static final SubscriptionPlan getAnnualPlan() {
        return annualPlan;
    }

    public static final SubscriptionPlan getMonthlyPlan() {
        return monthlyPlan;
    }
}
