/*
 * Use case contract that takes no input and yields an IspName imported from isp.speedtest.
 */
package com.galdenix.wifi.domain.isp.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import isp.speedtest.IspName

interface GetIspNameUseCase : UseCase<Unit, IspName>
