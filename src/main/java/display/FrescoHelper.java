/*
 * Configures the view's drawee hierarchy first (images, scale type, rounding, border). Then it
 * builds a new image request and sets a new controller on the view. The old controller is handed
 * to the builder so Fresco can reuse it instead of creating another per load.
 */
package display;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads a head picture into a Fresco view: placeholder and failure images, a circle or rounded
 * corners (radius in px) with an optional border, decoded at the view's size when it is known,
 * and the caller's listener on the controller.
 */
public class FrescoHelper {

    public static void loadHead(Context context, SimpleDraweeView view, Uri uri, int width, int height,
                                Drawable placeholder, Drawable failure, boolean asCircle, int radius,
                                int borderWidth, int borderColor, ScalingUtils.ScaleType scaleType,
                                ControllerListener listener) {
        // With no view there is nothing to load into; the call returns quietly.
        if (view == null) return;
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // A null drawable leaves the hierarchy's existing placeholder or failure image in place.
        if (placeholder != null) hierarchy.setPlaceholderImage(placeholder, scaleType);
        if (failure != null) hierarchy.setFailureImage(failure, scaleType);
        hierarchy.setActualImageScaleType(scaleType);
        // asCircle ignores radius; with asCircle false and radius 0 the corners stay square.
        RoundingParams rounding = asCircle ? RoundingParams.asCircle() : RoundingParams.fromCornersRadius(radius);
        // Only a positive width adds a border; otherwise borderColor is ignored.
        if (borderWidth > 0) rounding.setBorder(borderColor, borderWidth);
        hierarchy.setRoundingParams(rounding);

        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        // Both sides must be positive; for example 0 by 120 skips ResizeOptions and the image
        // decodes at its full size.
        if (width > 0 && height > 0) request.setResizeOptions(new ResizeOptions(width, height));
        ImageRequest imageRequest = request.build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(view.getController())
                .setControllerListener(listener)
                .build();
        // Setting the controller starts the load.
        view.setController(controller);
    }
}
