/*
 * Empty class with no members; it holds no state and does nothing.
 */
package app.model3;

public final class ApplicationIconUrlProvider {
}
