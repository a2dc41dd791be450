package androidx.activity;

/**
 * Module instance the singleton component is built with (R8 merged this module class; its static
 * helpers are joined at their callers).
 */
public final class n_2 {
}
