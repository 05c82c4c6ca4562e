/*
 * Settings screen listing three actions, share, rate and feedback, each shown as a title with a
 * description. The texts sit in two parallel lists. populateItems builds one placeholder object
 * per title so the adapter gets the right row count, and the adapter fills each row by position
 * from those lists. A row tap is dispatched by position either to ShareHelper or to a Play Store
 * Intent.
 */
package com.pellania.fruitsveg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.common.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class Settings extends Activity {

    /**
     * Parallel to shareDescriptions: entry i in each list belongs to row i, so both lists must
     * keep the same length and order.
     */
    public ArrayList<String> shareTitles = new ArrayList<String>();
    public ArrayList<String> shareDescriptions = new ArrayList<String>();
    /**
     * Placeholder rows whose only purpose is their count; getView takes the row text from the two
     * string lists instead.
     */
    public ArrayList<Object> items = new ArrayList<Object>();
    public SettingsAdapter adapter;
    public ShareHelper shareHelper;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable drawable = getResources().getDrawable(R.color.BLACK);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(drawable);
        }
        listView = findViewById(R.id.lvSettings);
        shareHelper = new ShareHelper(this);
        // Clearing first keeps each list at exactly three entries before the rows are built from
        // shareTitles' size.
        shareTitles.clear();
        shareDescriptions.clear();
        shareTitles.add("Share Application");
        shareTitles.add("Rate It");
        shareTitles.add("Feedback");
        shareDescriptions.add("Share this application to your friends & family.");
        shareDescriptions.add("Give your valuable rating to this application");
        shareDescriptions.add("Send your Valuable feedback to us.");

        populateItems();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of shareTitles: 0 is share, 1 is rate, 2 is feedback.
                switch (position){
                    case 4:
                        shareHelper.showExtraOption();
                        break;
                    case 0:
                        shareHelper.shareApp();
                        break;
                    case 1:
                        // Open this app's page in the Play Store
                        String packageName = shareHelper.context.getPackageName();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                        // setPackage restricts this VIEW Intent to the Play Store app, so the link
                        // is not offered to a browser.
                        intent.setPackage("com.android.vending");
                        shareHelper.context.startActivity(intent);
                        break;
                    case 2:
                        shareHelper.sendFeedback();
                        break;

                }
            }
        });
    }

    /**
     * Rebuilds items with one entry per title and installs a new adapter; it must run after
     * shareTitles changes so the row count and the texts agree.
     */
    public void populateItems(){
        items.clear();
        for(int i =0;i<shareTitles.size();i++){
            Object obj = new Object();
            items.add(obj);
        }
        adapter = new SettingsAdapter(items);
        listView.setAdapter(adapter);
    }
    public class SettingsAdapter extends ArrayAdapter<Object> {

        /**
         * Holds the holder of the most recently built row and is replaced on every getView call.
         */
        public ViewHolder holder;
        public SettingsAdapter(List<Object> items) {
            super(Settings.this, android.R.layout.simple_list_item_1, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row from settings_item and fills its title and subtitle
            // from the two lists at the same position.
            View view = getLayoutInflater().inflate(R.layout.settings_item, null);

            holder = new ViewHolder();
            holder.titleView = view.findViewById(R.id.tvTitle);
            holder.subtitleView = view.findViewById(R.id.tvSubtitle);


            view.setTag(holder);
            holder.titleView.setText(shareTitles.get(position));
            holder.subtitleView.setText(shareDescriptions.get(position));
            return view;
        }
    }
    public class ViewHolder {
        public TextView titleView,subtitleView;

    }

}
