/*
 * Checked exception type; it declares no members of its own.
 */
package com.lantalia.media;

public class ConfigException extends Exception {
}
