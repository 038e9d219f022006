/*
 * Registers a fixed set of extension singletons with ExtensionRegistry and then installs a
 * DefaultProvider, at most once per process. Because initialize is synchronized on the class,
 * concurrent callers run it one at a time, and only the first caller does the registration.
 */
package com.lantalia.media;

import app.drm.license.CoreExtension;
import app.drm.license.DecoderExtension;
import app.drm.license.DefaultProvider;
import app.drm.license.ExtensionRegistry;
import app.drm.license.LoaderExtension;
import app.drm.license.PlayerExtension;
import app.drm.license.ProviderRegistry;
import app.drm.license.RendererExtension;
import app.drm.license.SourceExtension;
import app.drm.license.TrackExtension;

public class LibraryInitializer {
	/**
	 * Set to true before any registration runs, so any later call returns at once, even if a
	 * register call below threw partway through.
	 */
	private static volatile boolean initialized = false;

	public static synchronized void initialize() {
		if (!initialized) {
			initialized = true;

			ExtensionRegistry.register(CoreExtension.getInstance());
			ExtensionRegistry.register(PlayerExtension.getInstance());
			ExtensionRegistry.register(SourceExtension.getInstance());
			ExtensionRegistry.register(RendererExtension.getInstance());
			ExtensionRegistry.register(LoaderExtension.getInstance());
			ExtensionRegistry.register(DecoderExtension.getInstance());
			ExtensionRegistry.register(TrackExtension.getInstance());
			ExtensionRegistry.register(ExceptionHandlerRegistry.getInstance());
			ExtensionRegistry.register(ExtensionRegistry.DefaultExtension.getInstance());

			// Set default provider
			ProviderRegistry.setProvider(new DefaultProvider());
		}
	}
}
