package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Task library stand-in: executors. */
public final class TaskExecutors {
  public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
}
