/*
 * Records, for each layout section, whether the user has hidden it. Each of the six final
 * subclasses passes its flag to the shared base field and also keeps its own copy, which its
 * isUserHidden override reads; both copies come from the same constructor argument, so they always
 * agree. Equality and hashing use only the flag and the concrete class. toString puts a section
 * name in front of the flag, and these names match the ones used by PersonalizedLayoutSection.
 */
package app.layout;

public abstract class LayoutVisibility {

    /**
     * Base copy of the flag, which code can read directly from any LayoutVisibility; it cannot
     * change after construction.
     */
    public final boolean userHidden;

    public LayoutVisibility(boolean userHidden) {
        this.userHidden = userHidden;
    }

    /**
     * Base implementation returns the base field; every subclass overrides it to return its own
     * copy, which holds the same value.
     */
    public boolean isUserHidden() {
        return this.userHidden;
    }

    public static final class MotionVisibility extends LayoutVisibility {

        /**
         * Duplicate of the base flag, written from the same constructor argument, so the two
         * fields stay equal.
         */
        public final boolean hiddenByUser;

        public MotionVisibility(boolean hiddenByUser) {
            super(hiddenByUser);
            this.hiddenByUser = hiddenByUser;
        }

        /**
         * Declared final, so no further subclass can make the result differ from the stored flag.
         */
        @Override
        public final boolean isUserHidden() {
            return this.hiddenByUser;
        }

        public String toString() {
            return new StringBuilder("Motion(userHidden=").append(this.hiddenByUser).append(')').toString();
        }

        /**
         * The other object must be exactly this section type, so MotionVisibility(true) never
         * equals FlexVisibility(true) even though their flags match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof MotionVisibility) && this.hiddenByUser == ((MotionVisibility) obj).hiddenByUser;
        }

        /**
         * Yields 1 when hidden and 0 otherwise, so instances of different sections with the same
         * flag collide in hash tables and only equals separates them.
         */
        public int hashCode() {
            boolean hidden = this.hiddenByUser;
            if (hidden) {
                return 1;
            }
            return hidden ? 1 : 0;
        }
    }

    /**
     * Holds the Flex section's flag; the class mirrors MotionVisibility and differs only in the
     * type that equals checks and the Flex prefix in toString.
     */
    public static final class FlexVisibility extends LayoutVisibility {

        public final boolean hiddenByUser;

        public FlexVisibility(boolean hiddenByUser) {
            super(hiddenByUser);
            this.hiddenByUser = hiddenByUser;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hiddenByUser;
        }

        public String toString() {
            return new StringBuilder("Flex(userHidden=").append(this.hiddenByUser).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof FlexVisibility) && this.hiddenByUser == ((FlexVisibility) obj).hiddenByUser;
        }

        public int hashCode() {
            boolean hidden = this.hiddenByUser;
            if (hidden) {
                return 1;
            }
            // Returns 1 or 0, the same values as the other sections.
            return hidden ? 1 : 0;
        }
    }

    /**
     * Same structure as MotionVisibility; toString prints "MidaNo".
     */
    public static final class MidaNoVisibility extends LayoutVisibility {

        public final boolean hiddenByUser;

        public MidaNoVisibility(boolean hiddenByUser) {
            super(hiddenByUser);
            this.hiddenByUser = hiddenByUser;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hiddenByUser;
        }

        public String toString() {
            return new StringBuilder("MidaNo(userHidden=").append(this.hiddenByUser).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares only against another MidaNoVisibility, so a TorreNixVisibility with the
            // same flag is unequal.
            return (obj instanceof MidaNoVisibility) && this.hiddenByUser == ((MidaNoVisibility) obj).hiddenByUser;
        }

        public int hashCode() {
            boolean hidden = this.hiddenByUser;
            if (hidden) {
                return 1;
            }
            return hidden ? 1 : 0;
        }
    }

    /**
     * Holds the network-control section's flag and is built the same way; a hidden one prints
     * NetworkControl(userHidden=true).
     */
    public static final class NetworkControlVisibility extends LayoutVisibility {

        public final boolean hiddenByUser;

        public NetworkControlVisibility(boolean hiddenByUser) {
            super(hiddenByUser);
            this.hiddenByUser = hiddenByUser;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hiddenByUser;
        }

        public String toString() {
            return new StringBuilder("NetworkControl(userHidden=").append(this.hiddenByUser).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof NetworkControlVisibility) && this.hiddenByUser == ((NetworkControlVisibility) obj).hiddenByUser;
        }

        public int hashCode() {
            boolean hidden = this.hiddenByUser;
            if (hidden) {
                return 1;
            }
            return hidden ? 1 : 0;
        }
    }

    /**
     * Holds the Adapt section's flag; equals accepts only another AdaptVisibility with the same
     * flag.
     */
    public static final class AdaptVisibility extends LayoutVisibility {

        public final boolean hiddenByUser;

        public AdaptVisibility(boolean hiddenByUser) {
            super(hiddenByUser);
            this.hiddenByUser = hiddenByUser;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hiddenByUser;
        }

        public String toString() {
            return new StringBuilder("Adapt(userHidden=").append(this.hiddenByUser).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof AdaptVisibility) && this.hiddenByUser == ((AdaptVisibility) obj).hiddenByUser;
        }

        public int hashCode() {
            boolean hidden = this.hiddenByUser;
            if (hidden) {
                return 1;
            }
            return hidden ? 1 : 0;
        }
    }

    /**
     * Same structure as MotionVisibility; toString prints "TorreNix".
     */
    public static final class TorreNixVisibility extends LayoutVisibility {

        public final boolean hiddenByUser;

        public TorreNixVisibility(boolean hiddenByUser) {
            super(hiddenByUser);
            this.hiddenByUser = hiddenByUser;
        }

        @Override
        public final boolean isUserHidden() {
            return this.hiddenByUser;
        }

        public String toString() {
            return new StringBuilder("TorreNix(userHidden=").append(this.hiddenByUser).append(')').toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Likewise compares only with another TorreNixVisibility that carries the same flag.
            return (obj instanceof TorreNixVisibility) && this.hiddenByUser == ((TorreNixVisibility) obj).hiddenByUser;
        }

        public int hashCode() {
            boolean hidden = this.hiddenByUser;
            if (hidden) {
                return 1;
            }
            return hidden ? 1 : 0;
        }
    }
}
