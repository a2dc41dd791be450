/*
 * Runs as an RxJava Action that doubles the payment manager's reconnect delay, restarts its
 * connection, then calls d on the shared container.
 */
package app.payment

import com.galdenix.inappbilling.PaymentManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class PaymentRetryTask(
    private val paymentManager: PaymentManager,
    private val compositeDisposable: CompositeDisposable):
    Action {

    override fun run() {
        // Each run doubles the delay, so 500 becomes 1000 and then 2000.
        paymentManager.reconnectDelay = paymentManager.reconnectDelay + paymentManager.reconnectDelay
        paymentManager.startConnection()
        compositeDisposable.d()
    }

}
