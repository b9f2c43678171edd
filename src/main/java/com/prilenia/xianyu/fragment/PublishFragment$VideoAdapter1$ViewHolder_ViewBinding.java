/*
 * Binds four views of the VideoAdapter1 item holder from source: the image, delete, play-icon
 * ImageViews and a VideoView. unbind nulls all four fields; nothing here reacts to clicks.
 */
package com.prilenia.xianyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenia.xianyu.R;

public class PublishFragment$VideoAdapter1$ViewHolder_ViewBinding implements Unbinder {
    private com.prilenia.xianyu.fragment.PublishFragment.VideoAdapter1.ViewHolder target;

    /**
     * Every lookup is required. If the item layout lacks one of the four ids, or
     * R.id.iv_video_view is not a VideoView, it throws IllegalStateException before the holder is
     * used.
     */
    public PublishFragment$VideoAdapter1$ViewHolder_ViewBinding(com.prilenia.xianyu.fragment.PublishFragment.VideoAdapter1.ViewHolder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", android.widget.ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", android.widget.ImageView.class);
        target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", android.widget.ImageView.class);
        target.iv_video_view = Utils.findRequiredViewAsType(source, R.id.iv_video_view, "field 'iv_video_view'", android.widget.VideoView.class);
    }

    @Override
    public void unbind() {
        com.prilenia.xianyu.fragment.PublishFragment.VideoAdapter1.ViewHolder target = this.target;
        // unbind is single-use; after the first call target is null and a repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.iv_delete = null;
        target.iv_video_play = null;
        target.iv_video_view = null;
    }
}
