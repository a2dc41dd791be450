// Written for the build (declared nowhere in the first commit): the device details sheet's dialog event for a device
// deleted; its view model imports it as DeviceDeleted (the first commit's import named devicemodel.DeviceDeleted).
package devicedetailsdialogs

import app.valranor.contract.ErrorState

object DeleteDeviceSuccess : ErrorState()
