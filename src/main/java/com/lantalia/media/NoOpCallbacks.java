/*
 * Gives DrmPlugin callbacks neutral default bodies so a subclass overrides only the hooks it
 * needs. Hooks that receive a request or spec hand it back unchanged, and state hooks return
 * DEFAULT constants. The two index hooks return -1, and the void hooks do nothing. Methods marked
 * @CallSuper expect an overriding subclass to call these defaults.
 */
package com.lantalia.media;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.drm.license.DrmPlugin;

import java.util.UUID;

public abstract class NoOpCallbacks implements DrmPlugin {
    @Override
    @CallSuper
	public RetryControl handleProvisionError(
            final DataRequest request,
            final Stream stream,
            final ByteRange byteRange,
            final BitrateRange bitrateRange,
            final Timeout timeout,
            final Throwable exception) throws DrmException {
        return RetryControl.DEFAULT;
	}

    @Override
	public LicenseState getLicenseInfo(final int flags, final ResponseInfo info) throws DrmException {
        return LicenseState.DEFAULT;
	}

    @Override
    @CallSuper
	public void createKeyRequest(final DataRequest request, final ByteRange byteRange, @Nullable final RetryPolicy retryPolicy) throws DrmException {
	}

    @Override
	public UUID[] getSupportedSchemes() {
        // Returns an empty array rather than null, so a caller can loop over the result without a
        // null check.
        return new UUID[0];
	}

    @Override
    @CallSuper
	public DataSpec handleDataRequest(
            final DataSpec dataSpec,
            final int flags,
            final Stream stream,
            final BitrateRange bitrateRange) throws DrmException {
        // Returning dataSpec unchanged leaves the request exactly as the caller built it.
        return dataSpec;
	}

    @Override
    @CallSuper
	public DataSpec applyRequestProperties(final DataSpec dataSpec) throws DrmException {
        // This is the same pass-through as handleDataRequest, so the default adds no request
        // properties.
        return dataSpec;
	}

    @Override
	public void onError(final DrmException e) {}

    @Override
	public void setOptions(final Options options) {}

    @Override
    @CallSuper
	public boolean shouldRetry(
            final DataRequest request,
            final ByteRange byteRange,
            @Nullable final RetryPolicy retryPolicy,
            final Throwable exception,
            final boolean willRetry) throws DrmException {
        // Echoes the caller's own decision, so the default neither forces nor suppresses a retry.
        return willRetry;
	}

    @Override
	public int selectBitrate(
            final Stream stream,
            final TrackInfo[] trackInfo,
            final int selectedTrack, final int availableTrack,
            final float bandwidth,
            final long trackBitrate, final long availableBitrate,
            final int availableDataBuffer, final long bufferedDuration) {
        // Returns -1 instead of an index into trackInfo, so this default picks no track of its
        // own.
        return -1;
	}

    @Override
    @CallSuper
	public ProvisionRequest getProvisionRequest(
            final int flags, final ProvisionRequest request) throws DrmException {
        // Hands the provision request back unchanged.
        return request;
	}

    @Override
    @CallSuper
	public void provideKeyResponse(final DataRequest request, final Stream stream, final ByteRange byteRange, final BitrateRange bitrateRange, final Timeout timeout) throws DrmException {
	}

    @Override
    @CallSuper
	public KeyRequest getKeyRequest(
            final int flags,
            final KeyRequest request) throws DrmException {
        // Hands the key request back unchanged.
        return request;
	}

    @Override
    public int getNextLoadingTrack(final TimeRange[] loadedRanges, final long bufferedMillis) throws DrmException {
        // Returns -1 rather than an index into loadedRanges, so the default names no track to load
        // next.
        return -1;
    }

}
