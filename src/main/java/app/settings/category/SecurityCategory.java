/*
 * Models settings categories as final nested subclasses of one abstract type, each carrying only a
 * userHidden flag. Every subclass passes the flag to the base constructor and also stores it in
 * its own same-named field, then overrides getUserHidden to read that copy, so both fields hold
 * the same value. The subclasses act as value types: equality needs the same subclass and the same
 * flag, and hashCode depends on the flag alone.
 */
package app.settings.category;

import app.data.repository.FeatureCapabilityOutput;

public abstract class SecurityCategory implements FeatureCapabilityOutput {
    /**
     * Whether the category is hidden for the user.
     */
    public final boolean userHidden;

    /**
     * Writes the base copy of the flag; each subclass constructor calls this first and then writes
     * its own field.
     */
    public SecurityCategory(boolean userHidden) {
        this.userHidden = userHidden;
    }

    /**
     * Every subclass below overrides this to return its own field, which its constructor sets to
     * the same value as the base field.
     */
    public boolean getUserHidden() {
        return this.userHidden;
    }

    public static final  class Adapt extends SecurityCategory {
        /**
         * Shadows the base userHidden: a SecurityCategory reference reads the base copy and an
         * Adapt reference reads this one, and the constructor keeps the two equal.
         */
        public final boolean userHidden;

        @Override
        public final String toString() {
            // Prints only the flag, e.g. Adapt(userHidden=true).
            return "Adapt(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public Adapt( final boolean userHidden) {
            super(userHidden);
            // Needed as well as the super call, because this is a separate field, and
            // getUserHidden, equals, hashCode and toString all read it.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // A hidden category hashes to 1 and a visible one to 0; n can only be 0 or 1 here, so
            // the branch below never changes the result.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // Rejects null and every other subclass: new Adapt(true) is not equal to new
            // ContactUs(true) even though both hash to 1.
            if (!(o instanceof Adapt)) {
                return false;
            }
            final Adapt adapt = (Adapt)o;
            // Same subclass, so equality rests only on the flag: Adapt(false) equals Adapt(false)
            // but not Adapt(true).
            return this.userHidden == adapt.userHidden;
        }
    }

    /**
     * Same shape as Adapt, with its own copy of the flag kept equal to the base field.
     */
    public static final  class ContactUs extends SecurityCategory {
        public final boolean userHidden;

        @Override
        public final String toString() {
            return "ContactUs(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public ContactUs( final boolean userHidden) {
            super(userHidden);
            // Sets the field that this subclass's getUserHidden, equals, hashCode and toString
            // read.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // Hidden gives 1 and visible gives 0, the same values as every other subclass.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // A category of another subclass never matches, whatever its flag.
            if (!(o instanceof ContactUs)) {
                return false;
            }
            final ContactUs contactUs = (ContactUs)o;
            return this.userHidden == contactUs.userHidden;
        }
    }


    /**
     * Same shape as Adapt; the shadowing field must match the base value set by super.
     */
    public static final  class TorreNix extends SecurityCategory {
        public final boolean userHidden;

        @Override
        public final String toString() {
            return "TorreNix(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public TorreNix( final boolean userHidden) {
            super(userHidden);
            // Keeps this copy equal to the base field written by super.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // Hashes to 1 when hidden and 0 otherwise, so it collides with other subclasses that
            // have the same flag.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        /**
         * Uses instanceof, but the class is final, so only TorreNix instances can match.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TorreNix)) {
                return false;
            }
            final TorreNix torreNix = (TorreNix)o;
            return this.userHidden == torreNix.userHidden;
        }
    }

    /**
     * Same shape as Adapt, storing the flag in both the base field and this subclass's field.
     */
    public static final  class Flex extends SecurityCategory {
        public final boolean userHidden;

        @Override
        public final String toString() {
            return "Flex(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public Flex( final boolean userHidden) {
            super(userHidden);
            // Required so that getUserHidden and equals see the constructor argument.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // Returns 1 for hidden, 0 for visible.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // Only another Flex can be equal; null fails this check.
            if (!(o instanceof Flex)) {
                return false;
            }
            final Flex flex = (Flex)o;
            return this.userHidden == flex.userHidden;
        }
    }

    /**
     * Same shape as Adapt, with the flag held in both fields.
     */
    public static final  class Motion extends SecurityCategory {
        public final boolean userHidden;

        @Override
        public final String toString() {
            return "Motion(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public Motion( final boolean userHidden) {
            super(userHidden);
            // Keeps this field in step with the base copy written by super.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // Hidden yields 1 and visible yields 0.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // Other subclasses and null are never equal to a Motion.
            if (!(o instanceof Motion)) {
                return false;
            }
            final Motion motion = (Motion)o;
            return this.userHidden == motion.userHidden;
        }
    }

    /**
     * Same shape as Adapt, with the flag duplicated in the base and subclass fields.
     */
    public static final  class NetworkControl extends SecurityCategory {
        public final boolean userHidden;

        @Override
        public final String toString() {
            return "NetworkControl(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public NetworkControl( final boolean userHidden) {
            super(userHidden);
            // Sets the copy read by getUserHidden, equals and hashCode.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // The result is 1 for a hidden category and 0 for a visible one.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // Only another NetworkControl with the same flag is equal.
            if (!(o instanceof NetworkControl)) {
                return false;
            }
            final NetworkControl networkControl = (NetworkControl)o;
            return this.userHidden == networkControl.userHidden;
        }
    }

    /**
     * Same shape as Adapt; both copies of the flag hold the constructor argument.
     */
    public static final  class MidaNo extends SecurityCategory {
        public final boolean userHidden;

        @Override
        public final String toString() {
            return "MidaNo(userHidden=" + this.userHidden + ')';
        }

        @Override
        public final boolean getUserHidden() {
            return this.userHidden;
        }

        public MidaNo( final boolean userHidden) {
            super(userHidden);
            // Writes this subclass's copy, matching the base value set by super.
            this.userHidden = userHidden;
        }

        @Override
        public final int hashCode() {
            final boolean userHidden = this.userHidden;
            // Hidden hashes to 1 and visible to 0, as in the other subclasses.
            int n = userHidden ? 1 : 0;
            if (n != 0) {
                n = 1;
            }
            return n;
        }

        /**
         * Uses instanceof, but the class is final, so only MidaNo instances can match.
         */
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MidaNo)) {
                return false;
            }
            final MidaNo midaNo = (MidaNo)o;
            // Equality is decided by the flag alone: MidaNo(true) equals MidaNo(true).
            return this.userHidden == midaNo.userHidden;
        }
    }
}
