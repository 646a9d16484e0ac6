/*
 * Binds a sectioned grid of vocabulary books: category cells, paid-book cells and full-width
 * titles; the paid-book cells are two item types that share one layout and one binding. The caller
 * supplies the flat item list together with the number of category and charge items. The styling
 * helpers turn an item's adapter position into padding, rounded-corner backgrounds and bottom
 * margins by arithmetic on those counts and the header count. Items whose id is zero or below are
 * blank filler cells: their content is hidden and they ignore clicks.
 */
package com.syritra.jgdc.business.vocabulary.adapter;

import android.support.annotation.NonNull;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.BookBean;
import com.syritra.jgdc.data.bean.BookCategoryBean;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import app.velterel.route.imageload.ImageLoader;

import java.util.List;

public class BookHomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Pixel sizes computed once from 8, 16 and 20 dp. innerPadding separates grid columns,
     * edgePadding pads category cells and sets the last charge rows' bottom margin, and
     * verticalPadding pads cells above and below.
     */
    public final int innerPadding = ConvertUtils.dp2px(8);
    public final int edgePadding = ConvertUtils.dp2px(16);
    public final int verticalPadding = ConvertUtils.dp2px(20);
    /**
     * Counts of category and charge items in the current list, read by the position helpers; they
     * are only correct while they match the data passed with them.
     */
    public int categoryCount;
    public int chargeCount;

    public BookHomeAdapter() {
        super(null);
        addItemType(0, R.layout.item_vocabulary_category);
        addItemType(1, R.layout.item_vocabulary_charges);
        addItemType(2, R.layout.item_vocabulary_charges);
        addItemType(3, R.layout.item_vocabulary_title);
        // Titles report a span size of 3 and every other type 1, so in a three-span grid a title
        // fills a row while other items sit three to a row.
        setSpanSizeLookup((gridLayoutManager, i) -> {
            if (mData.get(i).getItemType() == 3) {
                return 3;
            } else {
                return 1;
            }
        });
    }

    /**
     * The counts are stored right after the list is replaced; both must describe that list or the
     * position arithmetic styles the wrong cells.
     */
    public void setDataWithCounts(List<MultiItemEntity> data, int categoryCount, int chargeCount) {
        setNewData(data);
        this.categoryCount = categoryCount;
        this.chargeCount = chargeCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        // Adapter positions include header views, so each helper subtracts headerLayoutCount to
        // find the item's place in the data.
        int headerLayoutCount = getHeaderLayoutCount();
        int position = helper.getAdapterPosition();
        switch (helper.getItemViewType()) {
            case 0:
                // An entity of the wrong class is left unbound and keeps whatever the recycled
                // view last showed.
                if (!(multiItemEntity instanceof BookCategoryBean)) {
                    return;
                }
                BookCategoryBean bean = (BookCategoryBean) multiItemEntity;
                // setGone with false hides the views, so a filler cell shows nothing and cannot be
                // clicked; the true branch restores both because views are recycled.
                if (bean.getId() <= 0) {
                    helper.setGone(R.id.iv_cover, false)
                            .setGone(R.id.tv_name_category, false)
                            .itemView.setClickable(false);
                } else {
                    helper.setGone(R.id.iv_cover, true)
                            .setGone(R.id.tv_name_category, true)
                            .itemView.setClickable(true);
                }
                ImageLoader.with(helper.itemView.getContext())
                        .load(bean.getCover())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into((ImageView) helper.getView(R.id.iv_cover));
                helper.setText(R.id.tv_name_category, bean.getName());
                applyFirstRowPadding(helper, headerLayoutCount, position);
                applyRoundedBackground(helper, headerLayoutCount, position);
                break;
            case 1:
            case 2:
                if (!(multiItemEntity instanceof BookBean)) {
                    return;
                }
                BookBean book = (BookBean) multiItemEntity;
                if (book.getId() <= 0) {
                    helper.setGone(R.id.iv_cover, false)
                            .setGone(R.id.tv_name_charge, false)
                            .setGone(R.id.tv_count_charge, false)
                            .setGone(R.id.btn_go_buy, false)
                            .itemView.setClickable(false);
                } else {
                    helper.setGone(R.id.iv_cover, true)
                            .setGone(R.id.tv_name_charge, true)
                            .setGone(R.id.tv_count_charge, true)
                            .setGone(R.id.btn_go_buy, true)
                            .itemView.setClickable(true);
                }
                ImageLoader.with(helper.itemView.getContext())
                        .load(book.getCover())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8))))
                        .into((ImageView) helper.getView(R.id.iv_cover));
                // The buy button shows the price through the bought or get format string and is
                // disabled once the book is bought; addOnClickListener routes its taps to the
                // adapter's child click callback.
                helper.setText(R.id.tv_name_charge, book.getName())
                        .setText(R.id.tv_count_charge, String.format(mContext.getResources().getString(R.string.word_count_brace), book.getWordCount()))
                        .setText(R.id.btn_go_buy, String.format(mContext.getString(book.isBought() ? R.string.rmb_bought : R.string.rmb_get), book.getPrice()))
                        .setEnabled(R.id.btn_go_buy, !book.isBought())
                        .addOnClickListener(R.id.btn_go_buy)
                        .getView(R.id.btn_go_buy).setEnabled(!book.isBought());
                applyColumnPadding(helper, headerLayoutCount, position);
                applyChargeStyle(helper, headerLayoutCount, position);
                break;
            case 3:
                if (!(multiItemEntity instanceof BookCategoryBean)) {
                    return;
                }
                helper.setText(R.id.tv_title, ((BookCategoryBean) multiItemEntity).getName());
                // The cast relies on the item's layout params being margin params, which
                // RecyclerView's own LayoutParams are.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                lp.topMargin = ConvertUtils.dp2px(14);
                helper.itemView.setLayoutParams(lp);
                break;
            default:
                break;
        }
    }

    /**
     * 计算充值书item分三栏时的padding
     *
     * @param helper           holder
     * @param headerLayoutCount header数量
     * @param position         index
     */
    private void applyColumnPadding(@NonNull BaseViewHolder helper, int headerLayoutCount, int position) {
        // The column counts from the first charge cell, after the headers, categories and title:
        // column 0 gets inner left padding, column 2 inner right padding, and column 1 none.
        if ((position - headerLayoutCount - categoryCount - 2) % 3 == 0) {
            // Example: with one header and categoryCount 6 the offset is 9, so positions 9, 10 and
            // 11 take left, no and right inner padding, and position 12 starts over at the left.
            helper.itemView.setPadding(innerPadding, verticalPadding, 0, verticalPadding);
        } else if ((position - headerLayoutCount - categoryCount - 2) % 3 == 2) {
            helper.itemView.setPadding(0, verticalPadding, innerPadding, verticalPadding);
        } else {
            // The middle column still gets explicit zero side padding so a recycled view does not
            // keep an edge column's inset.
            helper.itemView.setPadding(0, verticalPadding, 0, verticalPadding);
        }
    }

    /**
     * 设置分类item居左或居右时的圆角样式
     *
     * @param helper           holder
     * @param headerLayoutCount header数量
     * @param position         index
     */
    private void applyRoundedBackground(@NonNull BaseViewHolder helper, int headerLayoutCount, int position) {
        // Example: with one header and categoryCount 6, position 5 gets the left bottom corner and
        // position 7 the right bottom corner. Every other category cell is set plain white, which
        // also clears a background left over from recycling.
        if (position == headerLayoutCount + categoryCount - 2) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_left_bottom_white_10);
        } else if (position == headerLayoutCount + categoryCount - 2 + 2) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_right_bottom_white_10);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
        }
    }

    /**
     * 计算分类item三栏时的padding
     *
     * @param helper           holder
     * @param headerLayoutCount header数量
     * @param position         index
     */
    private void applyFirstRowPadding(@NonNull BaseViewHolder helper, int headerLayoutCount, int position) {
        // Positions below headerLayoutCount + 4 also get top padding; with one header that means
        // positions up to 4, and later category cells get bottom padding only.
        if (position < headerLayoutCount + 3 + 1) {
            helper.itemView.setPadding(edgePadding, verticalPadding, edgePadding, verticalPadding);
        } else {
            helper.itemView.setPadding(edgePadding, 0, edgePadding, verticalPadding);
        }
    }

    /**
     * 设置充值书item的底部圆角样式及底部margin
     */
    private void applyChargeStyle(@NonNull BaseViewHolder helper, int headerLayoutCount, int position) {
        // Example: one header, categoryCount 6 and chargeCount 6 put the left rounded corner at
        // position 12 and the right one at position 14.
        if (position == headerLayoutCount + 1 + categoryCount + chargeCount - 2) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_left_bottom_white_10);
        } else if (position == headerLayoutCount + 1 + categoryCount + chargeCount - 2 + 2) {
            helper.itemView.setBackgroundResource(R.drawable.bg_rounded_right_bottom_white_10);
        } else {
            helper.itemView.setBackgroundColor(0xFFFFFFFF);
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // With the same counts, positions 12 and above get a 16 dp bottom margin and earlier ones
        // are reset to 0; setLayoutParams then applies the change.
        if (position >= headerLayoutCount + categoryCount + chargeCount - 2 + 1) {
            lp.bottomMargin = edgePadding;
        } else {
            lp.bottomMargin = 0;
        }
        helper.itemView.setLayoutParams(lp);
    }
}
