/*
 * Models the annual billing mode as a closed set of two singleton variants, paid annually or
 * billed annually. Each variant is reached through its INSTANCE field, and equality depends on the
 * variant type alone, so callers can compare with equals or by reference.
 */
package com.server.auditor.ssh.client.adapters;

/**
 * Defines whether an entity is billed or paid annually.
 */
public abstract class AnnualBillingMode {
    /**
     * The private constructor limits subclasses to the variants nested here.
     */
    private AnnualBillingMode() {}

    public static final class PaidAnnually extends AnnualBillingMode {
        public static final PaidAnnually INSTANCE = new PaidAnnually();

        private PaidAnnually() {}

        @Override
        public String toString() {
            return "PaidAnnually";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Any other PaidAnnually counts as equal, which matches the fixed hash code below.
            if (!(other instanceof PaidAnnually)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 959095806;
        }
    }

    public static final class BilledAnnually extends AnnualBillingMode {
        public static final BilledAnnually INSTANCE = new BilledAnnually();

        private BilledAnnually() {}

        @Override
        public String toString() {
            return "BilledAnnually";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BilledAnnually)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return 1655902360;
        }
    }
}
