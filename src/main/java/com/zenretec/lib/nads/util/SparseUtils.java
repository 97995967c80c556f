/*
 * A null array counts as empty and as holding no key; indexOfKey gives a negative index for an
 * absent key.
 */
package com.zenretec.lib.nads.util;

import android.util.SparseArray;

/**
 * Null-safe SparseArray checks.
 */
public class SparseUtils {
    public static boolean containsKey(SparseArray<?> array, int key) {
        return array != null && array.indexOfKey(key) >= 0;
    }

    public static boolean isEmpty(SparseArray<?> array) {
        return array == null || array.size() == 0;
    }
}
