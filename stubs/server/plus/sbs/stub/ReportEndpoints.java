/* Stand-in server endpoints (see StubServer): the reports add up history and payments of a period. */
package plus.sbs.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

class ReportEndpoints {
    static void register(StubServer s) {
        s.route("report", (data, form) -> report(s, String.valueOf(data.get("KEY_period"))));
        s.route("report_bank", (data, form) -> StubServer.ok().put("bank_payments", s.state.getJSONArray("bank_payments")));
    }

    /** Sums of the period asked: daily, this_month, three_month, last_month, else all time. */
    static JSONObject report(StubServer s, String period) throws Exception {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        String from = "", to = "~";
        if (period.equals("daily")) {
            from = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        } else if (period.equals("this_month")) {
            from = month.format(now.getTime());
        } else if (period.equals("three_month")) {
            now.add(Calendar.MONTH, -2);
            from = month.format(now.getTime());
        } else if (period.equals("last_month")) {
            to = month.format(now.getTime());
            now.add(Calendar.MONTH, -1);
            from = month.format(now.getTime());
        }
        double transfer = 0, back = 0;
        JSONArray payments = s.state.getJSONArray("payments");
        for (int i = 0; i < payments.length(); i++) {
            JSONObject p = payments.getJSONObject(i);
            String type = p.getString("type");
            if (in(p, from, to) && !type.contains("Canceled")) {
                transfer += type.contains("transfer") ? p.getDouble("amount") : 0;
                back += type.contains("return") ? p.getDouble("amount") : 0;
            }
        }
        Map<String, double[]> sums = new TreeMap<>();
        JSONArray history = s.state.getJSONArray("history");
        for (int i = 0; i < history.length(); i++) {
            JSONObject h = history.getJSONObject(i);
            if (in(h, from, to)) {
                double[] sum = sums.computeIfAbsent(h.getString("service_id"), k -> new double[2]);
                sum[0] += h.getDouble("amount");
                sum[1] += h.getDouble("cost");
            }
        }
        JSONArray report = new JSONArray();
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            report.put(new JSONObject().put("service_id", e.getKey()).put("amount", round(e.getValue()[0])).put("cost", round(e.getValue()[1])));
        }
        return StubServer.ok().put("transfer", round(transfer)).put("return", round(back))
                .put("balance", s.user().getDouble("balance")).put("report", report);
    }

    private static boolean in(JSONObject record, String from, String to) throws Exception {
        String time = record.getString("time");
        return time.compareTo(from) >= 0 && time.compareTo(to) < 0;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
