/*
 * Checks ImageCompressor against real encoded files. setUp writes a blank 2000×1500 JPEG and a
 * 100×80 PNG into the app's files dir before every test. Each test then runs them through the
 * file, bitmap and async calls. Written results are checked by decoding only their headers, so
 * format and size are compared without loading pixels. The expected sizes show that the default
 * bounds shrink the 4:3 photo to 612×459. They also show that the default output is JPEG in the
 * cache dir's images folder.
 */
package image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Real JPEG and PNG: Robolectric's native graphics (java.io opened in surefire's argLine). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;
    private File icon;

    @Before
    public void setUp() throws IOException {
        photo = image("photo.jpg", 2000, 1500, Bitmap.CompressFormat.JPEG);
        icon = image("icon.png", 100, 80, Bitmap.CompressFormat.PNG);
    }

    private File image(String name, int width, int height, Bitmap.CompressFormat format) throws IOException {
        File file = new File(app.getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // Only the size and format are checked later, so a bitmap with no drawn pixels is enough,
        // and the fixed quality only affects file size.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        out.close();
        return file;
    }

    private static void assertImage(File file, String mimeType, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and fills only the out
        // fields, so an unreadable file would leave outMimeType null and outWidth -1, and the
        // asserts below would fail.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        assertEquals(mimeType, bounds.outMimeType);
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    @Test
    public void compressesToFilesWithinTheBounds() throws IOException {
        File cached = new ImageCompressor(app).compressToCache(photo);
        assertEquals(new File(app.getCacheDir(), "images/photo.jpg"), cached);
        // 612×459 keeps the photo's 4:3 ratio: 612/2000 = 0.306, and 1500 × 0.306 = 459.
        assertImage(cached, "image/jpeg", 612, 459);

        File folder = new File(app.getCacheDir(), "small");
        File named = new ImageCompressor(app).setMaxWidth(50).setMaxHeight(50).setQuality(100)
                .setCompressFormat(Bitmap.CompressFormat.PNG).setCacheDir(folder.getPath())
                .compressToFile(photo, "named.png");
        assertEquals(new File(folder, "named.png"), named);
        // With both bounds at 50, the wider side sets the scale, 50/2000 = 0.025, and 1500 × 0.025
        // = 37.5, which comes out as 38.
        assertImage(named, "image/png", 50, 38);

        // The icon already fits the default bounds, so it keeps 100×80, but it is re-encoded in
        // the default JPEG format even though the target name ends in .png.
        assertImage(new ImageCompressor(app).compressToFile(icon, "icon.png"), "image/jpeg", 100, 80);
    }

    @Test
    public void compressesToBitmapsWritingNothing() throws IOException {
        File folder = new File(app.getCacheDir(), "unused");
        Bitmap bitmap = new ImageCompressor(app).setCacheDir(folder.getPath()).compressToBitmap(photo);

        assertEquals(612, bitmap.getWidth());
        assertEquals(459, bitmap.getHeight());
        // compressToBitmap must not create the configured cache folder, since it returns pixels
        // and writes no file.
        assertFalse(folder.exists());
    }

    @Test
    public void asyncCallsEmitTheSyncResultOrTheIOException() throws IOException {
        ImageCompressor compressor = new ImageCompressor(app);
        // Compressing the same photo again gives the same target, images/photo.jpg, so the sync
        // and async results compare equal.
        assertEquals(compressor.compressToCache(photo), compressor.compressToCacheAsync(photo).blockingFirst());
        assertEquals(new File(app.getCacheDir(), "images/a.jpg"), compressor.compressToFileAsync(photo, "a.jpg").blockingFirst());
        assertEquals(612, compressor.compressToBitmapAsync(photo).blockingFirst().getWidth());

        File missing = new File(app.getFilesDir(), "missing.jpg");
        try {
            compressor.compressToCache(missing);
            fail();
        } catch (IOException expected) {
            // no such image
        }
        // The async forms don't throw; a failed read reaches the subscriber as an IOException
        // error, checked through the test observer.
        compressor.compressToFileAsync(missing, "b.jpg").test().assertError(IOException.class);
        compressor.compressToBitmapAsync(missing).test().assertError(IOException.class);
    }
}
