// Stand-in for Play services' task completion source: the result a call completes.
package com.google.android.gms.tasks;

/**
 * Empty in this stub; the real class holds a Task that setResult or setException completes.
 */
public class TaskCompletionSource<T> {
}
