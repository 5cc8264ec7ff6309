package com.bumptech.glide.d;

import com.bumptech.glide.load.Transformation;

/**
 * Adapter for the shrunk name of Glide's Transformation.
 */
public interface n<T> extends Transformation<T> {
}
