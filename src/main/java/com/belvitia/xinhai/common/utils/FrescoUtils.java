package com.belvitia.xinhai.common.utils;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.belvitia.xinhai.common.basic.BasicApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class FrescoUtils {

    /** the side of a small icon (ZhuegoMainNavigation shows them at 47dp) */
    private static final float SMALL_DP = 47f;

    private FrescoUtils() {
    }

    /**
     * The Fresco Uri of an app drawable: res://package/id.
     */
    public static Uri parseDrawable(@DrawableRes int id) {
        // Fresco's res scheme takes the package name and the numeric resource id.
        return Uri.parse("res://" + BasicApplication.getApplication().getPackageName() + "/" + id);
    }

    /**
     * A controller that decodes the image (a GIF plays) at icon size.
     */
    public static DraweeController smallGifRequest(String url) {
        // dp to px, rounded: at density 3.0, 47*3+0.5 = 141.5 gives 141.
        int size = (int) (SMALL_DP * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // A null url becomes an empty Uri instead of a NullPointerException in Uri.parse;
        // ResizeOptions decodes the image down to about icon size to save memory.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url))
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
    }
}
