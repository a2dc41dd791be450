/*
 * Final class without members; it declares no values or behaviour.
 */
package app.torrenix.mapper2;

public final class TorreNixDefaults {
}
