package app.integration2

import a9.a_2
import a9.g
import android.os.Bundle
import android.util.Log
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.Objects
import kotlin.jvm.functions.Function1
import app.integration2.z_2

/**
 * Continuation that reads the registration token from the result bundle of a task,
 * and consumer that forwards each value to the function held in [target].
 *
 * @property target The RPC client for the continuation or the function for the consumer.
 */
class RegistrationTokenFetcher(private val target: Any) : a_2,
    Consumer<Any?> {
    override fun c(task: g): Any? {
        Objects.requireNonNull(target as z_2)
        // A null result bundle is treated as the service being unavailable.
        val bundle = task.l(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")

        // A registration id wins over the unregistered value; either one is returned as the
        // result.
        var registrationToken = bundle.getString("registration_id")
        if (registrationToken != null) {
            return registrationToken
        }

        registrationToken = bundle.getString("unregistered")
        if (registrationToken != null) {
            return registrationToken
        }

        val errorString = bundle.getString("error")

        // An "RST" error maps to an instance reset rather than the raw error text.
        if ("RST" == errorString) {
            throw IOException("INSTANCE_ID_RESET")
        }

        if (errorString != null) {
            throw IOException(errorString)
        }

        // A bundle with no token and no error is logged with a stack trace and treated as
        // unavailable.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        (target as Function1<Any?, Any?>).invoke(t)
    }
}
