// Stand-in for the phone makers' push services: the id is computed from the keys and the app's package.
package vendorpush;

import android.content.Context;
import java.util.UUID;
import java.util.function.Consumer;

public final class VendorPushClient {
    public static void register(Context context, Consumer<String> onRegister, String... keys) {
        String seed = context.getPackageName() + "/" + String.join("/", keys);
        onRegister.accept(UUID.nameUUIDFromBytes(seed.getBytes()).toString());
    }
}
