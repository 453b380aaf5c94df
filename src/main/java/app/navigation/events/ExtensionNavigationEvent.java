/*
 * Closed set of navigation events that follow an extension request: a success case that carries
 * the number of days added and the resulting end date, plus stateless rejected and error
 * singletons. The private base constructor limits subclasses to these three, so a receiver can
 * switch on them. The success case acts as a value object whose equality and hash combine both
 * fields.
 */
package app.navigation.events;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExtensionNavigationEvent {

    private ExtensionNavigationEvent() {}


    public static final class NavigateToExtensionSuccessScreen extends ExtensionNavigationEvent {
        /**
         * Days granted, stored as given with no range check.
         */
        private final int extendedByDays;
        /**
         * End date after the extension; the constructor stores the reference it receives, so later
         * changes made to that Calendar through another reference show up here and in equals and
         * hashCode.
         */
        private final Calendar extendedUntilCalendar;

        public NavigateToExtensionSuccessScreen(int extendedByDays, Calendar extendedUntilCalendar) {
            super();

            this.extendedByDays = extendedByDays;
            this.extendedUntilCalendar = extendedUntilCalendar;
        }


        public final int getExtendedByDays() {
            return this.extendedByDays;
        }

        /**
         * Returns the stored Calendar itself, so a caller that mutates it also changes this event.
         */
        public final Calendar getExtendedUntilCalendar() {
            return this.extendedUntilCalendar;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ExtensionNavigationEvent.NavigateToExtensionSuccessScreen)) {
                return false;
            } else {
                ExtensionNavigationEvent.NavigateToExtensionSuccessScreen event = (ExtensionNavigationEvent.NavigateToExtensionSuccessScreen)other;
                if (this.extendedByDays != event.extendedByDays) {
                    return false;
                } else if (!Intrinsics.areEqual(this.extendedUntilCalendar, event.extendedUntilCalendar)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.extendedByDays);
            // Standard 31-multiplier combine: for 7 days, Integer.hashCode gives 7, so the result
            // is 217 plus the Calendar's hash; this line calls hashCode on the Calendar directly,
            // so hashing needs a non-null extendedUntilCalendar.
            result = result * 31 + this.extendedUntilCalendar.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "NavigateToExtensionSuccessScreen(extendedByDays=" + this.extendedByDays + ", extendedUntilCalendar=" + this.extendedUntilCalendar + ")";
        }
    }

    public static final class NavigateToExtensionRejectedScreen extends ExtensionNavigationEvent {
        public static final NavigateToExtensionRejectedScreen INSTANCE = new NavigateToExtensionRejectedScreen();

        private NavigateToExtensionRejectedScreen() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The rejected and error cases carry no data, so their equality is just a class check.
            if (!(other instanceof ExtensionNavigationEvent.NavigateToExtensionRejectedScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1155547353;
        }

        @Override
        public String toString() {
            return "NavigateToExtensionRejectedScreen";
        }
    }

    public static final class NavigateToExtensionErrorScreen extends ExtensionNavigationEvent {
        public static final NavigateToExtensionErrorScreen INSTANCE = new NavigateToExtensionErrorScreen();

        private NavigateToExtensionErrorScreen() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExtensionNavigationEvent.NavigateToExtensionErrorScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1964983131;
        }

        @Override
        public String toString() {
            return "NavigateToExtensionErrorScreen";
        }
    }
}
