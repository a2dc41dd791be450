/*
 * Declares no members, so implementing it only adds a type to check.
 */
package app.marker;

public interface EmptyMarker {
}
