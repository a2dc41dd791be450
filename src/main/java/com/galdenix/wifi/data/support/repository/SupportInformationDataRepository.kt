/*
 * Builds one SupportInformationDomainModel from the cloud configuration. Most features pair an
 * enabled flag read with getBoolean and a link, email or phone number read with getString; the app
 * version comes from ApplicationVersionAccessor. Nothing is cached, so each call reflects the
 * configuration as it stands at that moment. Legacy keys from LegacyConfigKey and LegacyLinkKey
 * are mixed with newer config2 keys, and field names do not always match key names. For example,
 * monthlySubscriptionTermsUrl reads MonthlySubscriptionTermsOfSaleLinkKey. When changing a field,
 * check the key it is given, not its name.
 */
package com.galdenix.wifi.data.support.repository

import app.config.LegacyConfigKey
import app.config.LegacyLinkKey
import app.config2.ChatSupportEnabledKey
import app.config2.ChatSupportUrlKey
import app.config2.CommunityForumEnabledKey
import app.config2.CommunityForumUrlKey
import app.config2.GiveFeedbackEnabledKey
import app.config2.MonthlySubscriptionOtherTermsLinkKey
import app.config2.MonthlySubscriptionSupportUrlKey
import app.config2.MonthlySubscriptionTermsOfSaleLinkKey
import app.config2.MonthlyUsageEnabledKey
import app.config2.MonthlyUsageUrlKey
import app.config2.PrivacyChoicesEnabledKey
import app.config2.PrivacyChoicesUrlKey
import app.config2.RebootModemEnabledKey
import app.config2.RebootModemUrlKey
import app.config2.WifiCheckupEnabledKey
import app.config2.WifiCheckupUrlKey
import appversion.ApplicationVersionAccessor
import cloudconfig.CloudConfigurationAccessor
import cloudfeature.ConnectionMediumApiToDataMapper
import support.SupportInformationDomainModel
import supportrepository.SupportInformationRepository

/**
 * The partner's support contacts and links, read from the cloud configuration on each call.
 */
class SupportInformationDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val applicationVersionAccessor: ApplicationVersionAccessor
) : SupportInformationRepository {

    /**
     * with(cloudConfigurationAccessor) makes the bare getString and getBoolean calls below go to
     * the accessor. applicationVersionAccessor is named explicitly because it is a separate
     * object.
     */
    override suspend fun getSupportInformation(): SupportInformationDomainModel = with(cloudConfigurationAccessor) {
        // The dialled number and the shown number come from two different keys, supportPhoneNumber
        // here and supportDisplayPhoneNumber below. Their values are not tied to each other by
        // this code.
        val supportPhoneNumber = getString(LegacyLinkKey.CallUsNumberKey.INSTANCE)
        // Each flag and its link are separate reads, and nothing here checks one against the
        // other. A feature can therefore be enabled while its link key holds nothing useful, or
        // disabled with a link set. Callers decide what to show from both values.
        SupportInformationDomainModel(
            isSupportQuestionsEnabled = getBoolean(LegacyConfigKey.FaqEnabledKey.INSTANCE),
            supportQuestionsUrl = getString(LegacyLinkKey.FaqLinkKey.INSTANCE),
            isSupportEmailEnabled = getBoolean(LegacyConfigKey.ContactUsEnabledKey.INSTANCE),
            supportEmail = getString(LegacyLinkKey.ContactUsEmailKey.INSTANCE),
            isCallSupportEnabled = getBoolean(ConnectionMediumApiToDataMapper),
            supportPhoneNumber = supportPhoneNumber,
            supportDisplayPhoneNumber = getString(LegacyLinkKey.CallUsDisplayNumberKey.INSTANCE),
            mobileApplicationVersion = applicationVersionAccessor.getVersion(),
            isCompanyTermsEnabled = getBoolean(LegacyConfigKey.TermsEnabledKey.INSTANCE),
            companyTermsUrl = getString(LegacyLinkKey.TermsLinkKey.INSTANCE),
            isCompanyTrademarkEnabled = getBoolean(LegacyConfigKey.TrademarksEnabledKey.INSTANCE),
            companyTrademarksUrl = getString(LegacyLinkKey.TrademarksLinkKey.INSTANCE),
            isCompanyPrivacyEnabled = getBoolean(LegacyConfigKey.PrivacyEnabledKey.INSTANCE),
            companyPrivacyUrl = getString(LegacyLinkKey.PrivacyLinkKey.INSTANCE),
            buyPodPromoVideoUrl = getString(LegacyLinkKey.BuyPodPromoVideoLinkKey.INSTANCE),
            manageYourDataUrl = getString(LegacyLinkKey.ManageYourDataUrlKey.INSTANCE),
            manageYourDataEnabled = getBoolean(LegacyConfigKey.ManageYourDataEnabledKey.INSTANCE),
            chatSupportUrl = getString(ChatSupportUrlKey.INSTANCE),
            chatSupportEnabled = getBoolean(ChatSupportEnabledKey.INSTANCE),
            isApplicationFeedbackEnabled = getBoolean(GiveFeedbackEnabledKey.INSTANCE),
            communityForumUrl = getString(CommunityForumUrlKey.INSTANCE),
            isCommunityForumEnabled = getBoolean(CommunityForumEnabledKey.INSTANCE),
            isPrivacyChoicesEnabled = getBoolean(PrivacyChoicesEnabledKey.INSTANCE),
            privacyChoicesUrl = getString(PrivacyChoicesUrlKey.INSTANCE),
            wifiCheckupUrl = getString(WifiCheckupUrlKey.INSTANCE),
            isWifiCheckupEnabled = getBoolean(WifiCheckupEnabledKey.INSTANCE),
            rebootModemUrl = getString(RebootModemUrlKey.INSTANCE),
            isRebootModemEnabled = getBoolean(RebootModemEnabledKey.INSTANCE),
            monthlyUsageUrl = getString(MonthlyUsageUrlKey.INSTANCE),
            isMonthlyUsageEnabled = getBoolean(MonthlyUsageEnabledKey.INSTANCE),
            monthlySubscriptionSupportUrl = getString(MonthlySubscriptionSupportUrlKey.INSTANCE),
            monthlySubscriptionTermsUrl = getString(MonthlySubscriptionTermsOfSaleLinkKey.INSTANCE),
            monthlySubscriptionOtherTermsUrl = getString(MonthlySubscriptionOtherTermsLinkKey.INSTANCE)
        )
    }
}
