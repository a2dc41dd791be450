/*
 * Maps the domain emitter one-to-one onto its matching UI variant through the UiMapper base.
 */
package com.galdenix.wifi.ui.signalquaility

import signalquality.SignalQualityEmitter as SignalQualityEmitterDomainModel
import app.common.mapper2.UiMapper

class SignalQualityEmitterUiModelMapper : UiMapper<SignalQualityEmitterDomainModel, SignalQualityEmitterUiModel>() {
    /**
     * This when has no else branch, so a new domain case fails to compile here until it is mapped.
     */
    override fun mapInput(input: SignalQualityEmitterDomainModel): SignalQualityEmitterUiModel = when (input) {
        SignalQualityEmitterDomainModel.Node -> SignalQualityEmitterUiModel.Node
        SignalQualityEmitterDomainModel.Device -> SignalQualityEmitterUiModel.Device
    }
}
