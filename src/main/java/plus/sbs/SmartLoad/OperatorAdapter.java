package plus.sbs.SmartLoad;

import android.content.Context;

import java.util.ArrayList;

/** Operator rows: logo from the images folder, else a text drawable, as CountryAdapter shows countries. */
public class OperatorAdapter extends CountryAdapter {
    public OperatorAdapter(Context context, ArrayList<OperatorItem> items) {
        super(context, items);
    }
}
