package app.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading dialog: a plain progress dialog, shown while a request runs and dismissed when
 * its answer comes.
 */
public class LoadingDialog {
    public static ProgressDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
