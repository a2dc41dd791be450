package privacypolicynavigation

import app.common.navigation.PresentationDestination

/** Where the ring's privacy policy page goes. */
enum class PrivacyPolicyNavigation : PresentationDestination {
    BACK
}
