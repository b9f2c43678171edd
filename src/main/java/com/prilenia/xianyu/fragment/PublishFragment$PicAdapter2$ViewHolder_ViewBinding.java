/*
 * Binds the PicAdapter2 item holder's picture and delete ImageViews from source. It looks up the
 * same two ids as the PicAdapter holder, and unbind nulls both fields.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class PublishFragment$PicAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private com.prilenia.xianyu.fragment.PublishFragment.PicAdapter2.ViewHolder target;

    /**
     * Both lookups are required, so an item layout missing either id, or holding a non-ImageView
     * there, throws IllegalStateException here.
     */
    public PublishFragment$PicAdapter2$ViewHolder_ViewBinding(com.prilenia.xianyu.fragment.PublishFragment.PicAdapter2.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", android.widget.ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", android.widget.ImageView.class);
    }

    @Override
    public void unbind() {
        com.prilenia.xianyu.fragment.PublishFragment.PicAdapter2.ViewHolder target = this.target;
        // A null target marks an earlier unbind, and repeating the call is rejected with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.iv_delete = null;
    }
}
