/*
 * Binds a list of ShareItem objects to item views that show each item's icon and name. Each root
 * view is tagged with its item and given the shared click listener, so the listener can tell from
 * the tag which item was clicked. A null list counts as empty.
 */
package com.welmelia.sharedialog.adapter;

import android.support.annotation.NonNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelia.R;

import share.base.ShareItem;

import java.util.List;

public class ShareAdapter<T extends ShareItem> extends RecyclerView.Adapter<ShareAdapter<T>.ItemViewHolder> {
    public List<T> mData;
    public View.OnClickListener onClickListener;

    public ShareAdapter(List<T> data, View.OnClickListener onClickListener) {
        mData = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(getItemAt(position));
    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent view, so the width and height attributes on the root of the item
        // layout are not applied.
        View view = View.inflate(parent.getContext(), R.layout.common_item_dialog_share, null);
        return new ItemViewHolder(view);
    }


    private ShareItem getItemAt(int position) {
        // Returns null when the list is null, and bind then leaves the holder unchanged.
        if (null != mData && mData.size() >= position) {
            return mData.get(position);
        }
        return null;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        public final View llRoot;
        public final ImageView ivImage;
        public final TextView tvName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.ll_root);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        /**
         * Each view is set only if the layout provides it, so a layout that lacks one of the ids
         * still binds the rest.
         */
        public void bind(ShareItem shareItem) {
            if (null == shareItem) {
                return;
            }

            if (null != llRoot) {
                // ShareDialog.onClick reads this tag to find the clicked item.
                llRoot.setTag(shareItem);
                llRoot.setOnClickListener(onClickListener);
            }

            if (null != ivImage) {

                ivImage.setImageResource(shareItem.getIconRes());
            }

            if (null != tvName) {
                tvName.setText(shareItem.getName());

            }
        }
    }
}
