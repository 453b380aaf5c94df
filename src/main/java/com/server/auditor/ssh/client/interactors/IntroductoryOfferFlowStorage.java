/*
 * Tracks whether the introductory offer flow should be shown and launches its screens. The
 * instance methods keep a persistent boolean in the insensitive key-value store, which reads as
 * false when unset. The Companion launchers instead pass callbacks that read and change the
 * process-wide shown flag on TermiusApplication. They never read the persistent boolean, so the
 * two flags are set independently.
 */
package com.server.auditor.ssh.client.interactors;

import android.content.Context;
import android.content.SharedPreferences;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeFinishHandlerActivity;

import kotlin.Unit;

public final class IntroductoryOfferFlowStorage {

    public static final Companion companion = new Companion();

    private final TermiusStorage termiusStorage;

    public IntroductoryOfferFlowStorage(TermiusStorage termiusStorage) {
        this.termiusStorage = termiusStorage;
    }

    public final boolean isIntroductoryOfferNeeded() {
        return this.termiusStorage.getInsensitiveKeyValueRepository().getBoolean("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW", false);
    }

    public final void setIntroductoryOfferNeeded(boolean needed) {
        SharedPreferences preferences = this.termiusStorage.getInsensitiveKeyValueRepository();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW", needed);
        // apply writes to disk in the background, but the new value is visible to reads in memory
        // at once.
        editor.apply();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Starts the introductory offer flow with three callbacks: a condition that holds while
         * the application flag says the offer is not yet shown, an action that sets that flag, and
         * a third callback that clears it again. Returns true whatever happens.
         */
        public final boolean showIntroductoryOfferFlow(Context context) {
            NavigationPopUpWhenLargeFinishHandlerActivity.Companion.start(
                    context,
                    NavigationPopUpWhenLargeFinishHandlerActivity.Flow.IntroductoryOfferFlow.INSTANCE,
                    () -> IntroductoryOfferFlowStorage.Companion.isOfferNotShown(),
                    () -> IntroductoryOfferFlowStorage.Companion.markOfferShown(),
                    () -> {
                        TermiusApplication.setIntroductoryOfferShown(false);
                        return Unit.INSTANCE;
                    }
            );
            return true;
        }

        /**
         * Starts the congratulation screen with a condition that is always true and two callbacks
         * that do nothing, so the shown flag is left untouched.
         */
        public final boolean showIntroductoryOffer(Context context) {
            NavigationPopUpWhenLargeFinishHandlerActivity.Companion.start(
                    context,
                    NavigationPopUpWhenLargeFinishHandlerActivity.Flow.CongratulationScreen.INSTANCE,
                    () -> IntroductoryOfferFlowStorage.Companion.shouldShowOffer(),
                    () -> IntroductoryOfferFlowStorage.Companion.emptyAction(),
                    () -> Unit.INSTANCE
            );
            return true;
        }

        private static final boolean shouldShowOffer() {
            return true;
        }

        private static final Unit emptyAction() {
            return Unit.INSTANCE;
        }

        private static final boolean isOfferNotShown() {
            return !TermiusApplication.isIntroductoryOfferShown();
        }

        private static final Unit markOfferShown() {
            TermiusApplication.setIntroductoryOfferShown(true);
            return Unit.INSTANCE;
        }
    }
}
