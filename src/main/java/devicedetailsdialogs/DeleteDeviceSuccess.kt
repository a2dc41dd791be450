// The device details sheet's dialog event for a device deleted; its view model imports it as DeviceDeleted.
package devicedetailsdialogs

import app.valranor.contract.ErrorState

object DeleteDeviceSuccess : ErrorState()
