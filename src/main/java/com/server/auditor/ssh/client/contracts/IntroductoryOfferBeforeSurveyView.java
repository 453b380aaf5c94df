package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Moxy view of the screen shown before the introductory offer survey: set up its views, go on to
 * the survey, or go back to the offer.
 */
public interface IntroductoryOfferBeforeSurveyView extends MvpView {

    void onViewsReady();

    void navigateToSurvey();

    void navigateToOfferStep();
}
