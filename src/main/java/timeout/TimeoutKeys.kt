package timeout

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import freeze.model.TimeoutDataModel

/** Where the timeout sources keep their state between runs. */
object TimeoutKeys {
    val internetAccessState =
        object : KeyedValue<InternetAccessStateDataModel>("deviceOwnerTimeoutInternetAccessState", null) {}

    val timeoutState = object : KeyedValue<TimeoutDataModel>("locationTimeoutState", null) {}
}
