/*
 * Hosts the Flutter UI and saves the launch intent's data URI in PushUtils.initUri, where Dart can
 * read it through PushPlugin's startInit call. It also adds the two custom plugins to the engine
 * alongside the generated ones.
 */
package uni.UNI665C24B

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

import uni.UNI665C24B.plugin.PushPlugin
import uni.UNI665C24B.utils.PushUtils

class MainActivity : FlutterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.statusBarColor =
            Color.TRANSPARENT //设置状态栏颜色透明
        // The URI is saved before the plugins are added, so a later startInit can return it. When
        // the intent has no data, initUri is not touched.
        val uri = intent.data
        if (uri != null) {
            Log.i("MainActivity-uri:", uri.toString())
            PushUtils.initUri = uri.toString()
        }
        initFlutterPlugin()

    }

    /**
     * 注册FlutterPlugin插件
     */
    private fun initFlutterPlugin() {
        // If flutterEngine is null, neither plugin is added.
        flutterEngine?.plugins?.add(PushPlugin())
        flutterEngine?.plugins?.add(FlutterAppUpgradePlugin())
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }


    override fun onResume() {
        super.onResume()
        findViewById<FlutterView>(FLUTTER_VIEW_ID).requestFocus()
    }

}
