package com.brarilin.ui.order;

import android.app.DialogFragment;

/**
 * Base of the app's plain dialogs (PhotoDialog); hosts show it with the activity's
 * getFragmentManager().
 */
public class BaseDialogFragment extends DialogFragment {
}
