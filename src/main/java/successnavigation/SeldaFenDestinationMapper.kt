package successnavigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import com.plumewifi.plume.R

/**
 * The advanced set-up success screen's destinations (SeldaFenSuccessFragment): its Next leads on to the zones
 * information screen (as the fragment says), opened on the fragment's own navigation controller; every
 * presentation destination goes to the global mapper.
 */
class SeldaFenDestinationMapper(
    private val globalDestinationMapper: DestinationMapper,
    private val fragment: Fragment
) : DestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavigationDestination =
        globalDestinationMapper.map(presentationDestination)

    fun navigateToSetupZonesInformationScreen() {
        NavHostFragment.findNavController(fragment).navigate(R.id.setupZonesInformationFragment)
    }
}
