package plus.sbs.SmartLoad;

/** One message of the complaint thread; position "right" is the user's own. */
class ChatMessage {
    final String sender, time, text, position;

    ChatMessage(String sender, String time, String text, String position) {
        this.sender = sender;
        this.time = time;
        this.text = text;
        this.position = position;
    }
}
