/*
 * Maps a template freeze state back to the data-layer internet access state, the inverse of
 * InternetAccessStateToStateMapper, so a value keeps its case through a round trip.
 */
package internetaccess.mapper

import util.reflect.DataMapper
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import onboarding.frozen.TemplateFreezeState

class StateToInternetAccessStateMapper : DataMapper<TemplateFreezeState, InternetAccessStateDataModel>() {

    override fun mapToData(input: TemplateFreezeState): InternetAccessStateDataModel {
        return when (input) {
            is TemplateFreezeState.Timeout -> InternetAccessStateDataModel.Timeout(input.timeLeftInMillis)
            is TemplateFreezeState.FrozenTimeout -> InternetAccessStateDataModel.FrozenTimeout(input.timeLeftInMillis, input.templateId)
            is TemplateFreezeState.Frozen -> InternetAccessStateDataModel.Frozen(input.templateId)
            is TemplateFreezeState.Unfrozen -> InternetAccessStateDataModel.Accessible
            // Idle goes to IndefinitelyFrozen and Unfrozen to Accessible, mirroring the other
            // mapper.
            TemplateFreezeState.Idle -> InternetAccessStateDataModel.IndefinitelyFrozen
        }
    }
}
