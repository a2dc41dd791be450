/*
 * Abstract background use case that takes a device settings request model and returns the
 * repository's update result, which is imported under a shorter alias.
 */
package com.galdenix.mironex.domain

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers
import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import outsidehomemodel.UpdateMiroNexSettingsResult as MiroNexSettingsResult

internal abstract class UpdateMiroNexSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) :
    BackgroundExecuteUseCase<MiroNexDeviceSettingsRequestDomainModel, MiroNexSettingsResult>(
        coroutineContextProvider
    )
