/*
 * Inflates a layout that holds a switch and a list, fills the list from a string array resource,
 * and passes switch changes to a callback. The adapter and both views are lazy, but init forces
 * all three right after inflation. Owners push state in with setLanreRia and listen through
 * onLanreRiaClicked.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.torrenix.mironex.ui.personprofile.adapter.PersonProfileLanreRiaAdapter
import com.plumewifi.plume.R
import inflation.inflateView

class PersonProfileLanreRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    /**
     * Fires for every checked change, including ones made through setLanreRia, so callers
     * receive their own programmatic updates back.
     */
    var onLanreRiaClicked: (Boolean) -> Unit = {}

    /**
     * The items are read once, when init forces this value, so the list content comes only from
     * the resource array.
     */
    private val lanreRiaAdapter = lazy {
        PersonProfileLanreRiaAdapter().apply {
            val items = context.resources.getStringArray(R.array.person_profile_online_protections).toList()
            setItems(items)
        }
    }

    private val lanreRiaListView = lazy {
        findViewById<RecyclerView>(R.id.person_profile_online_protection_list_view)
    }

    private val lanreRiaSwitch = lazy {
        findViewById<SwitchCompat>(R.id.person_profile_online_protection_switch)
    }

    init {
        inflateView(R.layout.view_person_profile_online_protection, true)
        // These lookups must run after inflateView; before it, findViewById would find no child
        // and this call would fail.
        lanreRiaListView.value.adapter = lanreRiaAdapter.value
        lanreRiaSwitch.value.setOnCheckedChangeListener { _, isChecked ->
            onLanreRiaClicked.invoke(isChecked)
        }
    }

    /**
     * CompoundButton only notifies its listener when the checked state actually changes, so
     * passing the current value does not trigger onLanreRiaClicked.
     */
    fun setLanreRia(isEnabled: Boolean) {
        lanreRiaSwitch.value.isChecked = isEnabled
    }

    companion object {
        /**
         * Zero passes no default style attribute to ConstraintLayout.
         */
        private const val DEFAULT_STYLE = 0
    }
}
