package validators

import android.content.res.Resources

/** Accepts text of at least [minimumCharacters] characters. */
class MinimumLengthValidator(resources: Resources, minimumCharacters: Int) :
    ResourceInputValidator(resources, minimumCharacters)
