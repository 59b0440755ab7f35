package plus.sbs.SmartLoad;

import android.content.Context;

/**
 * The session key stored in "MyPref" at login.
 */
class UserSession {
    private final Context context;

    UserSession(Context context) {
        this.context = context;
    }

    String read() {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("KEY_userKey", null);
    }
}
