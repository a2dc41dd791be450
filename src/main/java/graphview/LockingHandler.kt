package graphview

import android.graphics.Canvas
import com.androidplot.Plot
import com.androidplot.PlotListener
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write

/**
 * Guards a series' buffer: the plot holds the read lock while it draws, writers take the write
 * lock, so a redraw never sees the buffer half changed.
 */
class LockingHandler : PlotListener {
    private val lock = ReentrantReadWriteLock()

    fun write(block: () -> Unit) {
        lock.write(block)
    }

    override fun onBeforeDraw(source: Plot<*, *, *, *, *>?, canvas: Canvas?) {
        lock.readLock().lock()
    }

    override fun onAfterDraw(source: Plot<*, *, *, *, *>?, canvas: Canvas?) {
        lock.readLock().unlock()
    }
}
