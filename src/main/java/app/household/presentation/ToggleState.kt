package app.household.presentation

/** A person's account status: Enabled when active, Disabled while the invitation is pending. */
sealed class ToggleState {
    object Enabled : ToggleState()
    object Disabled : ToggleState()
}
