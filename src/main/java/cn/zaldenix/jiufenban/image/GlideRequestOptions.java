package cn.zaldenix.jiufenban.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import com.bumptech.glide.d.j;
import com.bumptech.glide.d.n;
import com.bumptech.glide.j_2;

/**
 * Request options whose chained calls return this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.h.f_2 implements Cloneable {

    /**
     * These hold shared presets. Each one is built on the first call to its *Of method and then
     * returned on every later call, so all callers of a preset get the same object.
     */
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions noTransformOptions;
    private static GlideRequestOptions noAnimationOptions;

    @CheckResult
    public static GlideRequestOptions sizeMultiplierOf(float sizeMultiplier) {
        // Factories that are not presets build a new GlideRequestOptions on each call, so no two
        // callers share the result.
        return new GlideRequestOptions().c(sizeMultiplier);
    }

    @CheckResult
    public static GlideRequestOptions diskCacheStrategyOf(com.bumptech.glide.d.b.h_2 strategy) {
        return new GlideRequestOptions().c(strategy);
    }

    @CheckResult
    public static GlideRequestOptions priorityOf(j_2 priority) {
        return new GlideRequestOptions().c(priority);
    }

    @CheckResult
    public static GlideRequestOptions placeholderOf(Drawable placeholder) {
        return new GlideRequestOptions().h(placeholder);
    }

    @CheckResult
    public static GlideRequestOptions placeholderResOf(int resourceId) {
        return new GlideRequestOptions().q(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions errorOf(Drawable drawable) {
        return new GlideRequestOptions().f(drawable);
    }

    @CheckResult
    public static GlideRequestOptions errorResOf(int resourceId) {
        return new GlideRequestOptions().o(resourceId);
    }

    @CheckResult
    public static GlideRequestOptions skipMemoryOf(boolean skip) {
        return new GlideRequestOptions().e(skip);
    }

    @CheckResult
    public static GlideRequestOptions overrideSizeOf(int width, int height) {
        return new GlideRequestOptions().c(width, height);
    }

    @CheckResult
    public static GlideRequestOptions sizeOf(int size) {
        return new GlideRequestOptions().n(size);
    }

    @CheckResult
    public static GlideRequestOptions signatureOf(com.bumptech.glide.d.h_2 key) {
        return new GlideRequestOptions().c(key);
    }

    @CheckResult
    public static GlideRequestOptions fitCenterOptionsOf() {
        if (fitCenterOptions == null) {
            // u() is always applied last, before the preset is cached. The other presets below
            // follow the same pattern.
            fitCenterOptions = new GlideRequestOptions().C().u();
        }
        return fitCenterOptions;
    }

    @CheckResult
    public static GlideRequestOptions centerInsideOptionsOf() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().A().u();
        }
        return centerInsideOptions;
    }

    @CheckResult
    public static GlideRequestOptions centerCropOptionsOf() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().E().u();
        }
        return centerCropOptions;
    }

    @CheckResult
    public static GlideRequestOptions circleCropOptionsOf() {
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().y().u();
        }
        return circleCropOptions;
    }

    @CheckResult
    public static GlideRequestOptions transformOf(n<Bitmap> transformation) {
        // Unlike noTransformOptionsOf, this is not cached, because the result depends on the
        // argument.
        return new GlideRequestOptions().e(transformation);
    }

    @CheckResult
    public static GlideRequestOptions noTransformOptionsOf() {
        if (noTransformOptions == null) {
            noTransformOptions = new GlideRequestOptions().x().u();
        }
        return noTransformOptions;
    }

    @CheckResult
    public static <T> GlideRequestOptions optionOf(j<T> option, T value) {
        return new GlideRequestOptions().c(option, value);
    }

    @CheckResult
    public static GlideRequestOptions resourceClassOf(Class<?> clazz) {
        return new GlideRequestOptions().c(clazz);
    }

    @CheckResult
    public static GlideRequestOptions decodeFormatOf(com.bumptech.glide.d.b_2 format) {
        return new GlideRequestOptions().c(format);
    }

    @CheckResult
    public static GlideRequestOptions frameOf(long value) {
        return new GlideRequestOptions().c(value);
    }

    @CheckResult
    public static GlideRequestOptions bitmapTransformOf(com.bumptech.glide.d.d.a.n transformation) {
        return new GlideRequestOptions().c(transformation);
    }

    @CheckResult
    public static GlideRequestOptions timeoutOf(int timeout) {
        return new GlideRequestOptions().l(timeout);
    }

    @CheckResult
    public static GlideRequestOptions retryOf(int value) {
        return new GlideRequestOptions().m(value);
    }

    @CheckResult
    public static GlideRequestOptions compressFormatOf(Bitmap.CompressFormat compressFormat) {
        return new GlideRequestOptions().c(compressFormat);
    }

    @CheckResult
    public static GlideRequestOptions noAnimationOptionsOf() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideRequestOptions().w().u();
        }
        return noAnimationOptions;
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(float sizeMultiplier) {
        // Every override calls the inherited method and casts the result, so chained calls keep
        // this type. This relies on the inherited method returning a GlideRequestOptions;
        // otherwise the cast throws ClassCastException.
        return (GlideRequestOptions) super.c(sizeMultiplier);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions g(boolean value) {
        return (GlideRequestOptions) super.g(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions f(boolean value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(com.bumptech.glide.d.b.h_2 strategy) {
        return (GlideRequestOptions) super.c(strategy);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(j_2 priority) {
        return (GlideRequestOptions) super.c(priority);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions h(Drawable drawable) {
        return (GlideRequestOptions) super.h(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions q(int resourceId) {
        return (GlideRequestOptions) super.q(resourceId);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions g(Drawable drawable) {
        return (GlideRequestOptions) super.g(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions p(int resourceId) {
        return (GlideRequestOptions) super.p(resourceId);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions f(Drawable drawable) {
        return (GlideRequestOptions) super.f(drawable);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions o(int resourceId) {
        return (GlideRequestOptions) super.o(resourceId);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions b(Resources.Theme theme) {
        return (GlideRequestOptions) super.b(theme);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions e(boolean skip) {
        return (GlideRequestOptions) super.e(skip);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(int width, int height) {
        return (GlideRequestOptions) super.c(width, height);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions n(int size) {
        return (GlideRequestOptions) super.n(size);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(com.bumptech.glide.d.h_2 key) {
        return (GlideRequestOptions) super.c(key);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions H() {
        return (GlideRequestOptions) super.H();
    }

    /**
     * The generic parameter T ties the value's type to the option's type at compile time.
     */
    @Override
    @CheckResult
    public final <T> GlideRequestOptions c(j<T> option, T value) {
        return (GlideRequestOptions) super.c(option, value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(Class<?> clazz) {
        return (GlideRequestOptions) super.c(clazz);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.c(compressFormat);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions m(int value) {
        return (GlideRequestOptions) super.m(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(long value) {
        return (GlideRequestOptions) super.c(value);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(com.bumptech.glide.d.b_2 format) {
        return (GlideRequestOptions) super.c(format);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions c(com.bumptech.glide.d.d.a.n transformation) {
        return (GlideRequestOptions) super.c(transformation);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions l(int timeout) {
        return (GlideRequestOptions) super.l(timeout);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions D() {
        return (GlideRequestOptions) super.D();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions C() {
        return (GlideRequestOptions) super.C();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions B() {
        return (GlideRequestOptions) super.B();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions A() {
        return (GlideRequestOptions) super.A();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions z() {
        return (GlideRequestOptions) super.z();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions y() {
        return (GlideRequestOptions) super.y();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions e(n<Bitmap> transformation) {
        return (GlideRequestOptions) super.e(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    public final GlideRequestOptions b(n<Bitmap>... transformations) {
        return (GlideRequestOptions) super.b(transformations);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions d(n<Bitmap> transformation) {
        return (GlideRequestOptions) super.d(transformation);
    }

    @Override
    @CheckResult
    public final <T> GlideRequestOptions d(Class<T> clazz, n<T> transformation) {
        return (GlideRequestOptions) super.d(clazz, transformation);
    }

    @Override
    @CheckResult
    public final <T> GlideRequestOptions c(Class<T> clazz, n<T> transformation) {
        return (GlideRequestOptions) super.c(clazz, transformation);
    }

    @Override
    @CheckResult
    public final GlideRequestOptions x() {
        return (GlideRequestOptions) super.x();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions w() {
        return (GlideRequestOptions) super.w();
    }

    @Override
    @CheckResult
    public final GlideRequestOptions b(com.bumptech.glide.h.f_2 options) {
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public final GlideRequestOptions v() {
        return (GlideRequestOptions) super.v();
    }

    @Override
    public final GlideRequestOptions u() {
        return (GlideRequestOptions) super.u();
    }
}
