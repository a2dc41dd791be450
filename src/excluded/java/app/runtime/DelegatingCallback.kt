/*
 * Wraps one held object in three callbacks, each casting it to the type it needs. get runs one
 * index backfill pass: it walks collections within a shared document budget, reads remote
 * documents and overlays past each stored offset, writes them to the index manager and stores an
 * advanced offset. onMenuItemClick saves the device edit form, and b forwards a fragment result
 * bundle to a stored function.
 */
package app.runtime

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.analytics.events.TrackingEvent
import com.google.firebase.firestore.model.FieldIndex
import com.google.firebase.firestore.util.Logger
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment
import com.plumewifi.plume.R
import device.presentation2.DeviceUpdatePresentationModel
import java.util.Collections
import model.Document
import model.DocumentMaps
import util.ApiMapperSupport

class DelegatingCallback(
    private val holder: Any
) : ApiMapperSupport, androidx.fragment.app.j0_2, Toolbar.OnMenuItemClickListener {

    /**
     * Returns how many documents this pass wrote, which is the starting budget minus whatever
     * budget is left.
     */
    override fun get(): Any {
        val appComponent = holder as AppComponent
        var remainingTotal = appComponent.maxDocumentsToProcess
        val processed = HashSet<String>()
        val manager = appComponent.indexManagerSupplier.get()
        // The loop ends when the budget is used up, when manager.f() returns null, or when a
        // collection comes up a second time. This keeps each collection to at most one round per
        // pass.
        while (remainingTotal > 0) {
            val collection = manager.f() ?: break
            if (processed.contains(collection)) {
                break
            }
            Logger.a("IndexBackfiller", "Processing collection: %s", collection)
            val indexManager = appComponent.indexManagerSupplier.get()
            val backfiller = appComponent.localDocumentsSupplier.get()
            val currentOffset = indexManager.i(collection)
            var existingDocs = backfiller.remoteDocuments.getDocuments(collection, currentOffset, remainingTotal)
            // Overlays only fill the budget left after remote documents. For example, a budget of
            // 50 with 30 documents read leaves 20, and a result of 0 skips the overlay query and
            // uses an empty map.
            val existingDelta = remainingTotal - existingDocs.size
            var missingDocs = if (existingDelta > 0) backfiller.overlayCache.getOverlays(collection, currentOffset.e(), remainingTotal - existingDocs.size) else Collections.emptyMap()
            var largestBatchId = -1
            // An overlay whose key was not already read creates a new document. Every overlay
            // raises largestBatchId whether its key is new or not, and largestBatchId stays -1
            // when there are no overlays.
            for (mutation in missingDocs.values) {
                if (!existingDocs.containsKey(mutation.key)) {
                    existingDocs[mutation.key] = backfiller.createDocument(mutation.key, mutation)
                }
                largestBatchId = Math.max(largestBatchId, mutation.largestBatchId)
            }
            backfiller.populateOverlays(missingDocs, existingDocs.keys)
            val overlays = backfiller.computeViews(existingDocs, missingDocs, Collections.emptySet())
            var oks = DocumentMaps.EMPTY

            for (entry in overlays.entries) {
                oks = oks.h(entry.key, entry.value.document)
            }
            val result = DeviceGroupModeApiToDataMapper(largestBatchId, oks)
            indexManager.a(result.documents)
            // maxReadTime starts at currentOffset and is only replaced by a larger offset taken
            // from a written document, so it never moves backwards.
            var maxReadTime = currentOffset
            for (value in result.documents) {
                val offset = FieldIndex.a_2.c(value.value as Document)
                if (offset.compareTo(maxReadTime) > 0) {
                    maxReadTime = offset
                }
            }
            // The Math.max keeps the third component from dropping below currentOffset.e(). With
            // no overlays largestBatchId is -1, so if e() is 7, the result stays 7.
            val newOffset = com.google.firebase.firestore.model.b_2(
                maxReadTime.f(),
                maxReadTime.d(),
                Math.max(result.largestBatchId, currentOffset.e())
            )
            Logger.a("IndexBackfiller", "Updating offset: %s", newOffset)
            indexManager.e(collection, newOffset)
            // The budget shrinks by the number of documents written. For example, 50 with 20
            // written leaves 30 for the next collection.
            remainingTotal -= result.documents.size()
            processed.add(collection)
        }
        return appComponent.maxDocumentsToProcess - remainingTotal
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = holder as UpdateDeviceDetailsFragment
        // Only the save item records the tap event and sends the update.
        if (item.getItemId() == R.id.update_device_details_save_menu) {
            fragment.getAnalyticsReporter().trackEvent(TrackingEvent.TapEvent.CompletedTapUpdateTapEvent)
            fragment.getViewModel().updateDevice(
                DeviceUpdatePresentationModel(
                    deviceId = fragment.getDeviceId(),
                    deviceCategory = fragment.getTypingAdapter().categoryField.value,
                    deviceBrand = fragment.getTypingAdapter().brandField.value,
                    deviceModel = fragment.getTypingAdapter().modelField.value,
                )
            )
        }
        // Every click, including clicks on other items, is reported as handled.
        return true
    }

    override fun b(requestKey: String, bundle: Bundle) {
        // The holder must be a map entry whose value takes a Bundle. The requestKey parameter is
        // not used.
        val entry = holder as Map.Entry<*, *>
        (entry.value as (Bundle?) -> Unit).invoke(bundle)
    }
}
