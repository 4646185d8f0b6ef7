package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link com.bumptech.glide.load.d} that decodes {@link
 * GifBitmapWrapper GifBitmapWrappers} from {@link com.bumptech.glide.load.b.g} sources.
 */
public class GifBitmapWrapperResourceDecoder implements com.bumptech.glide.load.d<com.bumptech.glide.load.b.g, GifBitmapWrapper> {
    private static final ImageTypeParser a = new ImageTypeParser();
    private static final BufferedStreamFactory b = new BufferedStreamFactory();

    private final com.bumptech.glide.load.d<com.bumptech.glide.load.b.g, Bitmap> bitmapDecoder;
    private final com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder;
    private final com.bumptech.glide.load.engine.a.c bitmapPool;
    private final ImageTypeParser f;
    private final BufferedStreamFactory streamFactory;
    private String h;

    public GifBitmapWrapperResourceDecoder(com.bumptech.glide.load.d<com.bumptech.glide.load.b.g, Bitmap> streamBitmapDecoder,
            com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.c.b> streamGifDecoder, com.bumptech.glide.load.engine.a.c bitmapPool) {
        this(streamBitmapDecoder, streamGifDecoder, bitmapPool, a,
                b);
    }

    GifBitmapWrapperResourceDecoder(com.bumptech.glide.load.d<com.bumptech.glide.load.b.g, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder, com.bumptech.glide.load.engine.a.c bitmapPool,
            ImageTypeParser imageTypeParser, BufferedStreamFactory streamFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.f = imageTypeParser;
        this.streamFactory = streamFactory;
    }

    @Override
    public j<GifBitmapWrapper> a(com.bumptech.glide.load.b.g source, int width, int height) throws IOException {
    // The buffer is borrowed from a shared pool and returned in the finally block, so a failing
    // decode still gives it back.
    com.bumptech.glide.i.a pool = com.bumptech.glide.i.a.a();
    byte[] tempBytes = pool.b();
    GifBitmapWrapper wrapper;
    try {
        wrapper = a(source, width, height, tempBytes);
    } finally {
        pool.a(tempBytes);
    }
    // A null wrapper means neither decoder produced a resource, and the caller gets null rather
    // than an empty resource.
    return wrapper != null ? new com.bumptech.glide.load.resource.d.b(wrapper) : null;
}

    // Sources with a stream are checked for gifs first; the others go straight to the bitmap decoder.
    private GifBitmapWrapper a(com.bumptech.glide.load.b.g source, int width, int height, byte[] bytes)
            throws IOException {
        final GifBitmapWrapper result;
        // Sources with a null stream skip the type check, since there is nothing to peek at.
        if (source.a() != null) {
            result = b(source, width, height, bytes);
        } else {
            result = b(source, width, height);
        }
        return result;
    }

    // A gif with a single frame is wrapped as the bitmap of that frame.
    private GifBitmapWrapper a(InputStream is, int width, int height) throws IOException {
        final j<com.bumptech.glide.load.resource.c.b> gifResource = gifDecoder.a(is, width, height);
        GifBitmapWrapper result = null;
        // A null gif resource leaves the result null, so the caller falls back to the bitmap
        // decoder.
        if (gifResource != null) {
            final com.bumptech.glide.load.resource.c.b gifData = gifResource.b();
            // A gif with one frame, or none, is wrapped as the bitmap of that frame rather than as
            // a gif.
            if (gifData.e() > 1) {
                result = new GifBitmapWrapper(null, gifResource);
            } else {
                com.bumptech.glide.load.resource.bitmap.c bitmapResource =
                        new com.bumptech.glide.load.resource.bitmap.c(gifData.b(), bitmapPool);
                result = new GifBitmapWrapper(bitmapResource, null);
            }
        }
        return result;
    }

    private GifBitmapWrapper b(com.bumptech.glide.load.b.g source, int width, int height)
    throws IOException {
  j<Bitmap> bitmapResource = bitmapDecoder.a(source, width, height);
  return bitmapResource != null ? new GifBitmapWrapper(bitmapResource, null /*gifResource*/) : null;
}

    // Peeks at the header to pick the gif decoder, falling back to the bitmap decoder.
    private GifBitmapWrapper b(com.bumptech.glide.load.b.g source, int width, int height, byte[] bytes)
            throws IOException {
        // The stream is buffered in the pooled byte array so the header can be read and then
        // rewound.
        final InputStream bis = streamFactory.a(source.a(), bytes);
        // The mark must cover every byte the header parser reads, or reset will fail; this allows
        // up to 2048 bytes.
        bis.mark(2048);
        final ImageHeaderParser.ImageType type = f.a(bis);
        // Rewinding before decoding lets either decoder start from the first byte of the stream.
        bis.reset();
        GifBitmapWrapper result = null;
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = a(bis, width, height);
        }
        if (result == null) {
            // The buffered stream is reused here because the header bytes were already consumed
            // from the raw stream.
            result = b(new com.bumptech.glide.load.b.g(bis, source.b()), width, height);
        }
        return result;
    }

    @Override
    public String a() {
        // The id is built once from both decoder ids and then cached; the gif id comes first.
        if (h == null) {
            h = gifDecoder.a() + bitmapDecoder.a();
        }
        return h;
    }

    static class ImageTypeParser {
        public ImageHeaderParser.ImageType a(InputStream is) throws IOException {
            return new ImageHeaderParser(is).b();
        }
    }

    static class BufferedStreamFactory {
        public InputStream a(InputStream is, byte[] buffer) {
            return new RecyclableBufferedInputStream(is, buffer);
        }
    }
}
