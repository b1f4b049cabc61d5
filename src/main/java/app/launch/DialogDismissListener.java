/*
 * Click handler that only dismisses the dialog it was given; the CompatG argument is accepted but
 * not stored.
 */
package app.launch;

import android.app.Dialog;
import android.view.View;

import com.pelredor.superslots.CompatG;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(CompatG compatG, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
