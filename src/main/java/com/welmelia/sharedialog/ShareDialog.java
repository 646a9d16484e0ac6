/*
 * Shows a list of share targets in a bottom sheet and runs the chosen target's own click action.
 * onCreate sets the no-background style, and onCreateDialog builds the BottomSheetDialog with that
 * theme. onCreateView inflates the layout and hands the data to a ShareAdapter, laid out as a grid
 * or as a horizontal row. The adapter tags each item view with its ShareItem and sends clicks back
 * to onClick, which dismisses the dialog and then calls the item's onClick.
 */
package com.welmelia.sharedialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmelia.R;
import com.welmelia.sharedialog.adapter.ShareAdapter;

import share.base.ShareItem;

import java.util.List;

/**
 * 分享弹窗。
 */
@SuppressLint("ValidFragment")
public class ShareDialog<T extends ShareItem> extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Values for layoutType; any value other than LAYOUT_HORIZONTAL, null included, gives the grid
     * layout.
     */
    public static final String LAYOUT_GRID = "1";
    public static final String LAYOUT_HORIZONTAL = "2";

    public List<T> mData;
    /**
     * Column count for the grid layout, read through getSpanCount.
     */
    public int mSpanCount = 4;

    public String layoutType;

    /**
     * Used by the framework when it recreates the fragment; the data is not restored, so only the
     * cancel button works then.
     */
    public ShareDialog() {
        layoutType = LAYOUT_GRID;
    }

    @SuppressLint("ValidFragment")
    public ShareDialog(List<T> data) {
        mData = data;
        layoutType = LAYOUT_GRID;
    }

    @SuppressLint("ValidFragment")
    public ShareDialog(List<T> data, String layoutType) {
        mData = data;
        this.layoutType = layoutType;
    }

    @SuppressLint("ValidFragment")
    public ShareDialog(List<T> data, int spanCount) {
        mData = data;
        mSpanCount = spanCount;
        layoutType = LAYOUT_GRID;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the theme set by setStyle in onCreate, which the fragment lifecycle runs before
        // this method.
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Common_BottomSheetDialogNoBackground);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_share, container, false);
        setupViews(view);
        return view;
    }

    private void setupViews(View view) {
        //取消监听
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        // The cancel listener is set before this check so the dialog can still be closed when
        // getData returns null; the list then gets no adapter or layout manager.
        if (null == getData()) {
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_recycle);
        // Passing this dialog as the listener sends item clicks to onClick, which reads the item
        // tag set by the adapter.
        ShareAdapter<T> adapter = new ShareAdapter<>(getData(), this);
        recyclerView.setAdapter(adapter);
        configureRecyclerView(recyclerView);
    }

    public void configureRecyclerView(RecyclerView recyclerView) {
        if (null == recyclerView) {
            return;
        }
        RecyclerView.LayoutManager layoutManager;
        ShareDialogItemDecoration itemDecoration;
        // Horizontal rows get dp_15 spacing to the right of each item, and the grid gets it below
        // each item instead.
        if (LAYOUT_HORIZONTAL.equals(layoutType)) {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            itemDecoration = new ShareDialogItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp_15), 0);
        } else {
            layoutManager = new GridLayoutManager(getContext(), getSpanCount());
            itemDecoration = new ShareDialogItemDecoration(0,(int) getContext().getResources().getDimension(R.dimen.dp_15));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 子类可通过重写此方法来设置自己的个数
     */
    public int getSpanCount() {
        // Clamps in place, so a span count of 0 or -3 is stored and returned as 1.
        if (mSpanCount <= 1) {
            mSpanCount = 1;
        }
        return mSpanCount;
    }

    @Override
    public void onClick(View view) {
        // Dismisses before reading the tag, so the cancel button, which carries no tag, only
        // closes the dialog.
        dismiss();
        Object tag = view.getTag();

        if (null == tag) {
            return;
        }

        if (tag instanceof ShareItem) {
            ((ShareItem) tag).onClick();
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) return;
        // A removal of this fragment is committed before the superclass adds it again. Any
        // exception from either step is printed and swallowed, so the dialog may not appear.
        try {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
