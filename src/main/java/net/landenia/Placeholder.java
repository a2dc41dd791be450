/*
 * Declares an empty final class with no members or behavior.
 */
package net.landenia;

public final class Placeholder {
}
