/*
 * Analytics audience keys: each of the four nested classes fixes one string in key through the
 * base constructor and exposes a static INSTANCE.
 */
package analytics.keys;

public abstract class AudienceOption {
    public final String key;

    public static final class AllAudience extends AudienceOption {
        public static final AllAudience INSTANCE = new AllAudience();

        public AllAudience() {
            super("all");
        }
    }

    public static final class AtHomeAudience extends AudienceOption {
        public static final AtHomeAudience INSTANCE = new AtHomeAudience();

        public AtHomeAudience() {
            // Same string as ScopeOption.AtHomeScope, and person likewise matches PersonScope,
            // though the two types are unrelated classes.
            super("at_home");
        }
    }

    public static final class PersonAudience extends AudienceOption {
        public static final PersonAudience INSTANCE = new PersonAudience();

        public PersonAudience() {
            super("person");
        }
    }

    public static final class UnspecifiedAudience extends AudienceOption {
        public static final UnspecifiedAudience INSTANCE = new UnspecifiedAudience();

        public UnspecifiedAudience() {
            // Unlike the other three, this key is the empty string.
            super("");
        }
    }

    public AudienceOption(String key) {
        this.key = key;
    }
}
