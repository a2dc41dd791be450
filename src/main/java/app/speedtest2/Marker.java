/*
 * Declares an empty interface with no methods.
 */
package app.speedtest2;

public interface Marker {
}
