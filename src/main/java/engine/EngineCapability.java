/*
 * Empty generic marker interface, used as the key type of the capabilities map.
 */
package engine;

public interface EngineCapability<T> {
}
