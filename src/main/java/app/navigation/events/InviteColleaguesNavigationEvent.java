/*
 * Closed navigation event type with one case, which opens the invite-colleagues screen and carries
 * two independent flags for it. The private base constructor keeps that case the only subclass,
 * and it compares, hashes and prints as a value of both flags.
 */
package app.navigation.events;

public abstract class InviteColleaguesNavigationEvent {

    private InviteColleaguesNavigationEvent() {}


    public static final class NavigateToInviteColleaguesScreen extends InviteColleaguesNavigationEvent {
        /**
         * Flag for the skip option, stored as given.
         */
        private final boolean canSkipInviteColleagues;
        private final boolean canNavigateBack;

        public NavigateToInviteColleaguesScreen(boolean canSkipInviteColleagues, boolean canNavigateBack) {
            super();
            this.canSkipInviteColleagues = canSkipInviteColleagues;
            this.canNavigateBack = canNavigateBack;
        }

        public final boolean getCanNavigateBack() {
            return this.canNavigateBack;
        }

        public final boolean getCanSkipInviteColleagues() {
            return this.canSkipInviteColleagues;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen)) {
                return false;
            } else {
                InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen event = (InviteColleaguesNavigationEvent.NavigateToInviteColleaguesScreen)other;
                // Compares the skip flag first, then the back flag; both must match, so the four
                // flag combinations are four distinct events.
                if (this.canSkipInviteColleagues != event.canSkipInviteColleagues) {
                    return false;
                } else {
                    return this.canNavigateBack == event.canNavigateBack;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = Boolean.hashCode(this.canSkipInviteColleagues);
            // Boolean.hashCode gives 1231 for true and 1237 for false, so skip true with back
            // false hashes to 1231 * 31 + 1237 = 39398.
            return result * 31 + Boolean.hashCode(this.canNavigateBack);
        }

        @Override
        public String toString() {
            return "NavigateToInviteColleaguesScreen(canSkipInviteColleagues=" + this.canSkipInviteColleagues + ", canNavigateBack=" + this.canNavigateBack + ")";
        }
    }
}
