// Stand-in for the phone's VPN client library (outside-home protection's data-traffic client), which no registry
// here serves. It answers the app's `SessionController` calls as a working client on a phone that allows VPNs
// (`vpnAllowed`; a test may have the phone's user refuse, and switching on then answers that the VPN permission was
// denied): switching on or off succeeds, a session created with the cloud's registration link registers this phone for the
// location identifier it was given and gives it a uuid, and its state is that uuid once registered. A problem report
// from a registered client is sent with its own log (its registration) and counts as submitted. It keeps what the
// app asked of it, for the start command and the tests to read.
package vpnclient

import app.result.ResultHolder
import app.session.SessionConfig
import app.session.SessionController
import result.EnablementResult
import result.OperationResult
import result.RequestResult
import result.ResultCallbackHolder
import java.util.UUID

class VpnClient : SessionController {

    /** Whether the phone's user allows the VPN connection (true unless a test refuses it). */
    var vpnAllowed = true

    /** How many times the app asked the client to switch on or off. */
    var enablementRequests = 0
        private set

    /** The registration link and location identifier of the last session created. */
    var registrationLink: String? = null
        private set
    var registeredLocationIdentifier: String? = null
        private set

    /** This phone's uuid at the client, given at registration. */
    var uuid: String? = null
        private set

    /** The problem reports sent: the app's text, then the client's own log. */
    val problemReports = mutableListOf<String>()

    override fun connect() {}

    override fun disconnect() {}

    override fun retry() {}

    override fun reset() {}

    override fun clear() {
        registrationLink = null
        registeredLocationIdentifier = null
        uuid = null
    }

    override fun setConfig(config: Any?) {}

    @Suppress("UNCHECKED_CAST")
    override fun setListener(listener: ResultHolder) {
        enablementRequests++
        (listener.value as (EnablementResult) -> Unit)(if (vpnAllowed) EnablementResult.Success else EnablementResult.PermissionDenied)
    }

    override fun createSession(registrationLink: String, locationIdentifier: String, listener: ResultCallbackHolder) {
        this.registrationLink = registrationLink
        registeredLocationIdentifier = locationIdentifier
        uuid = UUID.randomUUID().toString()
        listener.onResult(OperationResult.Success(uuid))
    }

    override fun requestToken(module: SessionConfig, sessionId: String, result: (OperationResult) -> Unit) {
        result(uuid?.let { OperationResult.Success(it) } ?: OperationResult.Failure(0))
    }

    override fun verifyCode(locationIdentifier: String, function: (Boolean) -> Unit) {
        function(locationIdentifier == registeredLocationIdentifier)
    }

    override fun observeState(observer: (RequestResult) -> Unit) {
        observer(uuid?.let { RequestResult.Success(it) } ?: RequestResult.Failed(Throwable("Not registered")))
    }

    override fun submitProblemReport(report: String, result: (Boolean) -> Unit) {
        // A client never registered has no session to report from.
        if (uuid == null) return result(false)
        problemReports += "$report\nregistrationLink=$registrationLink locationIdentifier=$registeredLocationIdentifier uuid=$uuid"
        result(true)
    }
}
