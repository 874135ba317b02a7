/*
 * Fills a home-screen grid where each cell has a name, an icon and an optional count badge. The
 * data comes from whichever constructor was used. A list of MainIconName gives each cell its own
 * name, either a local icon or an image URL loaded through ImageLoader, and badge text. Parallel
 * lists of names and icon resources show only the name and icon and hide the badge. An empty
 * MainIconName list makes both the item count and binding use the parallel lists. Taps go to an
 * optional listener, and the holder changes its background while a touch helper marks it selected.
 */
package com.velsatro.driver.ui.main.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.plugin.order.listener.ItemTouchHelperViewHolder;
import com.velsatro.driver.ui.main.entity.MainIconName;

import java.util.ArrayList;
import java.util.List;

public class NewRecyclerGridAdapter extends RecyclerView.Adapter<NewRecyclerGridAdapter.ItemViewHolder> {

    /**
     * The empty defaults mean that whichever constructor runs, the source it does not set is an
     * empty list rather than null.
     */
    private List<String> itemNames = new ArrayList<String>();
    private List<Integer> itemIcons = new ArrayList<Integer>();
    private List<MainIconName> mainIconNames = new ArrayList<>();
    private OnItemClickLitener onItemClickLitener;

    public NewRecyclerGridAdapter(List<MainIconName> mainIconNames) {
        this.mainIconNames = mainIconNames;
    }

    /**
     * itemIcons must be at least as long as itemNames, because the count comes from itemNames and
     * binding indexes both lists with the same position.
     */
    public NewRecyclerGridAdapter(List<String> itemNames, List<Integer> itemIcons) {
        this.itemNames = itemNames;
        this.itemIcons = itemIcons;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_item_new, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The listener is checked when a row is bound, so rows bound before setOnItemClickLitener
        // get a click handler only after they are bound again.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's current layout position at tap time rather than the
                    // position it was bound with.
                    int position = holder.getLayoutPosition();
                    onItemClickLitener.onItemClick(holder.tvName, position);
                }
            });
        }
        // Fallback path for the name and icon lists; the badge is hidden because those lists carry
        // no count.
        if (mainIconNames.isEmpty()) {
            holder.tvName.setText(itemNames.get(position));
            holder.IvIcon.setImageResource(itemIcons.get(position));
            holder.tvCount.setVisibility(View.GONE);
            return;
        }
        MainIconName extraMainIconName = mainIconNames.get(position);
        holder.tvName.setText(extraMainIconName.getName());
        // A null or empty URL falls back to the entry's local icon resource.
        if (TextUtils.isEmpty(extraMainIconName.getIconUrl())) {
            holder.IvIcon.setImageResource(extraMainIconName.getIcon());
        } else {
            ImageLoader.with(holder.itemView.getContext()).loadUrl(extraMainIconName.getIconUrl())
                    .scaleType(1)
                    .priority(1)
                    .into(holder.IvIcon);
        }
        // The badge shows whenever the count text is non-empty, with the text as given.
        if (!TextUtils.isEmpty(extraMainIconName.getAngleCount())) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText(extraMainIconName.getAngleCount());
            // For module code WDBM the count acts as a flag: "0" hides the badge and "1" shows it
            // with no text; any other value keeps the text set above.
            if (extraMainIconName.getModuleCode().equals("WDBM")) {
                if ("0".equals(extraMainIconName.getAngleCount())) {
                    holder.tvCount.setVisibility(View.GONE);
                } else if ("1".equals(extraMainIconName.getAngleCount())) {
                    holder.tvCount.setVisibility(View.VISIBLE);
                    holder.tvCount.setText("");
                }
            }
        } else {
            // Hiding is needed here because a recycled holder may still have the badge visible
            // from an earlier bind.
            holder.tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Matches the source chosen in onBindViewHolder, so the count and the indexing always use
        // the same list.
        return mainIconNames.isEmpty() ? itemNames.size() : mainIconNames.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder
            implements ItemTouchHelperViewHolder {

        public final TextView tvName;
        public final ImageView IvIcon;
        public final TextView tvCount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            IvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }

        @Override
        public void onItemSelected() {
            // Highlights the cell while the touch helper reports it selected.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // 0 is a fully transparent color, which clears the highlight.
            itemView.setBackgroundColor(0);
        }
    }

    public interface OnItemClickLitener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

}
