/*
 * Six singleton statuses, each a nested subclass holding one shared INSTANCE. No subclass
 * overrides equals, so code that uses the INSTANCE fields can match statuses by identity or by
 * type.
 */
package app.choice;

public abstract class Status {

    public static final class Alpha extends Status {
        public static final Alpha INSTANCE = new Alpha();
    }

    public static final class Beta extends Status {
        public static final Beta INSTANCE = new Beta();
    }

    public static final class Gamma extends Status {
        public static final Gamma INSTANCE = new Gamma();
    }

    public static final class Delta extends Status {
        public static final Delta INSTANCE = new Delta();
    }

    public static final class Epsilon extends Status {
        public static final Epsilon INSTANCE = new Epsilon();
    }

    public static final class Zeta extends Status {
        public static final Zeta INSTANCE = new Zeta();
    }
}
