/*
 * Binds PublishFragment's form to its layout. Three recycler lists, seven text inputs, four
 * labels, three tappable rows and an upload mask are looked up in source and written into the
 * fragment's fields. Only the category, area and count rows get click listeners, and all three go
 * to target.onViewClicked(View) through a DebouncingOnClickListener. Their views are also saved
 * here so unbind can detach the listeners after nulling the fragment's fields. unbind may be
 * called only once.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class PublishFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which marks the binding as released.
     */
    private PublishFragment target;

    /**
     * The three clickable rows, kept here only so unbind can remove their listeners.
     */
    private View viewLlCategory;
    private View viewLlArea;
    private View viewLlCount;

    /**
     * source must contain every id below with the expected class. Otherwise findRequiredView,
     * findRequiredViewAsType or castView throws IllegalStateException naming the quoted field.
     */
    public PublishFragment_ViewBinding(final PublishFragment target, View source) {
        this.target = target;

        View view;
        target.rlvPic1 = Utils.findRequiredViewAsType(source, R.id.rlv_pic1, "field 'rlvPic1'", RecyclerView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        // The row is fetched as a plain View first so the same reference can be cast into
        // llCategory, saved in viewLlCategory and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClicked'");
        target.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        viewLlCategory = view;
        // The anonymous listener holds target, so it must be removed in unbind. Rapid repeat taps
        // are filtered before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etPinxiang = Utils.findRequiredViewAsType(source, R.id.et_pinxiang, "field 'etPinxiang'", EditText.class);
        target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etFrom = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'etFrom'", EditText.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        viewLlArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // The count row follows the same pattern as the category and area rows. All three share
        // one handler, which receives the tapped view to tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onViewClicked'");
        target.llCount = Utils.castView(view, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        viewLlCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etDsr = Utils.findRequiredViewAsType(source, R.id.et_dsr, "field 'etDsr'", EditText.class);
        target.tvDsrNum = Utils.findRequiredViewAsType(source, R.id.tv_dsr_num, "field 'tvDsrNum'", TextView.class);
        target.rlvPic2 = Utils.findRequiredViewAsType(source, R.id.rlv_pic2, "field 'rlvPic2'", RecyclerView.class);
        target.rlvVideo1 = Utils.findRequiredViewAsType(source, R.id.rlv_video1, "field 'rlvVideo1'", RecyclerView.class);
        // upload_mask is bound as a LinearLayout without a listener, so unbind only nulls its
        // field.
        target.upload_mask = Utils.findRequiredViewAsType(source, R.id.upload_mask, "field 'upload_mask'", LinearLayout.class);
    }

    /**
     * Clears every bound field and then detaches the three row listeners. This order works because
     * the rows are still reachable through the saved view copies.
     */
    @Override
    public void unbind() {
        PublishFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvPic1 = null;
        target.etTitle = null;
        target.tvCategory = null;
        target.llCategory = null;
        target.etPrice = null;
        target.etPinxiang = null;
        target.etSize = null;
        target.etWeight = null;
        target.etFrom = null;
        target.tvArea = null;
        target.llArea = null;
        target.tvCount = null;
        target.llCount = null;
        target.etDsr = null;
        target.tvDsrNum = null;
        target.rlvPic2 = null;
        target.rlvVideo1 = null;
        target.upload_mask = null;

        // Removing the listeners drops the last references these views hold to the fragment.
        viewLlCategory.setOnClickListener(null);
        viewLlCategory = null;
        viewLlArea.setOnClickListener(null);
        viewLlArea = null;
        viewLlCount.setOnClickListener(null);
        viewLlCount = null;
    }
}
