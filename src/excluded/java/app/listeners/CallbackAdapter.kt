/*
 * Routes three unrelated callback interfaces through one object, where an untyped target and a
 * kind code decide at call time which cast and action each callback performs. A deferred result is
 * stored in a holder or started as an animation, run disposes a Disposable, and onClick sends
 * Continue to a fragment's view model. Every method casts target, so a target of the wrong type
 * throws ClassCastException.
 */
package app.listeners

import app.rx.animation.AnimationHolder
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import providers.Provider
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexFragment
import com.galdenix.widget.cardview.StepsCardView
import beldavex.BeldaVexAction
import db.Animation
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

public class CallbackAdapter public constructor(
    public val `target`: Any,
    public val kind: Int
) : Deferred.DeferredHandler<Any?>, Action, StepsCardView.OnCardClickListener {

    public override fun handle(result: Provider<Any?>): Unit {
        // kind decides which deferred component the provided value belongs to
        when (kind) {
            0 -> {
                // Kind 0 expects a ConnectionMediumApiToDataMapper target, whose holder receives
                // the provided value.
                val c = `target` as ConnectionMediumApiToDataMapper
                Logger.getLogger().d("Crashlytics native component now available.")
                c.holder.set( result.get() as AuthenticationDependencyModule? )
            }
            else -> {
                // Every kind other than 0 lands here, so target must be an AnimationHolder.
                val c = `target` as AnimationHolder
                // Locking on the holder keeps replacing and starting current together for any code
                // that also synchronizes on it.
                synchronized(c) {
                    c.current = result.get() as Animation?
                    c.current?.start()
                }
                Unit
            }
        }
    }

    /**
     * run and onClick ignore kind and cast target unconditionally.
     */
    public override fun run(): Unit {
        val c = `target` as Disposable
        c.dispose()
    }

    public override fun onClick(): Unit {
        val c = `target` as BeldaVexFragment
        c.getViewModel().onAction(BeldaVexAction.Continue )
    }
}
