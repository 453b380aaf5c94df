/*
 * Closed set of navigation events for account creation: one case opens the create-account screen
 * and carries a trial flag, the other is a stateless CloseFlow singleton. The private base
 * constructor limits subclasses to the two nested here, so a receiver can branch on exactly these
 * cases.
 */
package app.navigation.events;

public abstract class CreateAccountNavigationEvent {

    private CreateAccountNavigationEvent() {}


    public static final class NavigateToCreateAccountScreen extends CreateAccountNavigationEvent {
        /**
         * Trial flag for the target screen, fixed at construction and read through
         * getNeedCreateTrialAccount.
         */
        private final boolean needCreateTrialAccount;

        public NavigateToCreateAccountScreen(boolean needCreateTrialAccount) {
            super();
            this.needCreateTrialAccount = needCreateTrialAccount;
        }

        public final boolean getNeedCreateTrialAccount() {
            return this.needCreateTrialAccount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CreateAccountNavigationEvent.NavigateToCreateAccountScreen)) {
                return false;
            } else {
                CreateAccountNavigationEvent.NavigateToCreateAccountScreen event = (CreateAccountNavigationEvent.NavigateToCreateAccountScreen)other;
                // Two events are equal exactly when their trial flags match, so true and false
                // events stay distinct, and equal events hash alike through Boolean.hashCode.
                return this.needCreateTrialAccount == event.needCreateTrialAccount;
            }
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.needCreateTrialAccount);
        }

        @Override
        public String toString() {
            return "NavigateToCreateAccountScreen(needCreateTrialAccount=" + this.needCreateTrialAccount + ")";
        }
    }

    public static final class CloseFlow extends CreateAccountNavigationEvent {
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // CloseFlow holds no state, so being an instance of this nested class is enough for
            // equality.
            if (!(other instanceof CreateAccountNavigationEvent.CloseFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1748185719;
        }

        @Override
        public String toString() {
            return "CloseFlow";
        }
    }
}
