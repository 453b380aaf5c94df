/*
 * Builds the navigation action that leads from the welcome screen to the sign-up chooser screen
 * and carries three arguments. The static factory creates the action, and the action keeps its
 * arguments in a private map keyed by argument name. getArguments copies those values into a
 * Bundle for the navigation component, and getActionId names the action resource to follow.
 * equals, hashCode and toString all work from the same three values plus the action id. No member
 * shown changes the map after construction.
 */
package com.server.auditor.ssh.client.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

import java.util.HashMap;

public abstract class WelcomeScreenDirections {

    /**
     * Only way to obtain the action, since the constructor is private; arguments pass straight
     * through.
     */
    public static ActionWelcomeScreenToSignUpChooserScreen toSignUpChooserScreen(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
        return new ActionWelcomeScreenToSignUpChooserScreen(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
    }

    public static class ActionWelcomeScreenToSignUpChooserScreen implements NavDirections {
        /**
         * Raw map of boxed values; its keys are the same strings later used as Bundle keys, so
         * renaming one needs both places changed.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionWelcomeScreenToSignUpChooserScreen(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
            this.arguments.put("featureType", featureType);
            this.arguments.put("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            this.arguments.put("needCreateTrialAccount", needCreateTrialAccount);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so callers cannot change the stored arguments
            // through it.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("featureType")) {
                int featureType = (Integer) this.arguments.get("featureType");
                __result.putInt("featureType", featureType);
            }
            if (this.arguments.containsKey("needSyncKeysAndPasswords")) {
                boolean needSyncKeysAndPasswords = (Boolean) this.arguments.get("needSyncKeysAndPasswords");
                __result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
            }
            if (this.arguments.containsKey("needCreateTrialAccount")) {
                boolean needCreateTrialAccount = (Boolean) this.arguments.get("needCreateTrialAccount");
                __result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_welcomeScreen_to_signUpChooserScreen;
        }

        @SuppressWarnings("unchecked")
        public int getFeatureType() {
            // The cast unboxes the Integer stored by the constructor; the boolean getters below
            // unbox the same way.
            return (int) this.arguments.get("featureType");
        }

        @SuppressWarnings("unchecked")
        public boolean getNeedCreateTrialAccount() {
            return (boolean) this.arguments.get("needCreateTrialAccount");
        }

        @SuppressWarnings("unchecked")
        public boolean getNeedSyncKeysAndPasswords() {
            return (boolean) this.arguments.get("needSyncKeysAndPasswords");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                    return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionWelcomeScreenToSignUpChooserScreen that = (ActionWelcomeScreenToSignUpChooserScreen) object;
            // Key presence is compared before the values, so an argument missing on only one side
            // makes the actions unequal.
            if (this.arguments.containsKey("featureType") != that.arguments.containsKey("featureType")) {
                return false;
            }
            if (getFeatureType() != that.getFeatureType()) {
                return false;
            }
            if (this.arguments.containsKey("needSyncKeysAndPasswords") != that.arguments.containsKey("needSyncKeysAndPasswords")) {
                return false;
            }
            if (getNeedSyncKeysAndPasswords() != that.getNeedSyncKeysAndPasswords()) {
                return false;
            }
            if (this.arguments.containsKey("needCreateTrialAccount") != that.arguments.containsKey("needCreateTrialAccount")) {
                return false;
            }
            if (getNeedCreateTrialAccount() != that.getNeedCreateTrialAccount()) {
                return false;
            }
            // The id is a single resource constant, so this check only matters against subclasses,
            // which the getClass test already rejects.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: featureType 2, sync true, trial false gives 31+2=33, then 33*31+1=1024,
            // then 1024*31+0=31744, and finally 31744*31 plus the action id.
            result = 31 * result + getFeatureType();
            result = 31 * result + (getNeedSyncKeysAndPasswords() ? 1 : 0);
            result = 31 * result + (getNeedCreateTrialAccount() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionWelcomeScreenToSignUpChooserScreen(actionId=" + getActionId() + "){"
                    + "featureType=" + getFeatureType()
                    + ", needSyncKeysAndPasswords=" + getNeedSyncKeysAndPasswords()
                    + ", needCreateTrialAccount=" + getNeedCreateTrialAccount()
                    + "}";        }

    }

}
