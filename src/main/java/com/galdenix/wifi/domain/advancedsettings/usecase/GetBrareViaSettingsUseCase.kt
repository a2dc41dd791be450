/*
 * Declares the use case contract that takes a String key and produces an
 * AddEditBrareViaDomainModel, built on BackgroundExecuteUseCase.
 */
package com.galdenix.wifi.domain.advancedsettings.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import network.domain2.AddEditBrareViaDomainModel

abstract class GetBrareViaSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<String, AddEditBrareViaDomainModel>(coroutineContextProvider)
