package strictmode

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.onboarding.qrcode.OnceExecutor

// kind 0 logs and rethrows a violation; any other kind runs the command unless the executor is closed.
class ViolationRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragmentName = first as String?
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // Violation is a RuntimeException, so this run never returns normally on this
                // path.
                throw violation
            }
            else -> {
                val onceExecutor = first as OnceExecutor
                // Commands still queued after the executor closes are dropped, not run.
                if (onceExecutor.closed.get()) return
                (second as Runnable).run()
            }
        }
    }
}
