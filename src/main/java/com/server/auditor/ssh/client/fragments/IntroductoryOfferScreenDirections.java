/*
 * Builds the navigation requests that leave the main introductory offer screen. One request goes
 * to the congratulations screen and carries an IntroductoryOfferGranted value, and the other goes
 * to the pre-survey screen and carries an allowBackNavigation flag. Each factory returns an action
 * object whose id is fixed by getActionId and whose single argument sits in a private map. That
 * argument is copied into a Bundle, under the name the destination reads, only when the navigator
 * calls getArguments. Two requests are equal when both the action id and the argument match, and
 * hashCode is consistent with that.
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

public abstract class IntroductoryOfferScreenDirections {
  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferScreen_to_introductoryOfferCongratulationsScreen}
   */
  @NonNull
  public static ActionIntroductoryOfferToCongratulationsScreen actionToCongratulationsScreen(
      @NonNull IntroductoryOfferGranted introductoryOfferGranted) {
    // The private constructor rejects null, so the congratulations action always carries a value.
    return new ActionIntroductoryOfferToCongratulationsScreen(introductoryOfferGranted);
  }

  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferScreen_to_introductoryOfferBeforeSurveyScreen}
   */
  @NonNull
  public static ActionIntroductoryOfferToBeforeSurveyScreen actionToBeforeSurveyScreen(
      boolean allowBackNavigation) {
    // A primitive boolean cannot be null, so this path needs no check; the value is boxed into the
    // map as a Boolean.
    return new ActionIntroductoryOfferToBeforeSurveyScreen(allowBackNavigation);
  }

  /**
   * Holds the granted offer for the trip to the congratulations screen; the same argument name is
   * used by the other screens that lead there.
   */
  public static class ActionIntroductoryOfferToCongratulationsScreen implements NavDirections {
    /**
     * Written once in the constructor and only read afterwards, so the stored value is fixed for
     * the life of the action.
     */
    private final HashMap arguments = new HashMap();

    private ActionIntroductoryOfferToCongratulationsScreen(
        @NonNull IntroductoryOfferGranted introductoryOfferGranted) {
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
        // The branch depends on the declared type IntroductoryOfferGranted, checked by reflection
        // at call time. If that type is neither Parcelable nor Serializable, the request fails
        // here with UnsupportedOperationException rather than when it was built.
        if (Parcelable.class.isAssignableFrom(IntroductoryOfferGranted.class) || introductoryOfferGranted == null) {
          result.putParcelable("introductory_offer_granted", Parcelable.class.cast(introductoryOfferGranted));
        } else if (Serializable.class.isAssignableFrom(IntroductoryOfferGranted.class)) {
          result.putSerializable("introductory_offer_granted", Serializable.class.cast(introductoryOfferGranted));
        } else {
          throw new UnsupportedOperationException(IntroductoryOfferGranted.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return result;
    }

    @IdRes
    @Override
    public int getActionId() {
      return R.id.action_introductoryOfferScreen_to_introductoryOfferCongratulationsScreen;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IntroductoryOfferGranted getIntroductoryOfferGranted() {
      // Safe cast, because the constructor is the only writer and takes only an
      // IntroductoryOfferGranted.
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
      ActionIntroductoryOfferToCongratulationsScreen that = (ActionIntroductoryOfferToCongratulationsScreen) object;
      if (arguments.containsKey("introductory_offer_granted") != that.arguments.containsKey("introductory_offer_granted")) {
        return false;
      }
      // Null-safe value comparison: when both sides hold null, the values count as equal instead
      // of causing a NullPointerException.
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
      // With the value's hash h and the action id, the result is 961 + 31*h + id, which keeps
      // equal actions at equal hashes.
      result = 31 * result + (getIntroductoryOfferGranted() != null ? getIntroductoryOfferGranted().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionIntroductoryOfferScreenToIntroductoryOfferCongratulationsScreen(actionId=" + getActionId() + "){"
          + "introductoryOfferGranted=" + getIntroductoryOfferGranted()
          + "}";
    }
  }

  /**
   * Tells the pre-survey screen whether it may let the user navigate back; the flag travels as a
   * plain boolean in the Bundle.
   */
  public static class ActionIntroductoryOfferToBeforeSurveyScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionIntroductoryOfferToBeforeSurveyScreen(boolean allowBackNavigation) {
      // Autoboxing stores Boolean.TRUE or Boolean.FALSE under "allowBackNavigation", the same key
      // that getArguments writes and the destination reads.
      this.arguments.put("allowBackNavigation", allowBackNavigation);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("allowBackNavigation")) {
        // Unboxing is safe here because the constructor always stores a non-null Boolean under
        // this key.
        boolean allowBackNavigation = (boolean) arguments.get("allowBackNavigation");
        result.putBoolean("allowBackNavigation", allowBackNavigation);
      }
      return result;
    }

    @IdRes
    @Override
    public int getActionId() {
      return R.id.action_introductoryOfferScreen_to_introductoryOfferBeforeSurveyScreen;
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowBackNavigation() {
      // Unboxing would throw NullPointerException if the entry were absent; the constructor always
      // adds it, so that case cannot arise.
      return (boolean) arguments.get("allowBackNavigation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionIntroductoryOfferToBeforeSurveyScreen that = (ActionIntroductoryOfferToBeforeSurveyScreen) object;
      if (arguments.containsKey("allowBackNavigation") != that.arguments.containsKey("allowBackNavigation")) {
        return false;
      }
      // Primitive flags are compared with !=, so there is no null case to handle.
      if (getAllowBackNavigation() != that.getAllowBackNavigation()) {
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
      // A true flag adds 1 and a false flag adds 0, so true gives 31*(31+1)+id = 992+id and false
      // gives 961+id.
      result = 31 * result + (getAllowBackNavigation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output reads, for example, ...(actionId=<id>){allowBackNavigation=true}.
      return "ActionIntroductoryOfferScreenToIntroductoryOfferBeforeSurveyScreen(actionId=" + getActionId() + "){"
          + "allowBackNavigation=" + getAllowBackNavigation()
          + "}";
    }
  }
}
