/*
 * Shows Bluetooth device names passed in by the launching intent and relays the user's pick. The
 * list is sized from MainControlActivity's screen dimensions and styled with a bundled font. A
 * chosen position arrives as a BLUE_POSITION broadcast. The activity re-broadcasts it under its
 * own action and then finishes. The receiver registered in onCreate is removed in onDestroy.
 */
package com.bluetooth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.adapter.BlueListAdapter;

import java.util.ArrayList;

public class BluetoothList extends Activity{

	private ListView listView;
	private BlueListAdapter adapter;
	private final String actionName = "com.connect.MY_ACTION";
	public ArrayList<String> bluetoothDevices = new ArrayList<String>();
	private BroadcastReceiver receiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bluetoothlist);
		
		listView = (ListView) findViewById(R.id.bluetooth_list);
		// Divider and top margin scale with screen height: a 720-pixel screen gives a 9 px divider
		// (720/80) and an 8 px margin (720/90).
		listView.setDividerHeight((int) (MainControlActivity.screenHeight / 80f));
		listView.setSelector(R.drawable.selecter);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.width = MainControlActivity.screenWidth/4;
		params.setMargins(0, (int) (MainControlActivity.screenHeight / 90f), 0, 0);
		listView.setLayoutParams(params);
		Typeface char_typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
		
		TextView tvTitle = (TextView)findViewById(R.id.blue_textTitle);
		tvTitle.setTypeface(char_typeface);
		tvTitle.setTextSize(AppSettings.largeTextSize);
		
		// The device list comes from the "BLUE" extra, and the adapter is built on that same list.
		this.bluetoothDevices = this.getIntent().getStringArrayListExtra("BLUE");
		adapter = new BlueListAdapter(this, bluetoothDevices,char_typeface);
		listView.setAdapter(adapter);
		
		
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// A broadcast without the extra yields -1 and is ignored, so only a position of 0
				// or more is forwarded and closes the screen.
				int position = intent.getIntExtra("Blue_value", -1);
				if(position>-1){
					Intent reply = new Intent();
					reply.setAction(actionName);
					reply.putExtra("blue_acc", position);
					sendBroadcast(reply);
					finish();
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter("BLUE_POSITION");
		registerReceiver(receiver, intentFilter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			}
		});
	}

	
	


	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Unregistering the receiver from onCreate stops broadcasts from reaching a destroyed
			// activity. Any exception is printed, not rethrown.
			if(receiver != null){
				unregisterReceiver(receiver);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
