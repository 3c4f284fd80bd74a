// Stand-in for Flutter's FlutterView: renders nothing.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Draws nothing, unlike Flutter's own FlutterView.
 */
public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
        setId(FlutterActivity.FLUTTER_VIEW_ID);
        setFocusableInTouchMode(true);
    }
}
