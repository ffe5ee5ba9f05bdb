/*
 * Shows the rows of one first-level category in a three-column grid whose adapter and views are
 * built in code. The rows come from the CategoryLevel2Base that newInstance serializes into the
 * arguments. item_type drives the span size, the view type and the binding, and a tap dispatches
 * on jump_type.
 */
package com.belrelor.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelor.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.belrelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.belrelor.shoppingguide.page.web.WebViewActivity;
import com.belrelor.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app934451.R;

import java.util.List;

/**
 * 分类页的一页：一个一级分类的标题行、轮播行和二级分类。
 */
public class CategoryLevel2Fragment extends Fragment {

    /**
     * onCreateView reads the rows only from these arguments, so the fragment must be created
     * through this factory.
     */
    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        args.putSerializable("category", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rows is final so the span lookup, the adapter and the click listeners share the same
        // list.
        final List<CategoryLevel2> rows = ((CategoryLevel2Base) getArguments().getSerializable("category")).getCategoryLevel2();
        RecyclerView recycler = new RecyclerView(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // 标题行、轮播行占满一行，二级分类每行三个
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 takes one of three spans; every other type, unknown ones included, fills
                // the row. Example: a title, a banner, then five sub-categories lay out as one
                // row, one row, then three and two.
                return rows.get(position).getItem_type() == 1 ? 1 : 3;
            }
        });
        recycler.setLayoutManager(manager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The raw item_type is the view type, so onCreateViewHolder branches on the same
                // codes.
                return rows.get(position).getItem_type();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                if (viewType == 2) {
                    ImageView banner = new ImageView(getContext());
                    banner.setScaleType(ImageView.ScaleType.FIT_XY);
                    banner.setImageResource(R.drawable.placeholder);
                    // -1 is MATCH_PARENT width; the height is 100 dp converted to pixels.
                    banner.setLayoutParams(new RecyclerView.LayoutParams(-1, DensityUtil.dpToPx(100)));
                    view = banner;
                } else {
                    TextView text = new TextView(getContext());
                    // Titles sit at the start edge, centered vertically; sub-categories and
                    // unknown types are centered.
                    text.setGravity(viewType == 4 ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
                    text.setPadding(20, 20, 20, 20);
                    if (viewType == 1) {
                        // Type 1 gets the placeholder image above its text.
                        text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.placeholder, 0, 0);
                    }
                    view = text;
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 row = rows.get(position);
                // Banners are ImageViews, so only the other types get the title; the cast relies
                // on onCreateViewHolder having built a view of the matching type.
                if (row.getItem_type() != 2) {
                    ((TextView) holder.itemView).setText(row.getTitle());
                }
                // A new listener is set on every bind, replacing the one left from the row this
                // holder showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // jump_type 1：该分类的商品列表（jump_value 为 cid）；2：应用内网页打开链接
                        if (row.getJump_type() == 1) {
                            CategoryGoodsActivity.open(getActivity(), row.getJump_value());
                        } else if (row.getJump_type() == 2) {
                            WebViewActivity.open(getActivity(), row.getJump_value());
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        return recycler;
    }
}
