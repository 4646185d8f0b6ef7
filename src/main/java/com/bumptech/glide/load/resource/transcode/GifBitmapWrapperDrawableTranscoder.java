/*
 * Turns a GifBitmapWrapper into a GlideDrawable resource: a wrapped bitmap goes through the
 * supplied bitmap transcoder, and a wrapped gif resource is returned itself.
 */
package com.bumptech.glide.load.resource.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

/**
 * Transcodes a {@link GifBitmapWrapper} into whichever resource it wraps, transcoding a bitmap first.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GlideDrawable> {
    private final ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableResourceTranscoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableTranscoder) {
        this.bitmapDrawableResourceTranscoder = bitmapDrawableTranscoder;
    }

    @Override
    public Resource<GlideDrawable> transcode(Resource<GifBitmapWrapper> bitmap) {
        final GifBitmapWrapper bitmapWrap = bitmap.get();
        final Resource<Bitmap> bitmapResource = bitmapWrap.getBitmapResource();
        // Declared as a raw Resource so that both the transcoded bitmap drawable resource and the
        // Resource<GifDrawable> can be assigned to it and returned as Resource<GlideDrawable>.
        final Resource result;
        if (bitmapResource != null) {
            result = bitmapDrawableResourceTranscoder.transcode(bitmapResource);
        } else {
            result = bitmapWrap.getGifResource();
        }
        return result;
    }

    @Override
    public String getId() {
        // A fixed string, so this id does not depend on the bitmap transcoder it wraps.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
