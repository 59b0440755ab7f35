/* Stand-in server endpoints (see StubServer): international top-up (countries, amounts, sending) and packs. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONObject;

class InterEndpoints {
    static void register(StubServer s) {
        s.route("inter_countries", (data, form) -> StubServer.ok().put("country", names(s.state.getJSONArray("countries"))));
        s.route("inter_amounts", (data, form) -> {
            JSONObject country = find(s, "countries", data.get("KEY_countryId"));
            return country == null ? StubServer.refuse("Unknown country.")
                    : StubServer.ok().put("operator", country.get("operator")).put("amount", country.get("amounts"));
        });
        s.route("inter_flexi", (data, form) -> {
            JSONObject country = find(s, "countries", data.get("KEY_countryId"));
            String number = data.get("KEY_number"), amount = data.get("KEY_amount");
            if (country == null) return StubServer.refuse("Unknown country.");
            if (number == null || !number.matches("[0-9]{6,15}")) return StubServer.refuse("Unknown number: " + number);
            if (!country.getJSONArray("amounts").toString().contains("\"" + amount + "\"")) {
                return StubServer.refuse("Amount " + amount + " is not offered for " + country.getString("name") + ".");
            }
            return SendEndpoints.topUp(s, number, Integer.parseInt(amount), Integer.parseInt(amount) * country.getDouble("rate"), "International", 8);
        });
        s.route("pack_operators", (data, form) -> StubServer.ok().put("oparator", names(s.state.getJSONArray("operators"))));
        s.route("pack_send", (data, form) -> {
            JSONObject operator = find(s, "operators", data.get("KEY_operatorId"));
            String number = data.get("KEY_number"), amount = data.get("KEY_amount");
            if (operator == null) return StubServer.refuse("Unknown operator.");
            if (number == null || !number.matches(SendEndpoints.NUMBER)) return StubServer.refuse("Unknown number: " + number);
            if (!operator.getJSONArray("packs").toString().contains("\"amount\":\"" + amount + "\"")) {
                return StubServer.refuse("No " + operator.getString("name") + " pack of " + amount + ".");
            }
            return SendEndpoints.topUp(s, number, Integer.parseInt(amount), Integer.parseInt(amount), "Pack", 8);
        });
    }

    static JSONArray names(JSONArray items) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            out.put(new JSONObject().put("id", items.getJSONObject(i).get("id")).put("name", items.getJSONObject(i).get("name")));
        }
        return out;
    }

    static JSONObject find(StubServer s, String key, String id) throws Exception {
        JSONArray items = s.state.getJSONArray(key);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("id").equals(id)) return items.getJSONObject(i);
        }
        return null;
    }
}
