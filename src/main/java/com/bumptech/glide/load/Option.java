package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Defines an optional argument identified by a String key.
 *
 * @param <T> The type of the object that must be provided as an argument to the option.
 */
public final class Option<T> {
  /**
   * A shared no-op updater. Options built with it add nothing to the disk cache key.
   */
  private static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
        @Override
        public void update(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  private final T value;
  private final CacheKeyUpdater<T> updater;
  private final String key;

  /**
   * Cached lazily. Threads that race may each encode the key, but they produce equal bytes, and
   * volatile makes the stored array visible to other threads.
   */
  private volatile byte[] keyBytes;

  /**
   * Returns an {@link Option} object with the given String key and a null value.
   *
   * <p>See {@link #of(String, Object, com.bumptech.glide.load.Option.CacheKeyUpdater)}.
   *
   * @param key A non-null unique id that identifies the option's value.
   * @param <T> The type of value this option represents.
   */
  @NonNull
  public static <T> Option<T> forKey(@NonNull String key) {
    // The default value is null, so Options.get returns null for this option unless a value was
    // put.
    return new Option<T>(key, null /*value*/, Option.<T>emptyUpdater());
  }

  /**
   * Returns an {@link Option} object with the given String key and value.
   *
   * <p>See {@link #of(String, Object, com.bumptech.glide.load.Option.CacheKeyUpdater)}.
   *
   * @param key A non-null unique id that identifies the option's value.
   * @param value The object to use.
   * @param <T> The type of value this option represents.
   */
  @NonNull
  public static <T> Option<T> forValue(@NonNull String key, @NonNull T value) {
    return new Option<T>(key, value, Option.<T>emptyUpdater());
  }

  /**
   * Returns an {@link Option} with the given String key, value, and a non-null {@link
   * com.bumptech.glide.load.Option.CacheKeyUpdater}.
   *
   * <p>The CacheKeyUpdater should define how to cheaply and quickly update the disk cache key based
   * solely on this option's value.
   *
   * @param key A non-null unique id that identifies the option's value.
   * @param value The object to use (null is allowed!)
   * @param cacheKeyUpdater The updater to use.
   * @param <T> The type of value this option represents.
   */
  @NonNull
  public static <T> Option<T> of(
      @NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
    return new Option<T>(key, value, cacheKeyUpdater);
  }

  @NonNull
  private static <T> CacheKeyUpdater<T> emptyUpdater() {
    // The unchecked cast cannot fail at use, because EMPTY_UPDATER ignores all of its arguments.
    return (CacheKeyUpdater<T>) EMPTY_UPDATER;
  }

  private Option(
      @NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
    // Key and updater are checked once here, so equals, hashCode and updateDiskCacheKey can rely
    // on them.
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(cacheKeyUpdater);
  }

  @Nullable
  public T getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * The digest gets the value passed in, not getValue(). Options passes its stored value.
   */
  public void updateDiskCacheKey(@NonNull T value, @NonNull MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @NonNull
  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash use only the key. Options with the same key but different defaults or
    // updaters replace each other as map keys.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  /**
   * An interface that defines how a particular {@link com.bumptech.glide.load.Option} will update
   * the disk cache key given the instance of {@link #getValue()}.
   */
  public interface CacheKeyUpdater<T> {
    /**
     * keyBytes is the option key encoded with Key.CHARSET.
     */
    void update(
        @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
