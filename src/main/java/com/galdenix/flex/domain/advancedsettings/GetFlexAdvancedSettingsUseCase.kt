/*
 * Fixes a ContinuousExecuteUseCase to a Unit request and a FlexAdvancedSettingsDomainModel result,
 * passing the dispatchers straight to the base constructor.
 */
package com.galdenix.flex.domain.advancedsettings

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import garrivia.FlexAdvancedSettingsDomainModel

abstract class GetFlexAdvancedSettingsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, FlexAdvancedSettingsDomainModel>(coroutineContextProvider)
