/*
 * Fills the two ImageView fields of the PicAdapter item holder from the item view passed as
 * source. unbind clears them again; no listeners are attached here.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class PublishFragment$PicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private com.prilenia.xianyu.fragment.PublishFragment.PicAdapter.ViewHolder target;

    /**
     * Throws IllegalStateException if source lacks R.id.iv or R.id.iv_delete, or if either view is
     * not an ImageView.
     */
    public PublishFragment$PicAdapter$ViewHolder_ViewBinding(com.prilenia.xianyu.fragment.PublishFragment.PicAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", android.widget.ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", android.widget.ImageView.class);
    }

    @Override
    public void unbind() {
        com.prilenia.xianyu.fragment.PublishFragment.PicAdapter.ViewHolder target = this.target;
        // A second unbind on the same binding throws, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.iv_delete = null;
    }
}
