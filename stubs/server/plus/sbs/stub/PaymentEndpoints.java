/* Stand-in server endpoints (see StubServer): the user's payments to resellers and the reseller picker. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONObject;

class PaymentEndpoints {
    static void register(StubServer s) {
        // KEY_payment_type "0" = transfers, "3" = returns; KEY_resellerId = one reseller
        s.route("payment_history", (data, form) -> {
            String type = data.get("KEY_payment_type"), reseller = data.get("KEY_resellerId");
            String word = type == null ? "" : type.equals("0") ? "transfer" : type.equals("3") ? "return" : null;
            if (word == null) {
                return StubServer.refuse("Unknown payment type.");
            }
            return HistoryEndpoints.paged("payments", HistoryEndpoints.page(s, "payments", data,
                    p -> p.optString("type").contains(word) && (reseller == null || reseller.equals(p.optString("reseller_id")))));
        });
        s.route("payment_resellers", (data, form) -> {
            JSONArray resellers = s.state.optJSONArray("resellers"), list = new JSONArray();
            for (int i = 0; resellers != null && i < resellers.length(); i++) {
                JSONObject r = resellers.getJSONObject(i);
                list.put(new JSONObject().put("id", r.optString("id")).put("username", r.getString("username")));
            }
            return list.length() == 0 ? StubServer.refuse("No Reseller.") : StubServer.ok().put("list", list);
        });
    }
}
