/*
 * Models approval as either the shared Unapproved instance or an Approved value carrying an
 * expiredAt long. Approved compares and hashes by that number alone, so two approvals with the
 * same expiredAt are equal.
 */
package app.meldevex;

public abstract class ApprovalState {

    /**
     * Has no equals override, so comparison uses identity; compare against INSTANCE rather than a
     * newly built object.
     */
    public static final class Unapproved extends ApprovalState {
        public static final Unapproved INSTANCE = new Unapproved();
    }

    public static final class Approved extends ApprovalState {
        public final long expiredAt;

        public Approved(long expiredAt) {
            this.expiredAt = expiredAt;
        }

        @Override
        public final String toString() {
            return new StringBuilder("Approved(expiredAt=").append(expiredAt).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Approved)) {
                return false;
            }

            Approved approved = (Approved) other;

            return expiredAt == approved.expiredAt;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(expiredAt);
        }
    }
}
