/*
 * RequestOptions subclass whose chainable methods keep the GlideRequestOptions type. Each override
 * calls the superclass method and casts its result. The cast holds because RequestOptions returns
 * either this or a clone of it, and a clone keeps the runtime class. The static *Of factories each
 * start a new instance and apply one option. The six no-argument presets are built on first call,
 * auto-cloned, and cached in static fields, so every caller shares one object per preset. Because
 * auto-clone is enabled on them, chaining more options onto a preset produces a copy and leaves
 * the cached one as it is.
 */
package cn.zaldenix.jiufenban.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    /**
     * Each preset field is null until its *OptionsOf method first runs, and then holds the same
     * instance for the life of the class.
     */
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions noTransformOptions;
    private static GlideRequestOptions noAnimationOptions;

    /**
     * Non-preset factories build a new instance on every call, so the caller may change the result
     * without affecting anyone else.
     */
    @CheckResult
    public static GlideRequestOptions sizeMultiplierOf(float sizeMultiplier) {
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    public static GlideRequestOptions diskCacheStrategyOf(DiskCacheStrategy strategy) {
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    public static GlideRequestOptions priorityOf(Priority priority) {
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    public static GlideRequestOptions placeholderOf(Drawable placeholder) {
        return new GlideRequestOptions().placeholder(placeholder);
    }

    /**
     * Takes a resource id and calls the int overload, whereas placeholderOf takes a Drawable;
     * errorResOf and errorOf differ in the same way.
     */
    @CheckResult
    public static GlideRequestOptions placeholderResOf(int resourceId) {
        return new GlideRequestOptions().placeholder(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions errorOf(Drawable drawable) {
        return new GlideRequestOptions().error(drawable);
    }

    @CheckResult
    public static GlideRequestOptions errorResOf(int resourceId) {
        return new GlideRequestOptions().error(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions skipMemoryOf(boolean skip) {
        return new GlideRequestOptions().skipMemoryCache(skip);
    }

    /**
     * Sets width and height separately; sizeOf passes a single value used for both, e.g.
     * sizeOf(200) asks for 200 x 200.
     */
    @CheckResult
    public static GlideRequestOptions overrideSizeOf(int width, int height) {
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    public static GlideRequestOptions sizeOf(int size) {
        return new GlideRequestOptions().override(size);
    }

    /**
     * The key becomes part of the cache key, so a changed key makes Glide treat the result as a
     * different entry.
     */
    @CheckResult
    public static GlideRequestOptions signatureOf(Key key) {
        return new GlideRequestOptions().signature(key);
    }

    @CheckResult
    public static GlideRequestOptions fitCenterOptionsOf() {
        if (fitCenterOptions == null) {
            // autoClone() is always applied last, before the preset is cached. The other presets below
            // follow the same pattern.
            fitCenterOptions = new GlideRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    public static GlideRequestOptions centerInsideOptionsOf() {
        // Built and cached on the first call; later calls return the same auto-cloned object.
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    public static GlideRequestOptions centerCropOptionsOf() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    public static GlideRequestOptions circleCropOptionsOf() {
        // Same lazy build as the presets above: the first call creates and caches it, later calls
        // share it.
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    /**
     * Applies a Bitmap transformation to a new instance rather than to a shared preset.
     */
    @CheckResult
    public static GlideRequestOptions transformOf(Transformation<Bitmap> transformation) {
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    public static GlideRequestOptions noTransformOptionsOf() {
        // dontTransform clears any transformations, so this preset shows the image as decoded.
        if (noTransformOptions == null) {
            noTransformOptions = new GlideRequestOptions().dontTransform().autoClone();
        }
        return noTransformOptions;
    }

    /**
     * The type parameter ties the value to the option's type, so a value of the wrong type fails
     * to compile.
     */
    @CheckResult
    public static <T> GlideRequestOptions optionOf(Option<T> option, T value) {
        return new GlideRequestOptions().set(option, value);
    }

    @CheckResult
    public static GlideRequestOptions resourceClassOf(Class<?> clazz) {
        // Chooses the resource class the request decodes into.
        return new GlideRequestOptions().decode(clazz);
    }

    @CheckResult
    public static GlideRequestOptions decodeFormatOf(DecodeFormat format) {
        return new GlideRequestOptions().format(format);
    }

    @CheckResult
    public static GlideRequestOptions frameOf(long value) {
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    public static GlideRequestOptions downsampleOf(DownsampleStrategy strategy) {
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    public static GlideRequestOptions timeoutOf(int timeout) {
        return new GlideRequestOptions().timeout(timeout);
    }

    @CheckResult
    public static GlideRequestOptions encodeQualityOf(int quality) {
        // Quality for the encoded output; use it together with compressFormatOf, which picks the
        // format.
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    public static GlideRequestOptions compressFormatOf(Bitmap.CompressFormat compressFormat) {
        return new GlideRequestOptions().encodeFormat(compressFormat);
    }

    @CheckResult
    public static GlideRequestOptions noAnimationOptionsOf() {
        if (noAnimationOptions == null) {
            // Cached like the other presets; dontAnimate turns off the transition when the
            // resource is shown.
            noAnimationOptions = new GlideRequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    /**
     * The overrides below are declared final and only narrow the return type; behaviour comes
     * entirely from RequestOptions.
     */
    @Override
    @CheckResult
    public final GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions useAnimationPool(boolean value) {
        return (GlideRequestOptions) super.useAnimationPool(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions placeholder(int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions fallback(Drawable drawable) {
        return (GlideRequestOptions) super.fallback(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions fallback(int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions error(Drawable drawable) {
        return (GlideRequestOptions) super.error(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions error(int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions theme(Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions override(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // Object.clone keeps the runtime class, so the cast to GlideRequestOptions holds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    public final <T> GlideRequestOptions set(Option<T> option, T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions decode(Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions encodeQuality(int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions frame(long value) {
        return (GlideRequestOptions) super.frame(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions format(DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions disallowHardwareConfig() {
        // Keeps decoded bitmaps out of the hardware bitmap config.
        return (GlideRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions timeout(int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions optionalCenterCrop() {
        // The optional* variants apply their transformation without making it required, unlike
        // centerCrop, fitCenter, centerInside and circleCrop.
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions) super.transforms(transformations);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    public final <T> GlideRequestOptions optionalTransform(Class<T> clazz, Transformation<T> transformation) {
        return (GlideRequestOptions) super.optionalTransform(clazz, transformation);
    }

    @Override
    @CheckResult
    public final <T> GlideRequestOptions transform(Class<T> clazz, Transformation<T> transformation) {
        return (GlideRequestOptions) super.transform(clazz, transformation);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions apply(RequestOptions options) {
        // Merges the settings of options into this instance and returns the result as
        // GlideRequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public final GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public final GlideRequestOptions autoClone() {
        // Locks the instance and enables auto-clone, so any later change works on a copy; the
        // presets above rely on this.
        return (GlideRequestOptions) super.autoClone();
    }
}
