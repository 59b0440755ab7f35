/* Stand-in server endpoints (see StubServer): the user's resellers, payments to them and their rates. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONObject;

class ResellerEndpoints {
    static void register(StubServer s) {
        // 20 resellers from KEY_offset, without passwords; "rates" = how many rates the reseller has
        s.route("reseller_page", (data, form) -> {
            JSONArray all = s.state.getJSONArray("resellers"), page = new JSONArray();
            int offset = Integer.parseInt(data.getOrDefault("KEY_offset", "0"));
            for (int i = offset; i < all.length() && i < offset + 20; i++) {
                JSONObject row = new JSONObject(all.getJSONObject(i).toString());
                row.remove("password");
                page.put(row.put("rates", row.getJSONArray("rates").length()));
            }
            return page.length() == 0 ? StubServer.refuse(offset == 0 ? "No Reseller." : "No more resellers.") : StubServer.ok().put("resellers", page);
        });
        // adds a reseller, or edits KEY_resellerId (an empty password keeps the old one)
        s.route("reseller_save", (data, form) -> {
            String id = data.get("KEY_resellerId"), name = data.getOrDefault("KEY_userName", ""), password = data.getOrDefault("KEY_password", "");
            JSONArray all = s.state.getJSONArray("resellers");
            JSONObject r = id == null ? null : find(s, id);
            if (id != null && r == null) {
                return StubServer.refuse("No such reseller.");
            }
            if (name.isEmpty() || data.getOrDefault("KEY_fullName", "").isEmpty() || (r == null && password.isEmpty())) {
                return StubServer.refuse("Enter the user name, password and full name.");
            }
            boolean taken = name.equalsIgnoreCase(s.user().getString("username"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject other = all.getJSONObject(i);
                taken |= other != r && name.equalsIgnoreCase(other.getString("username"));
            }
            if (taken) {
                return StubServer.refuse("User name " + name + " is already taken.");
            }
            if (r == null) {
                JSONArray rates = new JSONArray(), services = s.state.getJSONArray("services");
                for (int i = 0; i < services.length(); i++) {
                    rates.put(new JSONObject().put("service", services.getJSONObject(i).getString("name")).put("rate", "0"));
                }
                all.put(r = new JSONObject().put("id", nextId(all)).put("balance", 0).put("rates", rates));
            }
            r.put("username", name).put("fullname", data.get("KEY_fullName")).put("mobile", data.getOrDefault("KEY_mobile", ""));
            if (!password.isEmpty()) {
                r.put("password", password);
            }
            return StubServer.ok().put("message", id == null ? "Reseller added." : "Reseller saved.");
        });
        // moves KEY_amount from the user's balance to the reseller's and records the transfer
        s.route("reseller_payment", (data, form) -> {
            JSONObject r = find(s, data.get("KEY_resellerId")), user = s.user();
            double amount;
            try {
                amount = Double.parseDouble(data.get("KEY_amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (r == null || !(amount > 0)) {
                return StubServer.refuse(r == null ? "No such reseller." : "Enter a valid amount.");
            }
            if (user.getDouble("balance") < amount) {
                return StubServer.refuse("Insufficient balance.");
            }
            user.put("balance", user.getDouble("balance") - amount);
            r.put("balance", r.getDouble("balance") + amount);
            JSONArray payments = s.state.getJSONArray("payments");
            payments.put(new JSONObject().put("id", nextId(payments)).put("reseller_id", r.getString("id")).put("added_to", r.getString("username"))
                    .put("amount", data.get("KEY_amount")).put("balance", r.getString("balance")).put("note", "Added from the app").put("time", StubServer.now()).put("type", "transfer"));
            return StubServer.ok().put("balance", r.get("balance")).put("message", "Payment added.");
        });
        s.route("reseller_rates", (data, form) -> {
            JSONObject r = find(s, data.get("KEY_resellerId"));
            return r == null ? StubServer.refuse("No such reseller.") : StubServer.ok().put("rates", r.getJSONArray("rates"));
        });
        // sets rate number KEY_position of KEY_resellerId to KEY_rate (a number, 0 or more)
        s.route("reseller_rate", (data, form) -> {
            JSONObject r = find(s, data.get("KEY_resellerId"));
            JSONObject rate = r == null ? null : r.getJSONArray("rates").optJSONObject(Integer.parseInt(data.getOrDefault("KEY_position", "-1")));
            String value = data.getOrDefault("KEY_rate", "");
            if (rate == null || !value.matches("\\d+(\\.\\d+)?")) {
                return StubServer.refuse(rate == null ? "No such rate." : "Enter a valid rate.");
            }
            rate.put("rate", value);
            return StubServer.ok().put("message", "Rate saved.");
        });
    }

    private static String nextId(JSONArray all) throws Exception {
        int last = 0;
        for (int i = 0; i < all.length(); i++) {
            last = Math.max(last, all.getJSONObject(i).getInt("id"));
        }
        return String.valueOf(last + 1);
    }

    private static JSONObject find(StubServer s, String id) throws Exception {
        JSONArray all = s.state.getJSONArray("resellers");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }
}
