/*
 * Abstract use-case contract for deleting the LTE backup, with Unit as both its input and its
 * result type.
 */
package com.galdenix.wifi.domain.lte.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase

abstract class DeleteLteBackupUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, Unit>(coroutineContextProvider)
