/*
 * Wraps a File so FileLoaderFactory can return it as a decoded resource.
 */
package app.loader.file;

import app.resource.ObjectResource;

import java.io.File;

public class FileDataFetcher extends ObjectResource<File> {
    public FileDataFetcher(File data) {
        super(data);
    }
}
