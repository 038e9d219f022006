/*
 * Groups a string attribute map, a list of INIMVContent items, an int index and a PlayerParams
 * value into one object. The constructor sets all four final fields once, storing the given
 * references as passed.
 */
package com.lantalia.media.multi;

import java.util.List;
import java.util.Map;

class ContentHolder {
    final int index;
    final Map<String, String> attributes;
    final List<INIMVContent> contents;
    final com.lantalia.media.PlayerParams view;

    ContentHolder(Map<String, String> attributes, List<INIMVContent> contents, int index, com.lantalia.media.PlayerParams view) {
        this.attributes = attributes;
        this.contents = contents;
        this.index = index;
        this.view = view;

    }
}
