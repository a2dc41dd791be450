/*
 * Success or Failure as two stateless subclasses, each with a shared INSTANCE and no detail
 * attached.
 */
package app.event;

public abstract class Result2 {
    public static final class Success extends Result2 {
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure extends Result2 {
        public static final Failure INSTANCE = new Failure();
    }

}
