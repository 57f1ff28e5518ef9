/* Replacement for cn.lilingke.commonlibrary (not served): an RxBus event, a code plus optional data. */
package cn.lilingke.commonlibrary.utils.bus.event;

public class BaseEvent<T> {

    private final int mEventCode;
    private final T mData;

    public BaseEvent(int eventCode) {
        this(eventCode, null);
    }

    public BaseEvent(int eventCode, T data) {
        mEventCode = eventCode;
        mData = data;
    }

    public int getEventCode() {
        return mEventCode;
    }

    /**
     * Subscribers get events as BaseEvent<?> and read the data as the type they assign it to
     * (e.g. a String GUID or a CarDetailBean), hence the type parameter on the method.
     */
    @SuppressWarnings("unchecked")
    public <D> D getData() {
        return (D) mData;
    }
}
