/*
 * Makes a CollapsingAppBar's toolbar the activity's action bar and maps its navigation click to
 * navigateUp on the nearest NavController.
 */
package com.galdenix.common.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController

fun AppCompatActivity.setSupportActionBar(collapsingAppBar: CollapsingAppBar) {
    setSupportActionBar(collapsingAppBar.toolbar)
    collapsingAppBar.setNavigationOnClickListener {
        collapsingAppBar.findNavController().navigateUp()
    }
}
