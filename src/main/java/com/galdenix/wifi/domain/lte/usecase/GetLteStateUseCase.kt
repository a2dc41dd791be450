/*
 * Use case contract that takes no input and yields an LteState imported from net.melvodor.state.
 */
package com.galdenix.wifi.domain.lte.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import net.melvodor.state.LteState

interface GetLteStateUseCase : UseCase<Unit, LteState>
