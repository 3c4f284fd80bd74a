/*
 * Holds one push message (type, content, brand) that PushPlugin turns into JSON.
 */
package uni.UNI665C24B.plugin

data class PushEvent(var type: String, var content: String, var brand: String)
