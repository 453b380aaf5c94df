/*
 * Lets a presenter open or close the survey dialog, mark the chosen or suggested app usage type
 * and toggle submit.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SurveyView extends MvpView {

    void showSurveyDialog();

    void hideSurveyDialog();

    void showSelectedUsage(IntroductoryOfferSurvey.AppUsageType appUsageType);

    void showUsageSuggestion(IntroductoryOfferSurvey.AppUsageType defaultAppUsageType);

    void setSubmitEnabled(boolean isEnabled);
}
