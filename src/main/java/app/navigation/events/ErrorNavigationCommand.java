/*
 * Closed command type with two stateless singleton cases, error screen and success screen; the
 * private base constructor keeps these the only subclasses. Each case's equals checks only its own
 * class, and each hashCode returns its own fixed constant, so the two cases hash to different
 * values.
 */
package app.navigation.events;

public abstract class ErrorNavigationCommand {

    private ErrorNavigationCommand() {}

    public static final class NavigateToErrorScreen extends ErrorNavigationCommand {
        public static final NavigateToErrorScreen INSTANCE = new NavigateToErrorScreen();

        private NavigateToErrorScreen() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Class alone decides equality: the success case, and the same-named case in the event
            // hierarchy, are other classes and compare unequal.
            if (!(other instanceof ErrorNavigationCommand.NavigateToErrorScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1144284583;
        }

        @Override
        public String toString() {
            return "NavigateToErrorScreen";
        }
    }

    public static final class NavigateToSuccessScreen extends ErrorNavigationCommand {
        public static final NavigateToSuccessScreen INSTANCE = new NavigateToSuccessScreen();

        private NavigateToSuccessScreen() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same class-only test for the success singleton, which also carries no data.
            if (!(other instanceof ErrorNavigationCommand.NavigateToSuccessScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1943260510;
        }

        @Override
        public String toString() {
            return "NavigateToSuccessScreen";
        }
    }
}
