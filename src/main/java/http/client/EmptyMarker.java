/*
 * Marker implementation with no members, usable as a plain tag object.
 */
package http.client;

public final class EmptyMarker implements Marker {
}
