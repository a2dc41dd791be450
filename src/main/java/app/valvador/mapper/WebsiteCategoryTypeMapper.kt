/*
 * Converts a website category from the presentation type into the UI type with the same constant
 * name, using one explicit branch per value. Because each pair is written out by name, the result
 * does not depend on declaration order in either type. A value added to the presentation type
 * stops compilation until a matching branch is added here.
 */
package app.valvador.mapper

import app.common.mapper2.UiMapper
import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation
import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation.*
import com.galdenix.common.ui.torrenix.model.WebsiteCategoryTypeUi

/**
 * Holds no fields, so one instance can map any number of categories.
 */
class WebsiteCategoryTypeMapper : UiMapper<WebsiteCategoryTypePresentation, WebsiteCategoryTypeUi>() {

    /**
     * Returns the UI value whose name matches the input; for example, SHOPPING gives
     * WebsiteCategoryTypeUi.SHOPPING.
     */
    override fun mapInput(input: WebsiteCategoryTypePresentation): WebsiteCategoryTypeUi {
        // This when is an expression with no else, so it must list every presentation value. A UI
        // value missing a counterpart name is also a compile error.
        return when (input) {
                // The wildcard import of the presentation members lets the left side use bare
                // names, while the right side stays qualified to keep the two types apart.
                EMPTY_0 -> WebsiteCategoryTypeUi.EMPTY_0

                REAL_ESTATE -> WebsiteCategoryTypeUi.REAL_ESTATE

                COMPUTER_AND_INTERNET_SECURITY -> WebsiteCategoryTypeUi.COMPUTER_AND_INTERNET_SECURITY

                FINANCIAL_SERVICES -> WebsiteCategoryTypeUi.FINANCIAL_SERVICES

                BUSINESS_AND_ECONOMY -> WebsiteCategoryTypeUi.BUSINESS_AND_ECONOMY

                COMPUTER_AND_INTERNET_INFO -> WebsiteCategoryTypeUi.COMPUTER_AND_INTERNET_INFO

                AUCTIONS -> WebsiteCategoryTypeUi.AUCTIONS

                SHOPPING -> WebsiteCategoryTypeUi.SHOPPING

                CULT_AND_OCCULT -> WebsiteCategoryTypeUi.CULT_AND_OCCULT

                TRAVEL -> WebsiteCategoryTypeUi.TRAVEL

                ABUSED_DRUGS -> WebsiteCategoryTypeUi.ABUSED_DRUGS

                ADULT_AND_PORNOGRAPHY -> WebsiteCategoryTypeUi.ADULT_AND_PORNOGRAPHY

                HOME_AND_GARDEN -> WebsiteCategoryTypeUi.HOME_AND_GARDEN

                MILITARY -> WebsiteCategoryTypeUi.MILITARY

                SOCIAL_NETWORKING -> WebsiteCategoryTypeUi.SOCIAL_NETWORKING

                DEAD_SITES -> WebsiteCategoryTypeUi.DEAD_SITES

                INDIVIDUAL_STOCK_ADVICE_AND_TOOLS -> WebsiteCategoryTypeUi.INDIVIDUAL_STOCK_ADVICE_AND_TOOLS

                TRAINING_AND_TOOLS -> WebsiteCategoryTypeUi.TRAINING_AND_TOOLS

                DATING -> WebsiteCategoryTypeUi.DATING

                SEX_EDUCATION -> WebsiteCategoryTypeUi.SEX_EDUCATION

                RELIGION -> WebsiteCategoryTypeUi.RELIGION

                ENTERTAINMENT_AND_ARTS -> WebsiteCategoryTypeUi.ENTERTAINMENT_AND_ARTS

                PERSONAL_SITES_AND_BLOGS -> WebsiteCategoryTypeUi.PERSONAL_SITES_AND_BLOGS

                LEGAL -> WebsiteCategoryTypeUi.LEGAL

                LOCAL_INFORMATION -> WebsiteCategoryTypeUi.LOCAL_INFORMATION

                STREAMING_MEDIA -> WebsiteCategoryTypeUi.STREAMING_MEDIA

                JOB_SEARCH -> WebsiteCategoryTypeUi.JOB_SEARCH

                GAMBLING -> WebsiteCategoryTypeUi.GAMBLING

                TRANSLATION -> WebsiteCategoryTypeUi.TRANSLATION

                REFERENCE_AND_RESEARCH -> WebsiteCategoryTypeUi.REFERENCE_AND_RESEARCH

                SHAREWARE_AND_FREEWARE -> WebsiteCategoryTypeUi.SHAREWARE_AND_FREEWARE

                PEER_TO_PEER -> WebsiteCategoryTypeUi.PEER_TO_PEER

                MARIJUANA -> WebsiteCategoryTypeUi.MARIJUANA

                HACKING -> WebsiteCategoryTypeUi.HACKING

                GAMES -> WebsiteCategoryTypeUi.GAMES

                PHILOSOPHY_AND_POLITICAL_ADVOCACY -> WebsiteCategoryTypeUi.PHILOSOPHY_AND_POLITICAL_ADVOCACY

                WEAPONS -> WebsiteCategoryTypeUi.WEAPONS

                PAY_TO_SURF -> WebsiteCategoryTypeUi.PAY_TO_SURF

                HUNTING_AND_FISHING -> WebsiteCategoryTypeUi.HUNTING_AND_FISHING

                SOCIETY -> WebsiteCategoryTypeUi.SOCIETY

                EDUCATIONAL_INSTITUTIONS -> WebsiteCategoryTypeUi.EDUCATIONAL_INSTITUTIONS

                ONLINE_GREETING_CARDS -> WebsiteCategoryTypeUi.ONLINE_GREETING_CARDS

                SPORTS -> WebsiteCategoryTypeUi.SPORTS

                SWIMSUITS_INTIMATE_APPAREL -> WebsiteCategoryTypeUi.SWIMSUITS_INTIMATE_APPAREL

                QUESTIONABLE -> WebsiteCategoryTypeUi.QUESTIONABLE

                KIDS -> WebsiteCategoryTypeUi.KIDS

                HATE_AND_RACISM -> WebsiteCategoryTypeUi.HATE_AND_RACISM

                PERSONAL_STORAGE -> WebsiteCategoryTypeUi.PERSONAL_STORAGE

                VIOLENCE -> WebsiteCategoryTypeUi.VIOLENCE

                KEYLOGGERS_AND_MONITORING -> WebsiteCategoryTypeUi.KEYLOGGERS_AND_MONITORING

                SEARCH_ENGINES -> WebsiteCategoryTypeUi.SEARCH_ENGINES

                INTERNET_PORTALS -> WebsiteCategoryTypeUi.INTERNET_PORTALS

                WEB_ADVERTISEMENTS -> WebsiteCategoryTypeUi.WEB_ADVERTISEMENTS

                CHEATING -> WebsiteCategoryTypeUi.CHEATING

                GROSS -> WebsiteCategoryTypeUi.GROSS

                WEB_BASED_EMAIL -> WebsiteCategoryTypeUi.WEB_BASED_EMAIL

                MALWARE_SITES -> WebsiteCategoryTypeUi.MALWARE_SITES

                // Each branch is a constant-to-constant lookup with no fallback, so no input
                // yields a default or empty result.
                PHISHING_AND_OTHER_FRAUDS -> WebsiteCategoryTypeUi.PHISHING_AND_OTHER_FRAUDS

                PROXY_AVOIDANCE_AND_ANONYMIZERS -> WebsiteCategoryTypeUi.PROXY_AVOIDANCE_AND_ANONYMIZERS

                SPYWARE_AND_ADWARE -> WebsiteCategoryTypeUi.SPYWARE_AND_ADWARE

                MUSIC -> WebsiteCategoryTypeUi.MUSIC

                GOVERNMENT -> WebsiteCategoryTypeUi.GOVERNMENT

                NUDITY -> WebsiteCategoryTypeUi.NUDITY

                NEWS_AND_MEDIA -> WebsiteCategoryTypeUi.NEWS_AND_MEDIA

                ILLEGAL -> WebsiteCategoryTypeUi.ILLEGAL

                CONTENT_DELIVERY_NETWORKS -> WebsiteCategoryTypeUi.CONTENT_DELIVERY_NETWORKS

                INTERNET_COMMUNICATIONS -> WebsiteCategoryTypeUi.INTERNET_COMMUNICATIONS

                BOT_NETS -> WebsiteCategoryTypeUi.BOT_NETS

                ABORTION -> WebsiteCategoryTypeUi.ABORTION

                HEALTH_AND_MEDICINE -> WebsiteCategoryTypeUi.HEALTH_AND_MEDICINE

                // EMPTY_70, EMPTY_72 and EMPTY_73 are carried over by name like the named
                // categories; this mapper attaches no meaning to them.
                EMPTY_70 -> WebsiteCategoryTypeUi.EMPTY_70

                SPAM_URLS -> WebsiteCategoryTypeUi.SPAM_URLS

                EMPTY_72 -> WebsiteCategoryTypeUi.EMPTY_72

                EMPTY_73 -> WebsiteCategoryTypeUi.EMPTY_73

                DYNAMICALLY_GENERATED_CONTENT -> WebsiteCategoryTypeUi.DYNAMICALLY_GENERATED_CONTENT

                PARKED_DOMAINS -> WebsiteCategoryTypeUi.PARKED_DOMAINS

                ALCOHOL_AND_TOBACCO -> WebsiteCategoryTypeUi.ALCOHOL_AND_TOBACCO

                PRIVATE_IP_ADDRESS -> WebsiteCategoryTypeUi.PRIVATE_IP_ADDRESS

                IMAGE_AND_VIDEO_SEARCH -> WebsiteCategoryTypeUi.IMAGE_AND_VIDEO_SEARCH

                FASHION_AND_BEAUTY -> WebsiteCategoryTypeUi.FASHION_AND_BEAUTY

                RECREATION_AND_HOBBIES -> WebsiteCategoryTypeUi.RECREATION_AND_HOBBIES

                MOTOR_VEHICLES -> WebsiteCategoryTypeUi.MOTOR_VEHICLES

                WEB_HOSTING -> WebsiteCategoryTypeUi.WEB_HOSTING

                SELF_HARM -> WebsiteCategoryTypeUi.SELF_HARM

                CHAT -> WebsiteCategoryTypeUi.CHAT

                CHILD_ABUSE -> WebsiteCategoryTypeUi.CHILD_ABUSE

                // A new category goes in as another same-name pair anywhere in the when, since
                // each branch matches a distinct value and branch order does not change the
                // result.
                MALWARE_OR_PHISHING -> WebsiteCategoryTypeUi.MALWARE_OR_PHISHING
            }
    }
}
