/* Stand-in server endpoints of the account screens (see StubServer): profile, account info with
 * the access log, password change, new PIN, e-PIN check and the complaint thread. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;

import static plus.sbs.stub.StubServer.ok;
import static plus.sbs.stub.StubServer.refuse;

class AccountEndpoints {
    static void register(StubServer s) {
        s.route("profile_info", (data, form) -> {
            JSONObject user = s.user(), profile = new JSONObject();
            for (String key : new String[]{"username", "fullname", "email", "mobile", "type", "balance"}) {
                profile.put(key, user.get(key));
            }
            return ok().put("profile", profile);
        });
        s.route("account_info", (data, form) -> {
            JSONArray all = s.state.getJSONArray("access_logs"), logs = new JSONArray();
            for (int i = all.length() - 1; i >= 0; i--) {
                logs.put(all.get(i));
            }
            JSONObject user = s.user();
            return ok().put("username", user.get("username")).put("type", user.get("type")).put("balance", user.get("balance")).put("logs", logs);
        });
        s.route("change_password", (data, form) -> {
            JSONObject user = s.user();
            String pass = data.getOrDefault("KEY_NEWPASS", "");
            if (!user.getString("password").equals(data.get("KEY_OLDPASS"))) {
                return refuse("The old password is wrong.");
            }
            if (pass.isEmpty() || !pass.equals(data.get("KEY_CONFIRMPASS"))) {
                return refuse("The new passwords do not match.");
            }
            user.put("password", pass).put("passDate", 30).remove("userKey");
            return ok().put("error", "Password changed. Please log in again.");
        });
        s.route("new_pin", (data, form) -> {
            JSONObject user = s.user();
            String pin;
            do {
                pin = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
            } while (pin.equals(user.getString("pin")));
            user.put("pin", pin).put("pinDate", 30).remove("userKey");
            return ok().put("error", "Your new PIN is " + pin + ". Log in with it.");
        });
        s.route("epin_check", (data, form) -> {
            JSONArray epins = s.state.getJSONArray("epins");
            for (int i = 0; i < epins.length(); i++) {
                JSONObject e = epins.getJSONObject(i);
                if (e.getString("epin").equals(data.get("KEY_EPIN")) && e.getString("number").equals(data.get("KEY_NUMBER"))) {
                    return ok().put("error", e.getString("used").isEmpty() ? "e-PIN is valid: TK. " + e.get("amount") + " for " + e.get("number")
                            : "e-PIN was already used at " + e.getString("used"));
                }
            }
            return ok().put("error", "Unknown e-PIN for this number.");
        });
        s.route("complain", (data, form) -> {
            JSONObject complain = s.state.getJSONObject("complain");
            String id = data.getOrDefault("KEY_complainId", "");
            return id.isEmpty() || id.equals(complain.getString("id")) ? ok().put("complain", complain) : refuse("No such complaint.");
        });
        s.route("complain_send", (data, form) -> {
            String msg = data.getOrDefault("KEY_message", "").trim();
            if (msg.isEmpty()) {
                return refuse("The message is empty.");
            }
            s.state.getJSONObject("complain").getJSONArray("data").put(new JSONObject().put("sender", s.user().get("username"))
                    .put("time", StubServer.now()).put("msg", msg).put("position", "right"));
            return ok();
        });
    }
}
