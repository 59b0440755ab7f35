/* Stand-in server endpoints (see StubServer): top-up, SMS and prepaid card sending. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

class SendEndpoints {
    static final String NUMBER = "01[3-9][0-9]{8}";
    static final int[] CARD_AMOUNTS = {20, 50, 100, 300, 500};
    static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("new_request", (data, form) -> {
            String number = data.get("KEY_number"), amount = String.valueOf(data.get("KEY_amount"));
            if (number == null || !number.matches(NUMBER)) return StubServer.refuse("Unknown number: " + number);
            if (!amount.matches("[1-9][0-9]{1,3}")) return StubServer.refuse("Amount must be 10 to 9999.");
            String service = data.get("KEY_serviceId");
            if (!s.state.getJSONArray("services").toString().contains("\"id\":\"" + service + "\"")) return StubServer.refuse("Unknown service.");
            return topUp(s, number, Integer.parseInt(amount), Integer.parseInt(amount), "Prepaid", Integer.parseInt(service));
        });
        s.route("new_sms", (data, form) -> {
            String number = data.get("KEY_number"), message = data.get("KEY_message");
            if (number == null || !number.matches(NUMBER)) return StubServer.refuse("Unknown number: " + number);
            if (message == null || message.isEmpty() || message.length() > 160) return StubServer.refuse("Message must be 1 to 160 characters.");
            JSONObject refused = charge(s, 1);
            if (refused != null) return refused;
            JSONArray sms = list(s, "sms");
            String id = String.valueOf(sms.length() + 1);
            sms.put(new JSONObject().put("id", id).put("receiver", number).put("message", message).put("cost", 1)
                    .put("time", StubServer.now()).put("status", 4));
            return StubServer.ok().put("error", "SMS " + id + " sent to " + number + ".");
        });
        s.route("new_card", (data, form) -> {
            String amount = String.valueOf(data.get("KEY_amount"));
            int cost = 0;
            for (int a : CARD_AMOUNTS) if (String.valueOf(a).equals(amount)) cost = a;
            if (cost == 0) return StubServer.refuse("No card of amount " + amount + ".");
            JSONObject refused = charge(s, cost);
            if (refused != null) return refused;
            JSONArray cards = list(s, "cards");
            JSONObject card = new JSONObject().put("id", String.valueOf(cards.length() + 1)).put("name", "Prepaid card " + cost)
                    .put("amount", cost).put("cost", cost).put("serial", digits(12)).put("code", digits(16))
                    .put("time", StubServer.now()).put("status", 4);
            cards.put(card);
            return StubServer.ok().put("error", "Card " + card.get("id") + " issued.").put("card", card);
        });
    }

    /** Lowers the balance by cost, or returns the refusal when it is short. */
    static JSONObject charge(StubServer s, double cost) throws Exception {
        double balance = s.user().getDouble("balance");
        if (balance < cost) return StubServer.refuse("Insufficient balance.");
        s.user().put("balance", balance - cost);
        return null;
    }

    /** Charges cost and appends the top-up to the user's history. */
    static JSONObject topUp(StubServer s, String number, int amount, double cost, String type, int service) throws Exception {
        JSONObject refused = charge(s, cost);
        if (refused != null) return refused;
        JSONArray history = list(s, "history");
        String id = String.valueOf(history.length() + 1), time = StubServer.now();
        history.put(new JSONObject().put("sender", s.user().get("username")).put("id", id).put("receiver", number)
                .put("amount", amount).put("type", type).put("cost", cost).put("bal", s.user().get("balance"))
                .put("transactionid", "TX" + (100000000 + RANDOM.nextInt(900000000))).put("last_update", time)
                .put("time", time).put("service_id", service).put("status", 4).put("ip", "127.0.0.1").put("req_time", time));
        return StubServer.ok().put("error", "Request " + id + ": " + amount + " sent to " + number + ".");
    }

    static JSONArray list(StubServer s, String key) throws JSONException {
        if (!s.state.has(key)) s.state.put(key, new JSONArray());
        return s.state.getJSONArray(key);
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(RANDOM.nextInt(10));
        return b.toString();
    }
}
