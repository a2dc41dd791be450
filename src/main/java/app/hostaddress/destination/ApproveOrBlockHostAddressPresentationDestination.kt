/*
 * Navigation request that carries a data context and a Status value, for a destination mapper to
 * resolve.
 */
package app.hostaddress.destination

import app.choice.Status
import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

data class ApproveOrBlockHostAddressPresentationDestination(
    val dataContext: DataContextPresentationModel,
    val hostAddressConfig: Status
) : PresentationDestination
