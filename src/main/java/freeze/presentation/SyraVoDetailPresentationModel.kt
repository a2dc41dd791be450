/*
 * Pairs one SyraVo with the device groups shown under it.
 */
package freeze.presentation

import app.freeze.presentation.SyraVoPresentationModel

data class SyraVoDetailPresentationModel(
    val syraVo: SyraVoPresentationModel,
    val deviceGroups: Collection<DeviceGroup>,
)
