/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package app.empty;

public final class EmptyHolder {
}
