package uimapper

import androidx.annotation.DrawableRes
import app.common.mapper2.UiMapper
import app.phase.Mode
import com.plumewifi.plume.R

/**
 * The advanced set-up success screen's picture for the pod type picked earlier (SeldaFenSuccessFragment shows
 * [AdvancedSetupSuccessUiModel.imageResId]): the pod with its power cable (ModeB, as the connect-the-pieces
 * pages tell it) or without.
 */
class AdvancedSetupSuccessPresentationToUiMapper : UiMapper<Mode, AdvancedSetupSuccessPresentationToUiMapper.AdvancedSetupSuccessUiModel>() {

    class AdvancedSetupSuccessUiModel(@DrawableRes val imageResId: Int)

    override fun mapInput(input: Mode): AdvancedSetupSuccessUiModel = AdvancedSetupSuccessUiModel(
        if (input is Mode.ModeB) R.drawable.ic_connect_aon_to_modem else R.drawable.ic_connect_pieces_modem_to_node
    )
}
