package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.RemoteException
import android.os.StrictMode
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.plumewifi.plume.R
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmOverloads
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class RoundedMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs!!, 0), OnMapReadyCallback { // inflated from layouts only: the maps library takes no null attributes

    private val borderRect = RectF()
    /**
     * 5 dp corner radius; on a density-3 screen this is 15 px.
     */
    private val borderRadius: Float by lazy { 5 * context.resources.displayMetrics.density }
    private val borderColor: Int by lazy { ContextCompat.getColor(context, R.color.tertiary) }
    private val paint by lazy {
        android.graphics.Paint().apply {
            style = android.graphics.Paint.Style.STROKE
            // Half a dp stroke, so 1.5 px at density 3.
            strokeWidth = 0.5f * context.resources.displayMetrics.density
            color = borderColor
        }
    }

    private var map: GoogleMap? = null
    private var mapLocation: LatLng? = null

    init {
        isClickable = false
    }

    fun setMap(newMapLocation: LatLng) {
        // The map is set up only on the first call; later calls only move the location and refresh
        // the marker.
        if (mapLocation == null) {
            // Creates the map view with a relaxed thread policy
            val threadPolicy = StrictMode.getThreadPolicy()
            // All StrictMode checks are lifted just for map creation, and the finally block always
            // restores the caller's policy even if creation throws.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
            try {
                onCreate(null)
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
            // Requests the map, or queues the callback until the map delegate exists
            // If the delegate is not ready yet, this view is queued and gets its map callback once
            // the delegate exists.
            getMapAsync(this)
        }
        // The location is stored even before the map arrives, so the callback below can place the
        // marker then.
        this.mapLocation = newMapLocation
        visibility = View.VISIBLE
        refreshMarker()
    }

    /**
     * Map-ready callback; refreshing here covers a location set before the map existed.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(context.applicationContext)
        map = googleMap
        refreshMarker()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Clipping is undone by restoring to the saved count, so children and later drawing
        // outside this view are not clipped.
        val saveState = canvas?.save()
        val path = Path()
        path.addRoundRect(borderRect, borderRadius, borderRadius, Path.Direction.CW)
        canvas?.clipPath(path)
        super.dispatchDraw(canvas)
        // The border is drawn after the children, so the inner half of the stroke stays visible
        // over the map content.
        canvas?.drawRoundRect(borderRect, borderRadius, borderRadius, paint)
        saveState?.let { canvas?.restoreToCount(it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The clip rectangle follows the laid-out size; before the first layout it is empty.
        borderRect.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    private fun refreshMarker() {
        // Does nothing until both the map and a location exist; whichever arrives second triggers
        // the marker.
        val selectedMap = map ?: return
        val mapLocation = mapLocation ?: return
        // Moves the camera to the location
        val cameraUpdate = try {
            // Remote failures from the map service are rethrown unchecked as
            // RuntimeRemoteException, here and in the calls below.
            CameraUpdateFactory.newLatLng(mapLocation)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        try {
            selectedMap.moveCamera(cameraUpdate)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        // Places the pin marker at the location
        val markerBitmap = ContextCompat.getDrawable(context, R.drawable.security_event_map_pin)?.toBitmap()
        val markerOptions = MarkerOptions()
        markerOptions.position(mapLocation)
        val markerIcon = try {
            BitmapDescriptorFactory.fromBitmap(markerBitmap!!)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        markerOptions.icon(markerIcon)
        try {
            // Each refresh removes markers from earlier locations before adding the new one.
            selectedMap.clear()
            selectedMap.addMarker(markerOptions)
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        try {
            selectedMap.stopAnimation()
        } catch (exception: RemoteException) {
            throw RuntimeRemoteException(exception)
        }
        onResume()
    }
}
