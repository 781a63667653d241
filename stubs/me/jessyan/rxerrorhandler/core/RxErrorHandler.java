// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), which no registry serves; written from its callers here.
package me.jessyan.rxerrorhandler.core;

/**
 * Hands every error that reaches an ErrorHandleSubscriber to one listener.
 */
public class RxErrorHandler {

    public interface ErrorListener {
        void handleError(Throwable t);
    }

    private final ErrorListener mListener;

    public RxErrorHandler(ErrorListener listener) {
        this.mListener = listener;
    }

    public void handleError(Throwable t) {
        mListener.handleError(t);
    }
}
