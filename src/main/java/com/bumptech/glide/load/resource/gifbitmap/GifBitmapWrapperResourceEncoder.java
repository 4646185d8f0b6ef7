/*
 * Writes a GifBitmapWrapper to an OutputStream by passing whichever resource it holds to the
 * matching encoder and returning that encoder's success flag.
 */
package com.bumptech.glide.load.resource.gifbitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.OutputStream;

/**
 * An {@link ResourceEncoder} that can write either {@link GifBitmapWrapper GifBitmapWrappers}
 * containing {@link Bitmap Bitmaps} or containing {@link GifDrawable
 * gifs}.
 */
public class GifBitmapWrapperResourceEncoder implements ResourceEncoder<GifBitmapWrapper> {
    private final ResourceEncoder<Bitmap> bitmapEncoder;
    private final ResourceEncoder<GifDrawable> gifEncoder;
    /**
     * Cached concatenation of the bitmap and gif encoder ids, built on the first getId call.
     */
    private String id;

    public GifBitmapWrapperResourceEncoder(ResourceEncoder<Bitmap> bitmapEncoder,
            ResourceEncoder<GifDrawable> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public String getId() {
        if (id == null) {
            id = bitmapEncoder.getId() + gifEncoder.getId();
        }

        return id;
    }

    @Override
    public boolean encode(Resource<GifBitmapWrapper> gifBitmapRes, OutputStream os) {
        final GifBitmapWrapper gifBitmap = gifBitmapRes.get();
        boolean result;
        final Resource<Bitmap> bitmapResource = gifBitmap.getBitmapResource();
        // GifBitmapWrapper's constructor rejects a wrapper with both resources set or neither, so
        // when there is no bitmap resource the gif resource is the one that is set.
        if (bitmapResource != null) {
            result = bitmapEncoder.encode(bitmapResource, os);
        } else {
            result = gifEncoder.encode(gifBitmap.getGifResource(), os);
        }
        return result;
    }
}
