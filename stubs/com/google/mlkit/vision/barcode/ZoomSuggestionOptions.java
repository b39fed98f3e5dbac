package com.google.mlkit.vision.barcode;

/** Barcode library stand-in: zoom suggestion options. */
public final class ZoomSuggestionOptions {
  public interface ZoomCallback {
    boolean setZoom(float zoomRatio);
  }
}
