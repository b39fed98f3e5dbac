package app.plugins;

import android.graphics.BitmapFactory;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import io.flutter.view.TextureRegistry;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The scanner channel. */
public final class ScannerHandler implements P2.n_2 {
  public ScannerSession scanner;
  final TextureRegistry.SurfaceProducer producer;
  private final P2.l_2 channel;

  public ScannerHandler(TextureRegistry.SurfaceProducer producer, P2.l_2 channel) {
    this.producer = producer;
    this.channel = channel;
    channel.handler = this;
  }

  @Override
  public void onMethodCall(P2.m_2 call, P2.o_2 result) {
    O2.q_2 reply = (O2.q_2) result;
    switch (call.a) {
      case "start":
        scanner = new ScannerSession(call, channel);
        scanner.start(this, producer);
        reply.a(null);
        return;

      case "analyzeImage":
        BarcodeScanner stillScanner = new BarcodeScanner(null);
        R1.o_2 task = (R1.o_2) stillScanner.process(
            InputImage.fromBitmap(BitmapFactory.decodeFile((String) call.a("path")), 0));
        task.d(R1.l_2.a, new DispatchHandler(0, (SuccessCallback) barcodes ->
            reply.a(BarcodeSuccessHandler.forDart((List) barcodes))));
        task.c(R1.l_2.a, new DispatchHandler(0, (Function1<Object, Object>) message -> {
          reply.c("analyze_failed", (String) message, null);
          return null;
        }));
        task.b(R1.l_2.a, new DispatchHandler(0, stillScanner));
        return;

      default:
        reply.b();
    }
  }
}
