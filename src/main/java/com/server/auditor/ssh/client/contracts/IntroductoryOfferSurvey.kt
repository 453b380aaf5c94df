/*
 * Stores the answers to three survey steps as Parcelable subtypes of one sealed class: the devices
 * chosen, the tools needed, and the single app usage choice. Each subtype writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in exactly that order, so the two
 * methods must change together. Each set is written as an int count followed by that many
 * parcelable elements. Every step carries a mutable isCompleted flag, stored as an int.
 */
package com.server.auditor.ssh.client.contracts

import android.os.Parcel
import android.os.Parcelable
import java.util.HashSet

/**
 * Because the class is sealed, a when over it can be exhaustive with just the three subtypes
 * below.
 */
sealed class IntroductoryOfferSurvey : Parcelable {
    /**
     * Parcel layout: the count of selectedTypes, then each element, then the completion flag.
     */
    data class ManageDevices(
        val selectedTypes: HashSet<IntroductoryOfferSurveyManageDeviceType> = HashSet(),
        var isCompleted: Boolean = false
    ) : IntroductoryOfferSurvey() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(selectedTypes.size)
            selectedTypes.forEach {
                dest.writeParcelable(it, flags)
            }
            // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
            dest.writeInt(if (isCompleted) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ManageDevices> {
            override fun createFromParcel(parcel: Parcel): ManageDevices {
                val selectedTypesCount = parcel.readInt()
                // The count only sets the initial capacity. A negative count from a malformed
                // parcel makes the HashSet constructor throw IllegalArgumentException.
                val selectedTypes = HashSet<IntroductoryOfferSurveyManageDeviceType>(selectedTypesCount)
                for (i in 0 until selectedTypesCount) {
                    // A null element is skipped but still uses one loop step, so reading stays
                    // aligned with the next field. The set can end up smaller than the count, and
                    // duplicates collapse into one entry.
                    parcel.readParcelable<IntroductoryOfferSurveyManageDeviceType>(ManageDevices::class.java.classLoader)?.let {
                        selectedTypes.add(it)
                    }
                }
                val isCompleted = parcel.readInt() != 0

                return ManageDevices(selectedTypes, isCompleted)
            }

            /**
             * Used by the Parcelable framework when it needs an array of this type; every slot
             * starts as null.
             */
            override fun newArray(size: Int): Array<ManageDevices?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: three count-prefixed blocks for tunnelling, hardware and security tools, in
     * that order, followed by the completion flag.
     */
    data class NeededTools(
        val selectedTunnellingTools: HashSet<IntroductoryOfferSurveyTunnellingTools> = HashSet(),
        val selectedHardwareTools: HashSet<IntroductoryOfferSurveyHardwareTools> = HashSet(),
        val selectedSecurityTools: HashSet<IntroductoryOfferSurveySecurityTools> = HashSet(),
        var isCompleted: Boolean = false
    ) : IntroductoryOfferSurvey() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(selectedTunnellingTools.size)
            selectedTunnellingTools.forEach {
                dest.writeParcelable(it, flags)
            }

            dest.writeInt(selectedHardwareTools.size)
            selectedHardwareTools.forEach {
                dest.writeParcelable(it, flags)
            }

            dest.writeInt(selectedSecurityTools.size)
            selectedSecurityTools.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeInt(if (isCompleted) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<NeededTools> {
            override fun createFromParcel(parcel: Parcel): NeededTools {
                val selectedTunnellingToolsCount = parcel.readInt()
                val selectedTunnellingTools =
                    HashSet<IntroductoryOfferSurveyTunnellingTools>(selectedTunnellingToolsCount)
                for (i in 0 until selectedTunnellingToolsCount) {
                    parcel.readParcelable<IntroductoryOfferSurveyTunnellingTools>(
                        NeededTools::class.java.classLoader
                    )?.let {
                        selectedTunnellingTools.add(
                            it
                        )
                    }
                }

                var selectedHardwareToolsCount = parcel.readInt()
                val selectedHardwareTools =
                    HashSet<IntroductoryOfferSurveyHardwareTools>(selectedHardwareToolsCount)
                for (i in 0 until selectedHardwareToolsCount) {
                    parcel.readParcelable<IntroductoryOfferSurveyHardwareTools>(
                        NeededTools::class.java.classLoader
                    )?.let {
                        selectedHardwareTools.add(it)
                    }
                }

                // The security count overwrites the hardware count variable only after the
                // hardware loop has finished, so the hardware set is unaffected. For example, the
                // parcel 2,a,b,1,c,0,1 gives tunnelling {a,b}, hardware {c}, an empty security set
                // and isCompleted true.
                selectedHardwareToolsCount = parcel.readInt()
                val selectedSecurityTools =
                    HashSet<IntroductoryOfferSurveySecurityTools>(selectedHardwareToolsCount)
                for (i in 0 until selectedHardwareToolsCount) {
                    parcel.readParcelable<IntroductoryOfferSurveySecurityTools>(
                        NeededTools::class.java.classLoader
                    )?.let {
                        selectedSecurityTools.add(it)
                    }
                }
                val isCompleted = parcel.readInt() != 0

                return NeededTools(
                    selectedTunnellingTools,
                    selectedHardwareTools,
                    selectedSecurityTools,
                    isCompleted
                )
            }

            override fun newArray(size: Int): Array<NeededTools?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single optional choice, not a set, so no count prefix is written. A null selectedType
     * means nothing has been chosen yet.
     */
    data class AppUsageType(
        var selectedType: IntroductoryOfferSurveyAppUsageType? = null,
        var isCompleted: Boolean = false
    ) : IntroductoryOfferSurvey() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // When selectedType is null, writeParcelable writes a null marker, and readParcelable
            // returns null for it on the way back.
            dest.writeParcelable(selectedType, flags)
            dest.writeInt(if (isCompleted) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<AppUsageType> {
            override fun createFromParcel(parcel: Parcel): AppUsageType {
                // Kotlin evaluates arguments left to right, so the parcelable is read before the
                // flag, matching the write order. Swapping the two arguments would misread both
                // values.
                return AppUsageType(
                    parcel.readParcelable(AppUsageType::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AppUsageType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
