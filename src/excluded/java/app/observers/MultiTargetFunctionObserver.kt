package app.observers

import androidx.lifecycle.Observer
import com.galdenix.common.ui.widget.homelogo.PartnerHomeLogoView
import com.galdenix.networktraffic.monitoring.ui.information.IxriNorInformationBottomSheet
import com.galdenix.residential.ui.main.MainActivity
import com.galdenix.residential.ui.networkrecommendation.AddWpa3SsidWithCaveatsNetworkRecommendationDialog

class MultiTargetFunctionObserver<T>(
    private val function: (T?) -> Unit,
    private val selector: Int
) : Observer<T> {
    /**
     * Selector 0 through 3 and any other value all forward t to function unchanged; branches 1 to
     * 3 and the else branch only read a static member first, so the selector never changes what
     * function receives.
     */
    override fun onChanged(t: T?) {
        when (selector) {
            0 -> {
                function(t)
            }
            1 -> {
                val variant = PartnerHomeLogoView.stableVersion
                function(t)
            }
            2 -> {
                val item = IxriNorInformationBottomSheet.DEFAULT_VALUE
                function(t)
            }
            3 -> {
                val item = MainActivity.defaultIndex
                function(t)
            }
            else -> {
                val companion = AddWpa3SsidWithCaveatsNetworkRecommendationDialog.Companion
                function(t)
            }
        }
    }
}
