package com.bumptech.glide.d;

import com.bumptech.glide.load.Key;

/**
 * Adapter for the shrunk name of Glide's Key.
 */
public interface h_2 extends Key {
}
