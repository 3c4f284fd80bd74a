/*
 * Forwards PushEvents posted on EventBus to Dart over the "push_links/events" stream. It also
 * answers "startInit" on "push_links/method" with the saved launch URI. The plugin is subscribed
 * to EventBus only while Dart listens: onListen registers it and keeps the sink, while onCancel
 * and the detach callbacks unregister it. Each event is serialized with the shared Gson instance
 * into one JSON string.
 */
package uni.UNI665C24B.plugin

import android.app.Activity
import android.util.Log

import com.google.gson.Gson

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNI665C24B.utils.PushUtils

class PushPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler, ActivityAware {
    companion object {
        // 对应　Dart 端的　name
        private const val MESSAGES_CHANNEL = "push_links/method"
        private const val EVENTS_CHANNEL = "push_links/events"
        private const val TAG = "PushPlugin"
        private val gson = Gson()
        private fun register(
            messenger: BinaryMessenger,
            plugin: PushPlugin
        ) {
            MethodChannel(messenger, MESSAGES_CHANNEL).setMethodCallHandler(plugin)
            EventChannel(messenger, EVENTS_CHANNEL).setStreamHandler(plugin)
        }
    }

    private var activity: Activity? = null

    var events: EventChannel.EventSink? = null

    /**
     * Delivered on the main thread. For example, PushEvent("msg", "hi", "x") is sent to Dart as
     * {"type":"msg","content":"hi","brand":"x"}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushEvent(pushEvent: PushEvent) {
        Log.i(TAG + "-" + pushEvent.type, pushEvent.content)
        events!!.success(gson.toJson(pushEvent))
    }


    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        register(
            flutterPluginBinding.binaryMessenger,
            this
        )
    }

    /**
     * Registering here ties event delivery to an active Dart listener. The sink is kept so
     * onPushEvent has somewhere to send events.
     */
    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
        Log.d(TAG, "EventBus:onListen")
        EventBus.getDefault().register(this)
        events = eventSink
    }

    /**
     * Stops delivery and drops the sink when Dart cancels its subscription.
     */
    override fun onCancel(arguments: Any?) {
        EventBus.getDefault().unregister(this)
        events = null
    }

    override fun onDetachedFromEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        EventBus.getDefault().unregister(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // 具体的逻辑处理
        if (call.method == "startInit") {
            // Replies with the URI that MainActivity saved from the intent the app was launched
            // with.
            result.success(PushUtils.initUri)
        }
    }

    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        activity = activityPluginBinding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        EventBus.getDefault().unregister(this)

    }

    /**
     * Re-registers only while Dart still has a listener, which undoes the unregister done in
     * onDetachedFromActivityForConfigChanges.
     */
    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        if (events != null) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromActivity() {
        EventBus.getDefault().unregister(this)
    }
}
