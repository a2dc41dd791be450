/*
 * Activation is one of three states. Activated and Enabled each carry an activatedAt long, and
 * Deactivated is a stateless singleton. The two states that carry a value base equals, hashCode
 * and toString on activatedAt alone, so two instances with the same value are equal. Deactivated
 * overrides none of these and is matched by identity.
 */
package app.activation;

public abstract class ActivationState {
    public ActivationState() {
    }

    public static final class Activated extends ActivationState {
        /**
         * The only field that equals compares and hashCode hashes.
         */
        public final long activatedAt;

        public Activated(long activatedAt) {
            this.activatedAt = activatedAt;
        }

        @Override
        public final String toString() {
            return "Activated(activatedAt=" + this.activatedAt + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Because of the exact-type check, an Enabled with the same activatedAt is never equal
            // to an Activated.
            if (!(other instanceof Activated)) {
                return false;
            }
            return this.activatedAt == ((Activated) other).activatedAt;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode XORs the high and low 32 bits. For example, activatedAt 5 gives 5.
            return Long.hashCode(this.activatedAt);
        }
    }

    public static final class Deactivated extends ActivationState {
        public static final Deactivated INSTANCE = new Deactivated();
    }

    public static final class Enabled extends ActivationState {
        /**
         * Plays the same role in equals, hashCode and toString as the field in Activated.
         */
        public final long activatedAt;

        public Enabled(long activatedAt) {
            this.activatedAt = activatedAt;
        }

        @Override
        public final String toString() {
            return "Enabled(activatedAt=" + this.activatedAt + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Enabled)) {
                return false;
            }
            return this.activatedAt == ((Enabled) other).activatedAt;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.activatedAt);
        }
    }
}
