/*
 * Logging contract for plain messages, errors with a message, and bare exceptions, marked
 * deprecated.
 */
package app.logging.legacy;

@kotlin.Deprecated(message = "Use Logger instead")
public interface LegacyLogger {
    public void logMessage(String message);
    public void logError(Throwable throwable, String message);
    public void logException(Throwable throwable);

}
