/*
 * Closed action type whose only case is the stateless singleton CloseFlow; the private constructor
 * keeps every subclass nested here, so a receiver sees just this one case.
 */
package app.navigation.events;

public abstract class CloseFlowAction {

    private CloseFlowAction() {}

    public static final class CloseFlow extends CloseFlowAction {
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // With no fields to compare, class alone decides equality, so a CloseFlow from another
            // hierarchy in this package is a different class and compares unequal.
            if (!(other instanceof CloseFlowAction.CloseFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 224286917;
        }

        @Override
        public String toString() {
            return "CloseFlow";
        }
    }
}
