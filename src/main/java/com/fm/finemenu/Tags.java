/*
 * Holds the build version string that FineMenu uses as its mod version.
 */
package com.fm.finemenu;

public class Tags {
    public static final String VERSION = "43c73e7";

    private Tags() {
    }
}
