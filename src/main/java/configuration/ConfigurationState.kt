package configuration

/** A setting's value: the default one, or one overridden from the debug settings. */
sealed class ConfigurationState<T> {
    abstract val value: T

    data class DefaultValue<T>(override val value: T) : ConfigurationState<T>()

    data class OverriddenValue<T>(override val value: T) : ConfigurationState<T>()
}
