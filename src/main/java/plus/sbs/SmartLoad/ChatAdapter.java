/*
 * Renders each ChatMessage in an item_chat row, reusing the recycled view when one is given. A
 * message whose position is exactly right is aligned to the end, any other value, null included,
 * to the start; the info line joins sender and time with two spaces, for example Support  10:15.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import plus.sbs.nettunnelflexiloadbd.R;

/** Rows of the complaint thread; the user's messages on the right. */
class ChatAdapter extends ArrayAdapter<ChatMessage> {
    ChatAdapter(Context context, List<ChatMessage> messages) {
        super(context, 0, messages);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The item_chat root must be a LinearLayout for the gravity cast below.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_chat, parent, false);
        }
        ChatMessage cm = getItem(position);
        ((LinearLayout) view).setGravity("right".equals(cm.position) ? Gravity.END : Gravity.START);
        ((TextView) view.findViewById(R.id.tv_chat_info)).setText(cm.sender + "  " + cm.time);
        ((TextView) view.findViewById(R.id.tv_chat_msg)).setText(cm.text);
        return view;
    }
}
