/*
 * Static logging facade: its error calls go to broadcaster, a CompositeLogger that repeats each
 * call on every LogTree in loggers. loggers starts as an empty array, so until it is replaced
 * every log call does nothing.
 */
package app.logging3;

import java.util.ArrayList;

public final class Logger2 {
    public static final CompositeLogger broadcaster;
    /**
     * Volatile so a replaced array is seen by all threads; each for-each loop reads it once, so a
     * swap during a loop does not affect that loop.
     */
    public static volatile LogTree[] loggers;

    public static final class CompositeLogger extends LogTree {
        @Override
        public void error(Throwable throwable) {
            for (LogTree logTree : loggers) {
                logTree.error(throwable);
            }
        }

        @Override
        public void error(Throwable throwable, String message, Object... args) {
            for (LogTree logTree : loggers) {
                logTree.error(throwable, message, args);
            }
        }

        @Override
        public void debug(Object... args) {
            for (LogTree logTree : loggers) {
                logTree.debug(args);
            }
        }
    }

    public static void error(Throwable throwable) {
        broadcaster.error(throwable);
    }

    public static void error(Throwable throwable, String message, Object... args) {
        broadcaster.error(throwable, message, args);
    }

    public static abstract class LogTree {
        public LogTree() {
            new ThreadLocal();
        }

        /**
         * Subclasses implement the three calls that CompositeLogger forwards.
         */
        public abstract void debug(Object... args);

        public abstract void error(Throwable throwable);

        public abstract void error(Throwable throwable, String message, Object... args);
    }

    static {
        LogTree[] initialLoggers = new LogTree[0];
        new ArrayList<>();
        loggers = initialLoggers;
        broadcaster = new CompositeLogger();
    }
}
