/*
 * Final class with no fields or methods, so its instances differ only by identity.
 */
package person.mapper;

public final class Sentinel {
}
