package com.mitero.featudfeatu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
