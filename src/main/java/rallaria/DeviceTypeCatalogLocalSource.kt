package rallaria

import android.content.Context
import com.google.firebase.firestore.DocumentChange
import com.google.gson.Gson
import java.io.File

/**
 * The device-type catalog kept as files in the app's storage: one JSON file per catalog document,
 * under `<baseUrl>/deviceTypeCatalog/`.
 */
class DeviceTypeCatalogLocalSource(context: Context) {

    /** The app's files directory, under which the catalog's folder lies. */
    val baseUrl: String = context.filesDir.absolutePath

    private val gson = Gson()

    /**
     * Writes each added or modified document as a JSON array of its field values (one entry per
     * field), and deletes the file of each removed document.
     */
    fun saveToDisk(documentChanges: List<DocumentChange>) {
        val directory = File(baseUrl, "deviceTypeCatalog")
        directory.mkdirs()
        documentChanges.forEach { change ->
            val file = File(directory, "${change.document.id}.json")
            if (change.type == DocumentChange.Type.REMOVED) {
                file.delete()
            } else {
                file.writeText(gson.toJson(change.document.data.values), Charsets.UTF_8)
            }
        }
    }
}
