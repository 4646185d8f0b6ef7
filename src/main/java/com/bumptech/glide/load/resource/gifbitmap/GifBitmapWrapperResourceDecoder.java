/*
 * Decodes an ImageVideoWrapper into a GifBitmapWrapper that holds either a gif or a bitmap. The
 * public decode borrows a byte array from ByteArrayPool and hands it to the private decode. A
 * source with a stream goes to decodeStream, which buffers the stream in that array and reads the
 * header to choose a decoder. It falls back to the bitmap decoder when the header is not GIF or
 * the gif decoder returns null.
 */
package com.bumptech.glide.load.resource.gifbitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link ResourceDecoder} that decodes {@link
 * GifBitmapWrapper GifBitmapWrappers} from {@link ImageVideoWrapper} sources.
 */
public class GifBitmapWrapperResourceDecoder implements ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> {
    /**
     * Both defaults are shared by every instance; neither nested class has fields, so sharing them
     * carries no state between decodes.
     */
    private static final ImageTypeParser DEFAULT_PARSER = new ImageTypeParser();
    private static final BufferedStreamFactory DEFAULT_STREAM_FACTORY = new BufferedStreamFactory();

    private final ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder;
    private final ResourceDecoder<InputStream, GifDrawable> gifDecoder;
    private final BitmapPool bitmapPool;
    private final ImageTypeParser parser;
    private final BufferedStreamFactory streamFactory;
    /**
     * Built lazily by getId from the two decoder ids and reused afterwards.
     */
    private String id;

    public GifBitmapWrapperResourceDecoder(ResourceDecoder<ImageVideoWrapper, Bitmap> streamBitmapDecoder,
            ResourceDecoder<InputStream, GifDrawable> streamGifDecoder, BitmapPool bitmapPool) {
        this(streamBitmapDecoder, streamGifDecoder, bitmapPool, DEFAULT_PARSER,
                DEFAULT_STREAM_FACTORY);
    }

    /**
     * Package-private constructor that lets the header parser and buffered stream factory replace
     * the defaults.
     */
    GifBitmapWrapperResourceDecoder(ResourceDecoder<ImageVideoWrapper, Bitmap> bitmapDecoder,
            ResourceDecoder<InputStream, GifDrawable> gifDecoder, BitmapPool bitmapPool,
            ImageTypeParser imageTypeParser, BufferedStreamFactory streamFactory) {
        this.bitmapDecoder = bitmapDecoder;
        this.gifDecoder = gifDecoder;
        this.bitmapPool = bitmapPool;
        this.parser = imageTypeParser;
        this.streamFactory = streamFactory;
    }

    @Override
    public Resource<GifBitmapWrapper> decode(ImageVideoWrapper source, int width, int height) throws IOException {
    ByteArrayPool pool = ByteArrayPool.get();
    byte[] tempBytes = pool.getBytes();
    GifBitmapWrapper wrapper;
    try {
        wrapper = decode(source, width, height, tempBytes);
    } finally {
        // Released in finally so the pooled array goes back to the pool even when a decoder
        // throws.
        pool.releaseBytes(tempBytes);
    }
    // A null wrapper means no decoder produced a resource; it becomes a null result because
    // GifBitmapWrapper's constructor rejects two nulls.
    return wrapper != null ? new GifBitmapWrapperResource(wrapper) : null;
}

    // Sources with a stream are checked for gifs first; the others go straight to the bitmap decoder.
    private GifBitmapWrapper decode(ImageVideoWrapper source, int width, int height, byte[] bytes)
            throws IOException {
        final GifBitmapWrapper result;
        if (source.getStream() != null) {
            result = decodeStream(source, width, height, bytes);
        } else {
            result = decodeBitmapWrapper(source, width, height);
        }
        return result;
    }

    // A gif with a single frame is wrapped as the bitmap of that frame.
    private GifBitmapWrapper decodeGifWrapper(InputStream is, int width, int height) throws IOException {
        final Resource<GifDrawable> gifResource = gifDecoder.decode(is, width, height);
        GifBitmapWrapper result = null;
        if (gifResource != null) {
            final GifDrawable gifData = gifResource.get();
            // Only a frame count above one keeps the gif resource; counts of 1 and 0 both take the
            // bitmap branch.
            if (gifData.getFrameCount() > 1) {
                result = new GifBitmapWrapper(null, gifResource);
            } else {
                // The first frame goes into a new BitmapResource tied to the shared bitmap pool,
                // and gifResource is not kept in the wrapper.
                BitmapResource bitmapResource =
                        new BitmapResource(gifData.getFirstFrame(), bitmapPool);
                result = new GifBitmapWrapper(bitmapResource, null);
            }
        }
        return result;
    }

    private GifBitmapWrapper decodeBitmapWrapper(ImageVideoWrapper source, int width, int height)
    throws IOException {
  Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height);
  return bitmapResource != null ? new GifBitmapWrapper(bitmapResource, null /*gifResource*/) : null;
}

    // Peeks at the header to pick the gif decoder, falling back to the bitmap decoder.
    private GifBitmapWrapper decodeStream(ImageVideoWrapper source, int width, int height, byte[] bytes)
            throws IOException {
        final InputStream bis = streamFactory.build(source.getStream(), bytes);
        // Under the InputStream contract, reading more than 2048 bytes after mark may invalidate
        // it, so reset depends on the header parse staying within that limit.
        bis.mark(2048);
        final ImageHeaderParser.ImageType type = parser.parse(bis);
        // Rewinds so whichever decoder runs next reads from the first byte, header included.
        bis.reset();
        GifBitmapWrapper result = null;
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = decodeGifWrapper(bis, width, height);
        }
        // Reached for a non-GIF header such as PNG, or when decodeGifWrapper returned null; the
        // buffered stream is passed on with the source's file descriptor.
        if (result == null) {
            result = decodeBitmapWrapper(new ImageVideoWrapper(bis, source.getFileDescriptor()), width, height);
        }
        return result;
    }

    @Override
    public String getId() {
        if (id == null) {
            // The gif decoder id comes first here, while the encoder joins its bitmap id first.
            id = gifDecoder.getId() + bitmapDecoder.getId();
        }
        return id;
    }

    static class ImageTypeParser {
        public ImageHeaderParser.ImageType parse(InputStream is) throws IOException {
            return new ImageHeaderParser(is).getType();
        }
    }

    static class BufferedStreamFactory {
        public InputStream build(InputStream is, byte[] buffer) {
            return new RecyclableBufferedInputStream(is, buffer);
        }
    }
}
