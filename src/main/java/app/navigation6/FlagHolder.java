/*
 * Mutable holder of a single boolean flag, false by default.
 */
package app.navigation6;

public final class FlagHolder {
    public boolean enabled;
}
