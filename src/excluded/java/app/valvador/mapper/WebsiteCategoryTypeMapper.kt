package app.valvador.mapper

import app.common.mapper2.UiMapper
import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation
import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation.*
import com.galdenix.wifi.ui.devicedetails.model.WebsiteCategoryTypeUi

/**
 * Translates each presentation website category into the UI enum of the same name, one constant
 * for one constant, with no fallback branch.
 */
class WebsiteCategoryTypeMapper : UiMapper<WebsiteCategoryTypePresentation, WebsiteCategoryTypeUi>() {

    /**
     * The when has no else, so adding a constant to the presentation enum stops this file
     * compiling until a matching branch is added here. That is intended: an unmapped category
     * cannot reach the UI silently.
     */
    override fun mapInput(input: WebsiteCategoryTypePresentation): WebsiteCategoryTypeUi {
        return when (input) {
                // The EMPTY_n constants are placeholders carried across unchanged. Their numeric
                // suffix is part of the name only and is not computed or used here.
                WEBSITE_CATEGORY_TYPE_EMPTY_0-> WebsiteCategoryTypeUi.EMPTY_0

                WEBSITE_CATEGORY_TYPE_REAL_ESTATE-> WebsiteCategoryTypeUi.REAL_ESTATE

                WEBSITE_CATEGORY_TYPE_COMPUTER_AND_INTERNET_SECURITY-> WebsiteCategoryTypeUi.COMPUTER_AND_INTERNET_SECURITY

                WEBSITE_CATEGORY_TYPE_FINANCIAL_SERVICES-> WebsiteCategoryTypeUi.FINANCIAL_SERVICES

                WEBSITE_CATEGORY_TYPE_BUSINESS_AND_ECONOMY-> WebsiteCategoryTypeUi.BUSINESS_AND_ECONOMY

                WEBSITE_CATEGORY_TYPE_COMPUTER_AND_INTERNET_INFO-> WebsiteCategoryTypeUi.COMPUTER_AND_INTERNET_INFO

                WEBSITE_CATEGORY_TYPE_AUCTIONS-> WebsiteCategoryTypeUi.AUCTIONS

                WEBSITE_CATEGORY_TYPE_SHOPPING-> WebsiteCategoryTypeUi.SHOPPING

                WEBSITE_CATEGORY_TYPE_CULT_AND_OCCULT-> WebsiteCategoryTypeUi.CULT_AND_OCCULT

                WEBSITE_CATEGORY_TYPE_TRAVEL-> WebsiteCategoryTypeUi.TRAVEL

                WEBSITE_CATEGORY_TYPE_ABUSED_DRUGS-> WebsiteCategoryTypeUi.ABUSED_DRUGS

                WEBSITE_CATEGORY_TYPE_ADULT_AND_PORNOGRAPHY-> WebsiteCategoryTypeUi.ADULT_AND_PORNOGRAPHY

                WEBSITE_CATEGORY_TYPE_HOME_AND_GARDEN-> WebsiteCategoryTypeUi.HOME_AND_GARDEN

                WEBSITE_CATEGORY_TYPE_MILITARY-> WebsiteCategoryTypeUi.MILITARY

                WEBSITE_CATEGORY_TYPE_SOCIAL_NETWORKING-> WebsiteCategoryTypeUi.SOCIAL_NETWORKING

                WEBSITE_CATEGORY_TYPE_DEAD_SITES-> WebsiteCategoryTypeUi.DEAD_SITES

                WEBSITE_CATEGORY_TYPE_INDIVIDUAL_STOCK_ADVICE_AND_TOOLS-> WebsiteCategoryTypeUi.INDIVIDUAL_STOCK_ADVICE_AND_TOOLS

                WEBSITE_CATEGORY_TYPE_TRAINING_AND_TOOLS-> WebsiteCategoryTypeUi.TRAINING_AND_TOOLS

                WEBSITE_CATEGORY_TYPE_DATING-> WebsiteCategoryTypeUi.DATING

                WEBSITE_CATEGORY_TYPE_SEX_EDUCATION-> WebsiteCategoryTypeUi.SEX_EDUCATION

                WEBSITE_CATEGORY_TYPE_RELIGION-> WebsiteCategoryTypeUi.RELIGION

                WEBSITE_CATEGORY_TYPE_ENTERTAINMENT_AND_ARTS-> WebsiteCategoryTypeUi.ENTERTAINMENT_AND_ARTS

                WEBSITE_CATEGORY_TYPE_PERSONAL_SITES_AND_BLOGS-> WebsiteCategoryTypeUi.PERSONAL_SITES_AND_BLOGS

                WEBSITE_CATEGORY_TYPE_LEGAL-> WebsiteCategoryTypeUi.LEGAL

                WEBSITE_CATEGORY_TYPE_LOCAL_INFORMATION-> WebsiteCategoryTypeUi.LOCAL_INFORMATION

                WEBSITE_CATEGORY_TYPE_STREAMING_MEDIA-> WebsiteCategoryTypeUi.STREAMING_MEDIA

                WEBSITE_CATEGORY_TYPE_JOB_SEARCH-> WebsiteCategoryTypeUi.JOB_SEARCH

                WEBSITE_CATEGORY_TYPE_GAMBLING-> WebsiteCategoryTypeUi.GAMBLING

                WEBSITE_CATEGORY_TYPE_TRANSLATION-> WebsiteCategoryTypeUi.TRANSLATION

                WEBSITE_CATEGORY_TYPE_REFERENCE_AND_RESEARCH-> WebsiteCategoryTypeUi.REFERENCE_AND_RESEARCH

                WEBSITE_CATEGORY_TYPE_SHAREWARE_AND_FREEWARE-> WebsiteCategoryTypeUi.SHAREWARE_AND_FREEWARE

                WEBSITE_CATEGORY_TYPE_PEER_TO_PEER-> WebsiteCategoryTypeUi.PEER_TO_PEER

                WEBSITE_CATEGORY_TYPE_MARIJUANA-> WebsiteCategoryTypeUi.MARIJUANA

                WEBSITE_CATEGORY_TYPE_HACKING-> WebsiteCategoryTypeUi.HACKING

                WEBSITE_CATEGORY_TYPE_GAMES-> WebsiteCategoryTypeUi.GAMES

                WEBSITE_CATEGORY_TYPE_PHILOSOPHY_AND_POLITICAL_ADVOCACY-> WebsiteCategoryTypeUi.PHILOSOPHY_AND_POLITICAL_ADVOCACY

                WEBSITE_CATEGORY_TYPE_WEAPONS-> WebsiteCategoryTypeUi.WEAPONS

                WEBSITE_CATEGORY_TYPE_PAY_TO_SURF-> WebsiteCategoryTypeUi.PAY_TO_SURF

                WEBSITE_CATEGORY_TYPE_HUNTING_AND_FISHING-> WebsiteCategoryTypeUi.HUNTING_AND_FISHING

                WEBSITE_CATEGORY_TYPE_SOCIETY-> WebsiteCategoryTypeUi.SOCIETY

                WEBSITE_CATEGORY_TYPE_EDUCATIONAL_INSTITUTIONS-> WebsiteCategoryTypeUi.EDUCATIONAL_INSTITUTIONS

                WEBSITE_CATEGORY_TYPE_ONLINE_GREETING_CARDS-> WebsiteCategoryTypeUi.ONLINE_GREETING_CARDS

                WEBSITE_CATEGORY_TYPE_SPORTS-> WebsiteCategoryTypeUi.SPORTS

                WEBSITE_CATEGORY_TYPE_SWIMSUITS_INTIMATE_APPAREL-> WebsiteCategoryTypeUi.SWIMSUITS_INTIMATE_APPAREL

                WEBSITE_CATEGORY_TYPE_QUESTIONABLE-> WebsiteCategoryTypeUi.QUESTIONABLE

                WEBSITE_CATEGORY_TYPE_KIDS-> WebsiteCategoryTypeUi.KIDS

                WEBSITE_CATEGORY_TYPE_HATE_AND_RACISM-> WebsiteCategoryTypeUi.HATE_AND_RACISM

                WEBSITE_CATEGORY_TYPE_PERSONAL_STORAGE-> WebsiteCategoryTypeUi.PERSONAL_STORAGE

                WEBSITE_CATEGORY_TYPE_VIOLENCE-> WebsiteCategoryTypeUi.VIOLENCE

                WEBSITE_CATEGORY_TYPE_KEYLOGGERS_AND_MONITORING-> WebsiteCategoryTypeUi.KEYLOGGERS_AND_MONITORING

                WEBSITE_CATEGORY_TYPE_SEARCH_ENGINES-> WebsiteCategoryTypeUi.SEARCH_ENGINES

                WEBSITE_CATEGORY_TYPE_INTERNET_PORTALS-> WebsiteCategoryTypeUi.INTERNET_PORTALS

                WEBSITE_CATEGORY_TYPE_WEB_ADVERTISEMENTS-> WebsiteCategoryTypeUi.WEB_ADVERTISEMENTS

                WEBSITE_CATEGORY_TYPE_CHEATING-> WebsiteCategoryTypeUi.CHEATING

                WEBSITE_CATEGORY_TYPE_GROSS-> WebsiteCategoryTypeUi.GROSS

                WEBSITE_CATEGORY_TYPE_WEB_BASED_EMAIL-> WebsiteCategoryTypeUi.WEB_BASED_EMAIL

                WEBSITE_CATEGORY_TYPE_MALWARE_SITES-> WebsiteCategoryTypeUi.MALWARE_SITES

                WEBSITE_CATEGORY_TYPE_PHISHING_AND_OTHER_FRAUDS-> WebsiteCategoryTypeUi.PHISHING_AND_OTHER_FRAUDS

                WEBSITE_CATEGORY_TYPE_PROXY_AVOIDANCE_AND_ANONYMIZERS-> WebsiteCategoryTypeUi.PROXY_AVOIDANCE_AND_ANONYMIZERS

                WEBSITE_CATEGORY_TYPE_SPYWARE_AND_ADWARE-> WebsiteCategoryTypeUi.SPYWARE_AND_ADWARE

                WEBSITE_CATEGORY_TYPE_MUSIC-> WebsiteCategoryTypeUi.MUSIC

                WEBSITE_CATEGORY_TYPE_GOVERNMENT-> WebsiteCategoryTypeUi.GOVERNMENT

                WEBSITE_CATEGORY_TYPE_NUDITY-> WebsiteCategoryTypeUi.NUDITY

                WEBSITE_CATEGORY_TYPE_NEWS_AND_MEDIA-> WebsiteCategoryTypeUi.NEWS_AND_MEDIA

                WEBSITE_CATEGORY_TYPE_ILLEGAL-> WebsiteCategoryTypeUi.ILLEGAL

                WEBSITE_CATEGORY_TYPE_CONTENT_DELIVERY_NETWORKS-> WebsiteCategoryTypeUi.CONTENT_DELIVERY_NETWORKS

                WEBSITE_CATEGORY_TYPE_INTERNET_COMMUNICATIONS-> WebsiteCategoryTypeUi.INTERNET_COMMUNICATIONS

                WEBSITE_CATEGORY_TYPE_BOT_NETS-> WebsiteCategoryTypeUi.BOT_NETS

                WEBSITE_CATEGORY_TYPE_ABORTION-> WebsiteCategoryTypeUi.ABORTION

                WEBSITE_CATEGORY_TYPE_HEALTH_AND_MEDICINE-> WebsiteCategoryTypeUi.HEALTH_AND_MEDICINE

                // EMPTY_70, EMPTY_72 and EMPTY_73 sit between named categories and must stay
                // mapped like any other value, so that the when remains exhaustive.
                WEBSITE_CATEGORY_TYPE_EMPTY_70-> WebsiteCategoryTypeUi.EMPTY_70

                WEBSITE_CATEGORY_TYPE_SPAM_URLS-> WebsiteCategoryTypeUi.SPAM_URLS

                WEBSITE_CATEGORY_TYPE_EMPTY_72-> WebsiteCategoryTypeUi.EMPTY_72

                WEBSITE_CATEGORY_TYPE_EMPTY_73-> WebsiteCategoryTypeUi.EMPTY_73

                WEBSITE_CATEGORY_TYPE_DYNAMICALLY_GENERATED_CONTENT-> WebsiteCategoryTypeUi.DYNAMICALLY_GENERATED_CONTENT

                WEBSITE_CATEGORY_TYPE_PARKED_DOMAINS-> WebsiteCategoryTypeUi.PARKED_DOMAINS

                WEBSITE_CATEGORY_TYPE_ALCOHOL_AND_TOBACCO-> WebsiteCategoryTypeUi.ALCOHOL_AND_TOBACCO

                WEBSITE_CATEGORY_TYPE_PRIVATE_IP_ADDRESS-> WebsiteCategoryTypeUi.PRIVATE_IP_ADDRESS

                WEBSITE_CATEGORY_TYPE_IMAGE_AND_VIDEO_SEARCH-> WebsiteCategoryTypeUi.IMAGE_AND_VIDEO_SEARCH

                WEBSITE_CATEGORY_TYPE_FASHION_AND_BEAUTY-> WebsiteCategoryTypeUi.FASHION_AND_BEAUTY

                WEBSITE_CATEGORY_TYPE_RECREATION_AND_HOBBIES-> WebsiteCategoryTypeUi.RECREATION_AND_HOBBIES

                WEBSITE_CATEGORY_TYPE_MOTOR_VEHICLES-> WebsiteCategoryTypeUi.MOTOR_VEHICLES

                WEBSITE_CATEGORY_TYPE_WEB_HOSTING-> WebsiteCategoryTypeUi.WEB_HOSTING

                WEBSITE_CATEGORY_TYPE_SELF_HARM-> WebsiteCategoryTypeUi.SELF_HARM

                WEBSITE_CATEGORY_TYPE_CHAT-> WebsiteCategoryTypeUi.CHAT

                WEBSITE_CATEGORY_TYPE_CHILD_ABUSE-> WebsiteCategoryTypeUi.CHILD_ABUSE

                // MALWARE_OR_PHISHING is a separate constant from both MALWARE_SITES and
                // PHISHING_AND_OTHER_FRAUDS. Each one maps only to its own namesake.
                WEBSITE_CATEGORY_TYPE_MALWARE_OR_PHISHING-> WebsiteCategoryTypeUi.MALWARE_OR_PHISHING
            }
    }
}
