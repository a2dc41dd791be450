/*
 * Rebuilds the QR-code claim screen's navigation arguments from a Bundle. fromBundle checks each
 * key and reads its typed value, or falls back to the same default the constructor declares when
 * the key is absent.
 */
package jaltefen.navigation

import android.os.Bundle
import android.os.Parcelable
import navargs.BundleArgs
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.addnodes.AddNodesContextUiModel
import java.io.Serializable

/**
 * Defaults here must match the fallbacks in fromBundle, so that an empty Bundle and a no-argument
 * constructor give equal objects.
 */
data class QrCodeClaimFragmentArgs(
    val canClaimMultipleNodes: Boolean = false,
    val showAdvancedConfiguration: Boolean = true,
    val isAddNodesFlow: Boolean = false,
    val addNodesContext: AddNodesContextUiModel = AddNodesContextUiModel.ONBOARDING
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeClaimFragmentArgs {
            // The first flag is checked with BundleArgs.hasExtra and the other keys with
            // containsKey; the arguments are passed by position in constructor order.
            return QrCodeClaimFragmentArgs(
                if (BundleArgs.hasExtra(
                        bundle,
                        "bundle",
                        QrCodeClaimFragmentArgs::class.java,
                        "canClaimMultipleNodes"
                    )
                ) bundle.getBoolean("canClaimMultipleNodes") else false,
                if (bundle.containsKey("showAdvancedConfiguration")) bundle.getBoolean(
                    "showAdvancedConfiguration"
                ) else true,
                if (bundle.containsKey("isAddNodesFlow")) bundle.getBoolean(
                    "isAddNodesFlow"
                ) else false,
                if (bundle.containsKey("addNodesContext")) run {
                    // The type check runs only when the key is present, so a missing context never
                    // throws. Java enums are Serializable, so an enum type passes.
                    if (Parcelable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddNodesContextUiModel::class.java)
                    ) {
                        // A present key holding null throws IllegalArgumentException rather than
                        // falling back to ONBOARDING, and a value of another type fails the cast.
                        bundle["addNodesContext"] as AddNodesContextUiModel?
                            ?: throw IllegalArgumentException("Argument \"addNodesContext\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(AddNodesContextUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else AddNodesContextUiModel.ONBOARDING
            )
        }
    }
}
