package termsandconditionspresentation

import app.common.navigation.PresentationDestination

/** Where the ring's terms and conditions page goes. */
enum class TermsAndConditionsNavigation : PresentationDestination {
    BACK
}
