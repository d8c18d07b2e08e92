/*
 * Returns a new random UUID in its 36-character text form as a key.
 */
package com.jalralor.showcase.utils;

import java.util.UUID;

public class UniqueKeyGenerator {

    public static String getUniqueKey() {
        return UUID.randomUUID().toString();
    }
}
