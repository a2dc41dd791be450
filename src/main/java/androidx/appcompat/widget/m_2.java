package androidx.appcompat.widget;

/**
 * Module instance the singleton and view-model components are built with (R8 merged this module
 * class; its static helpers are joined at their callers).
 */
public final class m_2 {
}
