/*
 * Handles a click in the migration recommendation dialog. It hands the view state's deep link back
 * to the listening fragment, then closes the dialog.
 */
package residential.ui.callbacks

import androidx.core.os.bundleOf
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.galdenix.residential.ui.migrationrecommendation.MigrationRecommendationDialog
import app.migration.MigrationRecommendationViewState

class MigrationRecommendationClickListener(
    private val dialog: MigrationRecommendationDialog,
    private val viewState: MigrationRecommendationViewState
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The result key and the bundle key are fixed strings that the receiving side must match.
        dialog.setFragmentResult(
            "MIGRATION_RECOMMENDATION_DIALOG_TAG",
            bundleOf("INSTALL_NEW_POD_DIALOG_TAG" to viewState.deepLinkUrl)
        )
        dialog.dismiss()
    }
}
