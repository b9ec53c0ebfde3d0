package com.lantabex.ui.video;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantabex.R;

/**
 * Binds the player view and routes the fullscreen control to minimize.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    target.playerView = c_2.b(source, R.id.activity_video_playerview, "field 'playerView'", PlayerView.class);
    // The player's fullscreen control is reused as the minimize button.
    c_2.a(source, R.id.exo_fullscreen, "method 'onMinimizeClicked'").setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onMinimizeClicked();
      }
    });
  }
}
