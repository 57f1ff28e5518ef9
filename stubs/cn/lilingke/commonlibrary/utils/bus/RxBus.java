/* Replacement for cn.lilingke.commonlibrary (not served): a process-wide event bus on an RxJava subject; posts reach current subscribers on the posting thread. */
package cn.lilingke.commonlibrary.utils.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /** Events of the given type posted from now on (used by the base activity and fragment). */
    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
