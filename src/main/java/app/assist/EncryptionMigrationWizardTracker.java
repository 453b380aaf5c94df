/*
 * Reports progress through the encryption migration wizard to the injected analytics instance and
 * keeps no state of its own. Each step method forwards one fixed step value to the same wizard
 * step event, and two more methods send a yes or no value.
 */
package app.assist;

import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMigrationWizardTracker {
    private final Analytics avoAnalytics;

    public EncryptionMigrationWizardTracker(Analytics avoAnalytics) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    public final void trackBeforeYouProceedStep() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.BEFORE_YOU_PROCEED);
    }

    public final void trackEnterPasswordStep() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.ENTER_PASSWORD);
    }

    public final void trackForgotPasswordStep() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.FORGOT_PASSWORD);
    }

    public final void trackSuccessStep() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.SUCCESS);
    }

    public final void trackLandingStep() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.LANDING);
    }

    /**
     * These two go to trackAuto, a separate event from the wizard step methods above, with YES or
     * NO as the only payload.
     */
    public final void trackAutoYes() {
        this.avoAnalytics.trackAuto(Avo.Auto.YES);
    }

    public final void trackAutoNo() {
        this.avoAnalytics.trackAuto(Avo.Auto.NO);
    }
}
