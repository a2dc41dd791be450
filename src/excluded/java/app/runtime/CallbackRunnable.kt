/*
 * Runs one of two unrelated actions, chosen by the tag given at construction, and casts the target
 * to suit that action. Tag 0 creates the document_overlays table with its two indexes, and any
 * other tag rebuilds the tabs of a device details fragment.
 */
package app.runtime

import com.galdenix.wifi.ui.devicedetails.UpdateDeviceDetailsFragment

class CallbackRunnable(
    private val target: Any,
    private val tag: Int
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val schema = target as com.google.firebase.firestore.local.n_2
                // The composite primary key allows one overlay row per uid, collection path and
                // document id.
                schema.a.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))")
                // These two indexes serve lookups by uid plus largest_batch_id and by uid plus
                // collection_group. Because the statements use plain CREATE, running tag 0 again
                // on the same database fails.
                schema.a.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)")
                schema.a.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)")
            }
            else -> {
                val fragment = target as UpdateDeviceDetailsFragment
                // Rebuilds the tabs by detaching and re-attaching the mediator
                fragment.tabLayoutMediator.detach()
                fragment.tabLayoutMediator.attach()
            }
        }
    }
}
