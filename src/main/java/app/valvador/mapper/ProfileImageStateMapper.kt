/*
 * Maps the presentation fetch state of a profile image to the UI fetch state.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import device.presentation2.ResourceFetchState

/**
 * Both types are named ResourceFetchState: the imported one is the presentation type, and the UI
 * one is written fully qualified.
 */
class ProfileImageStateMapper : UiMapper<ResourceFetchState, app.device.typing2.ResourceFetchState>() {

    override fun mapInput(input: ResourceFetchState): app.device.typing2.ResourceFetchState {
        // Unfetched becomes Idle; Fetched keeps its resourceName.
        return when (input) {
            is ResourceFetchState.Unfetched -> app.device.typing2.ResourceFetchState.Idle
            is ResourceFetchState.Fetched -> app.device.typing2.ResourceFetchState.Fetched(input.resourceName)
        }
    }
}
