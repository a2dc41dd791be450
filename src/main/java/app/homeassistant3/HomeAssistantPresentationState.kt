package app.homeassistant3

/** Whether a home assistant application's integration is active, as the screens see it. */
enum class HomeAssistantPresentationState {
    ActivePresentationState,
    InactivePresentationState
}
