package com.bumptech.glide.d;

import com.bumptech.glide.load.Option;

/**
 * Adapter for the shrunk name of Glide's Option, which it wraps.
 */
public final class j<T> {

    public final Option<T> option;

    public j(Option<T> option) {
        this.option = option;
    }
}
