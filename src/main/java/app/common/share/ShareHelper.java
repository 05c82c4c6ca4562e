package app.common.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pellania.fruitsveg.R;

/**
 * The settings rows' actions: share the app's store link and send feedback by mail.
 */
public class ShareHelper {
    public Activity context;

    public ShareHelper(Activity activity) {
        context = activity;
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * No feedback address is known, so the mail app asks for one.
     */
    public void sendFeedback() {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + context.getString(R.string.app_name));
        context.startActivity(mail);
    }

    public void showExtraOption() {
        Toast.makeText(context, "No extra options", Toast.LENGTH_SHORT).show();
    }
}
