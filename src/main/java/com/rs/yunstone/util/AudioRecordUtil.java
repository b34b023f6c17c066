package com.rs.yunstone.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rs.yunstone.databinding.PopupSpeakingBinding;
import com.rs.yunstone.http.PathUtil;

import java.io.File;
import java.io.IOException;

/**
 * Records chat voice messages, with a "speaking" popup in the middle of the screen, and plays
 * voice messages. One recording and one playback at a time.
 */
public class AudioRecordUtil {
    /** Vertical drag, in px, beyond which releasing cancels; the chat screens use the same. */
    private static final float CANCEL_DISTANCE = 200;

    private static final AudioRecordUtil util = new AudioRecordUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private PopupWindow popup;
    private PopupSpeakingBinding binding;
    private String recordPath;
    private long startTime;

    private final Runnable volumeUpdater = new Runnable() {
        @Override
        public void run() {
            if (recorder == null || binding == null) return;
            // Level 0..10 for a level-list drawable on the volume image.
            binding.ivVolume.setImageLevel(recorder.getMaxAmplitude() * 10 / 32768);
            handler.postDelayed(this, 100);
        }
    };

    private AudioRecordUtil() {
    }

    public static AudioRecordUtil getUtil() {
        return util;
    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * Starts recording to a new file named after chatTo and shows the popup. Throws when the
     * microphone cannot be used.
     */
    public void startRecord(String chatTo, Context context) throws IOException {
        release();
        recordPath = PathUtil.generateRecordPath(chatTo == null ? "" : chatTo);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64000);
        recorder.setOutputFile(recordPath);
        recorder.prepare();
        recorder.start();
        startTime = SystemClock.elapsedRealtime();
        showPopup(context);
        handler.post(volumeUpdater);
    }

    /**
     * Shows the cancel hint once the finger has moved far enough, otherwise the volume.
     */
    public void handlerMoveEvent(float dy) {
        if (binding == null) return;
        boolean cancel = dy > CANCEL_DISTANCE;
        binding.ivCancelSpeak.setVisibility(cancel ? View.VISIBLE : View.GONE);
        binding.ivVolume.setVisibility(cancel ? View.GONE : View.VISIBLE);
        binding.tvHint.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
    }

    /**
     * Stops recording and keeps the file.
     *
     * @return the length in whole seconds; 0 when shorter than a second (the file is deleted);
     * -1 when recording failed or was not running
     */
    public int stopRecord(Context context) {
        dismissPopup();
        if (recorder == null) return -1;
        int seconds;
        try {
            recorder.stop();
            seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        } catch (RuntimeException e) {
            e.printStackTrace();
            seconds = -1;
        }
        release();
        if (seconds <= 0) deleteRecord();
        return seconds;
    }

    /**
     * Stops recording and deletes the file.
     */
    public void cancelRecord(Context context) {
        dismissPopup();
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // Stopping right after start throws; the file is dropped anyway.
            }
            release();
        }
        deleteRecord();
    }

    /**
     * Plays a local file or a URL, stopping what was playing.
     *
     * @return true when playback is starting
     */
    public boolean playVoice(Context context, String path) throws IOException {
        stopPlay();
        if (path == null) return false;
        player = new MediaPlayer();
        player.setDataSource(path);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> stopPlay());
        player.prepareAsync();
        return true;
    }

    public void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // Not prepared yet.
            }
            player.release();
            player = null;
        }
    }

    private void release() {
        handler.removeCallbacks(volumeUpdater);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void deleteRecord() {
        if (recordPath != null) new File(recordPath).delete();
    }

    private void showPopup(Context context) {
        dismissPopup();
        if (!(context instanceof Activity)) return;
        binding = PopupSpeakingBinding.inflate(LayoutInflater.from(context));
        handlerMoveEvent(0);
        popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void dismissPopup() {
        if (popup != null) popup.dismiss();
        popup = null;
        binding = null;
    }
}
