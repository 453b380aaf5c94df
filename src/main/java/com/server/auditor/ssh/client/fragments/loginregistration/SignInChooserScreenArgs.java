/*
 * Holds the sign-in chooser's navigation arguments in an untyped map and converts them to and from
 * a Bundle. Instances come only from fromBundle or Builder.build, and both fill all three keys, so
 * the getters' unboxing casts always find a value. featureType is mandatory when a bundle is read;
 * the two flags fall back to false.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed arguments of the sign-in chooser: the feature that sent the user to sign in (required),
 * whether keys and passwords are to be synced and whether a trial account is to be created.
 */
public class SignInChooserScreenArgs implements NavArgs {
    /**
     * The keys are the bundle keys; the values are a boxed Integer and Booleans, which the getters
     * unbox.
     */
    private final HashMap arguments = new HashMap();

    private SignInChooserScreenArgs() {
    }

    @SuppressWarnings("unchecked")
    public static SignInChooserScreenArgs fromBundle(Bundle bundle) {
        SignInChooserScreenArgs __result = new SignInChooserScreenArgs();
        // Lets the bundle's contents be unmarshalled with the app's class loader.
        bundle.setClassLoader(SignInChooserScreenArgs.class.getClassLoader());
        // Presence is checked explicitly because getInt would silently return 0 for a missing key.
        if (!bundle.containsKey("featureType")) {
            throw new IllegalArgumentException("Required argument \"featureType\" is missing and does not have an android:defaultValue");
        }
        __result.arguments.put("featureType", bundle.getInt("featureType"));
        // Optional flags: absent means false, so a bundle holding only featureType is valid.
        __result.arguments.put("needSyncKeysAndPasswords", bundle.getBoolean("needSyncKeysAndPasswords", false));
        __result.arguments.put("needCreateTrialAccount", bundle.getBoolean("needCreateTrialAccount", false));
        return __result;
    }

    public int getFeatureType() {
        return (int) arguments.get("featureType");
    }

    public boolean getNeedSyncKeysAndPasswords() {
        return (boolean) arguments.get("needSyncKeysAndPasswords");
    }

    public boolean getNeedCreateTrialAccount() {
        return (boolean) arguments.get("needCreateTrialAccount");
    }

    /**
     * Writes the same three keys that fromBundle reads, so a round trip gives equal values.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        __result.putInt("featureType", getFeatureType());
        __result.putBoolean("needSyncKeysAndPasswords", getNeedSyncKeysAndPasswords());
        __result.putBoolean("needCreateTrialAccount", getNeedCreateTrialAccount());
        return __result;
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
            this.arguments.put("featureType", featureType);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
        }

        @SuppressWarnings("unchecked")
        public SignInChooserScreenArgs build() {
            SignInChooserScreenArgs result = new SignInChooserScreenArgs();
            result.arguments.putAll(this.arguments);
            return result;
        }
    }
}
