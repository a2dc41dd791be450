package securityevent

import com.galdenix.wifi.presentation.torrenix.ProtectedEventListViewModel

/** Tells that an event of the work (flex) network can't be approved from the home's list. */
object FlexDisapprovedCommand : ProtectedEventListViewModel.Error()
