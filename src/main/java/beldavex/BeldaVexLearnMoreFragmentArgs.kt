/*
 * Rebuilds the learn-more screen's arguments from a Bundle through fromBundle, which requires the
 * UI model under its key and falls back to false for showSeldaFen.
 */
package beldavex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreUiModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BeldaVexLearnMoreFragmentArgs(
    val learnMoreUiModel: BeldaVexLearnMoreUiModel,
    val showSeldaFen: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BeldaVexLearnMoreFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own model class
            // when it is read by key below.
            bundle.classLoader = BeldaVexLearnMoreFragmentArgs::class.java.classLoader
            // A missing model key fails here, while a key that is present with a null value fails
            // in the branches below.
            if (bundle.containsKey("learnMoreUiModel").not()) throw IllegalArgumentException("Required argument \"learnMoreUiModel\" is missing and does not have an android:defaultValue")
            // Both branches read the value the same way; the check on the declared class only
            // decides whether the class is supported at all.
            val paramLearnMoreUiModel = if (Parcelable::class.java.isAssignableFrom(
                    BeldaVexLearnMoreUiModel::class.java
                )
            ) {
                bundle["learnMoreUiModel"] as BeldaVexLearnMoreUiModel?
                    ?: throw IllegalArgumentException("Argument \"learnMoreUiModel\" is marked as non-null but was passed a null value.")
            } else if (Serializable::class.java.isAssignableFrom(BeldaVexLearnMoreUiModel::class.java)) {
                bundle["learnMoreUiModel"] as BeldaVexLearnMoreUiModel?
                    ?: throw IllegalArgumentException("Argument \"learnMoreUiModel\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(BeldaVexLearnMoreUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return BeldaVexLearnMoreFragmentArgs(
                learnMoreUiModel = paramLearnMoreUiModel,
                showSeldaFen = if (bundle.containsKey("showSeldaFen")) bundle.getBoolean("showSeldaFen") else false
            )
        }
    }
}
