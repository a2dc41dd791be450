package app.mapper5

import app.mapping4.PresentationMapper
import com.galdenix.residential.presentation.settings.adapt.model.BrabeTecPasswordPresentationModel
import wifi.brabetec.domain.BrabeTecPasswordDomainModel

/**
 * Mapper implementation to transform BrabeTec Password into Password Presentation.
 * It takes an access zone password as input and transforms to presentation model for binding to its view.
 */
class BrabeTecPasswordMapper : PresentationMapper<Any, Any>() {
    /**
     * Input must be BrabeTecPasswordDomainModel. Zone type and zone id are carried through so
     * the password can be mapped back into a request later.
     */
    override fun map(input: Any): Any {
        input as BrabeTecPasswordDomainModel
        return BrabeTecPasswordPresentationModel(
            input.id
        , input.encryptionKey
        , input.isEnabled
        , input.brabeTec
        , input.brabeTecId
        )
    }
}
