/*
 * Plays one progressive video full screen, taking its URL and start position from intent extras,
 * and on back returns the position reached so the caller can resume there. onCreate binds views,
 * builds the player and media source, prepares, seeks and starts playback. onPause and onResume
 * only toggle playWhenReady, and onDestroy releases the player.
 */
package com.lantabex.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lantabex.R;

import app.client.session.video.VideoPresenter;
import app.client.session.video.contract.VideoView;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;

public class VideoActivity extends AppCompatActivity implements VideoView {

  public VideoPresenter presenter;

  public PlayerView playerView;

  public String videoUrl;
  public MediaSource mediaSource;
  public ExoPlayer player;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.attachView(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video);
    // Binding must come before the player setup below, because it assigns playerView.
    ButterKnife.bind(this);

    // A presenter set earlier is kept; otherwise a new one is created.
    if (presenter == null) {
      presenter = new VideoPresenter();
    }

    // Stays 0, so playback starts at the beginning, when there is no intent or no position extra.
    long playerPosition = 0;

    Intent intent = getIntent();
    if (intent != null) {
      // These keys are the same ones onBackPressed writes, so a caller can pass a returned result
      // straight back in to resume.
      videoUrl = getIntent().getStringExtra("VIDEO_CURRENT_URL");
      playerPosition = getIntent().getLongExtra("VIDEO_CURRENT_POSITION_KEY", 0);
    }

    player = new ExoPlayer.Builder(this).build();
    // The HTTP user agent is built from the app name string.
    DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(this,
        Util.getUserAgent(this, getString(R.string.app_name)));

    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    // A progressive source reads a single media file; DefaultExtractorsFactory picks the parser
    // that matches the file's container format.
    mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory, extractorsFactory)
        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy()).createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));

    player.setMediaSource(mediaSource);
    player.prepare();
    // The position is in milliseconds; the seek is applied after prepare and before playback
    // starts.
    player.seekTo(playerPosition);
    player.setPlayWhenReady(true);
    playerView.setVisibility(View.VISIBLE);
    playerView.setPlayer(player);
    // The controls start hidden and appear when the user touches the view.
    playerView.hideController();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    presenter = null;
    videoUrl = null;
    // Releasing the player and setting it to null makes the null checks in onPause and onResume
    // skip it.
    if (player != null) {
      player.release();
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
      // Pausing keeps the player and its buffered position, so onResume continues from the same
      // point.
      player.setPlayWhenReady(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (player != null) {
      player.setPlayWhenReady(true);
    }
  }

  @Override
  public void onBackPressed() {

    // The result is set only when a URL and an attached player exist; otherwise the caller
    // receives the default cancelled result.
    if (videoUrl != null && playerView.getPlayer() != null) {
      Intent intent = new Intent();
      intent.putExtra("VIDEO_CURRENT_URL", videoUrl);
      // The current position in milliseconds; for example, 15000 after fifteen seconds of
      // playback.
      intent.putExtra("VIDEO_CURRENT_POSITION_KEY", playerView.getPlayer().getCurrentPosition());
      setResult(Activity.RESULT_OK, intent);
    }
    // Default back handling
    super.onBackPressed();
  }

  public void onMinimizeClicked() {
    // Minimize goes through the same path as back, so it also returns the position to the caller.
    onBackPressed();
  }

}
