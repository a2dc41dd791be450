package com.galdenix.residential.domain.settings.usecase

import kotlin.Unit
import settingsmodel.SettingsInformation
import usecasebase.UseCase

/**
 * Takes no input and yields the settings screen summary.
 */
interface GetSettingsInformationUseCase : UseCase<Unit, SettingsInformation>
