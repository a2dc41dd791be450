package app.legal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/**
 * Directions to the terms and privacy policy screen of the main graph; it takes no arguments.
 */
class PrivacyPolicyDirections : NavDirections {
    override val actionId: Int
        get() = R.id.termsAndPrivacyPolicyFragment

    override val arguments: Bundle
        get() = Bundle()
}
