/*
 * Supplies app-wide singletons to the Hilt graph: Android handles taken from a Context, a shared
 * coroutine scope, a Moshi instance, shared preferences, one ViewObservable and the PrefHelper
 * binding. The Context provider near the end supplies the application context, so assets,
 * resources and preferences all come from it.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import prefs.AppPreferences
import prefs.PrefHelper
import event.ViewObservable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    @Provides
    @Singleton
    fun provideAssetManager(context: Context): AssetManager =
            context.assets

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its siblings,
     * and work runs on the Default dispatcher.
     */
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * addLast puts the reflection factory after Moshi's built-in adapters, so reflection only
     * serves types nothing else handles.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi =
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideResources(context: Context): Resources =
        context.resources

    /**
     * The preferences file is named after the package, and MODE_PRIVATE keeps it readable only by
     * this app.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideStore(): ViewObservable = ViewObservable()

    @Provides
    @Singleton
    fun provideContext(@ApplicationContext appContext: Context): Context = appContext

    /**
     * Any request for PrefHelper receives the AppPreferences instance, and the singleton scope
     * here keeps it a single object.
     */
    @Provides
    @Singleton
    fun bindPrefHelper(appPrefs: AppPreferences): PrefHelper = appPrefs
}
