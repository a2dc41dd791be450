package com.galdenix.personalwellbeing.onboarding.domain.nearbydevice.usecase

import f30.NearbyDevice
import zk.UseCase

interface SearchPersonalWellbeingNearbyDevicesUseCase :
    UseCase<Unit, List<NearbyDevice>>
