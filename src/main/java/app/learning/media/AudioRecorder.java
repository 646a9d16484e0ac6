/*
 * Captures 16-bit PCM from the microphone into a WAV file on a background thread, and can convert
 * that file to AMR narrowband. startRecording2 calls reset, which prepares the AudioRecord, picks
 * a new file and writes a placeholder header through WavWriter. RecordThread then reads, amplifies
 * and appends buffers until stopRequested is set. stopRecording sets that flag and joins the
 * thread, which patches the header sizes. createAmrFile or getAmrFileAsync then downmix the WAV
 * and stream it through the platform AmrInputStream by reflection.
 */
package app.learning.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

public class AudioRecorder {
    public static final int SAMPLE_RATE = 8000;

    public static int[] SAMPLE_RATES = {8000, 11025, 22050, 44100};
    public static final int BYTES_PER_SAMPLE = 2;
    public static final int BYTES_PER_FRAME = 2;

    /**
     * Static, so constructing an instance with a different wideband value changes the channel
     * layout that any instance uses when it next creates its AudioRecord.
     */
    public static int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    /**
     * Computed once at class load, while channelConfig still holds the mono layout.
     */
    public static final int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
            channelConfig, AudioFormat.ENCODING_PCM_16BIT);
    /**
     * Bytes per read: 2 × (wideband ? 2 : 1) × 160, which is 320 for mono or 640 for stereo.
     */
    public final int bufferSize; // Should be the multiple of 320 bytes (20 ms audio).

    public AudioRecord audioRecord;
    public RecordThread recordThread;
    public WavWriter wavWriter;

    public boolean recording;
    public boolean wideband;
    public File outputFile;
    public volatile boolean stopRequested = false;

    public AudioRecorder() {
        this(false);
    }

    public AudioRecorder(boolean wideband) {
        this.wideband = wideband;

        channelConfig = wideband ?
                AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;

        final int bytesPerFrame =
                BYTES_PER_FRAME * (wideband ? 2 : 1);
        final int framesPerBuffer = 160; // 20ms at 8 kHz
        bufferSize = bytesPerFrame * framesPerBuffer;

        wavWriter = new WavWriter();
    }

    public File getOutputFile() {
        return outputFile;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Walks every rate, then 8-bit before 16-bit, then mono before stereo, and returns the first
     * AudioRecord that reaches STATE_INITIALIZED. Rejected combinations are skipped when they
     * return ERROR_BAD_VALUE or throw. Returns null if none works.
     */
    private AudioRecord findWorkingAudioRecord() {
        for (int sampleRate : SAMPLE_RATES) {
            for (short audioFormat : new short[]{
                    AudioFormat.ENCODING_PCM_8BIT,
                    AudioFormat.ENCODING_PCM_16BIT}) {
                for (short channelConfig : new short[]{
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.CHANNEL_IN_STEREO}) {
                    try {
                        LogUtils.d("=====>audioRecorder",
                                "Attempting rate " + sampleRate + "Hz, bits: "
                                        + audioFormat + ", channel: " + channelConfig);
                        int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                                channelConfig,
                                audioFormat);
                        if (bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                            // check if we can instantiate and have a success
                            AudioRecord recorder = new AudioRecord(
                                    MediaRecorder.AudioSource.DEFAULT,
                                    sampleRate,
                                    channelConfig,
                                    audioFormat,
                                    bufferSize * 8);
                            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                                return recorder;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("=====>audioRecorder", sampleRate + "Exception, keep trying.", e);
                    }
                }
            }
        }
        return null;
    }

    private void initAudioRecord() {
        // An existing initialized instance is reused across recordings; a new one uses the
        // VOICE_RECOGNITION source at 8000 Hz with eight times the minimum buffer.
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                    SAMPLE_RATE, channelConfig, AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize * 8);
        }
    }

    /**
     * The file is captured when this method is called, not at subscription. If conversion has not
     * emitted within 5 seconds, the stream switches to emitting the WAV file itself, so
     * subscribers may receive either format.
     */
    public io.reactivex.Observable<File> getAmrFileAsync() {
        return io.reactivex.Observable.just(outputFile)
                .map(file -> createAmrCopy(file))
                .timeout(5L, TimeUnit.SECONDS, io.reactivex.Observable.just(outputFile))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The result is named <millis>_8000.amr in the directory of file. Conversion errors are
     * swallowed inside convertWavToAmr, so the returned File exists even if it was only partly
     * written.
     */
    private File createAmrCopy(File file) {
        File amrFile = new File(file.getParent() + "/" + System.currentTimeMillis() + "_"
                + SAMPLE_RATE + ".amr");
        FileUtils.createOrExistsFile(amrFile);
        convertWavToAmr(outputFile.getAbsolutePath(), amrFile.getAbsolutePath());
        return amrFile;
    }

    public File createAmrFile() {
        File amrFile = new File(outputFile.getParent() + "/" + System.currentTimeMillis() + "_"
                + SAMPLE_RATE + ".amr");
        FileUtils.createOrExistsFile(amrFile);
        convertWavToAmr(outputFile.getAbsolutePath(), amrFile.getAbsolutePath());
        return amrFile;
    }

    public void startRecording2() {
        LogUtils.d("=====>audioRecorder start");
        if (recording) {
            return;
        }

        reset(wideband);
        recording = true;
        recordThread = new RecordThread();
        recordThread.start();
    }

    public void stopRecording() {
        LogUtils.d("=====>audioRecorder stop");
        if (!recording) {
            return;
        }

        // Clearing recording first makes a repeated call return early. join waits until
        // RecordThread has run finishHeader, so the WAV file is complete when this method returns.
        recording = false;
        stopRequested = true;
        try {
            audioRecord.stop();
            recordThread.join();
        } catch (InterruptedException e) {
            LogUtils.e("InterruptedException " + e.getMessage());
        }
    }

    public void release() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    class RecordThread extends Thread {
        public RecordThread() {}

        @Override
        public void run() {
            LogUtils.e("=====>audioRecorder thread run");
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            // Even when nothing is captured, the header is finalized, so the file holds a valid
            // empty WAV.
            if (audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
                LogUtils.e("=====>audioRecorder AudioRecord uninitialized");
                wavWriter.finishHeader();
                return;
            }
            byte[] buffer = new byte[bufferSize];

            audioRecord.startRecording();
            // stopRequested is checked only between reads, so one more buffer may be appended
            // after stopRecording sets it.
            while (!stopRequested) {
                int readSize = audioRecord.read(buffer, 0, buffer.length);
                amplify(buffer, readSize);
                wavWriter.writeData(buffer, readSize);
            }
            wavWriter.finishHeader();
            audioRecord.stop();
            LogUtils.d("=====>audioRecorder thread end");
        }
    }

    /**
     * Doubles each 16-bit little-endian sample and clamps it to the short range. For example,
     * bytes 00 40 (16384) become 32768, clamped to 32767, and -20000 becomes -40000, clamped to
     * -32768. A trailing odd byte is left unchanged, and a count of zero or less leaves all of
     * data unchanged.
     */
    private void amplify(byte[] data, int count) {
        for (int i = 0; i + 1 < count; i += 2) {
            int s = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            s = Math.min(Math.max(s * 2, Short.MIN_VALUE), Short.MAX_VALUE);
            data[i] = (byte) s;
            data[i + 1] = (byte) (s >> 8);
        }
    }

    /**
     * Must run before RecordThread starts, because it supplies the AudioRecord, clears the stop
     * flag and opens the stream the thread writes into. The header declares 2 channels when
     * wideband, matching the stereo layout set in the constructor.
     */
    private void reset(boolean wideband) {
        initAudioRecord();

        stopRequested = false;
        outputFile = new File(PathUtils.getExternalAppCachePath() + File.separator + "audio" + File.separator
                + System.currentTimeMillis() + "_" + SAMPLE_RATE + ".wav");
        FileUtils.createOrExistsFile(outputFile);
        wavWriter.writeHeader(outputFile, wideband ? 2 : 1, SAMPLE_RATE, BYTES_PER_SAMPLE);
    }

    /**
     * Every exception in the body is printed and swallowed, so a failure leaves a partial AMR file
     * instead of reaching the caller.
     */
    private void convertWavToAmr(String pcmPath, String amrPath) {
        /**
         * 自带AmrInputStream类
         * 将wav格式文件编码为按照amr格式编码
         * 分块读取
         */
        FileInputStream in = null;
        FileOutputStream out = null;
        try {

            in = new FileInputStream(pcmPath);
            out = new FileOutputStream(amrPath);

            // The class is looked up by name and driven by reflection, so the steps below depend
            // on it having a public constructor taking an InputStream and public read and close
            // methods.
            Class<?> clazz = Class.forName("android.media.AmrInputStream");
            Method[] methods = clazz.getMethods();

            //"#!AMR" + newLine
            byte[] buf = new byte[6];
            buf[0] = 35;
            buf[1] = 33;
            buf[2] = 65;
            buf[3] = 77;
            buf[4] = 82;
            buf[5] = 10;
            out.write(buf);

            Constructor<?> localConstructor = clazz.getConstructor(InputStream.class);

            Object localObject = localConstructor
                    .newInstance(toMonoPcm(in));
            // Uses the first public method named read that has three parameters, called as
            // read(byte[], int, int). It copies up to 1024 encoded bytes per call until the call
            // returns zero or less.
            for (Method method : methods) {

                Class<?>[] parameterTypes = method.getParameterTypes();
                String name = method.getName();
                if ("read".equals(name) && parameterTypes.length == 3) {
                    byte[] b2 = new byte[1024];
                    int result = (Integer) method.invoke(localObject,
                            new Object[]{b2, 0, b2.length});
                    while (result > 0) {
                        out.write(b2, 0, result);
                        result = (Integer) method.invoke(localObject,
                                new Object[]{b2, 0, b2.length});
                    }
                    break;
                }
            }

            for (Method method : methods) {
                String name = method.getName();
                if ("close".equals(name)) {
                    method.invoke(localObject, new Object[0]);
                    break;
                }

            }
            out.close();

        } catch (Exception E) {
            E.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Skips a fixed 44-byte header, matching the layout WavWriter writes, and reads the rest into
     * memory. An input shorter than 44 bytes makes readFully throw.
     */
    private static InputStream toMonoPcm(InputStream wav) throws IOException {
        byte[] header = new byte[44];
        new DataInputStream(wav).readFully(header);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = wav.read(buf)) > 0) {
            pcm.write(buf, 0, n);
        }
        byte[] data = pcm.toByteArray();
        // Byte 22 is the low byte of the channel count in that header; any value but 2 passes the
        // data through unchanged.
        if (header[22] != 2) {
            return new ByteArrayInputStream(data);
        }
        // Each 4-byte stereo frame becomes one 2-byte sample holding the average of left and
        // right; for example, 1000 and 3000 give 2000. The integer division drops a trailing
        // partial frame.
        byte[] mono = new byte[data.length / 4 * 2];
        for (int i = 0, j = 0; j < mono.length; i += 4, j += 2) {
            int s = ((short) ((data[i] & 0xff) | (data[i + 1] << 8))
                    + (short) ((data[i + 2] & 0xff) | (data[i + 3] << 8))) / 2;
            mono[j] = (byte) s;
            mono[j + 1] = (byte) (s >> 8);
        }
        return new ByteArrayInputStream(mono);
    }
    /**
     * Writes a WAV in two passes. writeHeader emits a 44-byte header with zero size fields,
     * writeData appends PCM and counts the bytes, and finishHeader patches the sizes in place;
     * bytesWritten includes the header.
     */
    static class WavWriter {
        public DataOutputStream outputStream;
        public File mFile;
        public int bytesWritten;

        public WavWriter() {}

        public void writeHeader(File file, int num_channels, int sampleRate, int num_bytes_per_sample) {
            mFile = file;
            try {
                outputStream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                ByteBuffer header = ByteBuffer.allocate(44);
                header.order(ByteOrder.LITTLE_ENDIAN);
                header.putInt(0x46464952); // RIFF
                header.putInt(0); // file size
                header.putInt(0x45564157); // WAVE
                header.putInt(0x20746d66); // fmt
                header.putInt(16);
                header.putShort((short) 1);
                header.putShort((short) num_channels);
                header.putInt(sampleRate);
                // Byte rate and block align: 8000 Hz mono 16-bit gives 16000 bytes per second and
                // 2-byte frames, while stereo gives 32000 and 4.
                header.putInt(sampleRate * num_channels * (num_bytes_per_sample == 2 ? 2 : 1));
                header.putShort((short)(num_channels * (num_bytes_per_sample == 2 ? 2 : 1)));
                header.putShort((short)(num_bytes_per_sample == 2 ? 16 : 8));
                header.putInt(0x61746164); // data
                header.putInt(0);
                bytesWritten = 44;
                outputStream.write(header.array());
            } catch (IOException e) {
                LogUtils.e("=====>audioRecorder", "create file failed: " + e.getMessage());
            }
        }

        /**
         * Closing first flushes the buffered stream, so the RandomAccessFile sees all the data.
         * Offset 4 gets bytesWritten - 8 and offset 40 gets bytesWritten - 44. For example, one
         * second of mono audio makes bytesWritten 16044, giving 16036 and 16000.
         */
        public void finishHeader() {
            try {
                outputStream.close();
            } catch (IOException e) {
                LogUtils.e("=====>audioRecorder", "close file failed: " + e.getMessage());
            }

            RandomAccessFile rfile = null;
            try {
                rfile = new RandomAccessFile(mFile, "rw");
                rfile.seek(4);
                ByteBuffer data = ByteBuffer.allocate(4);
                data.order(ByteOrder.LITTLE_ENDIAN);
                data.putInt(bytesWritten - 8);

                rfile.write(data.array());

                data.rewind();
                data.putInt(bytesWritten - 44);
                rfile.seek(40);
                rfile.write(data.array());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (rfile != null) {
                    try {
                        rfile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Returns false without writing when no stream has been opened or when the write throws;
         * bytesWritten grows only on success.
         */
        public boolean writeData(byte[] data, int size) {
            if (outputStream == null) {
                return false;
            }

            try {
                outputStream.write(data, 0, size);
                bytesWritten += size;
                return true;
            } catch (Exception e) {
                LogUtils.e(new Object[]{"=====>audioRecorder", "write to file failed: " + e.getMessage()});
                return false;
            }
        }
    }

}
