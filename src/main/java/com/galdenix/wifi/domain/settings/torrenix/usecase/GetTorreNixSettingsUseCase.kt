/*
 * Abstract use case that fixes only the types: subclasses map a LegacyIdentity to a
 * DeviceSecurityModel through BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.settings.torrenix.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.device.identity.LegacyIdentity
import app.domain.security.DeviceSecurityModel

abstract class GetTorreNixSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<LegacyIdentity, DeviceSecurityModel>(coroutineContextProvider)
