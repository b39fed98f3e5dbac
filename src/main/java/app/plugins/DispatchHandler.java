/*
 * Routes many unrelated callback interfaces through one class. Each instance carries an integer
 * kind and a target, and each interface method casts target to the type that kind implies before
 * doing that case's work. The cases cover Flutter method channels for APK installing, USB serial
 * ports and voice recording and playback; ML Kit barcode scanning of camera frames with
 * throttling; camera image readers and surface requests; future completer setup; and Gson object
 * construction. A kind and target that don't match the interface being called fail at the cast
 * with a ClassCastException. Some paths build further instances, such as kind 1 for barcode
 * success and kind 12 for the camera repository, so one method leads into another.
 */
package app.plugins;

import G.E0_2;
import G.b0_2;
import G.l0_2;
import G.o0_2;
import G.t0_2;
import G.x0_2;

import M.O_2;
import M.h0_2;
import M.i0_2;

import M1.L_2;
import M1.P4;
import M1.k0_2;
import M1.n0;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.media.Image;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.core.content.FileProvider;

import app.callbacks.FunctionAdapter;
import app.callbacks.ResultCallback;
import app.callbacks.SurfaceProducerCallback;
import app.callbacks.TimeoutResetTask;
import app.channels.ApkInstallerPlugin;
import app.channels.PlaybackCompletionListener;
import app.channels.RecorderInfoListener;
import app.channels.UsbConnectTask;
import app.channels.UsbSerialPlugin;
import app.channels.VoiceRecorderPlugin;
import app.detection.ScanSpeed;
import app.tasks.UsbWriteTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

import r.S_2;

/** Shared callback object; {@code kind} selects which behaviour runs for {@code target}. */
public final class DispatchHandler implements o0_2, OnSuccessListener<Object>, OnFailureListener, OnCompleteListener<Object>, ZoomSuggestionOptions.ZoomCallback, f0.j_2, h0_2, BasicMessageChannel.Reply<Object>, R.a_2, o.a_2, ObjectConstructor<Object>, MethodChannel.MethodCallHandler {
  /**
   * Action of the broadcast PendingIntent built in the USB connect path; setPackage on that intent
   * limits delivery to this app's own package.
   */
  public static final String USB_PERMISSION = "com.meshcore.meshcore_open.USB_PERMISSION";

  /**
   * Chooses the case inside each switching method, for example 1 in onSuccess, 22 and 23 in
   * onMethodCall, and 8 to 25 in i; methods without a switch ignore it.
   */
  public final int kind;
  /**
   * Object the chosen case casts and acts on; its runtime type must match what kind implies for
   * the method being called.
   */
  public final Object target;

  public DispatchHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onSuccess(Object value) {
    // Kind 1 is the wrapper that scanBarcodes registers on the ML Kit task; every other kind
    // treats target as a SuccessCallback.
    switch (kind) {
      case 1:
        ((BarcodeSuccessHandler) target).onSuccess(value);
        return;
      default:
        ((SuccessCallback) target).onSuccess(value);
    }
  }

  @Override
  public ListenableFuture apply(Object obj) {
    // Delegates to the wrapped FunctionAdapter; a return value that is not a ListenableFuture
    // throws ClassCastException here.
    return (ListenableFuture) ((FunctionAdapter) target).invoke(obj);
  }

  @Override
  public void b(E0_2 request) {
    TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) target;
    Intrinsics.checkNotNullParameter(request, "request");
    // The callback and size are set before getSurface, so the surface handed back is sized to the
    // requested resolution in request.b.
    surfaceProducer.setCallback(new SurfaceProducerCallback(1, request));
    Size resolution = request.b;
    surfaceProducer.setSize(resolution.getWidth(), resolution.getHeight());
    Surface surface = surfaceProducer.getSurface();
    Intrinsics.checkNotNullExpressionValue(surface, "getSurface(...)");
    // Each request gets its own new single-thread executor; SurfaceReleaser with tag 0 is given
    // the same surface.
    request.a(surface, Executors.newSingleThreadExecutor(), new SurfaceReleaser(0, surface));
  }

  @Override
  public void c(i0_2 reader) {
    switch (kind) {
      case 10:
        l0_2 readerOwner = (l0_2) target;
        // X is bumped under V's lock, and d(reader) then runs outside that lock.
        synchronized (readerOwner.V) {
          readerOwner.X += 1;
        }

        readerOwner.d(reader);
        return;

      case 11:
        A1.c_2 captureNode = (A1.c_2) target;
        captureNode.getClass();

        try {
          // Any image acquired here is closed straight away rather than kept; an
          // IllegalStateException from acquiring is swallowed and the frame is skipped.
          G.h0_2 acquired = reader.acquireLatestImage();

          L_2.a("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (acquired == null));
          if (acquired != null) {
            M1.h0_2.a();
            L_2.k("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + acquired);
            acquired.close();
          }
        } catch (IllegalStateException ignored) {
        }
        return;

      default:
        S_2 owner = (S_2) target;
        Intrinsics.checkNotNullParameter(reader, "reader");

        try {
          G.h0_2 image = reader.acquireLatestImage();
          if (image != null) {
            // The capture result is read only when the image info is an S.b_2; otherwise it stays
            // null, and the frame is closed below.
            A1.c_2 ringBuffer = owner.c;

            b0_2 info = image.e();
            M.v_2 captureResult;
            if (info instanceof S.b_2) {
              captureResult = ((S.b_2) info).a;
            } else {
              captureResult = null;
            }

            // Only frames with settled focus, exposure and white balance are buffered.
            if (captureResult == null || (captureResult.g() != M.s_2.LOCKED_FOCUSED && captureResult.g() != M.s_2.PASSIVE_FOCUSED || captureResult.d() != M.r_2.CONVERGED || captureResult.e() != M.t_2.CONVERGED)) {
              ringBuffer.Y.getClass();
              // Rejected frames are closed at once, so they never occupy a slot in W.
              image.close();
            } else {
              Object evicted = null;

              // When W already holds three or more entries, z() supplies an entry to evict before
              // the new image is pushed to the front.
              synchronized (ringBuffer.X) {
                if (ringBuffer.W.size() >= 3) {
                  evicted = ringBuffer.z();
                }

                ringBuffer.W.addFirst(image);
              }

              // The evicted image is closed outside the lock, and only when Y is non-null.
              if (ringBuffer.Y != null && evicted != null) {
                ((G.h0_2) evicted).close();
              }
            }
          }
        } catch (IllegalStateException exception) {
          // Logged only when L_2.f() is true; the frame is then dropped.
          if (L_2.f()) {
            Log.e("CXCP", "Failed to acquire latest image");
          }
        }
    }
  }

  @Override
  public void reply(Object obj) {
    DispatchHandler keyEventHandler = (DispatchHandler) target;
    // Stays false when the reply is null or "handled" can't be read as a boolean, so the framework
    // is told the event was not handled.
    boolean flag = false;

    JSONObject jsonObject = (JSONObject) obj;
    if (obj != null) {
      try {
        flag = jsonObject.getBoolean("handled");
      } catch (JSONException exception) {
        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + exception);
      }
    }

    ((KeyEventChannel.EventResponseHandler) keyEventHandler.target).onFrameworkResponse(flag);
  }

  @Override
  public Object construct() {
    switch (kind) {
      // Kind 20 holds a no-argument Constructor; any other kind holds a Class.
      case 20:
        Constructor constructor = (Constructor) target;

        try {
          return constructor.newInstance();
        } catch (InstantiationException exception) {
          throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", exception);
        } catch (InvocationTargetException exception) {
          // The exception the constructor itself threw is passed on as the cause, not the
          // reflection wrapper.
          throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", exception.getCause());
        } catch (IllegalAccessException exception) {
          throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", exception);
        }

      default:
        Class clazz = (Class) target;

        try {
          // Creates the object without running any constructor, so its fields keep their default
          // values.
          return UnsafeAllocator.INSTANCE.newInstance(clazz);
        } catch (Exception exception) {
          throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
        }
    }
  }

  /**
   * For kind 2, sends one camera frame through ML Kit; any other kind forwards the frame to the
   * DispatchHandler in target. Each early exit closes or releases the frame.
   */
  public void scanBarcodes(x0_2 proxy) {
    switch (kind) {
      case 2:
        b0_2 imageInfo = proxy.Z;
        ScannerSession session = (ScannerSession) target;
        Image image = proxy.W.p();

        if (image == null) {
          proxy.close();
        } else {
          ScanSpeed scanMode = session.detectionSpeed;
          ScanErrorCallback callback = session.errorCallback;

          // In NORMAL mode the first frame sets scannerTimeout and posts a TimeoutResetTask after
          // detectionTimeout ms. Frames that arrive while the flag is set are closed unscanned.
          if (scanMode == ScanSpeed.NORMAL && session.scannerTimeout) {
            proxy.close();
          } else {
            if (scanMode == ScanSpeed.NORMAL) {
              session.scannerTimeout = true;
              (new Handler(Looper.getMainLooper())).postDelayed(new TimeoutResetTask(3, session), session.detectionTimeout);
            }

            // bitmapRef and closed are shared by every releaseFrame call for this frame, whether
            // on error, failure or completion.
            Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
            AtomicBoolean closed = new AtomicBoolean(false);
            InputImage inputImage;

            try {
              if (session.useBitmapInput) {
                // The converted bitmap is copied through M1.C_2.a and always recycled, even if the
                // copy throws.
                Bitmap bitmap = n0.a(proxy);

                try {
                  bitmapRef.element = M1.C_2.a(bitmap);
                } finally {
                  bitmap.recycle();
                }

                // imageInfo.d() is passed to fromBitmap as the rotation in degrees.
                inputImage = InputImage.fromBitmap((Bitmap) bitmapRef.element, imageInfo.d());
              } else {
                inputImage = (InputImage) session.inputImageFactory.invoke(image, imageInfo.d());
              }
            } catch (Exception caught) {
              // Errors while building the input image release the frame, then report the message,
              // or toString when the message is null.
              ScannerSession.releaseFrame(closed, bitmapRef, proxy);
              String msg = caught.getLocalizedMessage();
              if (msg == null) {
                msg = caught.toString();
              }

              callback.onError(msg);
              return;
            }

            Intrinsics.checkNotNull(inputImage);
            BarcodeScanner barcodeScanner = session.barcodeScanner;
            // With no scanner, the frame is released and no callback fires.
            if (barcodeScanner == null) {
              ScannerSession.releaseFrame(closed, bitmapRef, proxy);
            } else {
              try {
                Task<Object> task = barcodeScanner.process(inputImage);
                Executor executor = TaskExecutors.MAIN_THREAD;
                // All three listeners run on the main thread; the completion listener releases the
                // frame after success or failure.
                task.addOnSuccessListener(executor, new DispatchHandler(1, new BarcodeSuccessHandler(session, proxy, inputImage, closed, bitmapRef)));
                task.addOnFailureListener(executor, new BarcodeFailureHandler(session, closed, bitmapRef, proxy));
                task.addOnCompleteListener(executor, completed -> ScannerSession.releaseFrame(closed, bitmapRef, proxy));
              } catch (Exception caught) {
                ScannerSession.releaseFrame(closed, bitmapRef, proxy);
                String msg = caught.getLocalizedMessage();
                if (msg == null) {
                  msg = caught.toString();
                }

                callback.onError(msg);
              }
            }
          }
        }
        return;

      default:
        ((DispatchHandler) target).scanBarcodes(proxy);
        return;
    }
  }

  @Override
  public Object i(f0.i_2 it) {
    switch (kind) {
      case 8:
        // Kind 8 disables the orientation listener, clears its c and resets d to -1 under lock a,
        // but only if the lazy value o was ever created.
        G.y_2 cameraX = (G.y_2) target;
        cameraX.n.f();
        if (cameraX.o.isInitialized()) {
          t0_2 orientationListener = (t0_2) cameraX.o.getValue();
          synchronized (orientationListener.a) {
            orientationListener.b.disable();
            orientationListener.c.clear();
            orientationListener.d = -1;
          }
        }

        O_2 repository = cameraX.a;
        ListenableFuture shutdownFuture;

        synchronized (repository.a) {
          // With no entries in b, the existing future d is reused, or R.h.X when d is null.
          if (repository.b.isEmpty()) {
            shutdownFuture = repository.d;
            if (shutdownFuture == null) {
              shutdownFuture = R.h.X;
            }
          } else {
            shutdownFuture = repository.d;
            if (shutdownFuture == null) {
              // Built at most once per repository: a kind 12 handler is passed to P4.a, and the
              // result is stored in d.
              shutdownFuture = P4.a(new DispatchHandler(12, repository));
              repository.d = shutdownFuture;
            }

            // Every entry of b is copied into c and released, each release getting a tag 14
            // TaggedRunnable, before b is emptied.
            repository.c.addAll(repository.b.values());

            for (M.E_2 camera : repository.b.values()) {
              camera.release().addListener(new TaggedRunnable(repository, camera, 14), k0_2.a());
            }

            repository.b.clear();
          }
        }

        // The tag 7 follow-up runs on cameraX.d once the shutdown future completes; the returned
        // string is only a label.
        shutdownFuture.addListener(new TaggedRunnable(cameraX, it, 7), cameraX.d);
        return "CameraX shutdownInternal";

      case 12:
        O_2 cameraRepository = (O_2) target;
        synchronized (cameraRepository.a) {
          // Kind 12 stores the completer in e under lock a; it is the handler built in case 8.
          cameraRepository.e = it;
        }

        return "CameraRepository-deinit";

      case 14:
        ListenableFuture future = (ListenableFuture) target;
        // Kind 14 hands the target future and the completer to R.f_2.e with false and an executor
        // from k0_2.a().
        R.f_2.e(false, future, it, k0_2.a());
        return "nonCancellationPropagating[" + future + "]";

      case 15:
        W.k_2 settableFuture = (W.k_2) target;
        // Kinds 15 and 16 keep the completer in a field of their target.
        settableFuture.o = it;
        return "SettableFuture hashCode: " + settableFuture.hashCode();

      case 16:
        ((W.m_2) target).g0 = it;
        return "SurfaceOutputImpl close future complete";

      case 25:
        Job job = (Job) target;
        // Kind 25 registers a completion handler on the Job that wraps the completer in a
        // FunctionAdapter with tag 10.
        job.invokeOnCompletion(new FunctionAdapter(10, it));
        return "Job.asListenableFuture";

      default:
        r.F_2 presence = (r.F_2) target;

        // The default kind launches a coroutine in presence.g with DEFAULT start, passing it the
        // completer.
        BuildersKt.launch(presence.g, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new r.B_2(presence, it, null));
        return "FetchData for PipeCameraPresence0";
    }
  }

  @Override
  public void onComplete(Task<Object> task) {
    BarcodeScanner barcodeScannerImpl = (BarcodeScanner) target;
    Intrinsics.checkNotNullParameter(task, "it");
    // Closes the scanner once the task finishes, whether it succeeded or failed.
    barcodeScannerImpl.close();
  }

  @Override
  public void onFailure(Exception e) {
    Function1 errorHandler = (Function1) target;
    // Falls back to toString when the exception has no localized message, so the handler never
    // gets null.
    String localizedMessage = e.getLocalizedMessage();
    if (localizedMessage == null) {
      localizedMessage = e.toString();
    }

    errorHandler.invoke(localizedMessage);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (kind) {
      case 22: {
        // Kind 22; a null method or an unknown method name ends in notImplemented.
        ApkInstallerPlugin installer = (ApkInstallerPlugin) target;
        Context ctx = installer.context;
        Intrinsics.checkNotNullParameter(call, "call");
        String method = call.method;
        if (method != null) {
          switch (method) {
            case "install": {
              String path = call.argument("path");
              if (path == null) {
                result.error("bad_args", "path is required", null);
                return;
              }

              try {
                // The authority is the package name plus ".apkprovider"; a path outside that
                // provider's configured roots throws and yields install_failed.
                Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".apkprovider", new File(path));
                // A non-activity context needs a new task; the installer needs the read grant.
                ctx.startActivity(new Intent("android.intent.action.VIEW")
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                result.success(null);
                return;
              } catch (Exception e) {
                result.error("install_failed", e.getMessage(), null);
                return;
              }
            }

            case "canInstall": {
              // Reports whether this app may request package installs.
              result.success(ctx.getPackageManager().canRequestPackageInstalls());
              return;
            }

            case "openInstallSettings": {
              // Opens the unknown-sources settings page for this package; NEW_TASK is needed
              // because ctx may not be an Activity.
              Uri uri = Uri.parse("package:" + ctx.getPackageName());
              ctx.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri)
                  .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
              result.success(null);
              return;
            }

            default:
              break;
          }
        }

        result.notImplemented();
        return;
      }

      case 23: {
        UsbSerialPlugin usb = (UsbSerialPlugin) target;
        Intrinsics.checkNotNullParameter(call, "call");
        String method = call.method;
        if (method != null) {
          switch (method) {
            case "listPorts": {
              // Kind 23. Each entry reads "name - product - ids"; for example, product name null,
              // vendor 4660 and product 22136 give "name - USB Serial Device - VID:1234 PID:5678".
              Iterable iterable = usb.getUsbManager().getDeviceList().values();
              Intrinsics.checkNotNullExpressionValue(iterable, "<get-values>(...)");
              ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
              for (UsbDevice device : (Iterable<UsbDevice>) iterable) {
                String productName = device.getProductName();
                if (productName == null) {
                  productName = "USB Serial Device";
                }

                String ids = String.format(Locale.US, "VID:%04X PID:%04X", device.getVendorId(), device.getProductId());
                list.add(device.getDeviceName() + " - " + productName + " - " + ids);
              }

              result.success(list);
              return;
            }

            case "write": {
              // Missing data is reported before the connection is checked.
              byte[] data = call.argument("data");
              UsbDeviceConnection connection = usb.connection;
              UsbEndpoint endpoint = usb.outEndpoint;
              if (data == null) {
                result.error("usb_invalid_data", null, null);
                return;
              }

              // The write needs both a connection and an out endpoint; it runs on usb.executor,
              // and result goes to UsbWriteTask, so nothing replies here.
              if (connection != null && endpoint != null) {
                usb.executor.execute(new UsbWriteTask(usb, data, result, 9));
                return;
              }

              result.error("usb_not_connected", null, null);
              return;
            }

            case "disconnect": {
              // Disconnect also runs on usb.executor, with result wrapped in ResultCallback tag 5.
              usb.executor.execute(new TaggedRunnable(usb, new ResultCallback(5, result), 27));
              return;
            }

            case "connect": {
              Context ctx = usb.context;
              String portName = call.argument("portName");
              // A missing baudRate defaults to 115200.
              Integer baudRate = call.argument("baudRate");
              int baud;
              if (baudRate != null) {
                baud = baudRate;
              } else {
                baud = 115200;
              }

              // A null port name, or a blank one, gets usb_invalid_port.
              if (portName != null && !StringsKt.isBlank(portName)) {
                UsbDevice device = usb.findDevice(portName);
                if (device == null) {
                  result.error("usb_device_missing", null, null);
                  return;
                }

                // With permission already granted, the connection is made on usb.executor.
                if (usb.getUsbManager().hasPermission(device)) {
                  usb.executor.execute(new UsbConnectTask(usb, device, baud, result));
                  return;
                }

                // Only one permission request may be pending; a second one gets usb_busy rather
                // than replacing the first.
                if (usb.pendingPermissionResult != null) {
                  result.error("usb_busy", null, null);
                  return;
                }

                // Remember the request until the permission broadcast arrives.
                usb.pendingPermissionResult = result;
                usb.pendingPortName = portName;
                usb.pendingBaudRate = baud;
                // From Android 12 a mutability flag is required, and MUTABLE lets the system add
                // the device and grant extras to the broadcast.
                PendingIntent broadcast = PendingIntent.getBroadcast(ctx, 0,
                    new Intent(USB_PERMISSION)
                        .setPackage(ctx.getPackageName()),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        : PendingIntent.FLAG_UPDATE_CURRENT);
                usb.getUsbManager().requestPermission(device, broadcast);
                return;
              }

              result.error("usb_invalid_port", null, null);
              return;
            }

            default:
              break;
          }
        }

        result.notImplemented();
        return;
      }

      default: {
        // The default kind is the voice recorder; method names not listed below get
        // notImplemented.
        VoiceRecorderPlugin recorderPlugin = (VoiceRecorderPlugin) target;
        Activity act = recorderPlugin.activity;
        Intrinsics.checkNotNullParameter(call, "call");
        String method = call.method;
        if (method == null) {
          result.notImplemented();
          return;
        }

        switch (method) {
          case "startRecording": {
            String path = call.argument("path");
            if (path == null) {
              result.error("bad_args", "path is required", null);
              return;
            }

            // Any earlier recorder and any playback are stopped before a new recorder is built.
            recorderPlugin.releaseRecorder(true);
            recorderPlugin.stopPlayback();
            try {
              File parentFile = new File(path).getParentFile();
              if (parentFile != null) {
                parentFile.mkdirs();
              }

              MediaRecorder recorder;
              // From Android 12 the recorder takes the Activity as its context.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                recorder = new MediaRecorder(act);
              } else {
                recorder = new MediaRecorder();
              }
              recorderPlugin.recorder = recorder;

              // 4750 bit/s; recording is capped at 10000 ms.
              recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
              // MediaRecorder requires this order: audio source, then output format, then encoder,
              // and prepare before start.
              recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
              recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
              recorder.setAudioEncodingBitRate(4750);
              recorder.setMaxDuration(10000);
              recorder.setOutputFile(path);
              recorder.setOnInfoListener(new RecorderInfoListener(recorderPlugin));
              recorder.prepare();
              recorder.start();
              recorderPlugin.recordingPath = path;
              // Start time on the elapsed-realtime clock; stopRecording takes the duration from
              // it.
              recorderPlugin.recordingStartedAt = SystemClock.elapsedRealtime();
              result.success(Boolean.TRUE);
              return;
            } catch (Exception e) {
              recorderPlugin.releaseRecorder(true);
              result.error("record_failed", e.getMessage(), null);
              return;
            }
          }

          case "stopRecording": {
            MediaRecorder recorder = recorderPlugin.recorder;
            String path2 = recorderPlugin.recordingPath;
            if (recorder != null && path2 != null) {
              // Duration is capped at 10000: 12345 ms elapsed reports 10000, while 4200 ms reports
              // 4200.
              int elapsed = (int) (SystemClock.elapsedRealtime() - recorderPlugin.recordingStartedAt);
              int durationMs = elapsed <= 10000 ? elapsed : 10000;
              try {
                recorder.stop();
                recorderPlugin.releaseRecorder(false);
                result.success(MapsKt.mapOf(new Pair("path", path2), new Pair("durationMs", durationMs)));
                return;
              } catch (RuntimeException e) {
                recorderPlugin.releaseRecorder(true);
                result.error("too_short", "recording too short", null);
                return;
              }
            }

            result.error("not_recording", "no recording in progress", null);
            return;
          }

          case "cancelRecording":
            // Replies success whether or not a recording was running.
            recorderPlugin.releaseRecorder(true);
            result.success(null);
            return;

          case "hasPermission":
            result.success(act.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED);
            return;

          case "requestPermission": {
            if (act.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
              result.success(Boolean.TRUE);
              return;
            }

            // An older pending request is answered false before this one takes its place, so no
            // caller waits forever.
            MethodChannel.Result old = recorderPlugin.pendingPermissionResult;
            if (old != null) old.success(Boolean.FALSE);
            recorderPlugin.pendingPermissionResult = result;
            // The call returns without replying here; result stays in pendingPermissionResult.
            act.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 4711);
            return;
          }

          case "play": {
            String playPath = call.argument("path");
            if (playPath == null) {
              result.error("bad_args", "path is required", null);
              return;
            }

            // Any earlier player is stopped first. The new player is stored at once, so a failure
            // releases it.
            recorderPlugin.stopPlayback();
            try {
              MediaPlayer player = new MediaPlayer();
              recorderPlugin.player = player;
              player.setDataSource(playPath);
              player.setOnCompletionListener(new PlaybackCompletionListener(recorderPlugin));
              player.prepare();
              player.start();
              result.success(Boolean.TRUE);
              return;
            } catch (Exception e) {
              // Releases the half-built player stored above before reporting play_failed.
              recorderPlugin.stopPlayback();
              result.error("play_failed", e.getMessage(), null);
              return;
            }
          }

          case "stopPlayback":
            recorderPlugin.stopPlayback();
            result.success(null);
            return;

          default:
            result.notImplemented();
            return;
        }
      }
    }
  }

  @Override
  public boolean setZoom(float f) {
    ScannerHandler handler = (ScannerHandler) target;
    try {
      ScannerSession session = handler.scanner;
      Intrinsics.checkNotNull(session);
      c0.b_2 camera = session.camera;
      if (camera == null) {
        // Thrown only to reach the catch below, which turns it into a false result.
        throw new CameraNotReadyException();
      } else {
        M.B_2 cameraControl = camera.getCameraControl();
        if (cameraControl != null) {
          ((M.b_2) cameraControl).setZoomRatio(f);
        }

        return true;
      }
    } catch (CameraNotReadyException exception) {
      return false;
    }
  }

  /**
   * Builds a kind 0 handler whose target is the surface producer.
   */
  public DispatchHandler(ScannerSession session, TextureRegistry.SurfaceProducer producer) {
    kind = 0;
    target = producer;
  }

  @Override
  public Object apply_2(Object obj) {
    // Delegates to c0.c_2.apply and casts its result to Void.
    return (Void) ((c0.c_2) target).apply(obj);
  }
}
