/*
 * Attaches exposure tracking to a RecyclerView or an AbsListView. Each setup installs a scroll
 * listener and, when the adapter is already set, registers a data observer that re-sends an idle
 * scroll state after REFRESH_DELAY milliseconds, so data changes are checked the same way as the
 * end of a scroll. The returned listener computes the positions and reports them to the supplied
 * MCAnalysisExposureListener. newExposureEventBuilder creates the builder for a single exposure
 * event.
 */
package com.telbevik.android.sdk.analysis;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class MCAnalysisExposure {

    /**
     * Delay in milliseconds before the idle state is re-sent; the runnable is posted to the view's
     * message queue, so it runs after the code that notified the change has returned.
     */
    private static final long REFRESH_DELAY = 16L;

    /**
     * The listener is added alongside any existing RecyclerView scroll listeners. Only onChanged,
     * onItemRangeChanged and onItemRangeInserted trigger a re-check; removals and moves do not.
     * The adapter is read once here, so an adapter set or swapped later gets no observer.
     */
    public static RecyclerViewOnScrollListener setup(final RecyclerView recyclerView, MCAnalysisExposureListener listener) {
        final RecyclerViewOnScrollListener onScrollListener = new RecyclerViewOnScrollListener(recyclerView, listener);
        recyclerView.addOnScrollListener(onScrollListener);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // A synthetic idle call runs the same range logic as a real scroll stop, so
                    // only positions outside the last checked range are reported.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("RecyclerView 监听数据变化，onScrollStateChanged SCROLL_STATE_IDLE");
                            onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                        }
                    }, REFRESH_DELAY);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("RecyclerView 监听数据变化，onScrollStateChanged SCROLL_STATE_IDLE");
                            onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                        }
                    }, REFRESH_DELAY);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("RecyclerView 监听数据变化，onScrollStateChanged SCROLL_STATE_IDLE");
                            onScrollListener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
                        }
                    }, REFRESH_DELAY);
                }
            });
        } else {
            Log.d("MCAnalysisExposureHelper recyclerView.getAdapter() == null, 请在设置adapter之后调用曝光绑定逻辑，否则会丢失曝光数据");
        }
        return onScrollListener;
    }

    /**
     * AbsListView holds a single scroll listener, so setOnScrollListener would replace an existing
     * one; the current one is read by reflection and wrapped so that both keep receiving events.
     */
    public static AbsListViewOnScrollListener setup(final AbsListView absListView, MCAnalysisExposureListener listener) {

        //find existed listener
        AbsListView.OnScrollListener origin = null;
        try {
            Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            origin = (AbsListView.OnScrollListener) field.get(absListView);
        } catch (Exception e) {
            Log.e(e);
        }

        AbsListViewOnScrollListener onScrollListener = new AbsListViewOnScrollListener(absListView, listener);
        AbsListView.OnScrollListener targetOnScrollListener;
        if (origin == null) {
            targetOnScrollListener = onScrollListener;
            absListView.setOnScrollListener(onScrollListener);
        } else {
            targetOnScrollListener = new AbsListViewOnScrollListenerWrapper(origin, onScrollListener);
            absListView.setOnScrollListener(targetOnScrollListener);
        }

        ListAdapter adapter = absListView.getAdapter();
        if (adapter != null) {
            // The observer calls the installed listener, which may be the wrapper, while the
            // method returns the exposure listener itself.
            final AbsListView.OnScrollListener finalTargetOnScrollListener = targetOnScrollListener;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    absListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("AbsListView 监听数据变化，onScrollStateChanged SCROLL_STATE_IDLE");
                            finalTargetOnScrollListener.onScrollStateChanged(absListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                        }
                    }, REFRESH_DELAY);
                }
            });
        } else {
            Log.d("MCAnalysisExposureHelper absListView.getAdapter() == null, 请在设置adapter之后调用曝光绑定逻辑，否则会丢失曝光数据");
        }
        return onScrollListener;
    }

    /**
     * Returns a view event builder bound to view, with its type set to 8.
     */
    public static MCAnalysisViewEventBuilder newExposureEventBuilder(View view) {
        return new MCAnalysisViewEventBuilder(view).type(8);
    }

}
