/*
 * Empty tag interface with no methods; implementers only mark a type.
 */
package http.client;

public interface Marker {
}
