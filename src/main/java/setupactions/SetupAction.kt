package setupactions

import app.common.navigation.PresentationDestination

/**
 * Navigation target of the supported-modems setup option.
 */
object SetupAction : PresentationDestination
