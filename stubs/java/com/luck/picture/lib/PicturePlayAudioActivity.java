// Stand-in for the app's PictureSelector fork (com.luck.picture.lib), which is not a published
// artifact: plays one audio file (extra "media_path", a file path or URL) with Play/Pause, Stop and
// Close buttons; a file that cannot be played is reported and the screen closes.
package com.luck.picture.lib;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.io.IOException;

public class PicturePlayAudioActivity extends PictureBaseActivity {
    private MediaPlayer player;
    private boolean prepared;
    private Button playPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(PictureConfig.EXTRA_MEDIA_PATH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView name = new TextView(this);
        name.setText(path == null ? "" : new File(path).getName());
        name.setGravity(Gravity.CENTER);
        root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playPause = new Button(this);
        playPause.setText(R.string.picture_play_audio);
        playPause.setOnClickListener(v -> togglePlay());
        Button stop = new Button(this);
        stop.setText(R.string.picture_stop_audio);
        stop.setOnClickListener(v -> stopPlay());
        Button quit = new Button(this);
        quit.setText(R.string.picture_quit_audio);
        quit.setOnClickListener(v -> finish());
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(playPause);
        buttons.addView(stop);
        buttons.addView(quit);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (path == null || path.isEmpty()) {
            failed();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
        } catch (IOException | RuntimeException e) {
            failed();
            return;
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            togglePlay();
        });
        player.setOnCompletionListener(mp -> playPause.setText(R.string.picture_play_audio));
        player.setOnErrorListener((mp, what, extra) -> {
            failed();
            return true;
        });
        player.prepareAsync();
    }

    private void togglePlay() {
        if (player == null || !prepared) return;
        if (player.isPlaying()) {
            player.pause();
            playPause.setText(R.string.picture_play_audio);
        } else {
            player.start();
            playPause.setText(R.string.picture_pause_audio);
        }
    }

    private void stopPlay() {
        if (player == null || !prepared) return;
        player.pause();
        player.seekTo(0);
        playPause.setText(R.string.picture_play_audio);
    }

    private void failed() {
        Toast.makeText(this, R.string.picture_audio_error, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
