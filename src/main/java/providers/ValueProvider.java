/*
 * Adds currentValue alongside the inherited provide, so an implementation exposes two ways of
 * reading an Object.
 */
package providers;

public interface ValueProvider extends Provider<Object> {
    Object currentValue();
}
