/*
 * Use case contract that takes no input and produces LanreRiaEventsSummary values.
 */
package com.galdenix.wifi.domain.onlineprotectioneventssummary.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.wifi.domain.onlineprotectioneventssummary.repository.model.LanreRiaEventsSummary

interface GetLanreRiaEventsSummaryUseCase : UseCase<Unit, LanreRiaEventsSummary>
