package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.j;

/**
 * A container for an {@link Bitmap} or an {@link com.bumptech.glide.load.resource.c.b}, only one of which
 * can be set at a time.
 */
public class GifBitmapWrapper {

  private final j<Bitmap> bitmapResource;
  private final j<com.bumptech.glide.load.resource.c.b> gifResource;

  /**
   * Exactly one of the two resources must be non-null; passing both or neither throws
   * IllegalArgumentException.
   */
  public GifBitmapWrapper(j<Bitmap> bitmapResource, j<com.bumptech.glide.load.resource.c.b> gifResource) {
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
      return bitmapResource.c();
    } else {
      return gifResource.c();
    }
  }

  /**
   * Returns the underlying {@link Bitmap} {@link j} if one exists, or null
   * otherwise.
   */
  public j<Bitmap> getBitmapResource() {
    return bitmapResource;
  }

  /**
   * Returns the underlying {@link com.bumptech.glide.load.resource.c.b} {@link j} if one exists, or null
   * otherwise.
   */
  public j<com.bumptech.glide.load.resource.c.b> getGifResource() {
    return gifResource;
  }
}
