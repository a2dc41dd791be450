/*
 * Declares a use case that takes Unit and produces SettingsInformation.
 */
package com.galdenix.residential.domain.settings.usecase

import kotlin.Unit
import settingsmodel.SettingsInformation
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSettingsInformationUseCase : UseCase<Unit, SettingsInformation>
