package app.analytics3;

/**
 * Destination for analytics events and user identity.
 */
public interface AnalyticsSink {
    public abstract void logEvent(String event);

    public abstract void setUserId(String userId);
}
