/*
 * Discards any detected QR codes, and builds Dagger providers that wrap a SwitchingProvider in
 * DoubleCheck.
 */
package app.di8

import com.galdenix.node.onboarding.ui.qrcode.CameraFeedQrCodeDetector

object ScanResultListener : CameraFeedQrCodeDetector.ResultListener {
    override fun onQrCodesDetected(qrCodes: Collection<String>?) {
    }

    @JvmStatic
    fun <T> createProvider(scope: ResidentialComponent, dispatchers: ActivityComponentImpl, interaction: Int): javax.inject.Provider<T> {
        // DoubleCheck creates the instance on the first get and returns that same cached instance
        // afterwards.
        return dagger.internal.DoubleCheck.provider(ActivityComponentImpl.SwitchingProvider<T>(scope, dispatchers, interaction))
    }
}
