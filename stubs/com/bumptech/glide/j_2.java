package com.bumptech.glide;

/**
 * Adapter for the shrunk name of Glide's Priority, which it wraps.
 */
public final class j_2 {

    public final Priority priority;

    public j_2(Priority priority) {
        this.priority = priority;
    }
}
