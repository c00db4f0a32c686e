/*
 * Copies the status text at the activity's current position to the system clipboard, appends a
 * store link for this app's package, and confirms with a short toast.
 */
package app.ads;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.quavano.goodmorningimages.activitys.FullPageStatusActivity;

public class CopyClickListener implements View.OnClickListener {

    public final FullPageStatusActivity activity;

    public CopyClickListener(FullPageStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String watermark = "\n\n http://play.google.com/store/apps/details?id=" + v.getContext().getPackageName();
        // The position must be a valid index into statusList. The label "text" only describes the
        // clip, and the copied payload is the status followed by the link.
        ClipData clip = ClipData.newPlainText("text", activity.statusList.get(activity.position).status + watermark);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(v.getContext(), "Copied", Toast.LENGTH_SHORT).show();
    }
}
