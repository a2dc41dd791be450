/*
 * A state type with two variants that each wrap a long activatedAt, plus one stateless singleton.
 * Each valued variant is equal only to an instance of its own class with the same activatedAt, and
 * hashes from that long alone. So a MidaNoCustom and a MidaNoItem with the same value are never
 * equal, even though their hash codes match.
 */
package app.motion.streaming;

public abstract class MidaNoState {

    public static final class MidaNoCustom extends MidaNoState {
        public final long activatedAt;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MidaNoCustom) || this.activatedAt != ((MidaNoCustom) obj).activatedAt) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.activatedAt);
        }

        @Override
        public final String toString() {
            // Prints with the label Activated, while MidaNoItem prints with Enabled, so the two
            // can be told apart in logs by that label.
            return "Activated(activatedAt=" + this.activatedAt + ')';
        }

        public MidaNoCustom(long activatedAt) {
            this.activatedAt = activatedAt;
        }
    }

    public static final class MidaNoItem extends MidaNoState {
        public final long activatedAt;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check also rejects null and MidaNoCustom, so equality never crosses
            // variants.
            if (!(obj instanceof MidaNoItem) || this.activatedAt != ((MidaNoItem) obj).activatedAt) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.activatedAt);
        }

        @Override
        public final String toString() {
            return "Enabled(activatedAt=" + this.activatedAt + ')';
        }

        public MidaNoItem(long activatedAt) {
            this.activatedAt = activatedAt;
        }
    }

    public static final class MidaNoNone extends MidaNoState {
        /**
         * Has no equals override, so it compares by identity and only the INSTANCE reference
         * matches itself.
         */
        public static final MidaNoNone INSTANCE = new MidaNoNone();
    }
}
