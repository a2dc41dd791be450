package app.setup.state

import android.content.res.Resources
import com.plumewifi.plume.R

/** The claim check's events as its error dialog shows them (NetworkStateMapper and the check screen). */
sealed class SetupStateUi(private val messageId: Int) {
    object Warning : SetupStateUi(R.string.wan_ip_claim_gateway_not_found_description)
    object Error : SetupStateUi(R.string.wan_ip_claim_check_error_description)

    fun getMessage(resources: Resources): String = resources.getString(messageId)
}
