/*
 * Tags a configuration value as Disabled or Enabled, and each subclass also passes that
 * configuration up as the base state.
 */
package app.debug.signin

sealed class ToggleState<State>(val state: State) {

    abstract val configuration: State

    data class Disabled<State : Any>(override val configuration: State) : ToggleState<State>(configuration)
    data class Enabled<State : Any>(override val configuration: State) : ToggleState<State>(configuration)
}
