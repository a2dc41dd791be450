package cancellation

import app.domain.repository.Cancellable
import app.domain.repository.Subscriptions

/** Cancels every subscription held (the gateway-online view model's call). */
fun Collection<Cancellable>.cancelAll() = Subscriptions.cancelAll(this)
