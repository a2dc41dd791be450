/*
 * Declares an empty, deprecated interface with no members; the deprecation message points callers
 * to the individual configuration repositories.
 */
package config;

@kotlin.Deprecated(message = "Use individual repositories to access configuration, remove the master ConfigRepository interface")
public interface ConfigRepository {
}
