/*
 * Analytics scope keys: four nested classes, each passing one fixed string to the base
 * constructor, stored in key, and each offering a static INSTANCE.
 */
package analytics.keys;

public abstract class ScopeOption {
    public final String key;

    public static final class AtHomeScope extends ScopeOption {
        public static final AtHomeScope INSTANCE = new AtHomeScope();

        public AtHomeScope() {
            super("at_home");
        }
    }

    public static final class CancelScope extends ScopeOption {
        public static final CancelScope INSTANCE = new CancelScope();

        public CancelScope() {
            // Sits alongside at_home, everyone and person as a scope value of its own.
            super("cancel");
        }
    }

    public static final class EveryoneScope extends ScopeOption {
        public static final EveryoneScope INSTANCE = new EveryoneScope();

        public EveryoneScope() {
            super("everyone");
        }
    }

    public static final class PersonScope extends ScopeOption {
        public static final PersonScope INSTANCE = new PersonScope();

        public PersonScope() {
            super("person");
        }
    }

    /**
     * Stores the given key as is.
     */
    public ScopeOption(String key) {
        this.key = key;
    }
}
