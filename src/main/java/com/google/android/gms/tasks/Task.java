package com.google.android.gms.tasks;

/**
 * Abstract base type for an asynchronous result; it declares no members of its own.
 */
public abstract class Task<TResult> {}
