package app.subscription

import androidx.fragment.app.isIpV6Address
import app.choice.Status
import java.net.InetAddress

// Input that cannot be resolved as an address maps to Gamma.
fun String.classify(): Status {
    // Any exception from resolution, including lookup failure, counts as not an address rather
    // than propagating.
    val isValidAddress = try {
        InetAddress.getByName(this)
        true
    } catch (e: Exception) {
        false
    }

    return when {
        isValidAddress && this.isIpV6Address() -> Status.Beta.INSTANCE
        isValidAddress -> Status.Alpha.INSTANCE
        else -> Status.Gamma.INSTANCE
    }
}
