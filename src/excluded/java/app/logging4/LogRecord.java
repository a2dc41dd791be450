package app.logging4;

import delegate.DelegateLogger;

/**
 * One queued log call: the logger and its arguments, nothing else.
 */
public final class LogRecord implements LogEvent {
    /**
     * Logger the event was recorded for.
     */
    public DelegateLogger logger;

    /**
     * Arguments passed to the log call, or null for calls without arguments.
     */
    public Object[] arguments;
}
