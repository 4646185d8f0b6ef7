package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.j;

import java.io.OutputStream;

/**
 * An {@link com.bumptech.glide.load.e} that can write either {@link GifBitmapWrapper GifBitmapWrappers}
 * containing {@link Bitmap Bitmaps} or containing {@link com.bumptech.glide.load.resource.c.b
 * gifs}.
 */
public class d implements com.bumptech.glide.load.e<GifBitmapWrapper> {
    private final com.bumptech.glide.load.e<Bitmap> bitmapEncoder;
    private final com.bumptech.glide.load.e<com.bumptech.glide.load.resource.c.b> gifEncoder;
    private String c;

    public d(com.bumptech.glide.load.e<Bitmap> bitmapEncoder,
            com.bumptech.glide.load.e<com.bumptech.glide.load.resource.c.b> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public String a() {
        if (c == null) {
            // The id is built once and cached, with the bitmap encoder id first, then the gif id.
            c = bitmapEncoder.a() + gifEncoder.a();
        }

        return c;
    }

    @Override
    public boolean a(j<GifBitmapWrapper> gifBitmapRes, OutputStream os) {
        final GifBitmapWrapper gifBitmap = gifBitmapRes.b();
        boolean result;
        final j<Bitmap> bitmapResource = gifBitmap.getBitmapResource();
        // A wrapper holds exactly one resource, so a null bitmap means the gif encoder gets the
        // gif resource.
        if (bitmapResource != null) {
            result = bitmapEncoder.a(bitmapResource, os);
        } else {
            result = gifEncoder.a(gifBitmap.getGifResource(), os);
        }
        return result;
    }
}
