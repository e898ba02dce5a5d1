/*
 * Shows a finished drawing for export with a scale slider, and wires the save and share buttons.
 * Two lazy holders read the bitmap binder and the background config from the launching intent. The
 * config is built from the bitmap's size when the intent carries none. setupViews draws the
 * preview as the background layered under the drawing, limits the slider so the scaled longest
 * side stays within 4096 pixels, and shows the resulting resolution. scaleBitmap uses the current
 * slider value and background color to render the output image.
 */
package com.velreza.pixelart.pages.export;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import background.BackgroundConfig;
import background.BackgroundLayer;

import base.BaseActivity;

import binder.BitmapBinder;

import com.google.android.material.slider.Slider;

import databinding.ActivityExportBinding;

import drawable.PixelBitmapDrawable;

import export.SaveClickListener;
import export.ShareClickListener;
import export.SliderChangeListener;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportActivity extends BaseActivity<ActivityExportBinding> {
    /**
     * Both are lazy, so getIntent is read on first use and not during construction.
     */
    public final Lazy exportBitmapHolder, bgConfigHolder;

    public ExportActivity() {
        final class ExportBitmapLoader extends Lambda implements Function0 {
            public ExportBitmapLoader() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Intent intent = getIntent();
                Bundle extras;
                IBinder binder;
                // A missing intent or missing extras gives no bitmap.
                if (intent == null || (extras = intent.getExtras()) == null) {
                    binder = null;
                } else {
                    binder = extras.getBinder("key_export_bitmap");
                }
                // A binder that is not a BitmapBinder, or none at all, is treated as no bitmap.
                return binder instanceof BitmapBinder ? (BitmapBinder) binder : null;
            }
        }
        exportBitmapHolder = LazyKt.lazy(new ExportBitmapLoader());
        final class BgConfigLoader extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                Intent intent = getIntent();
                Bundle extras;
                BackgroundConfig backgroundConfigParcelable;
                if (intent == null) {
                    backgroundConfigParcelable = null;
                } else {
                    extras = intent.getExtras();
                    backgroundConfigParcelable = extras == null ? null : (BackgroundConfig) extras.getParcelable("key_bg_config");
                }
                // With no config in the extras, a default is built from the bitmap's size; for
                // example, a 32×20 bitmap gives BackgroundConfig(0, 32, 20, 1, null), and 16 is
                // used for a side when there is no bitmap.
                if (backgroundConfigParcelable == null) {
                    BitmapBinder bitmapForWidth = getExportBitmap();
                    int width = (bitmapForWidth == null || bitmapForWidth.bitmap == null) ? 16 : bitmapForWidth.bitmap.getWidth();
                    BitmapBinder bitmapForHeight = getExportBitmap();
                    int height = (bitmapForHeight == null || bitmapForHeight.bitmap == null) ? 16 : bitmapForHeight.bitmap.getHeight();
                    backgroundConfigParcelable = new BackgroundConfig(0, width, height, 1, null);
                }
                return backgroundConfigParcelable;
            }

            public BgConfigLoader() {
                super(0);
            }
        }

        bgConfigHolder = LazyKt.lazy(new BgConfigLoader());
    }

    public final Bitmap scaleBitmap(Bitmap bitmap) {
        float value = getBinding().sliderScale.getValue();
        // The products are truncated; a 16×16 bitmap at slider value 3 gives a 48×48 output.
        int width = (int) (bitmap.getWidth() * value);
        int height = (int) (bitmap.getHeight() * value);
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(scaledBitmap);
        int transColor = ((BackgroundConfig) bgConfigHolder.getValue()).color;
        // The background color fills the whole output first, so transparent pixels of the drawing
        // show it.
        scaledBitmap.eraseColor(transColor);
        // Save and restore keep the scale from applying to anything drawn on this canvas later.
        canvas.save();
        canvas.scale(value, value);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.restore();
        return scaledBitmap;
    }

    @Override
    public final ActivityExportBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflatedView = layoutInflater.inflate(com.velreza.pixelart.R.layout.activity_export, null, false);

        // viewID always holds the ID being looked up, so the exception below names the first
        // missing view.
        int viewID = com.velreza.pixelart.R.id.btn_export;

        View btnExport = ViewBindings.findChildViewById(inflatedView, com.velreza.pixelart.R.id.btn_export);
        if (btnExport != null) {
            Button exportButton = (Button) btnExport;
            viewID = com.velreza.pixelart.R.id.btn_share;

            View btnShareView = ViewBindings.findChildViewById(inflatedView, com.velreza.pixelart.R.id.btn_share);
            if (btnShareView != null) {
                Button shareButton = (Button) btnShareView;
                viewID = com.velreza.pixelart.R.id.iv_preview;

                View ivPreviewView = ViewBindings.findChildViewById(inflatedView, com.velreza.pixelart.R.id.iv_preview);
                if (ivPreviewView != null) {
                    ImageView imageView = (ImageView) ivPreviewView;
                    viewID = com.velreza.pixelart.R.id.slider_scale;

                    View sliderScale = ViewBindings.findChildViewById(inflatedView, com.velreza.pixelart.R.id.slider_scale);
                    if (sliderScale != null) {
                        Slider slider = (Slider) sliderScale;
                        viewID = com.velreza.pixelart.R.id.tv_ratio;

                        View tvRatio = ViewBindings.findChildViewById(inflatedView, com.velreza.pixelart.R.id.tv_ratio);
                        if (tvRatio != null) {
                            TextView textView = (TextView) tvRatio;
                            ConstraintLayout layout = (ConstraintLayout) inflatedView;
                            return new ActivityExportBinding(layout, exportButton, shareButton, imageView, slider, textView);
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing from the inflated layout.
        String resourceName = inflatedView.getResources().getResourceName(viewID);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {

        super.setupViews();

        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, the title and up button are skipped and the rest still runs.
        if (actionBar != null) {

            int exportShare = com.velreza.pixelart.R.string.pixel_export_share;
            String title = getString(exportShare);

            actionBar.setTitle(title);

            boolean homeAsUp = true;
            actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        ActivityExportBinding binding = getBinding();
        Bitmap bitmap = null;
        BitmapBinder exportBitmap = getExportBitmap();

        boolean hasExportBitmap = (exportBitmap != null);
        if (hasExportBitmap) {
            ImageView preview = binding.ivPreview;
            Bitmap exportedBitmap = exportBitmap.bitmap;
            if (exportedBitmap != null) {
                // The preview is set only when a bitmap is present; otherwise the ImageView keeps
                // its layout content.
                BackgroundLayer backgroundLayer = new BackgroundLayer((BackgroundConfig) bgConfigHolder.getValue());
                PixelBitmapDrawable pixelBitmapDrawable = new PixelBitmapDrawable(exportedBitmap);
                // The background is a layer under the drawing, so it is scaled with it and shows
                // only behind its pixels.
                preview.setImageDrawable(new LayerDrawable(new Drawable[]{backgroundLayer, pixelBitmapDrawable}));
            }
        }

        Slider slider = binding.sliderScale;
        // The lazy holder returns the same binder as before, so this reads the same bitmap.
        BitmapBinder sliderBitmap = getExportBitmap();

        if (sliderBitmap != null) {
            bitmap = sliderBitmap.bitmap;
        }

        if (bitmap != null) {
            // For a 100×40 bitmap, 4096 / 100 = 40.96 floors to 40, so the slider runs from 1 to
            // 40. For a side over 4096 the ratio floors to 0 and is raised to 1.
            int maxPixels = 4096;
            float maxPixelsF = maxPixels;

            float height = bitmap.getHeight();
            float longestSide = bitmap.getWidth();


            // longestSide ends up as the longer of the two sides.
            if (longestSide > height) {
                longestSide = bitmap.getWidth();
            } else {
                longestSide = bitmap.getHeight();
            }
            float resolution = maxPixelsF / longestSide;

            int maxScale = Math.max((int) Math.floor(resolution), 1);
            slider.setValueFrom(1f);
            slider.setValueTo(maxScale);

            SliderChangeListener sliderChangeListener = new SliderChangeListener(this, bitmap);
            slider.addOnChangeListener(sliderChangeListener);
            // Shows the resolution for the slider's starting value before the user moves it.
            int value = (int) slider.getValue();
            updateResolutionText(value, bitmap);
        }
    }

    public final BitmapBinder getExportBitmap() {
        return (BitmapBinder) exportBitmapHolder.getValue();
    }

    /**
     * The label is followed directly by the size; for example, a 16×16 bitmap at scale 3 adds
     * 48×48.
     */
    public final void updateResolutionText(int scale, Bitmap bitmap) {
        ActivityExportBinding binding;
        String label = getString(com.velreza.pixelart.R.string.pixel_export_resolution);

        StringBuilder sb = new StringBuilder(label);
        int width = bitmap.getWidth() * scale;
        sb.append(width);

        char timesSign = '×';

        sb.append(timesSign);

        int height = bitmap.getHeight() * scale;
        sb.append(height);

        String resolutionText = sb.toString();

        binding = getBinding();

        TextView tvRatio = binding.tvRatio;
        tvRatio.setText(resolutionText);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // True is returned for every item; only the home (up) item finishes the activity.
        int itemId = menuItem.getItemId();

        switch (itemId) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public final void setListeners() {
        ActivityExportBinding binding = getBinding();
        // Each button gets a listener holding this activity, so the listener can use its bitmap
        // and slider.
        SaveClickListener clickListener = new SaveClickListener(this);
        Button exportButton = binding.btnExport;
        exportButton.setOnClickListener(clickListener);

        ShareClickListener shareListener = new ShareClickListener(this);
        Button shareButton = binding.btnShare;
        shareButton.setOnClickListener(shareListener);
    }

}
