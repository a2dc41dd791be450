/*
 * Contract for continuously reporting CellularBackupState values in response to a Boolean request.
 */
package com.galdenix.onboarding.domain.cellularbackup

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import app.domain.repository.CoroutineDispatchers

abstract class GetCellularBackupStateUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Boolean, CellularBackupState>(coroutineContextProvider)
