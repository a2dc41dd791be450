/*
 * Tags a configuration as enabled or disabled, and each subclass passes it up as state, so both
 * properties hold the same value.
 */
package app.debug.autosignin

sealed class FeatureState<State>(public val state: State) {
    abstract val configuration: State

    data class Enabled<State>(override val configuration: State) : FeatureState<State>(state = configuration)

    data class Disabled<State>(override val configuration: State) : FeatureState<State>(state =
            configuration)
}
