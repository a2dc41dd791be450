/*
 * Active or Inactive as two stateless subclasses, each used through one shared INSTANCE.
 */
package app.event;

public abstract class Status {
    public static final class Active extends Status {
        public static final Active INSTANCE = new Active();
    }

    public static final class Inactive extends Status {
        public static final Inactive INSTANCE = new Inactive();
    }

}
