/*
 * Row holder that decodes the art's main layer file into a downsampled bitmap and shows it in the
 * row's image view. It first reads only the image bounds, then picks a power-of-two sample size
 * that fits the requested size, then decodes the pixels. Any failure leaves the view empty.
 */
package ui.pixel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import app.pixelart.data.PixelArtWrap;

import databinding.ItemPixelBinding;

import drawable.PixelBitmapDrawable;

import kotlin.jvm.internal.Intrinsics;

public final class PixelViewHolder extends RecyclerView.ViewHolder {

    public final ItemPixelBinding binding;

    public PixelViewHolder(ItemPixelBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public final void loadThumbnail(PixelArtWrap pixelArt, int maxWidth, int maxHeight) {
        try {
            String mainLayerPath = pixelArt.mainLayerPath;

            Bitmap bitmap = null;
            // A blank or whitespace-only path leaves bitmap null, which the check below turns into
            // an exception.
            if (!StringUtils.isSpace(mainLayerPath)) {
                // We don't decode the entire image, we just get the size of the bitmap first `inJustDecodeBounds`
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(mainLayerPath, options);
                int imageHeight = options.outHeight;
                int imageWidth = options.outWidth;
                int inSampleSize = 1;

                // The following is for calculating `inSampleSize` -- how much the bitmap can be scaled down.
                while (imageHeight > maxHeight || imageWidth > maxWidth) {
                    // Halves both sides until each fits. For example, 1000x800 into 300x300 gives
                    // 500x400, then 250x200, so inSampleSize is 4. An unreadable file reports -1
                    // sizes and stays at 1.
                    inSampleSize <<= 1;
                    imageWidth >>= 1;
                    imageHeight >>= 1;
                }

                options.inSampleSize = inSampleSize;

                // decode the sampled bitmap from file
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(mainLayerPath, options);
            }
            // A failed decode yields null here, and the thrown exception is caught below.
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            binding.ivPixel.setImageDrawable(new PixelBitmapDrawable(bitmap));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure clears the image, so a reused row does not keep showing the previous
            // art.
            binding.ivPixel.setImageBitmap(null);
        }
    }

}
