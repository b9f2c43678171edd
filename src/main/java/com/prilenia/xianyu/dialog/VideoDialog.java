/*
 * Shows a dialog that plays the video at the given URL with standard playback controls. It closes
 * itself when playback ends or the close button is pressed. All setup happens in onCreate, so the
 * URL has to be supplied at construction.
 */
package com.prilenia.xianyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.prilenia.xianyu.R;

public class VideoDialog extends Dialog {
    private Context context;
    private String videoUrl;

    public VideoDialog(@NonNull Context context, String videoUrl) {
        super(context);
        this.context = context;
        this.videoUrl = videoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video);

        VideoView vv = findViewById(R.id.videoView);
        ImageButton btnClose = findViewById(R.id.btnClose);

        // 创建 MediaController
        MediaController mediaController = new MediaController(context);
        // VideoView loads the parsed URI asynchronously, which is why start further down can be
        // called before the media is prepared.
        vv.setVideoURI(Uri.parse(videoUrl));

        // The controller is built from the constructor's context and attached to the VideoView,
        // which shows it when the video is touched.
        vv.setMediaController(mediaController);

        // 设置视频播放结束的监听器
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 视频播放结束时关闭dialog
                dismiss();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual close takes the same path as the completion listener above.
                dismiss();
            }
        });

        // 开始播放视频
        vv.start();
    }
}
