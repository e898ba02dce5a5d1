package com.velreza.pixelart.pages.draw

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.draw.model.DrawViewModel
import app.draw.model.initPixelArt
import app.draw.model.saveAndFinishPage
import app.pixelart.data.PixelArt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Loads the art into the model, in the screen's lifecycle scope. */
internal fun launchInitPixelArt(activity: DrawActivity, viewModel: DrawViewModel, pixelArt: PixelArt): Job =
    activity.lifecycleScope.launch { viewModel.initPixelArt(pixelArt) }

/** Saves the drawn layer and the art, in the screen's lifecycle scope. */
internal fun launchSaveAndFinishPage(activity: DrawActivity, viewModel: DrawViewModel, bitmap: Bitmap): Job =
    activity.lifecycleScope.launch { viewModel.saveAndFinishPage(bitmap) }
