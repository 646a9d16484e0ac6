/*
 * Records microphone audio straight to an AMR narrowband file at 8000 Hz using MediaRecorder.
 * start creates a file named <millis>_8000.amr under folder, configures and starts the recorder,
 * and sets recording. stop ends and releases the recorder and leaves the field null, so the next
 * start builds a new one and the start/stop pair can be repeated.
 */
package app.learning.media;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录音，并可保存为 amr 格式
 */

public class AmrRecorder {

  /**
   * Sampling rate handed to MediaRecorder; it is also written into each output file name.
   */
  public static final int SAMPLE_RATE = 8000;

  public boolean recording = false;
  public File outputFile = null;
  public String folder;
  public MediaRecorder recorder = new MediaRecorder();

  /**
   * Defaults the folder to an audio subfolder of the external app cache path.
   */
  public AmrRecorder() {
    this(PathUtils.getExternalAppCachePath() + File.separator + "audio");
  }

  public AmrRecorder(String folder) {
    this.folder = folder;
  }

  public File getOutputFile() {
    return outputFile;
  }

  public boolean isRecording() {
    return recording;
  }

  /**
   * 开始录音
   */
  @SuppressLint("DefaultLocale")
  public void start() throws IOException {
    if (recorder == null) {
      recorder = new MediaRecorder();
    }
    outputFile = new File(String.format("%s/%d_%d.amr", folder, System.currentTimeMillis(), SAMPLE_RATE));
    if (!FileUtils.createOrExistsFile(outputFile)) {
      throw new IOException("无法创建录音文件，请检查是否有读写文件权限");
    }
    // MediaRecorder needs this order: source before output format, format before encoder, and all
    // settings before prepare and start.
    try {
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
      recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      recorder.setAudioSamplingRate(SAMPLE_RATE);
      recorder.setOutputFile(outputFile.getAbsolutePath());
      recorder.prepare();
      recorder.start();
      recording = true;
    } catch (IllegalStateException ise) {
      LogUtils.w("call startAmr(File mRecAudioFile) failed!" + ise.getMessage());
      // reset returns the recorder to its initial state, so the same instance can be configured
      // again on the next start; recording stays false.
      recorder.reset();
      throw new IOException(ise.getMessage(), ise);
    } catch (IOException ioe) {
      LogUtils.w("call startAmr(File mRecAudioFile) failed!" + ioe.getMessage());
      recorder.reset();
      throw ioe;
    }
  }

  /**
   * 停止录音
   */
  public void stop() {
    // Acts only while recording, so a stop without a successful start, or a second stop, does
    // nothing.
    if (recording) {
      recording = false;
      recorder.stop();
      recorder.reset();
      recorder.release();
      recorder = null;
    }
  }
}
