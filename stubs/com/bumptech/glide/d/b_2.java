package com.bumptech.glide.d;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Adapter for the shrunk name of Glide's DecodeFormat, which it wraps.
 */
public final class b_2 {

    public final DecodeFormat format;

    public b_2(DecodeFormat format) {
        this.format = format;
    }
}
