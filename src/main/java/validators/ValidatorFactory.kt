package validators

import android.content.res.Resources

/** Holds the resources the field's validators take their messages from. */
class ValidatorFactory(val resources: Resources)
