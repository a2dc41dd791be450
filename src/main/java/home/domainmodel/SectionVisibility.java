/*
 * Models visibility for six home sections, each a final subclass holding one user-hidden flag. The
 * base stores the flag in userHidden, and every subclass also copies it into its own hidden field.
 * Each subclass overrides isUserHidden, equals, hashCode and toString to read that copy. Equality
 * needs the same subclass and the same flag. The hash is only 1 or 0, so sections of different
 * kinds with the same flag share a hash bucket without being equal.
 */
package home.domainmodel;

public abstract class SectionVisibility {
    /**
     * Set once by the base constructor; the subclasses read their own hidden copy instead, which
     * holds the same value.
     */
    public final boolean userHidden;

    /**
     * equals matches only on the exact subclass, so MidaNo(true) is never equal to
     * Flex(true) even though both hash to 1.
     */
    public static final class MidaNoVisibility extends SectionVisibility {
        public final boolean hidden;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false without a separate
            // check.
            if (!(obj instanceof MidaNoVisibility)) {
                return false;
            }
            return this.hidden == ((MidaNoVisibility) obj).hidden;
        }

        @Override
        public final String toString() {
            // Prints the short section label rather than the class name, e.g.
            // MidaNo(userHidden=true).
            return "MidaNo(userHidden=" + this.hidden + ')';
        }

        public MidaNoVisibility(boolean userHidden) {
            super(userHidden);
            // Matches the base userHidden, and both fields are final, so the two copies cannot
            // drift apart after construction.
            this.hidden = userHidden;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hidden;
        }

        @Override
        public final int hashCode() {
            // Maps true to 1 and false to 0; the second return is reached only when z is false, so
            // it yields 0 there.
            boolean z = this.hidden;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }
    }

    /**
     * Same shape as MidaNoVisibility. Equality, hash and isUserHidden all use this
     * class's hidden field.
     */
    public static final class TorreNixVisibility extends SectionVisibility {
        public final boolean hidden;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TorreNixVisibility)) {
                return false;
            }
            return this.hidden == ((TorreNixVisibility) obj).hidden;
        }

        @Override
        public final String toString() {
            return "TorreNix(userHidden=" + this.hidden + ')';
        }

        public TorreNixVisibility(boolean userHidden) {
            super(userHidden);
            this.hidden = userHidden;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hidden;
        }

        @Override
        public final int hashCode() {
            boolean z = this.hidden;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }
    }

    /**
     * Flex section variant: it equals only another FlexVisibility with the same flag, and its hash
     * is 1 when hidden and 0 otherwise.
     */
    public static final class FlexVisibility extends SectionVisibility {
        public final boolean hidden;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FlexVisibility)) {
                return false;
            }
            return this.hidden == ((FlexVisibility) obj).hidden;
        }

        @Override
        public final String toString() {
            return "Flex(userHidden=" + this.hidden + ')';
        }

        public FlexVisibility(boolean userHidden) {
            super(userHidden);
            this.hidden = userHidden;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hidden;
        }

        @Override
        public final int hashCode() {
            boolean z = this.hidden;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }
    }

    /**
     * Motion section variant built like the others; e.g. new MotionVisibility(false) equals
     * another MotionVisibility(false), and both hash to 0.
     */
    public static final class MotionVisibility extends SectionVisibility {
        public final boolean hidden;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MotionVisibility)) {
                return false;
            }
            return this.hidden == ((MotionVisibility) obj).hidden;
        }

        @Override
        public final String toString() {
            return "Motion(userHidden=" + this.hidden + ')';
        }

        public MotionVisibility(boolean userHidden) {
            super(userHidden);
            this.hidden = userHidden;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hidden;
        }

        @Override
        public final int hashCode() {
            boolean z = this.hidden;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }
    }

    /**
     * Network control section variant; toString prints NetworkControl(userHidden=...), and
     * equality is limited to this class.
     */
    public static final class NetworkControlVisibility extends SectionVisibility {
        public final boolean hidden;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NetworkControlVisibility)) {
                return false;
            }
            return this.hidden == ((NetworkControlVisibility) obj).hidden;
        }

        @Override
        public final String toString() {
            return "NetworkControl(userHidden=" + this.hidden + ')';
        }

        public NetworkControlVisibility(boolean userHidden) {
            super(userHidden);
            this.hidden = userHidden;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hidden;
        }

        @Override
        public final int hashCode() {
            boolean z = this.hidden;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }
    }

    /**
     * Adapt section variant; like its siblings, Adapt(true) and Motion(true) both hash to 1 but
     * are not equal.
     */
    public static final class AdaptVisibility extends SectionVisibility {
        public final boolean hidden;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdaptVisibility)) {
                return false;
            }
            return this.hidden == ((AdaptVisibility) obj).hidden;
        }

        @Override
        public final String toString() {
            return "Adapt(userHidden=" + this.hidden + ')';
        }

        public AdaptVisibility(boolean userHidden) {
            super(userHidden);
            this.hidden = userHidden;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hidden;
        }

        @Override
        public final int hashCode() {
            boolean z = this.hidden;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }
    }

    /**
     * Each nested subclass passes the same flag here that it then stores in its own hidden field.
     */
    public SectionVisibility(boolean userHidden) {
        this.userHidden = userHidden;
    }

    /**
     * Every nested subclass overrides this to return its hidden copy, which equals userHidden, so
     * both paths give the same answer.
     */
    public boolean isUserHidden() {
        return this.userHidden;
    }
}
