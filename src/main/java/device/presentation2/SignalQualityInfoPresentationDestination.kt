/*
 * Defines a navigation destination for signal quality info, with a SignalQualityEmitter as its
 * only data.
 */
package device.presentation2

import app.common.navigation.PresentationDestination
import signalquality.SignalQualityEmitter

data class SignalQualityInfoPresentationDestination(val signalQualityEmitter: SignalQualityEmitter) : PresentationDestination
