/*
 * A navigation action to the Login With Amazon and connect Alexa screen; each read of arguments
 * builds a new Bundle holding the fallback URL.
 */
package alexa.integration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

data class ActionAmazonAlexaIntegrationDetailsFragmentToLoginWithAmazonAndConnectAlexa(
    val loginWithAmazonFallbackUrl: String
): NavDirections {
    override val actionId: Int = R.id.action_AmazonAlexaIntegrationDetailsFragment_to_LoginWithAmazonAndConnectAlexa

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("loginWithAmazonFallbackUrl", loginWithAmazonFallbackUrl)
        }
}
