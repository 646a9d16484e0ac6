/*
 * Binds ReadingGiftSheet's views from an inflated layout and routes clicks from eight views to
 * listeners, keeping references so they can be released later. The constructor looks up each
 * required view by id and stores the three typed ones into the sheet's fields via castView. It
 * keeps every clickable view in a field of its own and attaches a listener built from this binding
 * and the sheet. unbind reverses this: it may run only once, nulls the sheet's fields, then
 * detaches each listener and drops its view.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import com.app.core.business.reading.dialog.CbGiftCetClickListener;
import com.app.core.business.reading.dialog.CbGiftMasterDegreeClickListener;
import com.app.core.business.reading.dialog.FillAddressClickListener;
import com.app.core.business.reading.dialog.CloseClickListener;
import com.app.core.business.reading.dialog.CheckGiftCetClickListener;
import com.app.core.business.reading.dialog.CheckGiftMasterDegreeClickListener;
import com.app.core.business.reading.dialog.IvCetClickListener;
import com.app.core.business.reading.dialog.IvMasterDegreeClickListener;

public class ReadingGiftSheet_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null as the already-cleared marker.
     */
    public ReadingGiftSheet target;
    /**
     * Held so unbind can remove the listeners, including those on views the sheet itself does not
     * keep.
     */
    public View cbGiftCetView;
    public View cbGiftMasterDegreeView;
    public View btnFillAddressView;
    public View btnCloseView;
    public View btnCheckGiftCetView;
    public View btnCheckGiftMasterDegreeView;
    public View ivCetView;
    public View ivMasterDegreeView;

    @UiThread
    public ReadingGiftSheet_ViewBinding(ReadingGiftSheet target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the layout; the string names the field
        // and method for that error.
        View cbGiftCet = Utils.findRequiredView(source, R.id.cb_gift_cet, "field 'mCbGiftCet' and " +
                "method 'onViewClicked'");
        // castView also checks that the view is a TextView and fails otherwise.
        target.mCbGiftCet = Utils.castView(cbGiftCet, R.id.cb_gift_cet, "field " +
                "'mCbGiftCet'", TextView.class);
        this.cbGiftCetView = cbGiftCet;
        cbGiftCet.setOnClickListener(new CbGiftCetClickListener(this, target));
        View cbGiftMasterDegree = Utils.findRequiredView(source, R.id.cb_gift_master_degree, "field " +
                "'mCbGiftMasterDegree' and method 'onViewClicked'");
        target.mCbGiftMasterDegree = Utils.castView(cbGiftMasterDegree, R.id.cb_gift_master_degree,
                "field 'mCbGiftMasterDegree'", TextView.class);
        this.cbGiftMasterDegreeView = cbGiftMasterDegree;
        cbGiftMasterDegree
                .setOnClickListener(new CbGiftMasterDegreeClickListener(this, target));
        View btnFillAddress = Utils.findRequiredView(source, R.id.btn_fill_address, "field " +
                "'mBtnFillAddress' and method 'onViewClicked'");
        target.mBtnFillAddress = Utils.castView(btnFillAddress, R.id.btn_fill_address,
                "field 'mBtnFillAddress'", Button.class);
        this.btnFillAddressView = btnFillAddress;
        btnFillAddress.setOnClickListener(new FillAddressClickListener(this, target));
        // The close button and the remaining views only receive clicks and are not stored in the
        // sheet, so no castView is needed.
        View btnClose = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        this.btnCloseView = btnClose;
        btnClose.setOnClickListener(new CloseClickListener(this, target));
        View btnCheckGiftCet = Utils.findRequiredView(source, R.id.btn_check_gift_cet, "method " +
                "'onViewClicked'");
        this.btnCheckGiftCetView = btnCheckGiftCet;
        btnCheckGiftCet.setOnClickListener(new CheckGiftCetClickListener(this, target));
        View btnCheckGiftMasterDegree = Utils.findRequiredView(source, R.id.btn_check_gift_master_degree,
                "method 'onViewClicked'");
        this.btnCheckGiftMasterDegreeView = btnCheckGiftMasterDegree;
        btnCheckGiftMasterDegree.setOnClickListener(new CheckGiftMasterDegreeClickListener(this, target));
        View ivCet = Utils.findRequiredView(source, R.id.iv_cet, "method 'onViewClicked'");
        this.ivCetView = ivCet;
        ivCet.setOnClickListener(new IvCetClickListener(this, target));
        View ivMasterDegree = Utils.findRequiredView(source, R.id.iv_master_degree, "method " +
                "'onViewClicked'");
        this.ivMasterDegreeView = ivMasterDegree;
        ivMasterDegree.setOnClickListener(new IvMasterDegreeClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared next; a second call finds null and
        // throws.
        ReadingGiftSheet target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these means the sheet no longer holds views after unbind, and any later use of
        // them sees null.
        target.mCbGiftCet = null;
        target.mCbGiftMasterDegree = null;
        target.mBtnFillAddress = null;

        // All eight fields were set in the constructor, since each lookup throws when missing, so
        // none is null here; each listener is removed before its field is dropped.
        this.cbGiftCetView.setOnClickListener(null);
        this.cbGiftCetView = null;
        this.cbGiftMasterDegreeView.setOnClickListener(null);
        this.cbGiftMasterDegreeView = null;
        this.btnFillAddressView.setOnClickListener(null);
        this.btnFillAddressView = null;
        this.btnCloseView.setOnClickListener(null);
        this.btnCloseView = null;
        this.btnCheckGiftCetView.setOnClickListener(null);
        this.btnCheckGiftCetView = null;
        this.btnCheckGiftMasterDegreeView.setOnClickListener(null);
        this.btnCheckGiftMasterDegreeView = null;
        this.ivCetView.setOnClickListener(null);
        this.ivCetView = null;
        this.ivMasterDegreeView.setOnClickListener(null);
        this.ivMasterDegreeView = null;
    }
}
