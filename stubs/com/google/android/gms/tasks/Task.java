package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Task library stand-in: a done task; listeners run in order. */
public final class Task<TResult> {
  private final TResult result;
  private final Exception failure;

  public Task(TResult result, Exception failure) {
    this.result = result;
    this.failure = failure;
  }

  public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
    return addOnCompleteListener(executor, task -> {
      if (failure == null) listener.onSuccess(result);
    });
  }

  public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
    return addOnCompleteListener(executor, task -> {
      if (failure != null) listener.onFailure(failure);
    });
  }

  public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
    // Each listener goes to the executor at once, because this stub's task is complete from
    // construction; a real Task may still be pending.
    executor.execute(() -> listener.onComplete(this));
    return this;
  }
}
