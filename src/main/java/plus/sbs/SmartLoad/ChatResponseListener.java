package plus.sbs.SmartLoad;

import com.android.volley.Response;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Decrypts the chat response and acts on its integer "success" code.
 */
class ChatResponseListener implements Response.Listener<String> {

    private final ChatActivity activity;

    ChatResponseListener( ChatActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {

        try{

            CipherHelper cipherHelper = new CipherHelper();

            //decrypt response
            byte[] bytesAnsEncodedAndAppnded = cipherHelper.decrypt( response );

            //convert byte to string
            String responseJasonString = new String( bytesAnsEncodedAndAppnded );

            // Bad JSON or a missing "success" key throws and ends in the catch block's toast.
            JSONObject jsonObjectFromResponse = new JSONObject(responseJasonString);

            int success = jsonObjectFromResponse.getInt("success");

            // Codes 2, 3 and any unknown value all open FakeActivity with the task cleared.
            switch( success ) {
                // On 1, the chat reloads with the same user key and complaint id; no message is
                // shown.
                case 1:

                    //reload this activity
                    Intent i = new Intent( this.activity, ChatActivity.class);
                    i.putExtra("KEY_userKey", activity.userKey );
                    i.putExtra("KEY_complainId", activity.complainId );
                    // NO_ANIMATION makes the reload look like an in-place refresh.
                    i.setFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
                    activity.startActivity(i);
                    activity.finish(); // dont save this activity on stack

                    break;
                // On 0, the server's "error" text is shown and the chat stays open.
                case 0:
                    //error
                    String success_s = jsonObjectFromResponse.getString("error");
                    Toast.makeText(activity.getApplicationContext(), success_s, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    //session timeout
                    Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                    Intent timeOutIntent = new Intent(activity, FakeActivity.class );
                    // Clearing the task removes this activity and everything beneath it from the
                    // back stack.
                    timeOutIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // start in a fresh task
                    activity.startActivity( timeOutIntent );
                    break;
                case 3:
                    //IP blocked
                    Toast.makeText(activity.getApplicationContext(), " Ops! Your IP was blocked! ", Toast.LENGTH_SHORT).show();
                    Intent ipBlockedIntent = new Intent(activity, FakeActivity.class );
                    ipBlockedIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // start in a fresh task
                    activity.startActivity( ipBlockedIntent );
                    break;
                default:
                    Toast.makeText(activity.getApplicationContext(), " Time Out. ", Toast.LENGTH_SHORT).show();
                    Intent unknownCodeIntent = new Intent(activity, FakeActivity.class );
                    unknownCodeIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // start in a fresh task
                    activity.startActivity( unknownCodeIntent );
                    break;
            }
        } catch( Exception e ){
            Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
