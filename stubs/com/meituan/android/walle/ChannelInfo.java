package com.meituan.android.walle;

/**
 * Stand-in for the install-channel reader's result: getChannel() is the channel.
 */
public final class ChannelInfo {

    /**
     * Walle's ChannelInfo also carries a map of extra info; this stub keeps only the channel.
     */
    private final String channel;

    ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
