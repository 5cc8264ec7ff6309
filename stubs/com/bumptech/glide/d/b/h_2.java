package com.bumptech.glide.d.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter for the shrunk name of Glide's DiskCacheStrategy, which it wraps.
 */
public final class h_2 {

    public final DiskCacheStrategy strategy;

    public h_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
