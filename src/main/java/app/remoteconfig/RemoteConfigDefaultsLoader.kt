/*
 * Loads default values for the remote config instance as one AppVersionReportTask step. report()
 * gets the lazily supplied config and applies settings built from an untouched builder. It then
 * calls the ids provider's perform(), reads the entry elements of the XML resource into a string
 * map, turns that map into a JSON-backed map and passes it to setDefaultsAsync. None of the
 * returned tasks is awaited, so report returns before the settings or defaults are applied.
 */
package app.remoteconfig

import android.content.res.Resources
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigFetcher
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfigSettings
import com.plumewifi.plume.R
import dagger.Lazy
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import tasks.AppVersionReportTask
import java.io.IOException
import java.util.HashMap

class RemoteConfigDefaultsLoader(
    private val lazyFirebaseRemoteConfig: Lazy<RemoteConfigFetcher>,
    private val defaultValuesIdProvider: RemoteConfigDefaultsIdProvider
) : AppVersionReportTask {

    override fun report() {
        // run makes the config the receiver, so the unqualified async calls below go to it. The
        // return in the JSON catch leaves report itself.
        lazyFirebaseRemoteConfig.get().run {
            // No setters are called on the builder, so the settings carry only the builder's own
            // defaults.
            val configSettingsBuilder =
                RemoteConfigSettings.Builder()
            val configSettings =
                RemoteConfigSettings(configSettingsBuilder)

            // Settings are requested before the defaults, and this task is not waited on.
            setConfigSettingsAsync(configSettings)
            defaultValuesIdProvider.perform()
            // Collects the key/value entries of the defaults XML resource
            val defaultsMap: MutableMap<String, String> = HashMap<String, String>()
            // Any parse failure is only logged. Entries collected before it stay in the map and
            // are still applied below.
            try {
                val resources: Resources? = FirebaseApp.getInstance().applicationContext.getResources()
                // With no resources the map stays empty, and setDefaultsAsync is still called with
                // that empty map.
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.")
                } else {
                    val xmlParser = resources.getXml(R.xml.remote_config_defaults)
                    try {
                        var currentEntryKey: String? = null
                        var currentEntryValue: String? = null
                        var currentKey: String? = null
                        var eventType = xmlParser.eventType
                        // Walks the parser events until event 1. currentKey holds the name of the
                        // tag whose text is read next.
                        while (eventType != 1) {
                            if (eventType == 2) {
                                currentKey = xmlParser.name
                            } else if (eventType == 3) {
                                // A finished entry is stored only when both key and value text
                                // were seen, and a later entry with the same key replaces the
                                // earlier one. For example,
                                // <entry><key>a</key><value>1</value></entry> gives a→"1".
                                if (xmlParser.name == "entry") {
                                    if (currentEntryKey != null && currentEntryValue != null) {
                                        defaultsMap.put(currentEntryKey, currentEntryValue)
                                    } else {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                                    }
                                    // Clearing both fields keeps a key or value from one entry out
                                    // of the next.
                                    currentEntryKey = null
                                    currentEntryValue = null
                                }
                                // Because this resets on every closing tag, text that follows a
                                // closing tag is never assigned.
                                currentKey = null
                            } else if (eventType == 4 && currentKey != null) {
                                when (currentKey) {
                                    "key" -> currentEntryKey = xmlParser.text
                                    "value" -> currentEntryValue = xmlParser.text
                                    else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                                }
                            }
                            eventType = xmlParser.next()
                        }
                    } finally {
                        // Closes the parser even when parsing throws.
                        xmlParser.close()
                    }
                }
            } catch (xmlPullParserException: XmlPullParserException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xmlPullParserException)
            } catch (ioException: IOException) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ioException)
            }
            val container: Map<String, Any>
            container = try {
                // The round trip through JSONObject yields the Map<String, Any> that
                // setDefaultsAsync takes. The parsed strings stay strings.
                val containerBuilder = JSONObject(defaultsMap as Map<*, *>)
                containerBuilder.keys().asSequence().associateWith(containerBuilder::get)
            } catch (exception: JSONException) {
                // On this failure no defaults are set, the task built on the next line is
                // discarded and report returns.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception)
                Tasks.forResult<Void>(null)
                return
            }
            // The chained task only maps success to an empty Void result, and nothing waits for
            // it.
            setDefaultsAsync(container).onSuccessTask(FirebaseExecutors.directExecutor()) { Tasks.forResult<Void>(null) }
        }
    }
}
