package com.google.android.gms.tasks;

/** Task library stand-in: completion listener. */
public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
