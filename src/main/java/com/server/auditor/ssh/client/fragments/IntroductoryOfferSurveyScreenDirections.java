/*
 * Builds the navigation requests that leave the survey screen. Three targets carry no data:
 * service unavailable, network error and free for students. Their factories return an
 * ActionOnlyNavDirections holding only an action id. Reaching the congratulations screen requires
 * an IntroductoryOfferGranted value. That factory wraps the value in an action object that rejects
 * null, keeps the value in a private map and writes it into a Bundle when the navigator calls
 * getArguments. Equality and hashing combine the stored value with the action id.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted;

import java.io.Serializable;
import java.util.HashMap;

public abstract class IntroductoryOfferSurveyScreenDirections {
  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferSurveyScreen_to_introductoryOfferServiceUnavailableScreen}
   */
  @NonNull
  public static NavDirections actionToServiceUnavailableScreen() {
    // A new data-free action is built on each call; the id alone tells the navigation graph which
    // destination to open.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_introductoryOfferSurveyScreen_to_introductoryOfferServiceUnavailableScreen);
  }

  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferSurveyScreen_to_introductoryOfferNetworkErrorScreen}
   */
  @NonNull
  public static NavDirections actionToNetworkErrorScreen() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_introductoryOfferSurveyScreen_to_introductoryOfferNetworkErrorScreen);
  }

  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferSurveyScreen_to_introductoryOfferCongratulationsScreen}
   */
  @NonNull
  public static ActionSurveyToCongratulationsScreen actionToCongratulationsScreen(
      @NonNull IntroductoryOfferGranted introductoryOfferGranted) {
    // Null is rejected inside the private constructor, so any action returned here is guaranteed
    // to hold a value.
    return new ActionSurveyToCongratulationsScreen(introductoryOfferGranted);
  }

  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferSurveyScreen_to_introductoryOfferFreeForStudentsScreen}
   */
  @NonNull
  public static NavDirections actionToFreeForStudentsScreen() {
    // Leads on to the free-for-students screen, whose own directions can then reach the
    // congratulations screen with the same argument name.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_introductoryOfferSurveyScreen_to_introductoryOfferFreeForStudentsScreen);
  }

  /**
   * Its action id differs from the other two congratulations actions, so equals keeps them apart
   * even when they hold the same granted value.
   */
  public static class ActionSurveyToCongratulationsScreen implements NavDirections {
    /**
     * Single-entry map keyed by argument name; it is filled in the constructor and never written
     * again.
     */
    private final HashMap arguments = new HashMap();

    private ActionSurveyToCongratulationsScreen(
        @NonNull IntroductoryOfferGranted introductoryOfferGranted) {
      // Checked at run time because the @NonNull annotation alone does not stop a null from being
      // passed.
      if (introductoryOfferGranted == null) {
        throw new IllegalArgumentException("Argument \"introductory_offer_granted\" is marked "
                + "as non-null but was passed a null value.");
      }
      this.arguments.put("introductory_offer_granted", introductoryOfferGranted);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("introductory_offer_granted")) {
        IntroductoryOfferGranted introductoryOfferGranted = (IntroductoryOfferGranted) arguments.get("introductory_offer_granted");
        // A null value takes the Parcelable branch and is stored as a null Parcelable. A non-null
        // value goes through putParcelable or putSerializable, depending on which interface the
        // declared class implements.
        if (Parcelable.class.isAssignableFrom(IntroductoryOfferGranted.class) || introductoryOfferGranted == null) {
          result.putParcelable("introductory_offer_granted", Parcelable.class.cast(introductoryOfferGranted));
        } else if (Serializable.class.isAssignableFrom(IntroductoryOfferGranted.class)) {
          result.putSerializable("introductory_offer_granted", Serializable.class.cast(introductoryOfferGranted));
        } else {
          // Thrown only when getArguments runs, so a type without Parcelable or Serializable is
          // caught at navigation time, not at construction.
          throw new UnsupportedOperationException(IntroductoryOfferGranted.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @IdRes
    @Override
    public int getActionId() {
      return R.id.action_introductoryOfferSurveyScreen_to_introductoryOfferCongratulationsScreen;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IntroductoryOfferGranted getIntroductoryOfferGranted() {
      // The cast holds because the constructor is the only writer of this key.
      return (IntroductoryOfferGranted) arguments.get("introductory_offer_granted");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSurveyToCongratulationsScreen that = (ActionSurveyToCongratulationsScreen) object;
      // Both sides always have the key after construction, so in practice this comparison passes
      // and the value check below decides the result.
      if (arguments.containsKey("introductory_offer_granted") != that.arguments.containsKey("introductory_offer_granted")) {
        return false;
      }
      if (getIntroductoryOfferGranted() != null ? !getIntroductoryOfferGranted().equals(that.getIntroductoryOfferGranted()) : that.getIntroductoryOfferGranted() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Mirrors equals by hashing the value with a null-safe hash before the action id, so equal
      // actions give equal hashes.
      result = 31 * result + (getIntroductoryOfferGranted() != null ? getIntroductoryOfferGranted().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug form: a long screen-to-screen label, the numeric action id, then the granted value's
      // own toString.
      return "ActionIntroductoryOfferSurveyScreenToIntroductoryOfferCongratulationsScreen(actionId=" + getActionId() + "){"
          + "introductoryOfferGranted=" + getIntroductoryOfferGranted()
          + "}";
    }
  }
}
