/*
 * Empty configuration base class that bounds the engine factory's type parameter.
 */
package engine;

public class HttpEngineConfig {
}
