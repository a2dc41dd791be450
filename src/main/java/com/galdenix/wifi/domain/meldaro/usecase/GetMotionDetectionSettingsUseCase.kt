/*
 * Declares a background use case that takes no input and returns motion detection settings,
 * imported under an alias that marks them as including location.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.motion.model.MotionDetectionSettingsDomainModel as MotionDetectionSettingsWithLocation

abstract class GetMotionDetectionSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, MotionDetectionSettingsWithLocation>(coroutineContextProvider)
