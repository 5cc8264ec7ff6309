package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * Stand-in for the install-channel reader: getChannelInfo(Context) reads the channel that release
 * packaging writes into the installed APK, as an entry of its APK signing block holding JSON with
 * "channel", and gives null where the APK has none.
 */
public final class WalleChannelReader {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        try {
            RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r");
            try {
                long centralDirectory = centralDirectoryOffset(apk);
                ByteBuffer footer = read(apk, centralDirectory - 24, 24);
                if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, UTF_8))) {
                    return null;
                }
                long blockSize = footer.getLong(0);
                ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
                while (pairs.remaining() >= 12) {
                    byte[] value = new byte[(int) pairs.getLong() - 4];
                    // The pair's id is read and dropped, so the first entry whose value parses as
                    // JSON with "channel" wins; Walle reads only its own channel entry id.
                    pairs.getInt();
                    pairs.get(value);
                    try {
                        String channel = new JSONObject(new String(value, UTF_8)).optString("channel", null);
                        if (channel != null) {
                            return new ChannelInfo(channel);
                        }
                    } catch (JSONException notChannel) {
                        // another entry of the block, such as the signature
                    }
                }
            } finally {
                apk.close();
            }
        } catch (IOException | RuntimeException unreadable) {
            // no APK, or one without a signing block
        }
        return null;
    }

    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        int tail = (int) Math.min(apk.length(), 22 + 0xffff);
        ByteBuffer end = read(apk, apk.length() - tail, tail);
        for (int p = tail - 22; p >= 0; p--) {
            if (end.getInt(p) == 0x06054b50) {
                return end.getInt(p + 16) & 0xffffffffL;
            }
        }
        throw new IOException("not a zip file");
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
