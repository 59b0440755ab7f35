/*
 * Switches an EPinActivity input's background between the focused and normal edit-text drawables
 * as the input gains or loses focus.
 */
package plus.sbs.SmartLoad;

import android.view.View;

import plus.sbs.nettunnelflexiloadbd.R;

class EPinFocusHighlightListener implements View.OnFocusChangeListener {
    final EPinActivity activity;

    EPinFocusHighlightListener(EPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setBackgroundResource(hasFocus ? R.drawable.edit_text_focused : R.drawable.edit_text_normal);
    }
}
