/*
 * Describes super pod boot progress as a stateless shared Idle plus two waiting states, each
 * carrying a remaining pod count. The waiting states act as values: equals and hashCode depend
 * only on the count and the exact class, so WaitingForSuperPodsToBoot(3) equals another
 * WaitingForSuperPodsToBoot(3), but never a WaitingForSuperPodsLteToBoot(3). Idle keeps Object's
 * identity equality, so only its INSTANCE matches itself.
 */
package app.pods;

public abstract class SuperPodsBootState {

    public static final class Idle extends SuperPodsBootState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class WaitingForSuperPodsLteToBoot extends SuperPodsBootState {
        public final int remainingPodsCount;

        /**
         * Any int is accepted as the count, including zero or negative values; no range check is
         * made.
         */
        public WaitingForSuperPodsLteToBoot(final int remainingPodsCount) {
            this.remainingPodsCount = remainingPodsCount;
        }

        /**
         * For a count of 2 this yields WaitingForSuperPodsLteToBoot(remainingPodsCount=2).
         */
        @Override
        public final String toString() {
            return "WaitingForSuperPodsLteToBoot(remainingPodsCount=" + remainingPodsCount + ')';
        }

        /**
         * The same reference gives true at once; otherwise only another
         * WaitingForSuperPodsLteToBoot with an equal count matches, and null fails the instanceof
         * test and gives false.
         */
        @Override
        public final boolean equals(final Object obj) {
            boolean result = true;
            if (this != obj) {
                if (obj instanceof SuperPodsBootState.WaitingForSuperPodsLteToBoot) {
                    if (remainingPodsCount != ((SuperPodsBootState.WaitingForSuperPodsLteToBoot) obj).remainingPodsCount) {
                        return false;
                    }
                    return result;
                }
                return false;
            }
            return true;
        }

        /**
         * Integer.hashCode returns the count itself, so a count of 3 hashes to 3, keeping hashCode
         * consistent with equals.
         */
        @Override
        public final int hashCode() {
            return Integer.hashCode(remainingPodsCount);
        }
    }

    public static final class WaitingForSuperPodsToBoot extends SuperPodsBootState {
        public final int remainingPodsCount;

        public WaitingForSuperPodsToBoot(final int remainingPodsCount) {
            this.remainingPodsCount = remainingPodsCount;
        }

        @Override
        public final String toString() {
            return "WaitingForSuperPodsToBoot(remainingPodsCount=" + remainingPodsCount + ')';
        }

        /**
         * Mirrors the LTE state's equality: the same reference or a WaitingForSuperPodsToBoot with
         * an equal count gives true, and anything else, including null, gives false.
         */
        @Override
        public final boolean equals(final Object obj) {
            boolean result = true;
            if (this != obj) {
                if (obj instanceof SuperPodsBootState.WaitingForSuperPodsToBoot) {
                    if (remainingPodsCount != ((SuperPodsBootState.WaitingForSuperPodsToBoot) obj).remainingPodsCount) {
                        return false;
                    }
                    return result;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(remainingPodsCount);
        }
    }
}
