/*
 * Empty final class with no members; it declares no constants.
 */
package app.torrenix.navigation;

public final class GuardEventsConstants {
}
