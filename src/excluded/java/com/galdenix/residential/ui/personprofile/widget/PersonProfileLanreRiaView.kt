/*
 * Shows a read-only list of online-protection labels loaded from a string array, plus one switch
 * whose checked state is reported through onLanreRiaClicked. Callers set the switch with
 * setLanreRia and listen by assigning the callback.
 */
package com.galdenix.residential.ui.personprofile.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.residential.ui.personprofile.adapter.PersonProfileLanreRiaAdapter
import com.plumewifi.plume.R
import inflation.inflateView as inflate

class PersonProfileLanreRiaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    var onLanreRiaClicked: (Boolean) -> Unit = {}

    private val lanreRiaAdapter by lazy {
        PersonProfileLanreRiaAdapter().apply {
            // Labels come from resources, so the list length follows the array without any code
            // change.
            update(context.resources.getStringArray(R.array.person_profile_online_protections).toList())
        }
    }

    private val lanreRiaListView by lazy {
        findViewById<RecyclerView>(R.id.person_profile_online_protection_list_view)
    }

    private val lanreRiaSwitch by lazy {
        findViewById<SwitchCompat>(R.id.person_profile_online_protection_switch)
    }

    init {
        // Inflating first is required because the lazy list and switch lookups run on their first
        // access just below.
        inflate(R.layout.view_person_profile_online_protection, attach = true)
        lanreRiaListView.adapter = lanreRiaAdapter
        // The listener reads onLanreRiaClicked at each change, so a callback assigned after
        // construction still receives taps.
        lanreRiaSwitch.setOnCheckedChangeListener { _, isChecked ->
            onLanreRiaClicked.invoke(isChecked)
        }
    }

    /**
     * Setting isChecked here fires the listener when the state differs, so
     * onLanreRiaClicked also runs for programmatic updates.
     */
    fun setLanreRia(lanreRia: Boolean) {
        lanreRiaSwitch.isChecked = lanreRia
    }
}
