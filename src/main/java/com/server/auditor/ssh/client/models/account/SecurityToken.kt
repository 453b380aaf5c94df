/*
 * Wraps a token string in one of two subtypes so callers can tell its source while sharing the
 * token property. Each subtype implements Parcelable by hand, writing only the token string. Each
 * has a @JvmField CREATOR so Android can find it as a static field when it rebuilds the object
 * from a Parcel.
 */
package com.server.auditor.ssh.client.models.account

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A security token, either from Play Integrity or from reCAPTCHA.
 */
@Serializable
sealed class SecurityToken(open val token: String): Parcelable {
    companion object

    data class PlayIntegrityToken(
        override val token: String
    ): SecurityToken(token) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlayIntegrityToken> {
                override fun createFromParcel(p: Parcel): PlayIntegrityToken {
                    // The parcel holds only the token, so which CREATOR reads it decides the
                    // subtype, not anything stored in the parcel. The !! throws if the string read
                    // is null.
                    return PlayIntegrityToken(p.readString()!!)
                }

                override fun newArray(size: Int): Array<PlayIntegrityToken?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ReCaptchaToken(
        override val token: String
    ): SecurityToken(token) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(token)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReCaptchaToken> {
                override fun createFromParcel(p: Parcel): ReCaptchaToken {
                    // The layout is a single string, the same as PlayIntegrityToken's, so this
                    // reads a parcel written by the other subtype without error.
                    return ReCaptchaToken(p.readString()!!)
                }

                override fun newArray(size: Int): Array<ReCaptchaToken?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
