/*
 * Persists sessions in a SharedPreferences file named by a fixed prefix plus a suffix built from
 * context, user id and api key. Each session is stored as its JSON string under its session id,
 * and the current_open_session key names the session that is still unsealed. saveSession writes
 * the entry and then sets or clears that marker, loadOpenSession follows the marker to parse a
 * Session, and deleteSession removes the entry and the marker if it pointed to that entry. Every
 * write goes through an editor committed with apply().
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.StringUtils
import json.FormParams
import org.json.JSONException

class SessionStorage(context: Context, userId: String?, apiKey: String?) : SessionStorageApi {
    private val sharedPreferences: SharedPreferences

    override fun saveSession(session: Session) {
        val sessionId: String = session.sessionId.toString()
        val sessionJson: FormParams = session.forJsonPut()
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Puts the current time in seconds as end_time when the JSON has none, so even an unsealed
        // session is stored with the time of the save.
        setEndTimeIfMissing(sessionJson)
        editor.putString(sessionId, sessionJson.toString())

        // Is session open?
        if (!session.isSealed) {
            editor.putString(CURRENT_OPEN_SESSION, sessionId)
        } else {
            // If the session is closed, clear the open session marker if it
            // points to this session.
            if (sharedPreferences.getString(CURRENT_OPEN_SESSION, "").equals(sessionId)) {
                editor.remove(CURRENT_OPEN_SESSION)
            }
        }
        editor.apply()
    }

    private fun setEndTimeIfMissing(jsonObject: FormParams) {
        if (!jsonObject.has("end_time")) {
            try {
                jsonObject.put("end_time", DateTimeUtils.nowInSecondsPrecise())
            } catch (e: JSONException) {
                brazelog(BrazeLogger.Priority.E, e) { "Failed to add end time to session JSON." }
            }
        }
    }

    override fun loadOpenSession(): Session? {
        if (!sharedPreferences.contains(CURRENT_OPEN_SESSION)) {
            brazelog { "No open session found in storage." }
            return null
        }
        return try {
            // An absent entry gives an empty string, which is handed to FormParams; only a
            // JSONException from parsing is caught and turned into null.
            val sessionId = sharedPreferences.getString(CURRENT_OPEN_SESSION, "")
            val sessionString = sharedPreferences.getString(sessionId, "") ?: ""
            val sessionJson: FormParams = FormParams(sessionString)
            Session(sessionJson)
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to parse stored open session." }
            null
        }
    }

    override fun deleteSession(sessionId: String) {
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.remove(sessionId)
        // The default is null, so when no marker is stored it never matches and only the session
        // entry is removed.
        if (sessionId == sharedPreferences.getString(CURRENT_OPEN_SESSION, null)) {
            editor.remove(CURRENT_OPEN_SESSION)
        }
        editor.apply()
    }

    companion object {
        private const val SHARED_PREFERENCES_FILE = "com.appboy.storage.session_storage"
        private const val CURRENT_OPEN_SESSION = "current_open_session"
    }

    init {
        sharedPreferences = context.getSharedPreferences(
            SHARED_PREFERENCES_FILE + StringUtils.getCacheFileSuffix(context, userId, apiKey),
            Context.MODE_PRIVATE
        )
    }
}
