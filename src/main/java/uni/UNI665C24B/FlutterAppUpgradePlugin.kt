/*
 * Bridges two Dart calls on the "InitializeMap" channel to Android helpers: requesting a push
 * token and checking whether notifications are enabled. One static context is shared by every
 * handler instance, and the activity lifecycle callbacks keep it current, so it does not matter
 * which new instance is handed to each channel. registerWith or an activity attach must set that
 * context before any method call arrives.
 */
package uni.UNI665C24B

import android.annotation.SuppressLint
import android.content.Context

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

import uni.UNI665C24B.utils.NotificationUtil
import uni.UNI665C24B.utils.PushUtils

class FlutterAppUpgradePlugin : FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    companion object {
        /**
         * Holds the attached activity, or the application context after detach. Being lateinit,
         * reading it before the first assignment throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        /**
         * Entry point for the registrar-based embedding. It sets the context from the registrar
         * and binds the same channel name that onAttachedToEngine uses.
         */
        @JvmStatic
        fun registerWith(registrar: PluginRegistry.Registrar) {
            mContext = registrar.context()
            val channel = MethodChannel(registrar.messenger(), "InitializeMap")
            channel.setMethodCallHandler(FlutterAppUpgradePlugin()) //注入实例
        }
    }

    //活动附加和分离
    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) { //获取activity对象
        mContext = activityPluginBinding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {}
    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        mContext = activityPluginBinding.activity
    }
    override fun onDetachedFromActivity() {
        // Switching to the application context keeps mContext usable after the activity goes away.
        mContext = mContext.applicationContext
    }

    //插件附加和分离
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val channel =
            MethodChannel(flutterPluginBinding.flutterEngine.dartExecutor, "InitializeMap")
        channel.setMethodCallHandler(FlutterAppUpgradePlugin())
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {} //插件分离的时候

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The reply is the literal "success" sent right after asking PushUtils for a token, so it
        // does not carry the token.
        if (call.method == "toAndroid") {
            PushUtils.getToken(mContext)
            result.success("success") //返回结果
        } else if (call.method == "toAndroidNotification") {
            // Tells Dart whether notifications were already on. It replies "success" if they were;
            // otherwise it calls setNotification and replies "fail".
            if (NotificationUtil.isNotificationEnabled(mContext)) {
                result.success("success") //返回结果
            } else {
                NotificationUtil.setNotification(mContext)
                result.success("fail") //返回结果
            }
        } else {
            result.notImplemented() //未实现的方法，会导致flutter端抛异常
        }

    }

}
