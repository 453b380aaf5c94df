/*
 * Two-state value for whether a tab is shown: Hidden is a data-free singleton, and Visible records
 * the ConnectionOrigin it was opened from. Both define value equality, so instances can be
 * compared or used as map keys.
 */
package app.session;

import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.Intrinsics;

public interface TabVisibility {

    public final class Hidden implements TabVisibility {
        /**
         * Single shared instance; the private constructor prevents others.
         */
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Hidden)) {
                return false;
            }
            // Any Hidden equals any other, and hashCode returns a fixed constant, which keeps the
            // pair consistent.
            return true;
        }

        @Override
        public int hashCode() {
            return 680322817;
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    public final class Visible implements TabVisibility {
        private final Avo.ConnectionOrigin origin;

        public Visible(Avo.ConnectionOrigin origin) {
            Intrinsics.checkNotNullParameter(origin, "origin");
            this.origin = origin;
        }

        public final Avo.ConnectionOrigin getOrigin() {
            return this.origin;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Visible)) {
                return false;
            }
            Visible visible = (Visible) obj;
            // Origins are compared by reference with ==, and hashCode delegates to origin, so
            // equal Visible values hash alike.
            return this.origin == visible.origin;
        }

        @Override
        public int hashCode() {
            return this.origin.hashCode();
        }

        @Override
        public String toString() {
            return "Visible(origin=" + this.origin + ")";
        }
    }
}
