package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Moxy view of the introductory offer survey: the three step bars, the nested survey screens'
 * answers, and where the survey leads (student offer, trial granted, error screens, end of flow).
 */
public interface IntroductoryOfferSurveyView extends MvpView {

    void observeResults();

    void setFirstMax(int max);

    void setSecondMax(int max);

    void setThirdMax(int max);

    void setFirstProgress(int progress);

    void setSecondProgress(int progress);

    void setThirdProgress(int progress);

    void navigateBack();

    void showFreeForStudentsScreen();

    void showServiceUnavailableScreen();

    void showNetworkErrorScreen();

    void showGranted(IntroductoryOfferGranted introductoryOfferGranted);

    void showProcessing();

    void hideProcessing();

    void finishWithResult();
}
