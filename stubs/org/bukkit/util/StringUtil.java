// Stand-in for the Bukkit API's StringUtil.
package org.bukkit.util;

import java.util.List;

public final class StringUtil {
    /**
     * There are no null checks here, unlike Bukkit, which throws IllegalArgumentException.
     */
    public static List<String> copyPartialMatches(String token, List<String> originals, List<String> collection) {
        originals.stream().filter(s -> s.regionMatches(true, 0, token, 0, token.length())).forEach(collection::add);
        return collection;
    }
}
