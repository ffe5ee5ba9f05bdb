/*
 * Horizontal list of text items in which one item, currentItem, is coloured differently. setItems
 * installs an adapter over the given strings and click listener. setCurrentItem recolours all
 * items and scrolls the chosen one into view, so setItems must come first.
 */
package com.belrelor.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app934451.R;

import java.util.List;

/**
 * Horizontal RecyclerView used as the rush-buy round indicator.
 */
public class RecyclerIndicatorView extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Index of the highlighted item, 0 by default. It is not checked against the item count.
     */
    private int currentItem;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal, not reversed: item 0 is at the left.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** One text per item; the current one in red. */
    public void setItems(final List<String> items, final OnItemClickListener listener) {
        // Each call installs a new adapter that keeps the list reference itself, so later edits to
        // that list show only after a notify.
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. The item_text
                // layout's root must be a TextView for the cast below.
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final ViewHolder holder, int position) {
                TextView text = (TextView) holder.itemView;
                text.setText(items.get(position));
                // Every bind picks the colour again, so notifyDataSetChanged alone moves the
                // highlight.
                text.setTextColor(getResources().getColor(position == currentItem ? R.color.bl : R.color.aj));
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time, so the position stays right even if rows moved after
                        // binding.
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        // Rebinds every row to move the highlight. It throws if setItems was never called, since
        // getAdapter is then null.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }
}
