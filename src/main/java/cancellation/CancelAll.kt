package cancellation

import app.domain.repository.Cancellable
import app.domain.repository.Subscriptions

/** Cancels every subscription held (written for the build from the gateway-online view model's call). */
fun Collection<Cancellable>.cancelAll() = Subscriptions.cancelAll(this)
