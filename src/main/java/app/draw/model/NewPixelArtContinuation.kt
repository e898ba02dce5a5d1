/*
 * Creates a blank pixel art on the IO dispatcher: one frame holding one layer, saved as a
 * transparent PNG, plus an encrypted JSON detail file listing frame and layer ids. The store then
 * gets the new row, and newPixelArtState receives the art or null. NewPixelArtContinuation holds
 * the width and height and runs that creation when invoked as a suspend block.
 */
package app.draw.model

import android.graphics.Bitmap
import app.pixelart.crypto.CipherConfig
import app.pixelart.data.Frame
import app.pixelart.data.Layer
import app.pixelart.data.PixelArt
import app.pixelart.files.getDetailPath
import app.pixelart.files.getLayerPath
import app.support.ColorUtils
import util.CryptoUtil
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import kotlin.coroutines.Continuation

internal suspend fun PixelCacheViewModel.newPixelArt(width: Int, height: Int) {
    withContext(Dispatchers.IO) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val format: DateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")
        // The name's timestamp comes from a separate clock read from createTime, so the two can
        // differ by a few milliseconds.
        val dateString = format.format(Date(System.currentTimeMillis()))
        val name = "Untitled $dateString"
        val createTime = System.currentTimeMillis()
        val defaultLayer = Layer()
        val layers = listOf(defaultLayer)
        // Frame and art ids are hashes of a random UUID plus the current time, so two arts created
        // in the same millisecond still get distinct ids.
        val defaultPage = Frame(CryptoUtil.hash("frame_${UUID.randomUUID()}_${System.currentTimeMillis()}"), layers)
        val pages = listOf(defaultPage)
        val pixelArt = PixelArt(CryptoUtil.hash("id_${UUID.randomUUID()}_${System.currentTimeMillis()}"), name, createTime, createTime, ColorUtils.defaultColor(0))

        // The pixels live only in this PNG at the layer path; the detail file holds no pixel data.
        val bitmapSave = ImageUtils.save(bitmap, getLayerPath(pixelArt, defaultPage.id, defaultLayer.id), Bitmap.CompressFormat.PNG)
        var jsonSave = false
        val detailJson = JSONArray()
        // For the single frame this yields [{"id":frameId,"layers":[{"id":layerId}]}], which gives
        // the frame and layer order for locating the layer PNGs.
        pages.forEach { frame ->
            detailJson.put(
                JSONObject().apply {
                    put("id", frame.id)
                    put("layers", JSONArray().apply {
                        frame.layers.forEach{ layer ->
                            put(JSONObject().apply {
                                put("id", layer.id)
                            })
                        }
                    })
                }
            )
        }
        val detailString = detailJson.toString()
        // The detail bytes are encrypted (CryptoUtil.decryptAES with isEncrypt true) with CipherConfig.aesKey before they are written.
        val inputStream = CryptoUtil.decryptAES(detailString.toByteArray(), CipherConfig.aesKey, true).let {
            ByteArrayInputStream(it)
        }
        jsonSave = FileIOUtils.writeFileFromIS(FileUtils.getFileByPath(getDetailPath(pixelArt)), inputStream)

        // Exactly one value is published: the new art only if both files were written and the
        // store saves the row, otherwise null.
        if(jsonSave && bitmapSave) {
            // A null result from insert is taken to mean the row was not stored.
            if(store.db().insert(pixelArt) != null) {
                newPixelArtState.postValue(pixelArt)
            }
            else {
                newPixelArtState.postValue(null)
            }
        }
        else {
            newPixelArtState.postValue(null)
        }

    }
}

/**
 * The coroutine block the dialogs launch in the view model's scope (new NewPixelArtContinuation(w, h,
 * viewModel, null)): runs newPixelArt. The completion argument is not used.
 */
class NewPixelArtContinuation(
    private val width: Int,
    private val height: Int,
    private val viewModel: PixelCacheViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the work runs in newPixelArt's own IO context.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.newPixelArt(width, height)
}
