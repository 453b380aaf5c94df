/*
 * Keeps the set of device kinds checked on this survey step and reports it to the view. Each of
 * the six option callbacks maps to one device type and goes through onOptionCheckedChanged. That
 * method updates the set, the option's button and the continue button, then sends the current set.
 * Continue and skip send a final answer and move to the next stage. Every view call runs in a
 * presenterScope coroutine.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyManageDeviceType
import com.server.auditor.ssh.client.contracts.ManageDevicesSurveyView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import java.util.HashSet

/**
 * The manage-devices step of the introductory offer survey: any number of kinds of devices; each
 * change is handed to the survey as a partial answer, continue hands it on complete, skip hands on
 * none.
 */
class ManageDevicesSurveyPresenter : MvpPresenter<ManageDevicesSurveyView>() {

    /**
     * The only state here; answers always get a copy, so later changes don't reach an answer
     * already sent.
     */
    private val checkedTypes = HashSet<IntroductoryOfferSurveyManageDeviceType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        // Continue starts disabled to match the empty set.
        viewState.updateContinueButtonState(false)
    }

    fun onFirstOptionCheckedChanged(isChecked: Boolean) =
        onOptionCheckedChanged(IntroductoryOfferSurveyManageDeviceType.CloudInfrastructure, isChecked)

    fun onSecondOptionCheckedChanged(isChecked: Boolean) =
        onOptionCheckedChanged(IntroductoryOfferSurveyManageDeviceType.OnPremiseServers, isChecked)

    fun onThirdOptionCheckedChanged(isChecked: Boolean) =
        onOptionCheckedChanged(IntroductoryOfferSurveyManageDeviceType.NetworkDevices, isChecked)

    fun onFourthOptionCheckedChanged(isChecked: Boolean) =
        onOptionCheckedChanged(IntroductoryOfferSurveyManageDeviceType.IoTDevices, isChecked)

    fun onFifthOptionCheckedChanged(isChecked: Boolean) =
        onOptionCheckedChanged(IntroductoryOfferSurveyManageDeviceType.Hardware, isChecked)

    fun onSixthOptionCheckedChanged(isChecked: Boolean) =
        onOptionCheckedChanged(IntroductoryOfferSurveyManageDeviceType.Other, isChecked)

    fun onContinueClicked() {
        presenterScope.launch {
            // With nothing checked, continue sends nothing and the screen stays on this step.
            if (checkedTypes.isEmpty()) return@launch
            // The true flag marks the final answer, as in skip; each option change sends false.
            viewState.sendCheckedManageDevicesInfo(
                IntroductoryOfferSurvey.ManageDevices(HashSet(checkedTypes), true)
            )
            viewState.navigateToNextSurveyStage()
        }
    }

    fun onSkipClicked() {
        presenterScope.launch {
            // Skip sends an empty set and leaves checkedTypes as it is.
            viewState.sendCheckedManageDevicesInfo(IntroductoryOfferSurvey.ManageDevices(HashSet(), true))
            viewState.navigateToNextSurveyStage()
        }
    }

    fun onBackPressed() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    private fun onOptionCheckedChanged(type: IntroductoryOfferSurveyManageDeviceType, isChecked: Boolean) {
        presenterScope.launch {
            // Set add and remove make repeated events harmless: checking an already checked type
            // changes nothing.
            if (isChecked) checkedTypes.add(type) else checkedTypes.remove(type)
            when (type) {
                IntroductoryOfferSurveyManageDeviceType.CloudInfrastructure ->
                    viewState.updateCloudInfrastructureButtonState(isChecked)
                IntroductoryOfferSurveyManageDeviceType.OnPremiseServers ->
                    viewState.updateOnPremiseServersButtonState(isChecked)
                IntroductoryOfferSurveyManageDeviceType.NetworkDevices ->
                    viewState.updateNetworkDevicesButtonState(isChecked)
                IntroductoryOfferSurveyManageDeviceType.IoTDevices -> viewState.updateIoTDevicesButtonState(isChecked)
                IntroductoryOfferSurveyManageDeviceType.Hardware -> viewState.updateHardwareButtonState(isChecked)
                IntroductoryOfferSurveyManageDeviceType.Other -> viewState.updateOtherButtonState(isChecked)
            }
            // For example, unchecking the last checked option empties the set and disables
            // continue.
            viewState.updateContinueButtonState(checkedTypes.isNotEmpty())
            // A copy of the set is sent with false after every change, so the survey holds the
            // latest selection even if the user goes back.
            viewState.sendCheckedManageDevicesInfo(
                IntroductoryOfferSurvey.ManageDevices(HashSet(checkedTypes), false)
            )
        }
    }
}
