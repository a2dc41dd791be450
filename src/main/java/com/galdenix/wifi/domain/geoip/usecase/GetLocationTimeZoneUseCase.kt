/*
 * Declares a background use case that takes no input and yields an optional time zone string.
 */
package com.galdenix.wifi.domain.geoip.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetLocationTimeZoneUseCase(
    coroutineContextProvider: CoroutineDispatchers,
) : BackgroundExecuteUseCase<Unit, String?>(coroutineContextProvider)
