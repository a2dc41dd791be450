/*
 * Declares an empty final class with no members or behaviour.
 */
package torrenix.ui;

public final class TorreNixModule {
}
