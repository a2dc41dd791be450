package com.galdenix.command.ui.homeassistant.amazonalexa.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The login step of linking the voice assistant, opened by the details screen's Connect with the cloud's fallback
 * link (`loginWithAmazonFallbackUrl`). A plain stand-in for the assistant maker's sign-in kit: it opens that link
 * in the phone's browser and steps back to the details screen.
 */
class LoginWithAmazonAndConnectAlexaFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requireArguments().getString("loginWithAmazonFallbackUrl"))))
        findNavController().popBackStack()
    }
}
