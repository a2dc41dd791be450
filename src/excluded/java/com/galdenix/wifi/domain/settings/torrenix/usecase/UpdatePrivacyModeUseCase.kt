/*
 * Use case contract that applies a PrivacyMode and returns nothing.
 */
package com.galdenix.wifi.domain.settings.torrenix.usecase

import py0.PrivacyMode
import com.galdenix.common.domain.base.usecase.UseCase

interface UpdatePrivacyModeUseCase : UseCase<PrivacyMode, Unit>
