/*
 * Final class with no fields or methods beyond the implicit constructor.
 */
package app.placeholder;

public final class PlaceholderHolder {
}
