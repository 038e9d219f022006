/*
 * Exposes the coroutine dispatchers under string qualifiers, so classes inject them instead of
 * reaching for Dispatchers directly. An injection point must repeat the exact @Named value, or
 * Dagger fails at build time.
 */
package app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class DispatcherModule {
    @Provides
    @Singleton
    @Named("dispatcher_io")
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    @Named("dispatcher_default")
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Singleton
    @Named("dispatcher_main")
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    /**
     * Main.immediate runs the block at once when already on the main thread instead of posting it.
     */
    @Provides
    @Singleton
    @Named("dispatcher_main_immediate")
    fun provideMainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate

    /**
     * Unconfined runs in the caller's thread until the first suspension point.
     */
    @Provides
    @Singleton
    @Named("dispatcher_unconfined")
    fun provideUnconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
}
