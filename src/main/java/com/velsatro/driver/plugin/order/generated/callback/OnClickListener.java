package com.velsatro.driver.plugin.order.generated.callback;

/**
 * A callback to receive a click event.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
	final Listener mListener;
	final int mSourceId;

	/**
	 * Creates a new `OnClickListener` for the specified identifier and listener.
	 *
	 * @param listener The callback that will run
	 * @param sourceId The identifier of the click event source
	 */
	public OnClickListener( Listener listener, int sourceId ) {
		mListener = listener;
		mSourceId = sourceId;
	}

	/**
	 * Dispatches a click event to the listener, passing the source identifier and view.
	 *
	 * @param view The view that was clicked
	 */
	@Override public void onClick( android.view.View view ) {
		mListener._internalCallbackOnClick( mSourceId, view );
	}

	public interface Listener {
		/**
		 * Called when a view has been clicked.
		 *
		 * @param sourceId The identifier of the source calling back
		 * @param view     The view that was clicked
		 */
		void _internalCallbackOnClick( int sourceId, android.view.View view );
	}
}
