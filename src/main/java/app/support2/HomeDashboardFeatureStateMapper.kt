/*
 * Builds the home dashboard capability model from stored feature states, the user's section
 * preferences and the support settings. Each preference the user has not hidden becomes a feature
 * through TorreNixFeatureMapper, and fixed entries are appended to that list. SupportInfoMapper
 * bundles and converts the support details, and the remaining flags are copied straight into the
 * result.
 */
package app.support2

import app.settings.category.SecurityCategory
import app.settings.category.SupportMethodsDataModel as SupportMethods
import app.speedtest2.StatefulItem
import devicefeatures.DeviceFeature
import home.domainmodel.HomeDashboardFeatureCapabilityDomainModel
import mapper.DomainMapper
import userfeedback.UserFeedbackMode
import javax.inject.Inject

class HomeDashboardFeatureStateMapper @Inject constructor(
    private val homeDashboardFeatureStateDataToDomainMapper: TorreNixFeatureMapper,
    private val supportMethodsDataToDomainMapper: SupportInfoMapper
) : DomainMapper<HomeDashboardFeatureStateMapper.MapperInput,
        HomeDashboardFeatureCapabilityDomainModel>() {

    /**
     * Flat bundle of every input the dashboard needs, so the caller gathers all sources before
     * making a single map call.
     */
    data class MapperInput(
        val features: Collection<StatefulItem>,
        val featureUserPreferences: Collection<SecurityCategory>,
        val userFeedbackMode: UserFeedbackMode,
        val isHomeFloatingSupportButtonEnabled: Boolean,
        val supportMethods: SupportMethods,
        val supportEmail: String,
        val supportPhone: String,
        val supportChatUrl: String,
        val supportQuestionsUrl: String,
        val communityForumUrl: String,
        val wifiCheckupUrl: String,
        val isMonitoringEnabled: Boolean,
        val showAutoSignInRecommendation: Boolean,
        val showRetailToBusinessMigrationRecommendation: Boolean,
        val isBasicMode: Boolean
    )

    override fun map(input: MapperInput): HomeDashboardFeatureCapabilityDomainModel {
        /**
         * Hidden preferences are skipped before mapping, and UnsupportedFeature is always appended
         * after the mapped entries.
         */
        val featureCapabilities = (input.featureUserPreferences
            .filterNot(SecurityCategory::userHidden)
            .map {
                homeDashboardFeatureStateDataToDomainMapper.toDomain(
                    TorreNixFeatureMapper.MapperInput(
                        it,
                        input.features,
                        input.isMonitoringEnabled
                    )
                )
            } + DeviceFeature.UnsupportedFeature)
            .let { capabilities ->
                if (input.featureUserPreferences.size > 1) {
                    // The size check counts every preference, hidden ones included. With two
                    // preferences that are both hidden, EmptyFeature is still added.
                    capabilities + DeviceFeature.EmptyFeature
                } else {
                    capabilities
                }
            }.distinct()
        /**
         * Worked example: visible preferences Flex and ContactUs map to LockedFeature and
         * UnsupportedFeature. Then UnsupportedFeature and EmptyFeature are appended, and distinct
         * keeps first occurrences, leaving LockedFeature, UnsupportedFeature, EmptyFeature. The
         * support values are passed positionally in this order: methods, email, phone, chat URL,
         * questions URL, forum URL, checkup URL.
         */
        return HomeDashboardFeatureCapabilityDomainModel(
            visibleFeatures = featureCapabilities,
            userFeedbackMode = input.userFeedbackMode,
            isHomeFloatingSupportButtonEnabled = input.isHomeFloatingSupportButtonEnabled,
            supportMethods = supportMethodsDataToDomainMapper.toDomain(
                SupportInfoMapper.MapperInput(
                    input.supportMethods,
                    input.supportEmail,
                    input.supportPhone,
                    input.supportChatUrl,
                    input.supportQuestionsUrl,
                    input.communityForumUrl,
                    input.wifiCheckupUrl
                )
            ),
            showAutoSignInRecommendation = input.showAutoSignInRecommendation,
            showRetailToBusinessMigrationRecommendation = input.showRetailToBusinessMigrationRecommendation,
            isBasicMode = input.isBasicMode
        )
    }
}
