/* Stand-in server endpoints (see StubServer): top-up, card and SMS histories, newest first, 20 a page. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.Predicate;

class HistoryEndpoints {
    static void register(StubServer s) {
        s.route("history_flexi", (data, form) -> paged("history", page(s, "history", data)));
        s.route("history_sms", (data, form) -> StubServer.ok().put("history", page(s, "sms", data)));
        s.route("history_card", (data, form) -> {
            JSONArray page = page(s, "cards", data);
            for (int i = 0; i < page.length(); i++) {
                page.getJSONObject(i).remove("code");
            }
            return StubServer.ok().put("history", page);
        });
        s.route("card_code", (data, form) -> {
            if (!s.user().getString("pin").equals(data.get("KEY_pin"))) {
                return StubServer.refuse("Wrong PIN.");
            }
            JSONArray cards = s.state.getJSONArray("cards");
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                if (card.getString("id").equals(data.get("KEY_cardId"))) {
                    return StubServer.ok().put("name", card.get("name")).put("serial", card.get("serial")).put("code", card.get("code"));
                }
            }
            return StubServer.refuse("No such card.");
        });
    }

    /** A page under name, with data 1, or data 0 when it is empty. */
    static JSONObject paged(String name, JSONArray page) throws Exception {
        return StubServer.ok().put("data", page.length() > 0 ? 1 : 0).put(name, page);
    }

    /** The page of rows of the day KEY_date when sent. */
    static JSONArray page(StubServer s, String key, Map<String, String> data) throws JSONException {
        String date = data.getOrDefault("KEY_date", "");
        return page(s, key, data, row -> row.optString("time").startsWith(date));
    }

    /** Copies of the state[key] rows that keep accepts, newest first, from KEY_offset on, at most 20. */
    static JSONArray page(StubServer s, String key, Map<String, String> data, Predicate<JSONObject> keep) throws JSONException {
        JSONArray all = s.state.getJSONArray(key), page = new JSONArray();
        int skip = Integer.parseInt(data.getOrDefault("KEY_offset", "0"));
        for (int i = all.length() - 1; i >= 0 && page.length() < 20; i--) {
            JSONObject row = all.getJSONObject(i);
            if (keep.test(row) && skip-- <= 0) {
                page.put(new JSONObject(row.toString()));
            }
        }
        return page;
    }
}
