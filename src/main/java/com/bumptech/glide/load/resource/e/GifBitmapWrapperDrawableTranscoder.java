package com.bumptech.glide.load.resource.e;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.load.resource.d.GifBitmapWrapper;

/**
 * Transcodes a {@link GifBitmapWrapper} into whichever resource it wraps, transcoding a bitmap first.
 */
public class GifBitmapWrapperDrawableTranscoder implements c<GifBitmapWrapper, com.bumptech.glide.load.resource.a.b> {
    private final c<Bitmap, j> a;

    public GifBitmapWrapperDrawableTranscoder(c<Bitmap, j> bitmapDrawableTranscoder) {
        this.a = bitmapDrawableTranscoder;
    }

    @Override
    public com.bumptech.glide.load.engine.j<com.bumptech.glide.load.resource.a.b> a(com.bumptech.glide.load.engine.j<GifBitmapWrapper> bitmap) {
        final GifBitmapWrapper bitmapWrap = bitmap.b();
        final com.bumptech.glide.load.engine.j<Bitmap> bitmapResource = bitmapWrap.getBitmapResource();
        final com.bumptech.glide.load.engine.j result;
        // Only bitmaps are transcoded; a gif resource is returned unchanged as the result.
        if (bitmapResource != null) {
            result = a.a(bitmapResource);
        } else {
            // The gif resource is returned through the raw type, so it is used directly as the
            // drawable result.
            result = bitmapWrap.getGifResource();
        }
        return result;
    }

    @Override
    public String a() {
        // The id is a fixed string, so it does not change with the wrapped bitmap transcoder.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
