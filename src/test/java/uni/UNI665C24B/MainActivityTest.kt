/*
 * Robolectric tests that drive MainActivity through its engine's messenger as the Dart side would,
 * calling channel methods and listening for events. Start prints the replies for a run chosen by
 * system properties. MainActivityTest checks the launch link, view focus, push-token events, the
 * notification settings prompt and registerWith.
 */
package uni.UNI665C24B

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.*
import io.flutter.embedding.android.FlutterActivity.FLUTTER_VIEW_ID
import io.flutter.plugin.common.*
import org.junit.Test
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

private val app get() = RuntimeEnvironment.getApplication()

private fun setNotifications(on: Boolean) =
    shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(on)

/**
 * A null uri gives an intent with no data; setup() takes the activity through create, start and
 * resume before the test reaches its engine.
 */
private fun launch(uri: String?) =
    Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN, uri?.let(Uri::parse))).setup()

// The start (see README): plays the Dart side of a launched MainActivity.
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // Unset properties keep the default maker, leave notifications on because only the value
        // off disables them, and launch with no URI.
        System.getProperty("brand")?.let(ShadowBuild::setManufacturer)
        setNotifications(System.getProperty("notifications") != "off")
        val dart = launch(System.getProperty("uri")).get().flutterEngine.dartExecutor
        dart.listen("push_links/events") { println("event push_links/events: $it") }
        val calls = System.getProperty("calls")
            ?: "push_links/method:startInit,InitializeMap:toAndroid,InitializeMap:toAndroidNotification"
        for (call in calls.split(",")) {
            val (channel, method) = call.split(":")
            // An unhandled method reaches notImplemented, which throws
            // UnsupportedOperationException here, so its message is printed as the reply.
            println("$call -> " + try { dart.invokeMethod(channel, method) } catch (e: UnsupportedOperationException) { e.message })
            // Taking the next started activity removes it from the queue, so each call prints only
            // the activities it started.
            shadowOf(app).nextStartedActivity?.let { println("started $it ${it.extras}") }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var controller = launch(null)
    private val events = mutableListOf<Any>()
    private val dart = controller.get().flutterEngine.dartExecutor.apply { listen("push_links/events") { events.add(it) } }

    @Test
    fun launchGivesStartInitTheLinkAndFocusesTheFlutterView() {
        assertNull(dart.invokeMethod("push_links/method", "startInit"))
        controller.destroy()
        controller = launch("app://item/7")
        val activity = controller.get()
        assertEquals("app://item/7", activity.flutterEngine.dartExecutor.invokeMethod("push_links/method", "startInit"))
        assertEquals(0, activity.window.statusBarColor)
        // Another view takes focus; after pause and resume the FlutterView must hold focus again.
        val other = View(activity).apply { isFocusableInTouchMode = true }
        activity.addContentView(other, ViewGroup.LayoutParams(1, 1))
        other.requestFocus()
        controller.pause().resume()
        assertTrue(activity.findViewById<View>(FLUTTER_VIEW_ID).isFocused)
    }

    @Test
    fun toAndroidSendsATokenToDartOnlyOnAKnownMakersPhoneWhileDartListens() {
        // Nokia is not among the makers with push keys, so toAndroid still replies success but
        // sends no token.
        ShadowBuild.setManufacturer("Nokia")
        assertEquals("success", dart.invokeMethod("InitializeMap", "toAndroid"))
        assertEquals(0, events.size)
        ShadowBuild.setManufacturer("Xiaomi")
        assertEquals("success", dart.invokeMethod("InitializeMap", "toAndroid"))
        assertTrue(events.single().toString().matches(Regex("""\{"type":"token","content":"[^"]+","brand":"xiaomi"}""")))
        // A call after cancel sends no event, and a call after the activity is destroyed sends
        // none even with a new listener, so only the Xiaomi token remains.
        dart.cancel("push_links/events")
        dart.invokeMethod("InitializeMap", "toAndroid")
        dart.listen("push_links/events") { events.add(it) }
        controller.destroy()
        dart.invokeMethod("InitializeMap", "toAndroid")
        assertEquals(1, events.size)
    }

    @Test
    fun toAndroidNotificationOpensTheSettingsOnlyWhenOff() {
        // Notifications start enabled, so the reply is success and nothing starts; once they are
        // off, the reply is fail and the app's notification settings open.
        assertEquals("success", dart.invokeMethod("InitializeMap", "toAndroidNotification"))
        assertNull(shadowOf(app).nextStartedActivity)
        setNotifications(false)
        assertEquals("fail", dart.invokeMethod("InitializeMap", "toAndroidNotification"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun registerWithAnswersOnTheRegistrarsMessengerWithItsContext() {
        val messenger = BinaryMessenger()
        // registerWith must store the registrar's context in mContext and serve InitializeMap on
        // the registrar's messenger. The throw for an unknown method shows a handler is attached
        // there.
        FlutterAppUpgradePlugin.registerWith(object : PluginRegistry.Registrar {
            override fun context() = app
            override fun messenger() = messenger
        })
        assertSame(app, FlutterAppUpgradePlugin.mContext)
        assertThrows(UnsupportedOperationException::class.java) { messenger.invokeMethod("InitializeMap", "nothing") }
    }
}
