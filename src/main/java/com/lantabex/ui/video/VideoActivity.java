package com.lantabex.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import b.b.k.m_2;
import b.v.f0;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantabex.R;

import app.client.session.video.VideoPresenter;
import app.client.session.video.contract.VideoView;
import d.f.a.a.h0;
import d.f.a.a.n0.e_2;
import d.f.a.a.q0.o;
import d.f.a.a.q0.q;
import d.f.a.a.u0.p;
import d.f.a.a.u0.s;
import d.f.a.a.v0.b0;

/**
 * Full-screen player that starts at a given position and reports the position back when closed.
 */
public class VideoActivity extends m_2 implements VideoView {

  public VideoPresenter presenter;

  public PlayerView playerView;

  public String videoUrl;
  public q mediaSource;
  public h0 player;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.attach(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    ButterKnife.a(this);

    // Keeps an existing presenter and builds one only when none is set.
    if (presenter == null) {
      presenter = new VideoPresenter();
    }

    long playerPosition = 0;

    Intent intent = getIntent();
    if (intent != null) {
      // Without this extra videoUrl stays null and Uri.parse below fails.
      videoUrl = getIntent().getStringExtra("VIDEO_CURRENT_URL");
      // Missing position defaults to 0, the start of the video.
      playerPosition = getIntent().getLongExtra("VIDEO_CURRENT_POSITION_KEY", 0);
    }

    player = f0.a(this);
    p mediaDataSourceFactory = new p(this,
        b0.a(this, getString(R.string.app_name)));

    e_2 extractorsFactory = new e_2();
    mediaSource = new o(Uri.parse(videoUrl), mediaDataSourceFactory, extractorsFactory,
        new s(), null, 1048576, null, null);

    player.a(mediaSource);
    // Seeking after preparing resumes where the caller left off, e.g. 45000 ms from the extra.
    player.a(playerPosition);
    // Starts playback as soon as it is ready.
    player.a(true);
    playerView.setVisibility(View.VISIBLE);
    playerView.setPlayer(player);
    playerView.c();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detach();
    presenter = null;
    videoUrl = null;
    if (player != null) {
      // Releases the player before dropping the reference so it is not left holding resources.
      player.u();
      player = null;
    }
    if (mediaSource != null) {
      mediaSource = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (player != null) {
      // Pauses without releasing, so onResume can continue from the same spot.
      player.a(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (player != null) {
      player.a(true);
    }
  }

  @Override
  public void onBackPressed() {

    // Only reports a result when there is both a URL and a live player to read the position from.
    if (videoUrl != null && playerView.getPlayer() != null) {
      Intent intent = new Intent();
      intent.putExtra("VIDEO_CURRENT_URL", videoUrl);
      // The same keys as the intent extras, so the caller can reopen this screen at the returned
      // position.
      intent.putExtra("VIDEO_CURRENT_POSITION_KEY", playerView.getPlayer().getCurrentPosition());
      setResult(Activity.RESULT_OK, intent);
    }
    // Default back handling
    f_4.a();
  }

  public void onMinimizeClicked() {
    // Minimize behaves exactly like back, returning the position result.
    onBackPressed();
  }

}
