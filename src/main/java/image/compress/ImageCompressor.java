/*
 * Compresses image files by passing its settings to BitmapCompressor: a maximum of 612 x 816 by
 * default, JPEG, quality 80, and an "images" folder under the context cache directory. The setters
 * return this for chaining and affect only compressions started after they are called. The
 * synchronous methods throw IOException. The async variants wrap them in Flowable.defer, so the
 * work runs on subscription and an IOException arrives as onError.
 */
package image.compress;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Flowable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * ImageCompressor
 * 压缩
 */
public class ImageCompressor {

    private int maxWidth = 612;    // 图片最大宽度
    private int maxHeight = 816;   // 图片最大高度
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    /**
     * Output folder path; the output file name is joined to it with File.separator.
     */
    private String cacheDir;

    public ImageCompressor(Context context) {
        // Gives "<cache dir>/images".
        cacheDir = context.getCacheDir().getPath() + File.separator + "images";
    }

    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public File compressToCache(File imageFile) throws IOException {
        // The output keeps the input's name, so two inputs with the same name map to the same
        // output path.
        return compressToFile(imageFile, imageFile.getName());
    }

    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        // The output path is cacheDir + separator + compressedFileName, e.g. "photo.jpg" becomes
        // "<cacheDir>/photo.jpg".
        return BitmapCompressor.compressFile(imageFile, maxWidth, maxHeight,
                compressFormat, quality, cacheDir + File.separator + compressedFileName);
    }

    public Bitmap compressToBitmap(File imageFile) throws IOException {
        // Passes only the width and height limits; format, quality and cacheDir are not used here.
        return BitmapCompressor.compressBitmap(imageFile, maxWidth, maxHeight);
    }

    /**
     * 异步压缩图片并返回压缩后的文件,以原始文件名保存到缓存目录
     *
     * @param imageFile 待压缩图片文件
     */
    public Flowable<File> compressToCacheAsync(final File imageFile) {
        return compressToFileAsync(imageFile, imageFile.getName());
    }

    /**
     * 异步压缩图片并返回压缩后的文件
     *
     * @param imageFile 待压缩图片文件
     */
    public Flowable<File> compressToFileAsync(final File imageFile, final String compressedFileName) {
        // Nothing runs until subscription, and each new subscription compresses again with the
        // settings current at that time.
        return Flowable.defer(new Callable() {
            @Override
            public Object call() throws Exception {
                return compressOnWorker();
            }

            // An IOException is caught and handed to Flowable.error instead of being thrown. Any
            // other exception propagates out of call().
            public Flowable<File> compressOnWorker() {
                try {
                    return Flowable.just(compressToFile(imageFile, compressedFileName));
                } catch (IOException e) {
                    return Flowable.error(e);
                }
            }
        });
    }

    /**
     * 异步压缩图片并返回压缩后的位图
     *
     * @param imageFile 待压缩图片文件
     */
    public Flowable<Bitmap> compressToBitmapAsync(final File imageFile) {
        // Works like compressToFileAsync but emits the Bitmap from compressToBitmap; an
        // IOException is delivered through Flowable.error.
        return Flowable.defer(new Callable() {
            @Override
            public Object call() throws Exception {
                return compressOnWorker();
            }

            public Flowable<Bitmap> compressOnWorker() {
                try {
                    return Flowable.just(compressToBitmap(imageFile));
                } catch (IOException e) {
                    return Flowable.error(e);
                }
            }
        });
    }
}
