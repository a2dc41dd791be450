/*
 * Turns logging calls into LogRecord objects added to a queue that the caller supplies. Nothing is
 * formatted or printed. Every logging method ends in enqueue, either directly or through logSingle
 * or logWithArgs. Each record holds only the delegate logger and an argument array. Calls that
 * take just a message or just a Throwable enqueue a record whose arguments are null.
 */
package app.logging4;

import java.util.Queue;

import coroutines.CoroutineBuilders;

import delegate.DelegateLogger;

import logger.NamedLogger;

import org.slf4j.event.Level;

public final class QueueingLogger implements NamedLogger {
    /**
     * This is the queue passed to the constructor. Records are only ever added here, so whoever
     * else holds the queue is responsible for reading them.
     */
    public Queue<LogRecord> events;
    /**
     * Read once from delegate.name at construction and returned by getName.
     */
    public String name;
    public DelegateLogger delegate;

    public QueueingLogger(DelegateLogger delegate, Queue<LogRecord> queue) {
        this.delegate = delegate;
        this.name = delegate.name;
        this.events = queue;
    }

    /**
     * Builds one record per call, storing the delegate as its logger and args as given. Passing
     * null yields a record without arguments. Queue.add may throw if the queue is bounded and
     * full.
     */
    public final void enqueue(Object[] args) {
        LogRecord event = new LogRecord();
        System.currentTimeMillis();
        event.logger = delegate;
        Thread.currentThread().getName();
        event.arguments = args;
        events.add(event);
    }

    @Override
    public final void a(String format, Object arg) {
        logSingle(Level.WARN, format, arg);
    }

    @Override
    public final void b(String format, Object arg1, Object arg2) {
        logWithArgs(Level.DEBUG, format, arg1, arg2);
    }

    @Override
    public final void c(String format, Object arg1, Object arg2) {
        logWithArgs(Level.TRACE, format, arg1, arg2);
    }

    @Override
    public final void d(String format, Object arg1, Object arg2) {
        logWithArgs(Level.WARN, format, arg1, arg2);
    }

    @Override
    public final void e(String msg) {
        enqueue(null);
    }

    @Override
    public final void f(Throwable t) {
        enqueue(null);
    }

    @Override
    public final void g(String format, Object arg) {
        logSingle(Level.DEBUG, format, arg);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * If the last element is a Throwable, the array goes through CoroutineBuilders.dropLast before
     * it is enqueued; otherwise it is enqueued unchanged. An empty array has no last element, so
     * it is enqueued as is.
     */
    @Override
    public final void h(String format, Object... args) {
        Object lastArg = args.length != 0 ? args[args.length - 1] : null;
        Throwable throwable = lastArg instanceof Throwable ? (Throwable) lastArg : null;
        if (throwable != null) {
            enqueue(CoroutineBuilders.dropLast(args));
        } else {
            enqueue(args);
        }
    }

    @Override
    public final void i(String msg, Throwable t) {
        enqueue(null);
    }

    @Override
    public final void j(String msg) {
        enqueue(null);
    }

    @Override
    public final void k(String msg) {
        enqueue(null);
    }

    @Override
    public final void l(Throwable t) {
        enqueue(null);
    }

    @Override
    public final void m(Object param) {
        logSingle(Level.TRACE, "{}.run() JmDNS reaping cache", param);
    }

    // Two-argument logging; a Throwable as the second argument is left out of the arguments.
    public final void logWithArgs(Level level, String format, Object a, Object b) {
        // For example, the arguments ("x", an exception) enqueue {"x"}, while ("x", 5) enqueue
        // {"x", 5}.
        if (b instanceof Throwable) {
            enqueue(new Object[]{a});
        } else {
            enqueue(new Object[]{a, b});
        }
    }

    // Single-argument logging.
    public final void logSingle(Level level, String format, Object param) {
        enqueue(new Object[]{param});
    }
}
