/*
 * Robolectric tests of GlideHelper and GlideRequestOptions. The first checks that every with*
 * entry point gives a request manager for each kind of host, that cache locations sit under the
 * app cache directory, and that the Glide singleton can be torn down and put back. The second
 * checks that argument-free presets are shared instances, while chained changes and
 * argument-taking factories produce new objects.
 */
package cn.zaldenix.jiufenban.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GlideTest {

    @Test
    public void helperGivesAppRequestManagersCacheDirsAndGlide() {
        Application app = RuntimeEnvironment.getApplication();
        // FragmentActivity offers both platform and support fragment managers. commitNow attaches
        // each fragment at once, since Glide refuses a request manager for a fragment that is not
        // attached.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "platform").commitNow();
        android.support.v4.app.Fragment supportFragment = new android.support.v4.app.Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(supportFragment, "support").commitNow();

        assertNotNull(GlideHelper.withContext(app));
        assertNotNull(GlideHelper.withActivity(Robolectric.buildActivity(android.app.Activity.class).setup().get()));
        assertNotNull(GlideHelper.withFragmentActivity(activity));
        assertNotNull(GlideHelper.withFragment(fragment));
        assertNotNull(GlideHelper.withSupportFragment(supportFragment));
        assertNotNull(GlideHelper.withView(activity.getWindow().getDecorView()));
        // getCacheFile is only checked to sit directly in the cache directory, while
        // getCacheFileNamed must be exactly cacheDir/photos.
        assertEquals(app.getCacheDir(), GlideHelper.getCacheFile(app).getParentFile());
        assertEquals(new File(app.getCacheDir(), "photos"), GlideHelper.getCacheFileNamed(app, "photos"));

        Glide glide = GlideHelper.getGlide(app);
        assertSame(glide, GlideHelper.getGlide(app));
        // tearDownGlide drops the singleton so that the next getGlide builds a new one; setGlide
        // then makes the first instance the singleton again.
        GlideHelper.tearDownGlide();
        assertNotSame(glide, GlideHelper.getGlide(app));
        GlideHelper.setGlide(glide);
        assertSame(glide, GlideHelper.getGlide(app));
    }

    @Test
    public void optionsPresetsStayAndFactoriesBuildNewOnes() {
        assertSame(GlideRequestOptions.fitCenterOptionsOf(), GlideRequestOptions.fitCenterOptionsOf());
        assertSame(GlideRequestOptions.centerInsideOptionsOf(), GlideRequestOptions.centerInsideOptionsOf());
        assertSame(GlideRequestOptions.circleCropOptionsOf(), GlideRequestOptions.circleCropOptionsOf());
        assertSame(GlideRequestOptions.noTransformOptionsOf(), GlideRequestOptions.noTransformOptionsOf());
        assertSame(GlideRequestOptions.noAnimationOptionsOf(), GlideRequestOptions.noAnimationOptionsOf());
        GlideRequestOptions preset = GlideRequestOptions.centerCropOptionsOf();
        assertSame(preset, GlideRequestOptions.centerCropOptionsOf());

        // Each chained call must copy the shared preset and leave it unchanged, which is why
        // preset still has a size multiplier of 1 afterwards.
        GlideRequestOptions changed = preset.sizeMultiplier(0.5f).override(10, 20).dontAnimate();

        assertNotSame(preset, changed);
        assertEquals(1f, preset.getSizeMultiplier(), 0f);
        assertEquals(0.5f, changed.getSizeMultiplier(), 0f);
        assertEquals(20, changed.getOverrideHeight());
        // The preset's center crop carries over into the copy, so a transformation is still set.
        assertTrue(changed.isTransformationSet());
        // Factories that take arguments build a new object on every call, unlike the argument-free
        // presets above.
        assertNotSame(GlideRequestOptions.sizeMultiplierOf(0.5f), GlideRequestOptions.sizeMultiplierOf(0.5f));
        assertEquals(0.25f, GlideRequestOptions.sizeMultiplierOf(0.25f).getSizeMultiplier(), 0f);
        assertEquals(30, GlideRequestOptions.overrideSizeOf(30, 40).getOverrideWidth());
        assertFalse(GlideRequestOptions.skipMemoryOf(true).isMemoryCacheable());
        // timeoutOf stores its value under HttpGlideUrlLoader.TIMEOUT, Glide's option for the HTTP
        // timeout in milliseconds.
        assertEquals(300, (int) GlideRequestOptions.timeoutOf(300).getOptions()
                .get(com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.TIMEOUT));
    }
}
