/*
 * Wraps a configuration as either its default or an overridden value, so callers can read value
 * without knowing which case they hold, yet still tell the two apart.
 */
package app.togglestate

public sealed class ConfigurationState<out State>(public open val value: State) {
	/**
	 * Bounds State to non-null types and serves value through a getter on configuration.
	 */
	public class DefaultValue<out State : Any>(public val configuration: State) : ConfigurationState<State>(configuration) {
		override val value: State
			get() = configuration

		override fun equals(other: Any?): Boolean {
			if (this === other) return true

			// The other object must be the same subclass, so a default and an override holding
			// equal configurations are never equal, and the type argument is not checked.
			if (other !is DefaultValue<*>) return false
			if (configuration != other.configuration) return false
			return true
		}

		override fun hashCode(): Int {
			return configuration.hashCode()
		}

		override fun toString(): String {
			return "Disabled(configuration=" + configuration + ')'
		}
	}
	public class OverriddenValue<out State : Any>(public val configuration: State) : ConfigurationState<State>(configuration) {
		override val value: State
			get() = configuration

		override fun equals(other: Any?): Boolean {
			if (this === other) return true

			if (other !is OverriddenValue<*>) return false
			if (configuration != other.configuration) return false
			return true
		}

		override fun hashCode(): Int {
			return configuration.hashCode()
		}

		override fun toString(): String {
			return "Enabled(configuration=" + configuration + ')'
		}
	}
}
