/*
 * RxJava map step that writes each bitmap passing through it to outputFile and emits the same
 * bitmap.
 */
package app.common2;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

import java.io.File;

public final class SaveBitmapFunction implements Function {
    private final File outputFile;

    public SaveBitmapFunction(File outputFile) {
        this.outputFile = outputFile;
    }

    @Override
    public final Object apply(Object input) {
        // The raw Function type means the input is cast here; an item that is not a Bitmap throws
        // ClassCastException.
        return AchievementPosterCallback.saveBitmapToFile(this.outputFile, (Bitmap) input);
    }
}
