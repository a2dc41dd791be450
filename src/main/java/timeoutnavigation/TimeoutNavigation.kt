package timeoutnavigation

import app.common.navigation.PresentationDestination
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel

/** The timeout settings of one network access id (the timeout card's settings action). */
data class TimeoutUserSettings(val networkAccessId: NetworkAccessIdPresentationModel) : PresentationDestination

/** The basic-mode warning the timeout card shows instead of acting. */
object BasicModeWarning : PresentationDestination
