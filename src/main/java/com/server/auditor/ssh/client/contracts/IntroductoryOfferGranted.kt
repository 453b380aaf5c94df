package com.server.auditor.ssh.client.contracts

import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize

/** What the introductory offer flow ended with; carried to the congratulations screen. */
sealed class IntroductoryOfferGranted : Parcelable {

    @Parcelize
    data object FreeTrial : IntroductoryOfferGranted()

    @Parcelize
    data object Education : IntroductoryOfferGranted()

    @Parcelize
    data class Purchased(val firstPaymentChargeDate: Calendar) : IntroductoryOfferGranted()
}
