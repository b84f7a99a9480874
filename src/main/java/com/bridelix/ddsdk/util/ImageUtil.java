/*
 * Loads images into Fresco SimpleDraweeView widgets, either from a URL with success and failure
 * reported to an optional listener, or from an app resource ID.
 */
package com.bridelix.ddsdk.util;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class ImageUtil {

    public static void load(SimpleDraweeView imgView, String url, ImageLoaderListener listener) {
        // Fits the whole image inside the view, keeping its aspect ratio, renders progressive
        // JPEGs as they arrive and plays animations once loaded.
        imgView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        imgView.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build())
                .setAutoPlayAnimations(true)//设置加载图片完成后是否可以直接自动播放
                .setControllerListener(new BaseControllerListener<ImageInfo>() {

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // A final image without info is reported as a failure; listener may be
                        // null in every callback.
                        if (imageInfo == null) {
                            if (listener != null) listener.onLoadFailed();
                            return;
                        }
                        if (listener != null) listener.onLoadSuccess();
                    }

                    // Partial progressive frames are ignored, so the listener hears only of the
                    // final result.
                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (listener != null) listener.onLoadFailed();
                    }

                })
                .build());
    }

    public static void loadMipmap(SimpleDraweeView imgView, int resId) {
        imgView.setImageURI("res://mipmap/" + resId);
    }

    public static void loadDrawable(SimpleDraweeView imgView, int resId) {
        imgView.setImageURI("res://drawable/" + resId);
    }

    public interface ImageLoaderListener {
        void onLoadSuccess();

        void onLoadFailed();
    }
}
