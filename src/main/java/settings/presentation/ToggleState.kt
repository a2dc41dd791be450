/*
 * Eight data subclasses carry the same two flags, so callers can branch on which feature a row is
 * and still read capability and enablement through the shared base properties.
 */
package settings.presentation

/** One feature row of the settings' feature card: whether the location can show it and whether it is on. */
sealed class ToggleState {
    abstract val isToggleCapable: Boolean
    abstract val isToggleEnabled: Boolean

    /**
     * isShown is an alias of isToggleCapable, so a row is shown exactly when its feature is
     * capable, whether or not isToggleEnabled is set.
     */
    val isShown: Boolean get() = isToggleCapable
    val isEnabled: Boolean get() = isToggleEnabled

    /**
     * Each subclass is a data class, so two rows of the same feature with equal flags compare
     * equal.
     */
    data class AdaptToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class GuardToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class SenseToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class CommandToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class NotificationsToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class AccountToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class FlexToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
    data class ControlToggle(override val isToggleCapable: Boolean, override val isToggleEnabled: Boolean) : ToggleState()
}
