package app.flags2;

/**
 * Pairs two final booleans for a leading and a trailing side; each of the two singleton subclasses
 * turns on exactly one side, so neither enables both.
 */
public abstract class Flags {
    public final boolean leadingEnabled;
    public final boolean trailingEnabled;

    public Flags(boolean leadingEnabled, boolean trailingEnabled) {
        this.leadingEnabled = leadingEnabled;
        this.trailingEnabled = trailingEnabled;
    }

    public static final class LeadingFlags extends Flags {

        public static final LeadingFlags INSTANCE = new LeadingFlags();

        public LeadingFlags() {
            // Leading on, trailing off; TrailingFlags is the mirror case.
            super(true, false);
        }
    }

    public static final class TrailingFlags extends Flags {

        public static final TrailingFlags INSTANCE = new TrailingFlags();

        public TrailingFlags() {
            super(false, true);
        }
    }
}
