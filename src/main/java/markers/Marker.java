/*
 * Empty interface with no methods; it only tags the types that implement it.
 */
package markers;

public interface Marker {}
