package com.bumptech.glide.h;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.d.b_2;
import com.bumptech.glide.d.h_2;
import com.bumptech.glide.d.j;
import com.bumptech.glide.d.n;
import com.bumptech.glide.j_2;
import com.bumptech.glide.request.RequestOptions;

/**
 * Adapter for the shrunk names of Glide's RequestOptions: each member hands on to the real one.
 * RequestOptions returns this object, or a clone of the same class, so the casts hold.
 */
public class f_2 extends RequestOptions {

    public f_2 c(float sizeMultiplier) { return (f_2) sizeMultiplier(sizeMultiplier); }
    public f_2 g(boolean flag) { return (f_2) useUnlimitedSourceGeneratorsPool(flag); }
    public f_2 f(boolean flag) { return (f_2) useAnimationPool(flag); }
    public f_2 c(com.bumptech.glide.d.b.h_2 strategy) { return (f_2) diskCacheStrategy(strategy.strategy); }
    public f_2 c(j_2 priority) { return (f_2) priority(priority.priority); }
    public f_2 h(Drawable drawable) { return (f_2) placeholder(drawable); }
    public f_2 q(int resourceId) { return (f_2) placeholder(resourceId); }
    public f_2 g(Drawable drawable) { return (f_2) fallback(drawable); }
    public f_2 p(int resourceId) { return (f_2) fallback(resourceId); }
    public f_2 f(Drawable drawable) { return (f_2) error(drawable); }
    public f_2 o(int resourceId) { return (f_2) error(resourceId); }
    public f_2 b(Resources.Theme theme) { return (f_2) theme(theme); }
    public f_2 e(boolean skip) { return (f_2) skipMemoryCache(skip); }
    public f_2 c(int width, int height) { return (f_2) override(width, height); }
    public f_2 n(int size) { return (f_2) override(size); }
    public f_2 c(h_2 key) { return (f_2) signature(key); }
    public f_2 H() { return (f_2) clone(); }
    public <T> f_2 c(j<T> option, T value) { return (f_2) set(option.option, value); }
    public f_2 c(Class<?> resourceClass) { return (f_2) decode(resourceClass); }
    public f_2 c(Bitmap.CompressFormat format) { return (f_2) encodeFormat(format); }
    public f_2 m(int quality) { return (f_2) encodeQuality(quality); }
    public f_2 c(long frameTimeMicros) { return (f_2) frame(frameTimeMicros); }
    public f_2 c(b_2 format) { return (f_2) format(format.format); }
    public f_2 G() { return (f_2) disallowHardwareConfig(); }
    public f_2 c(com.bumptech.glide.d.d.a.n strategy) { return (f_2) downsample(strategy.strategy); }
    public f_2 l(int timeoutMs) { return (f_2) timeout(timeoutMs); }
    public f_2 F() { return (f_2) optionalCenterCrop(); }
    public f_2 E() { return (f_2) centerCrop(); }
    public f_2 D() { return (f_2) optionalFitCenter(); }
    public f_2 C() { return (f_2) fitCenter(); }
    public f_2 B() { return (f_2) optionalCenterInside(); }
    public f_2 A() { return (f_2) centerInside(); }
    public f_2 z() { return (f_2) optionalCircleCrop(); }
    public f_2 y() { return (f_2) circleCrop(); }
    public f_2 e(n<Bitmap> transformation) { return (f_2) transform(transformation); }
    @SuppressWarnings("unchecked")
    public f_2 b(n<Bitmap>... transformations) { return (f_2) transforms(transformations); }
    public f_2 d(n<Bitmap> transformation) { return (f_2) optionalTransform(transformation); }
    public <T> f_2 d(Class<T> resourceClass, n<T> transformation) { return (f_2) optionalTransform(resourceClass, transformation); }
    public <T> f_2 c(Class<T> resourceClass, n<T> transformation) { return (f_2) transform(resourceClass, transformation); }
    public f_2 x() { return (f_2) dontTransform(); }
    public f_2 w() { return (f_2) dontAnimate(); }
    public f_2 b(f_2 options) { return (f_2) apply(options); }
    public f_2 v() { return (f_2) lock(); }
    public f_2 u() { return (f_2) autoClone(); }
}
