package app.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Adapts compressFile to Callable so compressAsync can pass it to io.reactivex.Observable.d; an IOException from
 * compression leaves call() unchanged.
 */
public class CompressCallable implements Callable<File> {
    public final ImageCompressor compressor;
    public final Context context;
    public final File file;

    public CompressCallable(ImageCompressor compressor, Context context, File file) {
        this.compressor = compressor;
        this.context = context;
        this.file = file;
    }

    @Override
    public File call() throws IOException {
        return compressor.compressFile(context, file);
    }
}
