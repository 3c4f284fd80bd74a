/*
 * Registers the phone with its maker's push service. It then posts the returned token on the
 * default EventBus as a token PushEvent, tagged with the lowercased brand.
 */
package uni.UNI665C24B.utils

import android.content.Context
import android.os.Build

import org.greenrobot.eventbus.EventBus

import uni.UNI665C24B.BuildConfig
import uni.UNI665C24B.plugin.PushEvent
import vendorpush.VendorPushClient

object PushUtils {
    var initUri: String? = null

    fun getToken(context: Context) {
        val brand = Build.MANUFACTURER.lowercase()
        // Only xiaomi, oppo and meizu have keys here; any other maker returns before registering,
        // so it gets no token and no event.
        val keys = when (brand) {
            "xiaomi" -> arrayOf(BuildConfig.xiaomi_appId, BuildConfig.xiaomi_appKey)
            "oppo" -> arrayOf(BuildConfig.oppo_appId, BuildConfig.oppo_appKey, BuildConfig.oppo_appSecret)
            "meizu" -> arrayOf(BuildConfig.meizu_appId, BuildConfig.meizu_appKey)
            else -> return
        }
        VendorPushClient.register(context, { EventBus.getDefault().post(PushEvent("token", it, brand)) }, *keys)
    }
}
