package app.beldavex.directions

import android.os.Bundle
import app.navigation6.ArgumentsProvider
import com.plumewifi.plume.R

/**
 * Directions from the node type screen to the connect-the-pieces screen, with its back-navigation flag.
 */
data class BeldaVexArgs(val enableBackNavigation: Boolean = false) : ArgumentsProvider {
    override fun getId(): Int = R.id.selectNodeTypeFragment_to_beldaVexFragment

    override fun getArguments(): Bundle = Bundle().apply { putBoolean("enableBackNavigation", enableBackNavigation) }
}
