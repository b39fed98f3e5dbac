package app.plugins;

/** The scanner's camera is not bound yet. */
public class CameraNotReadyException extends Exception {
}
