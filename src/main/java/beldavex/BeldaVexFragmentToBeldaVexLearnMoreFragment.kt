/*
 * Describes the navigation action to the learn-more screen: getId gives the action resource, and
 * getArguments packs the UI model and the showSeldaFen flag into a new Bundle on each call.
 */
package beldavex

import android.os.Bundle
import android.os.Parcelable
import app.navigation6.ArgumentsProvider
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreUiModel
import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Navigation action to the learn-more screen; the bundle keys must match those read by
 * BeldaVexLearnMoreFragmentArgs.fromBundle.
 */
data class BeldaVexFragmentToBeldaVexLearnMoreFragment(
    val learnMoreUiModel: BeldaVexLearnMoreUiModel,
    val showSeldaFen: Boolean
) : ArgumentsProvider {
    override fun getId(): Int = R.id.beldaVexFragment_to_beldaVexLearnMoreFragment
    override fun getArguments(): Bundle =
        Bundle().apply {
            // The check runs on the declared class, not on the instance, so the same branch is
            // taken on every call, with Parcelable tried before Serializable.
            if (Parcelable::class.java.isAssignableFrom(BeldaVexLearnMoreUiModel::class.java)) {
                putParcelable("learnMoreUiModel", learnMoreUiModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BeldaVexLearnMoreUiModel::class.java)) {
                putSerializable("learnMoreUiModel", learnMoreUiModel as Serializable)
            } else {
                throw UnsupportedOperationException(BeldaVexLearnMoreUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("showSeldaFen", showSeldaFen)
        }
}
