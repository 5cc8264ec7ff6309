package com.bumptech.glide.d.d.a;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Adapter for the shrunk name of Glide's DownsampleStrategy, which it wraps.
 */
public final class n {

    public final DownsampleStrategy strategy;

    public n(DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}
