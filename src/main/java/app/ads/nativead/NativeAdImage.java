/*
 * Exposes one image URI as a native ad image with scale fixed at 1.0, so callers load the picture
 * from the URI.
 */
package app.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public final Uri uri;
    public final double scale;

    public NativeAdImage(Uri uri) {
        this.uri = uri;
        scale = 1.0;
    }

    @Override
    public final Drawable getDrawable() {
        // No drawable is held, so this always returns null and getUri is the only image source.
        return null;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final double getScale() {
        return scale;
    }
}
