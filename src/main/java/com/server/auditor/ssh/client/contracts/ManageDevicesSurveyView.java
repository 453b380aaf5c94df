package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Moxy view of the manage-devices step of the introductory offer survey: one checkbox per kind of
 * device, continue and skip.
 */
public interface ManageDevicesSurveyView extends MvpView {

    void sendCheckedManageDevicesInfo(IntroductoryOfferSurvey.ManageDevices devices);

    void updateHardwareButtonState(boolean checked);

    void initView();

    void navigateBack();

    void navigateToNextSurveyStage();

    void updateCloudInfrastructureButtonState(boolean checked);

    void updateOnPremiseServersButtonState(boolean checked);

    void updateIoTDevicesButtonState(boolean checked);

    void updateOtherButtonState(boolean checked);

    void updateNetworkDevicesButtonState(boolean checked);

    void updateContinueButtonState(boolean enabled);
}
