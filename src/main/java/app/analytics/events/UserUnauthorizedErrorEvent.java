/*
 * Defines an auth event named "Error - User Unauthorized", which reports AuthEvent's default
 * properties, with a shared instance.
 */
package app.analytics.events;

public final class UserUnauthorizedErrorEvent extends AuthEvent {
    public static final UserUnauthorizedErrorEvent instance = new UserUnauthorizedErrorEvent();
    public UserUnauthorizedErrorEvent() {
        super("Error - User Unauthorized");
    }
}
