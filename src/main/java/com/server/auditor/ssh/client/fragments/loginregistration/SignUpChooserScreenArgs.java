/*
 * Holds the sign-up chooser's navigation arguments in an untyped map and converts them to and from
 * a Bundle. Reading a bundle requires featureType and both flags, while isSkipEnabled defaults to
 * true when absent. The Builder also starts with skip enabled and lets the caller override the
 * feature and the skip flag before build. Every path fills all four keys, so the getters' unboxing
 * never meets a missing value.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the sign-up chooser: the feature (or promo source) that led to sign-up,
 * whether keys and passwords are to be synced, whether a trial account is to be created, and
 * whether the user may skip sign-up (true unless set).
 */
public class SignUpChooserScreenArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SignUpChooserScreenArgs() {
    }

    @SuppressWarnings("unchecked")
    private SignUpChooserScreenArgs(HashMap arguments) {
        // Copies the entries, so a Builder used again after build cannot change arguments already
        // built.
        this.arguments.putAll(arguments);
    }

    @SuppressWarnings("unchecked")
    public static SignUpChooserScreenArgs fromBundle(Bundle bundle) {
        SignUpChooserScreenArgs result = new SignUpChooserScreenArgs();
        bundle.setClassLoader(SignUpChooserScreenArgs.class.getClassLoader());
        // Checked up front because getInt and getBoolean return 0 or false for missing keys. When
        // several are missing, the first in this order is the one reported.
        for (String key : new String[]{"featureType", "needSyncKeysAndPasswords", "needCreateTrialAccount"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        result.arguments.put("featureType", bundle.getInt("featureType"));
        result.arguments.put("needSyncKeysAndPasswords", bundle.getBoolean("needSyncKeysAndPasswords"));
        result.arguments.put("needCreateTrialAccount", bundle.getBoolean("needCreateTrialAccount"));
        // Absent means skip is allowed: a bundle with only the three required keys gives
        // getIsSkipEnabled() true.
        result.arguments.put("isSkipEnabled", bundle.getBoolean("isSkipEnabled", true));
        return result;
    }

    public int getFeatureType() {
        return (Integer) arguments.get("featureType");
    }

    public boolean getNeedSyncKeysAndPasswords() {
        return (Boolean) arguments.get("needSyncKeysAndPasswords");
    }

    public boolean getNeedCreateTrialAccount() {
        return (Boolean) arguments.get("needCreateTrialAccount");
    }

    public boolean getIsSkipEnabled() {
        return (Boolean) arguments.get("isSkipEnabled");
    }

    /**
     * Writes isSkipEnabled every time, so a false value survives a round trip instead of falling
     * back to the true default.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt("featureType", getFeatureType());
        result.putBoolean("needSyncKeysAndPasswords", getNeedSyncKeysAndPasswords());
        result.putBoolean("needCreateTrialAccount", getNeedCreateTrialAccount());
        result.putBoolean("isSkipEnabled", getIsSkipEnabled());
        return result;
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
            this.arguments.put("featureType", featureType);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
            this.arguments.put("isSkipEnabled", true);
        }

        /** The feature the user asked for replaces the source given to the constructor. */
        @SuppressWarnings("unchecked")
        public Builder setFeatureKey(int featureKey) {
            // Overwrites the constructor's value; for example, new Builder(a, false,
            // false).setFeatureKey(b).build().getFeatureType() returns b.
            this.arguments.put("featureType", featureKey);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setSkipEnabled(boolean isSkipEnabled) {
            this.arguments.put("isSkipEnabled", isSkipEnabled);
            return this;
        }

        public SignUpChooserScreenArgs build() {
            return new SignUpChooserScreenArgs(arguments);
        }
    }
}
