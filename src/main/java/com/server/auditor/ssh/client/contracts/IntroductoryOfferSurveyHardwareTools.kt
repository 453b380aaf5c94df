package com.server.auditor.ssh.client.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Hardware tools picked in the needed-tools step of the introductory offer survey. */
@Parcelize
enum class IntroductoryOfferSurveyHardwareTools : Parcelable {
    SerialCable,
    Fido2Keys,
}
