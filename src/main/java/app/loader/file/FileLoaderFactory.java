/*
 * Glide decoder that turns a File into a resource holding that same File, reading nothing; width,
 * height and options are ignored.
 */
package app.loader.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File model, int width, int height,
                       @NonNull Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        // Accepts every file.
        return true;
    }
}
