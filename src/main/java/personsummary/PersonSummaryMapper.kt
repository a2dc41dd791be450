/*
 * Maps a person presentation model to a DataSource row with an avatar and a relative timestamp.
 */
package personsummary

import app.auth.mapping.AvatarStatePresentationToUiMapper
import app.common.mapper2.UiMapper
import devicestate.PersonItemPresentationModel
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import datasource.DataSource

class PersonSummaryMapper(
    val personAvatarMapper: AvatarStatePresentationToUiMapper,
    val timestampMapper: TimeStampRelativeUiMapper
) : UiMapper<PersonItemPresentationModel, DataSource>() {
    /**
     * The title keeps only the first space-separated word, so "Sam Lee" gives "Sam" and an empty
     * name gives an empty title. imageResource is null for custom avatars, while imageUrl always
     * gets imageId.
     */
    override fun mapInput(input: PersonItemPresentationModel): DataSource =
        personAvatarMapper.map(input.personImageUrl).run {
            DataSource(
                title = input.name.split(" ").first(),
                imageUrl = imageId,
                timestamp = timestampMapper.formatSafely(input.timestamp),
                imageResource = if (isCustom) null else imageResId,
                id = input.id
            )
        }
}
