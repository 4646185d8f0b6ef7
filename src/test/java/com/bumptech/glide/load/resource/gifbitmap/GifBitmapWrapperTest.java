/*
 * Feeds images through a GifBitmapWrapperResourceDecoder built from real stream and
 * file-descriptor bitmap decoders and a GIF decoder, all sharing one BitmapPoolAdapter, and checks
 * which side of the wrapper each input lands on. The decoded wrappers then go through
 * GifBitmapWrapperResourceEncoder with recording sub-encoders, and through
 * GifBitmapWrapperDrawableTranscoder, to check that each sends a gif to its gif path and a still
 * image to its bitmap path. The GIF bytes are built in memory; only the PNG is read from disk.
 */
package com.bumptech.glide.load.resource.gifbitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource;
import com.bumptech.glide.load.resource.bitmap.ImageVideoBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.transcode.GifBitmapWrapperDrawableTranscoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifResourceDecoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class GifBitmapWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final BitmapPool pool = new BitmapPoolAdapter();
    private final GifBitmapWrapperResourceDecoder decoder = new GifBitmapWrapperResourceDecoder(
            new ImageVideoBitmapDecoder(new StreamBitmapDecoder(pool), new FileDescriptorBitmapDecoder(pool, DecodeFormat.DEFAULT)),
            new GifResourceDecoder(context, pool), pool);

    @Test
    public void animatedGifStaysAGifAndStillImagesBecomeBitmaps() throws Exception {
        GifBitmapWrapper gif = decode(gif(2));
        assertNull(gif.getBitmapResource());
        assertEquals(2, gif.getGifResource().get().getFrameCount());

        // A GIF with a single frame is not kept as a gif: it comes back as a bitmap 1 pixel wide,
        // matching the 1x1 image gif() builds.
        GifBitmapWrapper oneFrame = decode(gif(1));
        assertNull(oneFrame.getGifResource());
        assertEquals(1, oneFrame.getBitmapResource().get().getWidth());

        // The relative path resolves against the working directory, so the test must run from the
        // module root that holds src/main/res.
        GifBitmapWrapper png = decode(Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/ic_launcher.png")));
        assertNull(png.getGifResource());
        assertEquals(48, png.getBitmapResource().get().getWidth());
    }

    @Test
    public void encoderAndTranscoderHandEachToItsSide() throws Exception {
        final List<String> encoded = new ArrayList<>();
        // The bitmap recorder is passed first and the gif recorder second. getId() below returns
        // "bitmapgif", which shows the encoder joins the ids in that order. The list records which
        // sub-encoder each encode call reached.
        GifBitmapWrapperResourceEncoder encoder = new GifBitmapWrapperResourceEncoder(recorder("bitmap", encoded), recorder("gif", encoded));
        GifBitmapWrapperResource gif = new GifBitmapWrapperResource(decode(gif(2)));
        GifBitmapWrapperResource bitmap = new GifBitmapWrapperResource(decode(gif(1)));
        encoder.encode(gif, new ByteArrayOutputStream());
        encoder.encode(bitmap, new ByteArrayOutputStream());
        // The gif wrapper was encoded first, so "gif" leads, and each wrapper reached exactly one
        // sub-encoder.
        assertEquals("[gif, bitmap]", encoded.toString());
        assertEquals("bitmapgif", encoder.getId());

        GifBitmapWrapperDrawableTranscoder transcoder = new GifBitmapWrapperDrawableTranscoder(
                new ResourceTranscoder<Bitmap, GlideBitmapDrawable>() {
                    public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
                        return new GlideBitmapDrawableResource(new GlideBitmapDrawable(context.getResources(), toTranscode.get()), pool);
                    }

                    public String getId() {
                        return "bitmap";
                    }
                });
        // A gif wrapper comes back as its own gif resource, the same object. A still image is
        // wrapped through the anonymous transcoder, so the drawable holds the very Bitmap that was
        // decoded.
        assertSame(gif.get().getGifResource(), transcoder.transcode(gif));
        Resource<GlideDrawable> drawable = transcoder.transcode(bitmap);
        assertSame(bitmap.get().getBitmapResource().get(), ((GlideBitmapDrawable) drawable.get()).getBitmap());
    }

    private GifBitmapWrapper decode(byte[] bytes) throws Exception {
        // The stream is the only source given, since the file descriptor is null, and 100x100 is
        // the requested size. A null result fails here rather than as an NPE in the caller.
        Resource<GifBitmapWrapper> resource = decoder.decode(new ImageVideoWrapper(new ByteArrayInputStream(bytes), null), 100, 100);
        assertNotNull(resource);
        return resource.get();
    }

    /**
     * Builds a sub-encoder that writes nothing and reports success. On each call it appends its
     * name to the shared list, and it uses that same name as its id.
     */
    private static <T> ResourceEncoder<T> recorder(final String name, final List<String> encoded) {
        return new ResourceEncoder<T>() {
            public boolean encode(Resource<T> data, OutputStream os) {
                encoded.add(name);
                return true;
            }

            public String getId() {
                return name;
            }
        };
    }

    /** A 1x1 GIF89a with the given number of frames. */
    private static byte[] gif(int frames) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // These 19 bytes are the fixed start of the image, written once before any frame.
        out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}, 0, 19);
        for (int i = 0; i < frames; i++) {
            // Each pass appends the same 23-byte frame block, so gif(2) gives two frames and
            // gif(1) gives one.
            out.write(new byte[]{0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0,
                    0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0}, 0, 23);
        }
        // A single closing byte ends the stream after the last frame.
        out.write(0x3B);
        return out.toByteArray();
    }
}
