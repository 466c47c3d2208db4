// Stand-in for RxGalleryFinal's RxBusResultDisposable: receives the pick result event.
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;

    /** Delivers the event; an exception thrown by onEvent is printed, as the library's bus does. */
    public void deliver(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
