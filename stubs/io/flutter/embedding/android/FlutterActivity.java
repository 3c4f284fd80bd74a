// Stand-in for Flutter's FlutterActivity: starts an engine and shows a FlutterView; runs no Dart.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    public static final int FLUTTER_VIEW_ID = 0xF1F2;
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        setContentView(new FlutterView(this));
    }

    public FlutterEngine getFlutterEngine() { return flutterEngine; }

    /**
     * Empty here, unlike Flutter's, which registers the generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {}

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }
}
