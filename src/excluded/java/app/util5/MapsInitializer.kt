/*
 * Performs one-time maps engine setup and offers helpers for main-thread delays, drawables from
 * attributes, character encoding and dropping a time's hour and minute. initialize loads the
 * engine and passes its creator to CoroutineBuilders and its renderer to MapsServiceHolder. It
 * then sets initialized, so later calls return 0 at once.
 */
package app.util5

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.View
import app.util3.AppUtils
import builders.CoroutineBuilders
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.model.RuntimeRemoteException
import common.Preconditions
import kotlinx.datetime.LocalDateTime as LocalDateTimeValue
import encoding.CharEncodingTable
import java.util.Objects
import maps.engine.MapsEngineLoader
import maps.service.MapsServiceHolder
import tasks.EmptyTask
import tasks.EmptyTaskImpl

object MapsInitializer {

   private var initialized = false

    /**
     * Locks on the object, so concurrent first calls load the engine once. Returns 0 on success or
     * the Play services error code.
     */
    @Synchronized
    fun initialize(context: Context): Int {
        Preconditions.checkNotNull(context, "Context is null")
        if (initialized) {
            return 0
        }
        val desc = try {
            MapsEngineLoader.load(context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            return e.errorCode
        }
        try {
            val creator = desc.creator
            Objects.requireNonNull(creator, "null reference")
            CoroutineBuilders.creator = creator
            val renderer = desc.renderer
            // The renderer is only set once
            if (MapsServiceHolder.renderer == null) {
                Objects.requireNonNull(renderer, "null reference")
                MapsServiceHolder.renderer = renderer
            }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Set only after both hand-offs succeed, so a thrown error leaves the flag false and the
        // next call tries again.
        initialized = true
        return 0
    }

    fun createEmptyTask(): EmptyTask {
        return EmptyTaskImpl(null)
    }

    /**
     * Characters below '~' index the table by their code. '~' and above give 0.
     */
    fun Char.encodeChar(): Byte =
        if (this < '~') CharEncodingTable.table[code] else 0

    /**
     * Runs callback on the main thread after t milliseconds.
     */
    fun runDelayed(t: Long, callback: () -> Unit) {
        Handler(
            Looper.getMainLooper()
        ).postDelayed({ callback() }, t)
    }

    fun View.getDrawable(id: Int): Drawable = AppUtils.getDrawableFromAttr(context, id)


    /**
     * Keeps the date and sets hour and minute to zero.
     */
    fun LocalDateTimeValue.withDefaults() = LocalDateTimeValue(year, month, dayOfMonth, 0, 0)

}
