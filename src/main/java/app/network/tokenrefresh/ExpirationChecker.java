package app.network.tokenrefresh;

/**
 * Strategy that decides from a long timestamp whether something has expired.
 */
public interface ExpirationChecker {
    boolean isExpired(long timestamp);
}
