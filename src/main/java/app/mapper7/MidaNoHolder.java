package app.mapper7;

/**
 * Holds no state or members.
 */
public final class MidaNoHolder {
}
