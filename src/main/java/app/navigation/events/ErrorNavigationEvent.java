/*
 * Closed event type with two data-free singleton cases for the error and success screens; its
 * private constructor means no other subclass can exist. Equality in each case is a plain class
 * check, and each hashCode is a fixed constant that differs between the two.
 */
package app.navigation.events;

public abstract class ErrorNavigationEvent {

    private ErrorNavigationEvent() {}

    public static final class NavigateToErrorScreen extends ErrorNavigationEvent {
        public static final NavigateToErrorScreen INSTANCE = new NavigateToErrorScreen();

        private NavigateToErrorScreen() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // No fields to compare, so class decides; the command hierarchy's
            // NavigateToErrorScreen is another class and returns false here.
            if (!(other instanceof ErrorNavigationEvent.NavigateToErrorScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1543187119;
        }

        @Override
        public String toString() {
            return "NavigateToErrorScreen";
        }
    }

    public static final class NavigateToSuccessScreen extends ErrorNavigationEvent {
        public static final NavigateToSuccessScreen INSTANCE = new NavigateToSuccessScreen();

        private NavigateToSuccessScreen() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same class-only check for the success case.
            if (!(other instanceof ErrorNavigationEvent.NavigateToSuccessScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 966746060;
        }

        @Override
        public String toString() {
            return "NavigateToSuccessScreen";
        }
    }
}
