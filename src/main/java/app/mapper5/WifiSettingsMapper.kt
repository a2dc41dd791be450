package app.mapper5

import app.mapping4.PresentationMapper
import app.state3.PrimaryNetworkPasswordPresentationModel as PrimaryNetworkPasswordModel
import wifi.brabetec.domain.PrimaryNetworkPasswordDomainModel

/**
 * Mapper implementation to transform PrimaryNetworkPassword into WifiSettings Presentation Model.
 * It takes an network model as input and transforms to presentation model for binding to its view.
 */
class WifiSettingsMapper : PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        // Input must be PrimaryNetworkPasswordDomainModel; the cast throws otherwise. The model is
        // built from positional arguments, so field order matters.
        input as PrimaryNetworkPasswordDomainModel

        return PrimaryNetworkPasswordModel(
            input.ssid
        , input.password
        , input.passwordId
        , input.isWpa3Enabled
        )
    }
}
