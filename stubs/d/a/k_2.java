package d.a;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

/**
 * Adapter for the shrunk name of RxJava 2's Flowable: a(Callable) is defer, b_(T) just,
 * b(Throwable) error.
 */
public final class k_2<T> extends Flowable<T> {

    private final Publisher<T> source;

    private k_2(Publisher<T> source) {
        this.source = source;
    }

    public static <T> k_2<T> a(Callable<? extends Publisher<? extends T>> supplier) {
        return new k_2<>(Flowable.defer(supplier));
    }

    public static <T> k_2<T> b_(T item) {
        return new k_2<>(Flowable.just(item));
    }

    public static <T> k_2<T> b(Throwable error) {
        return new k_2<>(Flowable.<T>error(error));
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
