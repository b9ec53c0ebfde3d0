/*
 * Binds the player view and the exo_fullscreen control to VideoActivity and routes taps on that
 * control to onMinimizeClicked. unbind clears the field and detaches the listener.
 */
package com.lantabex.ui.video;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantabex.R;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View minimizeButton;

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;
    target.playerView = Utils.findRequiredViewAsType(source, R.id.activity_video_playerview, "field 'playerView'", PlayerView.class);
    // The view is stored so that unbind can remove its click listener later.
    minimizeButton = Utils.findRequiredView(source, R.id.exo_fullscreen, "method 'onMinimizeClicked'");
    minimizeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMinimizeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // playerView is cleared while target is still set; clearing target first would make this line
    // throw.
    target.playerView = null;
    target = null;

    minimizeButton.setOnClickListener(null);
    minimizeButton = null;
  }
}
