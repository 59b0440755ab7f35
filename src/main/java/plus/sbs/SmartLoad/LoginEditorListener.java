package plus.sbs.SmartLoad;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles the Done key on the PIN field: stores the PIN, closes the dialog, encrypts the
 * credentials and starts the login.
 */
class LoginEditorListener implements TextView.OnEditorActionListener {

    private final MainActivity activity;

    LoginEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE){

            // Returning false here leaves the PIN dialog open so the input can be corrected.
            if( !activity.isInputValid() ){
                return false;
            }

            // Must run before the map is built below, because the map reads activity.userPin.
            activity.userPin = activity.pinInput.getText().toString();

            //close the pin dialog
            activity.pinDialog.cancel();

            // Hide the soft keyboard
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            /* Encrypt login data */

            final Map<String, String> loginData = new HashMap<>();

            //Add parameter
            loginData.put( "KEY_USERNAME" , activity.userName );
            loginData.put( "KEY_PASSWORD" , activity.password );
            loginData.put( "KEY_USERPIN" , activity.userPin );

            try {
                CipherHelper cipherHelper = new CipherHelper();
                // The plaintext is the HashMap's toString form, "{KEY_USERNAME=..., ...}", whose
                // key order is not fixed.
                String dataB64EncodedAnsApnded = cipherHelper.encrypt( loginData.toString() );
                activity.requestData = CipherHelper.encode( dataB64EncodedAnsApnded );
            } catch (Exception e) {
                Toast.makeText(activity.getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
            }

            //Check internet connection
            if( activity.isConnected ) {
                activity.login();
            }else{
                Toast.makeText(activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }

        }
        // Always false, so the editor action is never reported as consumed.
        return false;
    }
}
