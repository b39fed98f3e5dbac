/*
 * Tests that drive the app through its method channels the way Dart would, calling each channel by
 * name and waiting up to five seconds for its reply. Setup builds the activity, which registers
 * every channel, and draws a 200 by 200 QR code of hello into a grayscale byte array. That array
 * serves both as a camera frame and as a still image file. The tests cover the installer intent;
 * USB listing, connecting, permission and writes; recording and playback; scanner results,
 * throttling and frame release; and the dispatch handler's other kinds.
 */
package app.plugins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import G.h0_2;
import M.s_2;
import M.t_2;
import android.content.Intent;
import android.hardware.usb.*;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Parcelable;
import android.view.OrientationEventListener;
import android.view.Surface;
import app.MainActivity;
import app.callbacks.FunctionAdapter;
import app.channels.UsbSerialPlugin;
import app.channels.VoiceRecorderPlugin;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import f0.i_2;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.*;
import io.flutter.plugin.common.MethodChannel.Reply;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private static final String PORT = "/dev/bus/usb/001/002";
  /**
   * What Dart receives for one frame holding the QR code, in the form built by
   * BarcodeSuccessHandler.forDart.
   */
  private static final List<?> HELLO = List.of(Map.of("rawValue", "hello", "format", "QR_CODE"));
  private final List<Object> seen = new ArrayList<>();
  /**
   * One byte per pixel, stored row by row.
   */
  private final byte[] qr = new byte[200 * 200];
  private MainActivity activity;

  @Before
  public void start() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BitMatrix matrix = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 200, 200);
    for (int i = 0; i < qr.length; i++) {
      // matrix.get takes x then y, so i % 200 is the column and i / 200 the row. Set modules
      // become black 0, and the rest white 255.
      qr[i] = matrix.get(i % 200, i / 200) ? 0 : (byte) 255;
    }
  }

  private static Object answer(Reply reply) throws Exception {
    // The wait is capped at five seconds, so a handler that never answers fails the test instead
    // of hanging it.
    return reply.get(5, TimeUnit.SECONDS);
  }

  private static Reply send(String channel, String method, Object arguments) {
    return MethodChannel.call("app/" + channel, method, arguments);
  }

  private static Object call(String channel, String method, Object arguments) throws Exception {
    Reply reply = send(channel, method, arguments);
    Object value = answer(reply);
    // An error reply is returned as its code, so tests compare strings such as bad_args directly
    // against the value.
    return reply.code == null ? value : reply.code;
  }

  private static Object plugin(String channel) {
    // Reaches the plugin object through the DispatchHandler installed on the channel.
    return ((DispatchHandler) MethodChannel.channels.get("app/" + channel).handler).target;
  }

  private static void idle(int ms) {
    // Advances the main looper's clock by ms, running every posted task that falls due within that
    // time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void startAnswersOnEachChannel() throws Exception {
    // A timeout is given because the scanner's start reads it unconditionally and would throw
    // without it.
    List<Object> replies = Arrays.asList(call("apk_installer", "canInstall", null), call("usb_serial", "listPorts", null),
        call("voice_recorder", "hasPermission", null), call("scanner", "start", Map.of("timeout", 250)));
    System.out.println("Replies: " + replies);
    // Expected results: install not allowed, no ports, no record permission, and a null reply from
    // start.
    assertEquals(Arrays.asList(false, List.of(), false, null), replies);
  }

  @Test
  public void installStartsThePackageInstaller() throws Exception {
    assertNull(call("apk_installer", "install", Map.of("path", activity.getCacheDir() + "/a.apk")));
    Intent started = shadowOf(activity).getNextStartedActivity();
    // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_GRANT_READ_URI_PERMISSION (1).
    assertEquals(List.of("content://app.main.apkprovider/apks/a.apk", "application/vnd.android.package-archive", 268435457),
        List.of(started.getDataString(), started.getType(), started.getFlags()));
  }

  @Test
  public void installErrors() throws Exception {
    assertEquals("bad_args", call("apk_installer", "install", Map.of()));
    // A file in the files directory matches no configured provider root, so the installer's error
    // carries FileProvider's message.
    Reply outside = send("apk_installer", "install", Map.of("path", activity.getFilesDir() + "/a.apk"));
    assertEquals("install_failed", outside.code);
    assertTrue(outside.message.startsWith("Failed to find configured root"));
  }

  private void attach(boolean permission) {
    // One interface with a bulk IN endpoint 0x81 and a bulk OUT endpoint 2. Type 2 is bulk, so the
    // connect task picks endpoint 2.
    UsbInterface data = new UsbInterface(1, 0, null, 10, 0, 0);
    data.setEndpoints(new Parcelable[] {new UsbEndpoint(0x81, 2, 64, 0), new UsbEndpoint(2, 2, 64, 0)});
    UsbConfiguration config = new UsbConfiguration(1, null, 0x80, 50);
    config.setInterfaces(new Parcelable[] {data});
    UsbDevice device = new UsbDevice.Builder(PORT, 0x2341, 0x43, 2, 0, 0, null, null, "1",
        new UsbConfiguration[] {config}, null, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
          @Override
          public String getSerial(String packageName) {
            return "1";
          }
        });
    // The permission flag decides whether the app already holds USB permission for this device.
    shadowOf(activity.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(device, permission);
  }

  @Test
  public void usbListConnectWriteDisconnect() throws Exception {
    attach(true);
    List<?> ports = (List<?>) call("usb_serial", "listPorts", null);
    // The port name is the device name, then the product, then the vendor and product ids as four
    // hex digits each; connect later keeps only the part before " - ".
    assertEquals(List.of(PORT + " - USB Serial Device - VID:2341 PID:0043"), ports);
    assertNull(call("usb_serial", "connect", Map.of("portName", ports.get(0))));
    byte[] sent = {1, 2, 3};
    assertEquals(3, call("usb_serial", "write", Map.of("data", sent)));
    // Reads the first two bytes the device received into sent[1] and sent[2]. Those are the
    // written 1 and 2, so the array becomes 1, 1, 2.
    shadowOf(((UsbSerialPlugin) plugin("usb_serial")).connection).getOutgoingDataStream().read(sent, 1, 2);
    assertArrayEquals(new byte[] {1, 1, 2}, sent);
    assertNull(call("usb_serial", "disconnect", null));
    // After disconnect there is no connection, so write answers usb_not_connected.
    assertEquals("usb_not_connected", call("usb_serial", "write", Map.of("data", sent)));
  }

  @Test
  public void usbPermissionBroadcast() throws Exception {
    attach(false);
    // Runs a grant and then a denial. Each round leaves no pending request, so the next round can
    // start.
    for (boolean granted : new boolean[] {true, false}) {
      Reply reply = send("usb_serial", "connect", Map.of("portName", PORT));
      // While the first connect waits for permission, a second connect is refused.
      assertEquals("usb_busy", call("usb_serial", "connect", Map.of("portName", PORT)));
      // The intent is aimed at this package because the receiver is registered as not exported.
      activity.sendBroadcast(new Intent(DispatchHandler.USB_PERMISSION).setPackage("app.main")
          .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted));
      idle(0);
      // A granted permission is answered from the executor thread, so the test waits for the reply
      // before checking its code.
      answer(reply);
      assertEquals(granted ? null : "usb_permission_denied", reply.code);
      assertNull(((UsbSerialPlugin) plugin("usb_serial")).pendingPortName);
    }
  }

  @Test
  public void usbArgumentErrors() throws Exception {
    // A blank name, an unknown device and a missing data argument each get their own error code.
    assertEquals("usb_invalid_port", call("usb_serial", "connect", Map.of("portName", " ")));
    assertEquals("usb_device_missing", call("usb_serial", "connect", Map.of("portName", "/dev/x")));
    assertEquals("usb_invalid_data", call("usb_serial", "write", Map.of()));
  }

  @Test
  public void recordThenPlay() throws Exception {
    String path = activity.getCacheDir() + "/voice/a.amr";
    assertEquals(true, call("voice_recorder", "startRecording", Map.of("path", path)));
    // Advancing the clock 1500 ms makes the reported duration exactly 1500.
    idle(1500);
    assertEquals(Map.of("path", path, "durationMs", 1500), call("voice_recorder", "stopRecording", null));
    // Gives the shadow player a one-second media length so that playback can finish.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
    assertEquals(true, call("voice_recorder", "play", Map.of("path", path)));
    // Once the clock passes the 1000 ms length, the completion listener has released the player.
    idle(1100);
    assertNull(((VoiceRecorderPlugin) plugin("voice_recorder")).player);
  }

  @Test
  public void recordPermission() throws Exception {
    // With permission denied, the request waits for the activity's result, and a grant code of 0
    // answers true.
    shadowOf(activity.getApplication()).denyPermissions("android.permission.RECORD_AUDIO");
    Reply asked = send("voice_recorder", "requestPermission", null);
    activity.onRequestPermissionsResult(4711, new String[0], new int[] {0});
    assertEquals(true, answer(asked));
    // Rebuilds the activity, so a fresh plugin starts with no pending request.
    start();
    Reply first = send("voice_recorder", "requestPermission", null);
    // When a second request is sent before any result arrives, the first request is answered
    // false.
    send("voice_recorder", "requestPermission", null);
    assertEquals(false, answer(first));
    shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    // Once permission is granted, the request answers true without waiting for the activity.
    assertEquals(true, call("voice_recorder", "requestPermission", null));
  }

  @Test
  public void recorderErrors() throws Exception {
    assertEquals("bad_args", call("voice_recorder", "startRecording", Map.of()));
    assertEquals("not_recording", call("voice_recorder", "stopRecording", null));
    VoiceRecorderPlugin plugin = (VoiceRecorderPlugin) plugin("voice_recorder");
    File file = new File(activity.getCacheDir(), "a.amr");
    file.createNewFile();
    plugin.recordingPath = file.getPath();
    // A recorder whose stop throws makes stopRecording answer too_short and delete the recording.
    plugin.recorder = new MediaRecorder(activity) {
      @Override
      public void stop() {
        throw new RuntimeException();
      }
    };
    assertEquals("too_short", call("voice_recorder", "stopRecording", null));
    assertFalse(file.exists());
    // A file that does not exist makes play answer play_failed.
    assertEquals("play_failed", call("voice_recorder", "play", Map.of("path", "/a.amr")));
  }

  private static ScannerHandler scan(String speed, boolean useBitmap) {
    // Sends start without waiting for the reply, then reads the handler straight from the channel.
    send("scanner", "start", Map.of("speed", speed, "timeout", 1000, "useBitmap", useBitmap));
    return (ScannerHandler) MethodChannel.channels.get("app/scanner").handler;
  }

  private static h0_2 show(ScannerHandler handler, byte[] picture, int size) {
    // Feeds a grayscale picture of size by size to the camera, then runs the main looper so that
    // results reach the channel.
    h0_2 frame = handler.scanner.camera.show(picture, size, size);
    idle(0);
    return frame;
  }

  @Test
  public void frameWithQrCodeReachesDart() {
    show(scan("unrestricted", false), qr, 200);
    // The first call sent to Dart carries the decoded barcodes.
    MethodCall toDart = MethodChannel.channels.get("app/scanner").sent.get(0);
    assertEquals(List.of("barcodes", HELLO), List.of(toDart.method, toDart.arguments));
  }

  @Test
  public void stillImageGivesItsBarcodes() throws Exception {
    BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_BYTE_GRAY);
    image.getRaster().setDataElements(0, 0, 200, 200, qr);
    File file = new File(activity.getCacheDir(), "qr.png");
    ImageIO.write(image, "png", file);
    Reply reply = send("scanner", "analyzeImage", Map.of("path", file.getPath()));
    idle(0);
    assertEquals(HELLO, answer(reply));
  }

  @Test
  public void zoomSuggestionSetsTheCameraZoom() {
    ScannerHandler handler = (ScannerHandler) MethodChannel.channels.get("app/scanner").handler;
    // With a session that was built but never started, setting the zoom answers false.
    handler.scanner = new ScannerSession(new MethodCall("start", Map.of("timeout", 0)), null);
    assertFalse(new DispatchHandler(0, handler).setZoom(2));
    ScannerSession session = scan("normal", false).scanner;
    // On a started session, the scanner's zoom callback passes the ratio on to the camera control.
    assertTrue(session.barcodeScanner.zoomCallback.setZoom(2.5f));
    assertEquals(2.5f, ((M.b_2) session.camera.getCameraControl()).zoomRatio, 0);
  }

  @Test
  public void previewSurfaceIsHandedOverAndReleased() throws Exception {
    ScannerHandler handler = scan("normal", false);
    Surface surface = handler.producer.getSurface();
    assertTrue(surface.isValid());
    // Cleanup triggers the producer's callback. The release happens off the test thread, so the
    // loop polls for up to two seconds (100 times 20 ms).
    handler.producer.cleanup();
    for (int i = 0; i < 100 && surface.isValid(); i++) {
      Thread.sleep(20);
    }
    assertFalse(surface.isValid());
  }

  @Test
  public void throttleAndFrameRelease() {
    // Normal speed with bitmap input, so frames are throttled and converted to bitmaps.
    ScannerHandler handler = scan("normal", true);
    // Both frames arrive within the timeout: only the first one is scanned, and the second is
    // dropped.
    List<h0_2> frames = new ArrayList<>(List.of(show(handler, qr, 200), show(handler, qr, 200)));
    // After the 1000 ms timeout has passed, scanning resumes.
    idle(1000);
    // With the scanner closed, the next frame fails with ML Kit's closed-detector message.
    handler.scanner.barcodeScanner.close();
    frames.add(show(handler, qr, 200));
    idle(1000);
    // After another timeout, a fourth frame also fails on the closed scanner, which produces the
    // third message.
    frames.add(show(handler, new byte[10], 20));
    List<MethodCall> toDart = MethodChannel.channels.get("app/scanner").sent;
    assertEquals(List.of(3, HELLO, "This detector is already closed!", "error"),
        List.of(toDart.size(), toDart.get(0).arguments, toDart.get(1).arguments, toDart.get(2).method));
    for (h0_2 frame : frames) {
      // Every frame, whether scanned, failed or dropped, is closed exactly once.
      assertEquals(1, frame.closes().get());
    }
  }

  @Test
  public void keyEventReply() throws Exception {
    // The reply reads handled from the JSON; a null object or a missing handled gives false.
    DispatchHandler reply = new DispatchHandler(0, new DispatchHandler(0, (KeyEventChannel.EventResponseHandler) seen::add));
    reply.reply(new JSONObject("{\"handled\":true}"));
    reply.reply(null);
    reply.reply(new JSONObject("{}"));
    assertEquals(List.of(true, false, false), seen);
  }

  /**
   * Builds a frame with the given focus and white-balance states, the middle state fixed at
   * CONVERGED, and a counter of its closes.
   */
  private static h0_2 frame(s_2 focus, t_2 whiteBalance) {
    return new h0_2(new S.b_2(new M.v_2(focus, M.r_2.CONVERGED, whiteBalance)), null, new AtomicInteger());
  }

  @Test
  public void imageReaders() {
    G.l0_2 owner = new G.l0_2(seen::add);
    M.i0_2 reader = () -> frame(s_2.SCANNING, t_2.CONVERGED);
    // Kind 10 passes the reader to the owner's listener and sets X to 1.
    new DispatchHandler(10, owner).c(reader);
    assertEquals(List.of(1, reader), List.of(owner.X, seen.get(0)));
    A1.c_2 ring = new A1.c_2();
    ring.Y = new E.q_2();
    // Frame 0 is still scanning; frame 1 is locked but its white balance is still searching.
    List<h0_2> frames = new ArrayList<>(List.of(reader.acquireLatestImage(), frame(s_2.LOCKED_FOCUSED, t_2.SEARCHING)));
    new DispatchHandler(11, ring).c(() -> frames.get(0));
    // Four more frames, each locked or passive with converged white balance.
    for (s_2 focus : List.of(s_2.LOCKED_FOCUSED, s_2.PASSIVE_FOCUSED, s_2.LOCKED_FOCUSED, s_2.PASSIVE_FOCUSED)) {
      frames.add(frame(focus, t_2.CONVERGED));
    }
    for (h0_2 frame : frames.subList(1, 6)) {
      // Offers frames 1 to 5 to the ring one after another.
      new DispatchHandler(0, new r.S_2(ring)).c(() -> frame);
    }
    // The ring keeps only the three newest frames, newest first, so frames 1 and 2 drop out.
    assertEquals(List.of(frames.get(5), frames.get(4), frames.get(3)), new ArrayList<>(ring.W));
    for (h0_2 frame : frames) {
      // Frames held by the ring stay open; every other frame is closed once.
      assertEquals(ring.W.contains(frame) ? 0 : 1, frame.closes().get());
    }
  }

  @Test
  public void cameraFutures() throws Exception {
    M.O_2 repository = new M.O_2();
    i_2 released = new i_2();
    // Registers camera "0", whose release future completes only when the test completes it.
    repository.b.put("0", () -> released);
    G.t0_2 orientation = new G.t0_2();
    orientation.b = new OrientationEventListener(activity) {
      @Override
      public void onOrientationChanged(int degrees) {
      }
    };
    orientation.c.add(seen);
    Lazy lazy = LazyKt.lazy(() -> orientation);
    lazy.getValue();
    // Kind 8 clears the cameras and the orientation listeners at once. Its future stays open until
    // the camera release completes.
    ListenableFuture shutdown = M1.P4.a(new DispatchHandler(8, new G.y_2(() -> seen.add("n"), lazy, repository, Runnable::run)));
    assertTrue(repository.b.isEmpty() && orientation.c.isEmpty() && orientation.d == -1 && !shutdown.isDone());
    released.complete(null);
    // Completing the release finishes the shutdown and runs the callback that adds n.
    assertNull(shutdown.get());
    assertTrue(repository.c.isEmpty() && repository.d == null && seen.equals(List.of("n")));
    i_2 input = new i_2();
    // Kind 14 completes with whatever value its input future completes with.
    ListenableFuture follower = M1.P4.a(new DispatchHandler(14, input));
    input.complete("done");
    W.k_2 settable = new W.k_2();
    W.m_2 output = new W.m_2();
    // Kinds 15 and 16 each store the future they return in a field of their target.
    assertEquals(List.of("done", M1.P4.a(new DispatchHandler(15, settable)), M1.P4.a(new DispatchHandler(16, output))),
        List.of(follower.get(), settable.o, output.g0));
    List<CompletableJob> jobs = List.of(JobKt.Job(null), JobKt.Job(null), JobKt.Job(null));
    // Kind 25 ties a future to a job: normal completion gives done, cancellation a
    // CancellationException, and a failure that failure's exception.
    for (CompletableJob job : jobs) {
      ((i_2) M1.P4.a(new DispatchHandler(25, job))).whenComplete((value, failure) ->
          seen.add(failure == null ? "done" : failure.getClass().getSimpleName()));
    }
    jobs.get(0).complete();
    jobs.get(1).cancel((CancellationException) null);
    jobs.get(2).completeExceptionally(new IllegalStateException());
    assertEquals(List.of("n", "done", "CancellationException", "IllegalStateException"), seen);
    // Kind 0 on a target built from a scope and a value yields a future whose value is that value.
    assertEquals("data", M1.P4.a(new DispatchHandler(0, new r.F_2(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), "data"))).get());
  }

  /**
   * A constructor that always throws, used to check how construction failures surface.
   */
  public static class Built {
    public Built() {
      throw new IllegalStateException("in constructor");
    }
  }

  @Test
  public void jsonConstructorsAndAdapters() throws Exception {
    // A throw inside a reflected constructor comes out as a RuntimeException whose cause is the
    // thrown exception itself.
    RuntimeException failure = assertThrows(RuntimeException.class,
        () -> new DispatchHandler(20, Built.class.getConstructor()).construct());
    assertEquals("in constructor", failure.getCause().getMessage());
    // Built from the class rather than from a constructor, an instance is returned even though
    // Built's constructor throws.
    assertTrue(new DispatchHandler(0, Built.class).construct() instanceof Built);
    i_2 future = new i_2();
    // FunctionAdapter with kind 0 passes the value to its function, and apply returns that
    // function's result.
    assertSame(future, new DispatchHandler(0, new FunctionAdapter(0, (Function1) value -> future)).apply("x"));
    // apply_2 passes y to the listener and returns null.
    assertNull(new DispatchHandler(0, new c0.c_2(seen::add)).apply_2("y"));
    assertEquals(List.of("y"), seen);
  }
}
