package jp.co.solvodor.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import glide.legacy.AppModuleAdapter

class MainGlideModule : AppModuleAdapter() {

    /**
     * Glide logs only error-level messages.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.ERROR)
    }
}
