package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A collection of {@link Option} key/value pairs.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class Options implements Key {
  // Keys are matched by Option key string only, as defined in Option.equals.
  private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  private static <T> void applyUpdate(
      @NonNull Option<T> option, @NonNull Object o, @NonNull MessageDigest messageDigest) {
    // This unchecked cast holds because put only pairs an Option<T> with a T, and putAll copies
    // pairs that kept that rule.
    option.updateDiskCacheKey((T) o, messageDigest);
  }

  /**
   * Copies all of the values from the given {@link com.bumptech.glide.load.Options} object into
   * this {@link com.bumptech.glide.load.Options}. Values in the provided {@link
   * com.bumptech.glide.load.Options} override values in the current options when the set of values
   * intersects the current options values.
   *
   * @param other The {@link Options} to copy values from to this {@link Options} object.
   */
  public void putAll(@NonNull Options other) {
    // Entries with an equal option key are overwritten by the other's values.
    values.putAll(other.values);
  }

  /**
   * Sets the given option to the given value.
   *
   * @param option The option to use
   * @param value A value for the given option.
   * @param <T> The type of the option.
   * @return This {@link Options}.
   */
  @NonNull
  public <T> Options put(@NonNull Option<T> option, @NonNull T value) {
    this.values.put(option, value);
    return this;
  }

  /**
   * Returns the current value for the given {@link com.bumptech.glide.load.Option} if one is found,
   * or the option's default value if not.
   *
   * @param option The {@link com.bumptech.glide.load.Option} to look for.
   * @param <T> The type of the {@link com.bumptech.glide.load.Option}.
   * @return The current or default value for the given {@link com.bumptech.glide.load.Option}.
   */
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // containsKey rather than a null check, so a stored entry always takes precedence over the
    // option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Each stored option adds to the digest through its own updater. Options using the empty
    // updater add nothing.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);

      applyUpdate(option, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Equal only if both the option keys and their values match.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
