/*
 * Navigation destination whose sole value is a DataContextPresentationModel, compared by value as
 * a data class.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

data class TorreNixSettingsPresentationDestination(
    val dataContext: DataContextPresentationModel
) : PresentationDestination
