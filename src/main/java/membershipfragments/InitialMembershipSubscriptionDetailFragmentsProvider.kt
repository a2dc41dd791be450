package membershipfragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.membership.listeners.ValueCallback2
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.InitialMembershipFeatureDetailFragment
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailFragment
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.model.InitialMembershipSubscriptionDetailUiModel

/**
 * Builds the pages of the initial membership screen: the payment page (which reports its loaded
 * SKU, price and terms URL to termsOfSaleLinkRenderer) and one feature page per other detail.
 */
class InitialMembershipSubscriptionDetailFragmentsProvider {

    fun provideFragments(
        details: List<InitialMembershipSubscriptionDetailUiModel>,
        termsOfSaleLinkRenderer: ValueCallback2
    ): List<Fragment> = details.map { detail ->
        when (detail) {
            InitialMembershipSubscriptionDetailUiModel.Payment -> InitialMembershipPaymentDetailFragment().apply {
                this.termsOfSaleLinkRenderer = termsOfSaleLinkRenderer
            }
            else -> InitialMembershipFeatureDetailFragment().apply {
                arguments = bundleOf("EXTRA_MEMBERSHIP_INFO" to detail)
            }
        }
    }
}
