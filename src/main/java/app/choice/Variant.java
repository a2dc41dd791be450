/*
 * Four singleton variants, each a nested subclass exposing one shared INSTANCE. None overrides
 * equals, so matching works by identity or by type.
 */
package app.choice;

public abstract class Variant {

    public static final class Alpha extends Variant {
        public static final Alpha INSTANCE = new Alpha();
    }

    public static final class Beta extends Variant {
        public static final Beta INSTANCE = new Beta();
    }

    public static final class Gamma extends Variant {
        public static final Gamma INSTANCE = new Gamma();
    }

    public static final class Delta extends Variant {
        public static final Delta INSTANCE = new Delta();
    }
}
