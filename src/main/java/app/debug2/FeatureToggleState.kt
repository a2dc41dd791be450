/*
 * Models a feature toggle as enabled or disabled; each variant passes its configuration to the
 * parent as state, so both properties hold the same object.
 */
package app.debug2

sealed class FeatureToggleState<out ConfigurationState : Any>(open val state: ConfigurationState) {

    abstract val configuration: ConfigurationState

    data class Disabled<ConfigErrorState : Any>(
        override val configuration: ConfigErrorState
    ) : FeatureToggleState<ConfigErrorState>(configuration)

    data class Enabled<ConfigState : Any>(
        override val configuration: ConfigState
    ) : FeatureToggleState<ConfigState>(configuration)
}
