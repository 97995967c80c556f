/*
 * Both flags start false until the host sets them.
 */
package com.zenretec.lib.plugin;

/**
 * The host's GDPR state: whether GDPR applies to the user, and whether the user consented.
 */
public class GdprSettings {
    public static boolean applies;
    public static boolean consent;
}
