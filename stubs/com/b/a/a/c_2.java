package com.b.a.a;

/**
 * Stand-in for the install-channel reader's result: a() is the channel.
 */
public final class c_2 {

    private final String channel;

    c_2(String channel) {
        this.channel = channel;
    }

    public String a() {
        return channel;
    }
}
