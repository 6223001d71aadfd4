package com.google.android.gms.internal;

/**
 * Stand-in for Play services' class marker annotation.
 */
public @interface ClassMarker {
}
