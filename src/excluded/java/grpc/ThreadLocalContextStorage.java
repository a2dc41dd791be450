/*
 * Keeps the current Context for each thread in a ThreadLocal and reports Context.EMPTY when none
 * is set. attach installs a context and returns the one it replaced. detach should get that
 * returned value back so the earlier context is restored.
 */
package grpc;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ThreadLocalContextStorage extends Context.Storage {
    public static final Logger LOGGER = Logger.getLogger(ThreadLocalContextStorage.class.getName());
    public static final ThreadLocal<Context> CONTEXT = new ThreadLocal<>();

    @Override
    public final Context current() {
        Context result = CONTEXT.get();
        if (result == null) return Context.EMPTY;
        return result;
    }

    @Override
    public final void detach(Context toDetach, Context previousContext) {
        // A mismatch is logged at SEVERE with a stack trace, but the restore below still happens.
        if (this.current() != toDetach) {
            LOGGER.log(
                    Level.SEVERE,
                    "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }
        // EMPTY is stored as null so the thread-local holds no value, and current() turns null
        // back into EMPTY.
        CONTEXT.set(previousContext != Context.EMPTY ? previousContext : null);
    }

    @Override
    public final Context attach(Context toAttach) {
        Context current = this.current();
        CONTEXT.set(toAttach);
        return current;
    }
}
