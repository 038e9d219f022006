package callback;

/**
 * The click callback of the generated-style bindings: a row binding creates it as
 * {@code new ItemClickListener(this, sourceId)} and gets each click back through
 * {@link ClickHandler#_internalCallbackOnClick} with that source id.
 */
public final class ItemClickListener implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ItemClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
