/*
 * Implements SessionController with methods that do no work, so callers waiting on the
 * requestToken, createSession, verifyCode or submitProblemReport callbacks never receive a result.
 */
package app.location3

import app.protection.status.ProtectionStatusConfigDataModel
import app.result.ResultHolder
import app.session.SessionConfig
import app.session.SessionController
import kotlin.Any
import result.OperationResult
import result.RequestResult
import result.ResultCallbackHolder

class NoOpLocationSdk : SessionController {

    override fun observeState(onResult: (result: RequestResult) -> Unit) {
        // observeState is the only method that invokes its callback; it reports a failure at once,
        // using a Throwable with no message.
        onResult(RequestResult.Failed(Throwable()))
    }

    override fun requestToken(
        config: SessionConfig, locationIdentifier: String, onResult: (result: OperationResult) -> Unit
    ) {
        // Do nothing
    }

    override fun reset() {
        ProtectionStatusConfigDataModel.DEFAULT
    }

    override fun setListener(enablementResultCallback: ResultHolder) {
        // Do nothing
    }

    override fun retry() { /*Do nothing */
    }

    override fun setConfig(callback: Any) {
        // Do nothing
    }

    override fun clear() {
        // Do nothing
    }

    override fun disconnect() {
        // Do nothing
    }

    override fun connect() {
        // Do nothing
    }

    override fun createSession(
        deeplink: String, locationIdentifier: String, registerResultCallback: ResultCallbackHolder
    ) {
    }

    override fun verifyCode(locationId: String, callback: (success: Boolean) -> Unit) {}

    override fun submitProblemReport(report: String, callback: (submitted: Boolean) -> Unit) {
        // Do nothing
    }

}
