package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.view

import eventmodel.ChildViewEvent

/** The digital security settings screen's renew-membership click, handed up to the activity. */
object RenewMembershipClicked : ChildViewEvent
