package com.bumptech.glide.load.resource.gifbitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A container for an {@link Bitmap} or an {@link GifDrawable}, only one of which
 * can be set at a time.
 */
public class GifBitmapWrapper {

  private final Resource<Bitmap> bitmapResource;
  private final Resource<GifDrawable> gifResource;

  /**
   * Exactly one of the two resources must be non-null; passing both or neither throws
   * IllegalArgumentException.
   */
  public GifBitmapWrapper(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
    if (bitmapResource != null && gifResource != null) {
      throw new IllegalArgumentException("Can only contain either a bitmap resource or a gif"
          + " resource, not both");
    }
    if (bitmapResource == null && gifResource == null) {
      throw new IllegalArgumentException("Must contain either a bitmap resource or a gif"
          + " resource");
    }
    this.bitmapResource = bitmapResource;
    this.gifResource = gifResource;
  }

  /**
   * Returns the size of whichever resource is wrapped.
   */
  public int getSize() {
    // The constructor ensures that when the bitmap is null, the gif is set, so the else branch
    // never sees a null resource.
    if (bitmapResource != null) {
      return bitmapResource.getSize();
    } else {
      return gifResource.getSize();
    }
  }

  /**
   * Returns the underlying {@link Bitmap} {@link Resource} if one exists, or null
   * otherwise.
   */
  public Resource<Bitmap> getBitmapResource() {
    return bitmapResource;
  }

  /**
   * Returns the underlying {@link GifDrawable} {@link Resource} if one exists, or null
   * otherwise.
   */
  public Resource<GifDrawable> getGifResource() {
    return gifResource;
  }
}
