/*
 * Builds the navigation requests that leave the free-for-students screen, for use with the
 * AndroidX Navigation component. The service-unavailable and network-error targets take no data,
 * so their factories return a plain ActionOnlyNavDirections that holds only the action id. The
 * congratulations target needs an IntroductoryOfferGranted value. Its factory wraps that value in
 * an action object that keeps it in a private map and copies it into a Bundle only when the
 * navigator calls getArguments. The key "introductory_offer_granted" must match the argument name
 * the destination reads back.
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

public abstract class IntroductoryOfferFreeForStudentsScreenDirections {
  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferFreeForStudentsScreen_to_introductoryOfferServiceUnavailableScreen}
   */
  @NonNull
  public static NavDirections actionToServiceUnavailableScreen() {
    // Each call returns a new object that carries no arguments, so getArguments on it yields no
    // data for the destination.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_introductoryOfferFreeForStudentsScreen_to_introductoryOfferServiceUnavailableScreen);
  }

  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferFreeForStudentsScreen_to_introductoryOfferNetworkErrorScreen}
   */
  @NonNull
  public static NavDirections actionToNetworkErrorScreen() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_introductoryOfferFreeForStudentsScreen_to_introductoryOfferNetworkErrorScreen);
  }

  /**
   * Return action for navigation
   * {@link R.id#action_introductoryOfferFreeForStudentsScreen_to_introductoryOfferCongratulationsScreen}
   */
  @NonNull
  public static ActionFreeForStudentsToCongratulationsScreen actionToCongratulationsScreen(
      @NonNull IntroductoryOfferGranted introductoryOfferGranted) {
    // The constructor is private, so this factory is the only way to build the action, and a null
    // argument fails here with IllegalArgumentException instead of when the destination opens.
    return new ActionFreeForStudentsToCongratulationsScreen(introductoryOfferGranted);
  }

  /**
   * Pairs one fixed action id with one required argument, and equals and hashCode cover both, so
   * two requests for this target with equal values compare equal.
   */
  public static class ActionFreeForStudentsToCongratulationsScreen implements NavDirections {
    /**
     * Raw map keyed by argument name; only the constructor writes to it, so after construction it
     * holds exactly one entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionFreeForStudentsToCongratulationsScreen(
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
      // The constructor always stores this key, so this block always runs.
      if (arguments.containsKey("introductory_offer_granted")) {
        IntroductoryOfferGranted introductoryOfferGranted = (IntroductoryOfferGranted) arguments.get("introductory_offer_granted");
        // The Bundle method is chosen by reflection on the declared class, not on the object:
        // Parcelable is tried first, then Serializable, and if neither applies the error appears
        // only at navigation time.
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
      return R.id.action_introductoryOfferFreeForStudentsScreen_to_introductoryOfferCongratulationsScreen;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IntroductoryOfferGranted getIntroductoryOfferGranted() {
      // The cast cannot fail because only the constructor fills this key, and it accepts only an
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
      ActionFreeForStudentsToCongratulationsScreen that = (ActionFreeForStudentsToCongratulationsScreen) object;
      // Key presence is compared before the values, so a missing entry and a stored null are told
      // apart.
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
      // Hash uses the usual multiplier of 31 over the same two fields that equals checks; a value
      // that hashes to 0 gives 31*(31*1+0)+id = 961+id.
      result = 31 * result + (getIntroductoryOfferGranted() != null ? getIntroductoryOfferGranted().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text has the form name(actionId=<id>){introductoryOfferGranted=<value>}, using the
      // long screen-to-screen label.
      return "ActionIntroductoryOfferFreeForStudentsScreenToIntroductoryOfferCongratulationsScreen(actionId=" + getActionId() + "){"
          + "introductoryOfferGranted=" + getIntroductoryOfferGranted()
          + "}";
    }
  }
}
