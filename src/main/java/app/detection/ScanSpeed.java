/*
 * The start call's speed argument picks this: exactly "unrestricted" gives UNRESTRICTED, and
 * anything else gives NORMAL.
 */
package app.detection;

/** How often camera frames are scanned. */
public enum ScanSpeed {
  NORMAL, UNRESTRICTED
}
