/*
 * Describes each way a sign-in can fail as one sealed, parcelable type, so an error can go into a
 * Bundle or saved state and be matched exhaustively with `when` by the screens that show it. Cases
 * with a payload carry a message, a block duration or the minimal-version model; the rest are
 * singletons. The minimal-version model is not parcelled directly: MinimalVersionParceler writes
 * it as a string list and rebuilds it.
 */
package com.server.auditor.ssh.client.fragments.loginregistration

import android.os.Parcelable
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import kotlinx.parcelize.Parcelize
import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.TypeParceler

/** Why a sign-in failed, as the sign-in screens show it. */
sealed class LoginErrorType : Parcelable {
    @Parcelize data class AppIsOutDated(val message: String) : LoginErrorType()
    /**
     * seconds may be null, and Parcelize keeps null distinct from 0 when parcelling it.
     */
    @Parcelize data class AuthIsBlocked(val seconds: Int?) : LoginErrorType()
    @Parcelize data class KeyGenerationFail(val message: String) : LoginErrorType()
    @Parcelize data class LoginError(val message: String) : LoginErrorType()
    /**
     * TypeParceler makes Parcelize use MinimalVersionParceler for this field, so
     * MinimalVersionErrorModel does not itself need to be Parcelable.
     */
    @Parcelize @TypeParceler<MinimalVersionErrorModel, MinimalVersionParceler>()
    data class LoginMinimalVersionError(val error: MinimalVersionErrorModel) : LoginErrorType()
    @Parcelize data class SignInInvalidCredentials(val message: String) : LoginErrorType()
    @Parcelize data class UserScheduledToDelete(val message: String) : LoginErrorType()
    @Parcelize data object CannotInitializeClientSession : LoginErrorType()
    @Parcelize data object ClientNotAgreeServerPublicData : LoginErrorType()
    @Parcelize data object LoginFailed : LoginErrorType()
    @Parcelize data object NetworkError : LoginErrorType()
    @Parcelize data object SignInUnexpectedError : LoginErrorType()
    @Parcelize data object TeamSSORequired : LoginErrorType()
}

/** Parcels the server's minimal-version error as its list of messages. */
internal object MinimalVersionParceler : Parceler<MinimalVersionErrorModel> {
    /**
     * Reads back the list that write stored; a null list becomes empty, so the model is never
     * built with null.
     */
    override fun create(parcel: Parcel) = MinimalVersionErrorModel(parcel.createStringArrayList().orEmpty())

    /**
     * Must stay in step with create: one string list and nothing else, or reading the parcel back
     * shifts every later field.
     */
    override fun MinimalVersionErrorModel.write(parcel: Parcel, flags: Int) = parcel.writeStringList(error)
}
