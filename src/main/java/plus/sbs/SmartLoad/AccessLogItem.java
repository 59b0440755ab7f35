/*
 * Immutable holder of one log entry's four strings, filled by AccountInfoActivity from the ip,
 * time, event and activity fields of each object in the server's logs array; it has getters only.
 */
package plus.sbs.SmartLoad;

/** One access-log entry. */
class AccessLogItem {
    private final String ipAddress, logsTime, event, activity;

    AccessLogItem(String ipAddress, String logsTime, String event, String activity) {
        this.ipAddress = ipAddress;
        this.logsTime = logsTime;
        this.event = event;
        this.activity = activity;
    }

    String getIpAddress() {
        return ipAddress;
    }

    String getLogsTime() {
        return logsTime;
    }

    String getEvent() {
        return event;
    }

    String getActivity() {
        return activity;
    }
}
