/*
 * Supplies an int mask and whether that mask is enabled.
 */
package app.json;

public interface MaskProvider {
    int getMask();
    boolean isEnabled();
}
