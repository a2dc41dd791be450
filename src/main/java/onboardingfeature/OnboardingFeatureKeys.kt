package onboardingfeature

import app.tracking.FeatureKey

/** Remote configuration switch of pod onboarding over Bluetooth. */
object BluetoothOnboardingFeature : FeatureKey("bluetooth_onboarding_enabled")

/** Remote configuration switch of pod onboarding over Bluetooth Low Energy. */
object BleOnboardingFeature : FeatureKey("ble_onboarding_enabled")
