package com.google.android.gms.tasks;

/** Task library stand-in: success listener. */
public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
