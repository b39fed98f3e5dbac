package com.google.android.gms.tasks;

/** Task library stand-in: failure listener. */
public interface OnFailureListener {
  void onFailure(Exception e);
}
