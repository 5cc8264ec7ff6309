/*
 * Shrinks an image file in two stages. compressBitmap first decodes only the header to learn the
 * size. It then decodes with the largest power-of-two sample that still covers the target, and
 * scales exactly to the target only when needed. compressFile writes that bitmap to path through
 * the platform encoder, creating parent folders first.
 */
package image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decodes an image sampled down, scales it to fit the bounds keeping its aspect ratio (never
 * enlarging it), and writes it.
 */
class BitmapCompressor {

    private BitmapCompressor() {
    }

    static File compressFile(File imageFile, int maxWidth, int maxHeight,
                             Bitmap.CompressFormat compressFormat, int quality, String path) throws IOException {
        Bitmap bitmap = compressBitmap(imageFile, maxWidth, maxHeight);
        File file = new File(path);
        File folder = file.getParentFile();
        // mkdirs returns false when the folder already exists, so isDirectory is checked first to
        // keep an existing folder from counting as a failure.
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot make " + folder);
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(compressFormat, quality, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }

    static Bitmap compressBitmap(File imageFile, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + imageFile);
        }
        // scale is the smaller fit ratio, capped at 1. For example, 4000x3000 into 1000x1000 gives
        // min(0.25, 0.333) = 0.25, so the target is 1000x750.
        float scale = Math.min(1f, Math.min((float) maxWidth / options.outWidth,
                (float) maxHeight / options.outHeight));
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still covers the target. For 4000x3000
        // and 1000x750 it stops at 4, giving exactly 1000x750, so the size check below returns the
        // bitmap without a second scale.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap sampled = BitmapFactory.decodeFile(imageFile.getPath(), options);
        if (sampled == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        if (sampled.getWidth() == width && sampled.getHeight() == height) {
            return sampled;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, width, height, true);
        sampled.recycle();
        return scaled;
    }
}
