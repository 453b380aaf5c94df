/*
 * Closed signal type whose one case is the stateless CloseFlow singleton; with the base
 * constructor private, that nested class is the only possible subclass.
 */
package app.navigation.events;

public abstract class CloseFlowSignal {

    private CloseFlowSignal() {}

    public static final class CloseFlow extends CloseFlowSignal {
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality rests on class alone, so only this nested CloseFlow matches; the same-named
            // classes beside it in this package do not.
            if (!(other instanceof CloseFlowSignal.CloseFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 363033284;
        }

        @Override
        public String toString() {
            return "CloseFlow";
        }
    }
}
