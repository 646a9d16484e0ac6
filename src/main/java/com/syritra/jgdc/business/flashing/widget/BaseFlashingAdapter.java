/*
 * Supplies the shared binding for a RecyclerView of full-screen video items: each bound item's
 * root view is stretched to fill the list, and its cover shows the item's first frame. Subclasses
 * provide the holder type. The holder's getCoverView and getRootView give this class the only two
 * views it touches. The item list lives in data, which getItemCount reads and which appendData and
 * setData change.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.NonNull;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.velterel.route.imageload.ImageLoader;
import app.player.source.VideoSource;

import com.syritra.jgdc.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFlashingAdapter<VH extends BaseFlashingAdapter.BaseFlashingHolder, T extends VideoSource> extends
        RecyclerView.Adapter<VH> {

    public final Context mContext;
    public List<T> data;
    public Point screenSize = new Point();

    public BaseFlashingAdapter(Context context, List<T> data) {
        mContext = context;
        this.data = data;

        // Screen size is read once here, so it is not refreshed if the display changes later.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenSize.x = displayMetrics.widthPixels;
        screenSize.y = displayMetrics.heightPixels;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Forcing MATCH_PARENT on both axes makes every item fill the list, whatever layout params
        // the inflated view carried.
        holder.getRootView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageLoader.with(mContext)
                .load(data.get(position).getFirstFrame())
                .placeholder(R.drawable.bg_flashing)
                .thumbnail(0.1f)
                .into(holder.getCoverView());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public abstract class BaseFlashingHolder extends RecyclerView.ViewHolder {
        public BaseFlashingHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getRootView();
    }

    public List<T> getData() {
        return data;
    }

    public void appendData(List<T> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        // The inserted range starts at the old size: 10 items plus 5 appended notifies an
        // insertion at 10 for 5 items.
        notifyItemRangeInserted(this.data.size() - data.size(), data.size());
    }

    public void setData(List<T> data) {
        if (this.data == null) {
            // With no list yet, the caller's list is adopted as is, so later appends change that
            // same list.
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }
}
