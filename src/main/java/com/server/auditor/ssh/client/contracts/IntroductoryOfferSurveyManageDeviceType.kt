package com.server.auditor.ssh.client.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kinds of devices the user manages, the second step of the introductory offer survey. */
@Parcelize
enum class IntroductoryOfferSurveyManageDeviceType : Parcelable {
    CloudInfrastructure,
    OnPremiseServers,
    NetworkDevices,
    IoTDevices,
    Hardware,
    Other,
}
