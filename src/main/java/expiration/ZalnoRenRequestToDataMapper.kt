package expiration

import app.mapping4.PresentationMapper
import app.state3.ZalnoRenRequestPresentationModel
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel

/**
 * Reverse of ZalnoRenRequestToUiMapper: the same four fields are copied back into the
 * presentation model.
 */
class ZalnoRenRequestToDataMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        val input = input as ZalnoRenRequestUiModel
        return ZalnoRenRequestPresentationModel(
            keyId = input.keyId,
            isEnabled = input.isEnabled,
            encryptionKey = input.encryptionKey,
            brabeTecId = input.brabeTecId
        )
    }
}
