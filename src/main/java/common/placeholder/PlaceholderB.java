/*
 * Final class with no fields or methods; only its implicit public constructor exists.
 */
package common.placeholder;

public final class PlaceholderB {
}
