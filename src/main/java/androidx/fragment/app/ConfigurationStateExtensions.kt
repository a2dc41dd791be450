package androidx.fragment.app

import configuration.ConfigurationState

/** The overridden value, or the fallback when the setting keeps its default. */
inline fun <T> ConfigurationState<T>.orElse(fallback: () -> T): T =
    if (this is ConfigurationState.OverriddenValue) value else fallback()
