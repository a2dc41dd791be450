/*
 * Says whom a freeze applies to. Person and AtHomeTarget have names; NoneTarget and
 * UnspecifiedTarget keep the default empty display name.
 */
package app.freeze

import android.content.res.Resources
import com.plumewifi.plume.R

sealed class FreezeTarget(val hasName: Boolean) {
  open fun getDisplayName(resources: Resources): String = ""

  data class Person(val name: String) : FreezeTarget(hasName = true) {
    override fun getDisplayName(resources: Resources) = name
  }

  object AtHomeTarget : FreezeTarget(hasName = true) {
    override fun getDisplayName(resources: Resources) = resources.getString(R.string.at_home)
  }

  object NoneTarget : FreezeTarget(hasName = false)

  object UnspecifiedTarget : FreezeTarget(hasName = false)
}
