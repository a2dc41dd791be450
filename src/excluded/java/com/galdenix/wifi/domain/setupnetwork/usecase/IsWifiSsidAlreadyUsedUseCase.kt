/*
 * Use case contract that checks an SSID string and answers with a Result2 of Boolean.
 */
package com.galdenix.wifi.domain.setupnetwork.usecase

import nv0.Result2
import com.galdenix.common.domain.base.usecase.UseCase

interface IsWifiSsidAlreadyUsedUseCase : UseCase<String, Result2<Boolean>>
