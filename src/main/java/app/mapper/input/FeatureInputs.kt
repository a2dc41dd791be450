package app.mapper.input

import person.domain.PersonAtLocation

/**
 * Only a namespace for MapperInput; the outer class holds no state.
 */
class FeatureInputs {
    /**
     * Person feature input.
     *
     * @property[persons] Person details.
     * @property[featureEnabled] Whether feature is enabled.
     */
    data class MapperInput(val persons: Collection<PersonAtLocation>, val featureEnabled: Boolean)
}
