package personrepository

import person.domain.ProfilePicture

/** The stock profile pictures a person can be given (implemented by ProfilePictureDataRepository). */
interface ProfilePictureRepository {
    fun getProfilePictures(): List<ProfilePicture>
}
