package nodesetuppresentation

import app.common.navigation.PresentationDestination

/**
 * Where the node setup options screen goes next to check for the existing modem.
 */
object DormeVikCheckPresentationDestination : PresentationDestination
