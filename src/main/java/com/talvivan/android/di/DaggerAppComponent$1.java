/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.talvivan.android.di;

class DaggerAppComponent$1 {}
