package app.di8

import com.galdenix.node.onboarding.ui.qrcode.CameraFeedQrCodeDetector

object ScanResultListener : CameraFeedQrCodeDetector.Listener {
    override fun onQrCodesDetected(qrCodes: Collection<*>) {
    }

    @JvmStatic
    fun createProvider(scope: ResidentialComponent, dispatchers: ActivityComponentImpl, interaction: Int): zj1.a_2<Any> {
        return ei1.b_2.a(ActivityComponentImpl.SwitchingProvider(scope, dispatchers, interaction))
    }
}
