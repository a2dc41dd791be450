package sessionlistener

import com.galdenix.residential.presentation.ui.deeplink.BranchIoDeeplinkHandler
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.Defines
import org.json.JSONObject

/**
 * Hands the deep link of a started Branch session to [BranchIoDeeplinkHandler]'s callbacks.
 */
class BranchSessionListener(
    private val deeplinkHandler: BranchIoDeeplinkHandler
) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error != null) {
            deeplinkHandler.logger.warn(error.message)
            return
        }
        // Sessions not opened through a Branch link carry no deep link path.
        val deeplink = referringParams?.optString(Defines.Jsonkey.DeepLinkPath.key)
        if (deeplink.isNullOrEmpty()) return
        // As in DeeplinkHandler: links matching the pattern go to the failure callback, all others
        // to the success callback.
        if (deeplinkHandler.deeplinkPattern.containsMatchIn(deeplink)) {
            deeplinkHandler.onDeeplinkError?.invoke(deeplink)
        } else {
            deeplinkHandler.onDeeplinkReceived?.invoke(deeplink)
        }
    }
}
