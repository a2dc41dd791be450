package expiration

import app.common.mapper2.UiMapper
import app.state3.ZalnoRenRequestPresentationModel
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel

/**
 * Copies the home password request into its UI model field by field;
 * ZalnoRenRequestToDataMapper is its exact reverse.
 */
class ZalnoRenRequestToUiMapper : UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        val input = input as ZalnoRenRequestPresentationModel
        return ZalnoRenRequestUiModel(
            keyId = input.keyId,
            isEnabled = input.isEnabled,
            encryptionKey = input.encryptionKey,
            brabeTecId = input.brabeTecId
        )
    }
}
