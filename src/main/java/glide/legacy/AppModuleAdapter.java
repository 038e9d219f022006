package glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Manifest parsing returns true and applyOptions does nothing unless a subclass overrides them.
 */
public abstract class AppModuleAdapter extends GlideModuleBase {
    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }
}
