/*
 * Carries one required, non-null IntroductoryOfferGranted argument under the key
 * "introductory_offer_granted" between navigation destinations. fromBundle and
 * fromSavedStateHandle reject a missing key or a null value with IllegalArgumentException and
 * store the object in a private map. toBundle and toSavedStateHandle write it back as a Parcelable
 * if the type is Parcelable, otherwise as a Serializable. equals, hashCode and toString go through
 * getIntroductoryOfferGranted and delegate to the value's own methods.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted;

import java.io.Serializable;
import java.util.HashMap;

public class IntroductoryOfferCongratulationsScreenArgs implements NavArgs {
    /**
     * Holds at most the one key "introductory_offer_granted"; instances from the public factories
     * always contain it with a non-null value.
     */
    private final HashMap arguments = new HashMap();

    private IntroductoryOfferCongratulationsScreenArgs() {
    }

    private IntroductoryOfferCongratulationsScreenArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    @SuppressWarnings("unchecked")
    public static IntroductoryOfferCongratulationsScreenArgs fromBundle(Bundle bundle) {
        IntroductoryOfferCongratulationsScreenArgs __result = new IntroductoryOfferCongratulationsScreenArgs();
        bundle.setClassLoader(IntroductoryOfferCongratulationsScreenArgs.class.getClassLoader());
        if (bundle.containsKey("introductory_offer_granted")) {
            // The test is on the declared class, not the stored value, so if the type implements
            // neither interface every read throws UnsupportedOperationException, even when the key
            // is present.
            if (Parcelable.class.isAssignableFrom(IntroductoryOfferGranted.class)
                    || Serializable.class.isAssignableFrom(IntroductoryOfferGranted.class)) {
                // Bundle.get is untyped, so the cast is unchecked here and a mismatched stored
                // type fails with ClassCastException. A key present with a null value is rejected
                // just below.
                IntroductoryOfferGranted introductoryOfferGranted = (IntroductoryOfferGranted) bundle.get("introductory_offer_granted");
                if (introductoryOfferGranted == null) {
                    throw new IllegalArgumentException("Argument \"introductory_offer_granted\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("introductory_offer_granted", introductoryOfferGranted);
            } else {
                throw new UnsupportedOperationException(IntroductoryOfferGranted.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"introductory_offer_granted\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static IntroductoryOfferCongratulationsScreenArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        IntroductoryOfferCongratulationsScreenArgs __result = new IntroductoryOfferCongratulationsScreenArgs();
        if (savedStateHandle.contains("introductory_offer_granted")) {
            IntroductoryOfferGranted introductoryOfferGranted;
            // Unlike fromBundle, this path skips the Parcelable/Serializable type check and
            // enforces only presence and non-null.
            introductoryOfferGranted = (IntroductoryOfferGranted) savedStateHandle.get("introductory_offer_granted");
            if (introductoryOfferGranted == null) {
                throw new IllegalArgumentException("Argument \"introductory_offer_granted\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("introductory_offer_granted", introductoryOfferGranted);
        } else {
            throw new IllegalArgumentException("Required argument \"introductory_offer_granted\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public IntroductoryOfferGranted getIntroductoryOfferGranted() {
        return (IntroductoryOfferGranted) arguments.get("introductory_offer_granted");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("introductory_offer_granted")) {
            IntroductoryOfferGranted introductoryOfferGranted = (IntroductoryOfferGranted) arguments.get("introductory_offer_granted");
            // A null value also takes the Parcelable branch, because casting null succeeds for any
            // type and putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(IntroductoryOfferGranted.class)
                    || introductoryOfferGranted == null) {
                __result.putParcelable("introductory_offer_granted", Parcelable.class.cast(introductoryOfferGranted));
            } else if (Serializable.class.isAssignableFrom(IntroductoryOfferGranted.class)) {
                __result.putSerializable("introductory_offer_granted", Serializable.class.cast(introductoryOfferGranted));
            } else {
                throw new UnsupportedOperationException(IntroductoryOfferGranted.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("introductory_offer_granted")) {
            IntroductoryOfferGranted introductoryOfferGranted = (IntroductoryOfferGranted) arguments.get("introductory_offer_granted");
            if (Parcelable.class.isAssignableFrom(IntroductoryOfferGranted.class)
                    || introductoryOfferGranted == null) {
                // The branch order matches toBundle, so both targets store the object as the same
                // kind of value.
                __result.set("introductory_offer_granted", Parcelable.class.cast(introductoryOfferGranted));
            } else if (Serializable.class.isAssignableFrom(IntroductoryOfferGranted.class)) {
                __result.set("introductory_offer_granted", Serializable.class.cast(introductoryOfferGranted));
            } else {
                throw new UnsupportedOperationException(IntroductoryOfferGranted.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IntroductoryOfferCongratulationsScreenArgs that = (IntroductoryOfferCongratulationsScreenArgs) object;
        // getIntroductoryOfferGranted returns null both when the key is missing and when it holds
        // null. Comparing key presence first keeps those two states unequal.
        if (arguments.containsKey("introductory_offer_granted") != that.arguments.containsKey("introductory_offer_granted")) {
            return false;
        }
        // This is a null-safe comparison: when both values are null the instances are equal,
        // otherwise the result comes from IntroductoryOfferGranted.equals.
        if (getIntroductoryOfferGranted() != null ? !getIntroductoryOfferGranted().equals(that.getIntroductoryOfferGranted()) : that.getIntroductoryOfferGranted() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null value gives 31; otherwise the result is 31 plus the value's hash, which stays
        // consistent with the null-safe equals above.
        result = 31 * result + (getIntroductoryOfferGranted() != null ? getIntroductoryOfferGranted().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the value using its own toString, or "null" when no value is held.
        return "IntroductoryOfferCongratulationsScreenArgs{"
                + "introductoryOfferGranted=" + getIntroductoryOfferGranted()
                + "}";
    }
}
