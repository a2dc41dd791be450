/*
 * Maps a category marker to a feedback mode feature: NoneCategory goes to NoneFeedbackMode and
 * AllCategory goes to NetworkControlFeature.
 */
package app.support2

import app.settings.category.AllCategory
import app.settings.category.CategoryMarker
import app.settings.category.NoneCategory
import devicefeatures.SubFeature as FeedbackModeFeature
import feedbackmode.NetworkControlFeature
import feedbackmode.NoneFeedbackMode
import mapper.DomainMapper
import javax.inject.Inject

class FeedbackModeMapper @Inject constructor() :
    DomainMapper<CategoryMarker, FeedbackModeFeature>() {

    /**
     * Each marker is matched by equality with an INSTANCE object. Any other marker throws
     * IllegalArgumentException.
     */
    override fun map(input: CategoryMarker): FeedbackModeFeature = when (input) {
        NoneCategory.INSTANCE -> NoneFeedbackMode
        AllCategory.INSTANCE -> NetworkControlFeature
        else -> throw IllegalArgumentException("Unknown category $input")
    }
}
