/*
 * Models a billing period as a closed set of three singleton variants: per year, per month and per
 * seat. Each variant is reached through its INSTANCE field and returns its variant name from
 * toString. It compares equal to any object of the same variant and has one fixed hash code per
 * variant.
 */
package com.server.auditor.ssh.client.adapters;

/**
 * Defines how a price is billed: per month, per year, or per seat.
 */
public abstract class BillingPeriod {
    /**
     * The private constructor keeps the set of periods limited to the three nested classes.
     */
    private BillingPeriod() {}

    public static final class PerYear extends BillingPeriod {
        public static final PerYear INSTANCE = new PerYear();

        private PerYear() {}

        @Override
        public String toString() {
            return "PerYear";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Equality depends only on the variant type, since the variants carry no fields.
            if (!(other instanceof PerYear)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -272790987;
        }
    }

    public static final class PerMonth extends BillingPeriod {
        public static final PerMonth INSTANCE = new PerMonth();

        private PerMonth() {}

        @Override
        public String toString() {
            return "PerMonth";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PerMonth)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash code keeps hashing consistent with the type-based equals.
            return 122642312;
        }
    }

    public static final class PerSeat extends BillingPeriod {
        public static final PerSeat INSTANCE = new PerSeat();

        private PerSeat() {}

        @Override
        public String toString() {
            return "PerSeat";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PerSeat)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return -272969731;
        }
    }
}
