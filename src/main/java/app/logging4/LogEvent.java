package app.logging4;

/**
 * Represents a generic log event emitted by the custom logger.
 */
public interface LogEvent {}
