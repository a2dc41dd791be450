package homeassistant.model

/** Whether a home assistant application's integration is active, as the domain sees it. */
enum class HomeAssistantApplicationState {
    ActiveState,
    InactiveState
}
