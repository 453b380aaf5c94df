/*
 * Wraps the single required boolean navigation argument "allowBackNavigation" in a private map.
 * The static factories read it from a Bundle or a SavedStateHandle and throw
 * IllegalArgumentException when the key is absent. toBundle and toSavedStateHandle write it back
 * under the same key, so a value survives a round trip either way. equals, hashCode and toString
 * all read it through getAllowBackNavigation.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IntroductoryOfferBeforeSurveyScreenArgs implements NavArgs {
    /**
     * Keyed by argument name; the public factories either put "allowBackNavigation" here or throw,
     * so instances they return always hold that key.
     */
    private final HashMap arguments = new HashMap();

    private IntroductoryOfferBeforeSurveyScreenArgs() {
    }

    private IntroductoryOfferBeforeSurveyScreenArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    @SuppressWarnings("unchecked")
    public static IntroductoryOfferBeforeSurveyScreenArgs fromBundle(Bundle bundle) {
        IntroductoryOfferBeforeSurveyScreenArgs __result = new IntroductoryOfferBeforeSurveyScreenArgs();
        // Makes later reads from the bundle resolve classes with this class's loader.
        bundle.setClassLoader(IntroductoryOfferBeforeSurveyScreenArgs.class.getClassLoader());
        if (bundle.containsKey("allowBackNavigation")) {
            boolean allowBackNavigation;
            allowBackNavigation = bundle.getBoolean("allowBackNavigation");
            __result.arguments.put("allowBackNavigation", allowBackNavigation);
        } else {
            throw new IllegalArgumentException("Required argument \"allowBackNavigation\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static IntroductoryOfferBeforeSurveyScreenArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        IntroductoryOfferBeforeSurveyScreenArgs __result = new IntroductoryOfferBeforeSurveyScreenArgs();
        if (savedStateHandle.contains("allowBackNavigation")) {
            boolean allowBackNavigation;
            // The handle returns a boxed Boolean that is unboxed here, so a key stored with a null
            // value throws NullPointerException rather than the IllegalArgumentException below.
            allowBackNavigation = savedStateHandle.get("allowBackNavigation");
            __result.arguments.put("allowBackNavigation", allowBackNavigation);
        } else {
            throw new IllegalArgumentException("Required argument \"allowBackNavigation\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getAllowBackNavigation() {
        // The cast unboxes the stored Boolean; it relies on the key being present, which the
        // factories guarantee.
        return (boolean) arguments.get("allowBackNavigation");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The presence check means an instance without the key yields an empty bundle instead of
        // failing.
        if (arguments.containsKey("allowBackNavigation")) {
            boolean allowBackNavigation = (boolean) arguments.get("allowBackNavigation");
            __result.putBoolean("allowBackNavigation", allowBackNavigation);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("allowBackNavigation")) {
            boolean allowBackNavigation = (boolean) arguments.get("allowBackNavigation");
            __result.set("allowBackNavigation", allowBackNavigation);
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
        IntroductoryOfferBeforeSurveyScreenArgs that = (IntroductoryOfferBeforeSurveyScreenArgs) object;
        if (arguments.containsKey("allowBackNavigation") != that.arguments.containsKey("allowBackNavigation")) {
            return false;
        }
        // The key-presence test above runs first, so this comparison only runs when both instances
        // hold the same set of keys.
        if (getAllowBackNavigation() != that.getAllowBackNavigation()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 for true and 31 for false.
        result = 31 * result + (getAllowBackNavigation() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IntroductoryOfferBeforeSurveyScreenArgs{"
                + "allowBackNavigation=" + getAllowBackNavigation()
                + "}";
    }
}
