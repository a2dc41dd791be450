/*
 * Converts each domain website category into the presentation category of the same name, one to
 * one, with no renaming, grouping or default.
 */
package app.torrenix.mapper

import app.mapping4.PresentationMapper
import com.galdenix.torrenix.domain.model.WebsiteCategoryType
import com.galdenix.torrenix.presentation.torrenix.model.WebsiteCategoryTypePresentation

/**
 * Only code in the same module can use this mapper because it is internal; it declares no fields
 * of its own, so the result depends only on the input passed to map.
 */
internal class WebsiteCategoryMapper : PresentationMapper<WebsiteCategoryType, WebsiteCategoryTypePresentation>() {
    /**
     * Finds the result by matching the input constant against one fixed branch per category, so
     * the same input always gives the same output. Names match on both sides, so renaming a
     * constant in either type means editing its branch here. A presentation constant with no
     * branch here can never be produced by this mapper.
     */
    override fun map(input: WebsiteCategoryType): WebsiteCategoryTypePresentation {
        // Because this when is used as a value and has no else branch, the compiler requires a
        // branch for every WebsiteCategoryType constant. Adding a domain category therefore breaks
        // the build until a matching branch and presentation constant are added, instead of
        // falling through silently.
        return when (input) {
            // Placeholder constants such as EMPTY_0 are passed through like any named category, so
            // the presentation type must declare each of them as well.
            WebsiteCategoryType.EMPTY_0 -> WebsiteCategoryTypePresentation.EMPTY_0
            WebsiteCategoryType.REAL_ESTATE -> WebsiteCategoryTypePresentation.REAL_ESTATE
            WebsiteCategoryType.COMPUTER_AND_INTERNET_SECURITY -> WebsiteCategoryTypePresentation.COMPUTER_AND_INTERNET_SECURITY
            WebsiteCategoryType.FINANCIAL_SERVICES -> WebsiteCategoryTypePresentation.FINANCIAL_SERVICES
            WebsiteCategoryType.BUSINESS_AND_ECONOMY -> WebsiteCategoryTypePresentation.BUSINESS_AND_ECONOMY
            WebsiteCategoryType.COMPUTER_AND_INTERNET_INFO -> WebsiteCategoryTypePresentation.COMPUTER_AND_INTERNET_INFO
            WebsiteCategoryType.AUCTIONS -> WebsiteCategoryTypePresentation.AUCTIONS
            WebsiteCategoryType.SHOPPING -> WebsiteCategoryTypePresentation.SHOPPING
            WebsiteCategoryType.CULT_AND_OCCULT -> WebsiteCategoryTypePresentation.CULT_AND_OCCULT
            WebsiteCategoryType.TRAVEL -> WebsiteCategoryTypePresentation.TRAVEL
            WebsiteCategoryType.ABUSED_DRUGS -> WebsiteCategoryTypePresentation.ABUSED_DRUGS
            // Sensitive categories get no special handling here; ADULT_AND_PORNOGRAPHY maps
            // straight across, and any filtering or hiding has to happen after this mapping.
            WebsiteCategoryType.ADULT_AND_PORNOGRAPHY -> WebsiteCategoryTypePresentation.ADULT_AND_PORNOGRAPHY
            WebsiteCategoryType.HOME_AND_GARDEN -> WebsiteCategoryTypePresentation.HOME_AND_GARDEN
            WebsiteCategoryType.MILITARY -> WebsiteCategoryTypePresentation.MILITARY
            WebsiteCategoryType.SOCIAL_NETWORKING -> WebsiteCategoryTypePresentation.SOCIAL_NETWORKING
            WebsiteCategoryType.DEAD_SITES -> WebsiteCategoryTypePresentation.DEAD_SITES
            WebsiteCategoryType.INDIVIDUAL_STOCK_ADVICE_AND_TOOLS -> WebsiteCategoryTypePresentation.INDIVIDUAL_STOCK_ADVICE_AND_TOOLS
            WebsiteCategoryType.TRAINING_AND_TOOLS -> WebsiteCategoryTypePresentation.TRAINING_AND_TOOLS
            WebsiteCategoryType.DATING -> WebsiteCategoryTypePresentation.DATING
            WebsiteCategoryType.SEX_EDUCATION -> WebsiteCategoryTypePresentation.SEX_EDUCATION
            WebsiteCategoryType.RELIGION -> WebsiteCategoryTypePresentation.RELIGION
            WebsiteCategoryType.ENTERTAINMENT_AND_ARTS -> WebsiteCategoryTypePresentation.ENTERTAINMENT_AND_ARTS
            WebsiteCategoryType.PERSONAL_SITES_AND_BLOGS -> WebsiteCategoryTypePresentation.PERSONAL_SITES_AND_BLOGS
            WebsiteCategoryType.LEGAL -> WebsiteCategoryTypePresentation.LEGAL
            WebsiteCategoryType.LOCAL_INFORMATION -> WebsiteCategoryTypePresentation.LOCAL_INFORMATION
            WebsiteCategoryType.STREAMING_MEDIA -> WebsiteCategoryTypePresentation.STREAMING_MEDIA
            WebsiteCategoryType.JOB_SEARCH -> WebsiteCategoryTypePresentation.JOB_SEARCH
            WebsiteCategoryType.GAMBLING -> WebsiteCategoryTypePresentation.GAMBLING
            WebsiteCategoryType.TRANSLATION -> WebsiteCategoryTypePresentation.TRANSLATION
            WebsiteCategoryType.REFERENCE_AND_RESEARCH -> WebsiteCategoryTypePresentation.REFERENCE_AND_RESEARCH
            WebsiteCategoryType.SHAREWARE_AND_FREEWARE -> WebsiteCategoryTypePresentation.SHAREWARE_AND_FREEWARE
            WebsiteCategoryType.PEER_TO_PEER -> WebsiteCategoryTypePresentation.PEER_TO_PEER
            WebsiteCategoryType.MARIJUANA -> WebsiteCategoryTypePresentation.MARIJUANA
            WebsiteCategoryType.HACKING -> WebsiteCategoryTypePresentation.HACKING
            WebsiteCategoryType.GAMES -> WebsiteCategoryTypePresentation.GAMES
            WebsiteCategoryType.PHILOSOPHY_AND_POLITICAL_ADVOCACY -> WebsiteCategoryTypePresentation.PHILOSOPHY_AND_POLITICAL_ADVOCACY
            WebsiteCategoryType.WEAPONS -> WebsiteCategoryTypePresentation.WEAPONS
            WebsiteCategoryType.PAY_TO_SURF -> WebsiteCategoryTypePresentation.PAY_TO_SURF
            WebsiteCategoryType.HUNTING_AND_FISHING -> WebsiteCategoryTypePresentation.HUNTING_AND_FISHING
            WebsiteCategoryType.SOCIETY -> WebsiteCategoryTypePresentation.SOCIETY
            WebsiteCategoryType.EDUCATIONAL_INSTITUTIONS -> WebsiteCategoryTypePresentation.EDUCATIONAL_INSTITUTIONS
            WebsiteCategoryType.ONLINE_GREETING_CARDS -> WebsiteCategoryTypePresentation.ONLINE_GREETING_CARDS
            WebsiteCategoryType.SPORTS -> WebsiteCategoryTypePresentation.SPORTS
            WebsiteCategoryType.SWIMSUITS_INTIMATE_APPAREL -> WebsiteCategoryTypePresentation.SWIMSUITS_INTIMATE_APPAREL
            WebsiteCategoryType.QUESTIONABLE -> WebsiteCategoryTypePresentation.QUESTIONABLE
            WebsiteCategoryType.KIDS -> WebsiteCategoryTypePresentation.KIDS
            WebsiteCategoryType.HATE_AND_RACISM -> WebsiteCategoryTypePresentation.HATE_AND_RACISM
            WebsiteCategoryType.PERSONAL_STORAGE -> WebsiteCategoryTypePresentation.PERSONAL_STORAGE
            WebsiteCategoryType.VIOLENCE -> WebsiteCategoryTypePresentation.VIOLENCE
            WebsiteCategoryType.KEYLOGGERS_AND_MONITORING -> WebsiteCategoryTypePresentation.KEYLOGGERS_AND_MONITORING
            WebsiteCategoryType.SEARCH_ENGINES -> WebsiteCategoryTypePresentation.SEARCH_ENGINES
            WebsiteCategoryType.INTERNET_PORTALS -> WebsiteCategoryTypePresentation.INTERNET_PORTALS
            WebsiteCategoryType.WEB_ADVERTISEMENTS -> WebsiteCategoryTypePresentation.WEB_ADVERTISEMENTS
            WebsiteCategoryType.CHEATING -> WebsiteCategoryTypePresentation.CHEATING
            WebsiteCategoryType.GROSS -> WebsiteCategoryTypePresentation.GROSS
            WebsiteCategoryType.WEB_BASED_EMAIL -> WebsiteCategoryTypePresentation.WEB_BASED_EMAIL
            // MALWARE_SITES stays separate from PHISHING_AND_OTHER_FRAUDS and from
            // MALWARE_OR_PHISHING further down; related-looking categories are never merged, so
            // the caller still sees which one the domain reported.
            WebsiteCategoryType.MALWARE_SITES -> WebsiteCategoryTypePresentation.MALWARE_SITES
            WebsiteCategoryType.PHISHING_AND_OTHER_FRAUDS -> WebsiteCategoryTypePresentation.PHISHING_AND_OTHER_FRAUDS
            WebsiteCategoryType.PROXY_AVOIDANCE_AND_ANONYMIZERS -> WebsiteCategoryTypePresentation.PROXY_AVOIDANCE_AND_ANONYMIZERS
            WebsiteCategoryType.SPYWARE_AND_ADWARE -> WebsiteCategoryTypePresentation.SPYWARE_AND_ADWARE
            WebsiteCategoryType.MUSIC -> WebsiteCategoryTypePresentation.MUSIC
            WebsiteCategoryType.GOVERNMENT -> WebsiteCategoryTypePresentation.GOVERNMENT
            WebsiteCategoryType.NUDITY -> WebsiteCategoryTypePresentation.NUDITY
            WebsiteCategoryType.NEWS_AND_MEDIA -> WebsiteCategoryTypePresentation.NEWS_AND_MEDIA
            WebsiteCategoryType.ILLEGAL -> WebsiteCategoryTypePresentation.ILLEGAL
            WebsiteCategoryType.CONTENT_DELIVERY_NETWORKS -> WebsiteCategoryTypePresentation.CONTENT_DELIVERY_NETWORKS
            WebsiteCategoryType.INTERNET_COMMUNICATIONS -> WebsiteCategoryTypePresentation.INTERNET_COMMUNICATIONS
            WebsiteCategoryType.BOT_NETS -> WebsiteCategoryTypePresentation.BOT_NETS
            WebsiteCategoryType.ABORTION -> WebsiteCategoryTypePresentation.ABORTION
            WebsiteCategoryType.HEALTH_AND_MEDICINE -> WebsiteCategoryTypePresentation.HEALTH_AND_MEDICINE
            // EMPTY_70 keeps its own identity here, as do EMPTY_72 and EMPTY_73 below, rather than
            // being folded into EMPTY_0; each empty slot maps only to its namesake.
            WebsiteCategoryType.EMPTY_70 -> WebsiteCategoryTypePresentation.EMPTY_70
            WebsiteCategoryType.SPAM_URLS -> WebsiteCategoryTypePresentation.SPAM_URLS
            WebsiteCategoryType.EMPTY_72 -> WebsiteCategoryTypePresentation.EMPTY_72
            WebsiteCategoryType.EMPTY_73 -> WebsiteCategoryTypePresentation.EMPTY_73
            WebsiteCategoryType.DYNAMICALLY_GENERATED_CONTENT -> WebsiteCategoryTypePresentation.DYNAMICALLY_GENERATED_CONTENT
            WebsiteCategoryType.PARKED_DOMAINS -> WebsiteCategoryTypePresentation.PARKED_DOMAINS
            WebsiteCategoryType.ALCOHOL_AND_TOBACCO -> WebsiteCategoryTypePresentation.ALCOHOL_AND_TOBACCO
            // PRIVATE_IP_ADDRESS is passed through unchanged like every other branch; this mapper
            // does no address checks and relies entirely on the category already set on the domain
            // value.
            WebsiteCategoryType.PRIVATE_IP_ADDRESS -> WebsiteCategoryTypePresentation.PRIVATE_IP_ADDRESS
            WebsiteCategoryType.IMAGE_AND_VIDEO_SEARCH -> WebsiteCategoryTypePresentation.IMAGE_AND_VIDEO_SEARCH
            WebsiteCategoryType.FASHION_AND_BEAUTY -> WebsiteCategoryTypePresentation.FASHION_AND_BEAUTY
            WebsiteCategoryType.RECREATION_AND_HOBBIES -> WebsiteCategoryTypePresentation.RECREATION_AND_HOBBIES
            WebsiteCategoryType.MOTOR_VEHICLES -> WebsiteCategoryTypePresentation.MOTOR_VEHICLES
            WebsiteCategoryType.WEB_HOSTING -> WebsiteCategoryTypePresentation.WEB_HOSTING
            WebsiteCategoryType.SELF_HARM -> WebsiteCategoryTypePresentation.SELF_HARM
            WebsiteCategoryType.CHAT -> WebsiteCategoryTypePresentation.CHAT
            WebsiteCategoryType.CHILD_ABUSE -> WebsiteCategoryTypePresentation.CHILD_ABUSE
            // Branch order does not change the result, since each branch matches exactly one
            // distinct constant; a new category can be added anywhere in the list, and the
            // exhaustiveness check still applies.
            WebsiteCategoryType.MALWARE_OR_PHISHING -> WebsiteCategoryTypePresentation.MALWARE_OR_PHISHING
        }

    }

}
