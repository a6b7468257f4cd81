package com.talvivan.android.mvp;

/**
 * Contract interface is a marker interface that is used in MVP pattern.
 */
public interface Contract {
}
