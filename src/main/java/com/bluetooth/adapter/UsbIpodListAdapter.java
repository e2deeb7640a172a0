/*
 * Binds a list of strings to list rows, sizing each row's label, divider and background as
 * fractions of the static screen size in MainControlActivity. Rows are recycled through a
 * ViewHolder kept as the view's tag, so layout parameters are set only on first inflation.
 * Selection, text, font and divider image are set on every bind. The row chosen by
 * setSelectedPosition is drawn selected, and every row except the last shows a divider.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class UsbIpodListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private Context context;
	/**
	 * The constructor replaces this with the caller's list reference, so later changes to that
	 * list are what getCount and getView see.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	/**
	 * -1 matches no position, so nothing is highlighted until a position is set; the change shows
	 * when rows are next bound.
	 */
	private int selectedPosition = -1;
 private boolean enabled = false;

	private Typeface typeface;

	public UsbIpodListAdapter(Context context, ArrayList<String> items, Typeface typeface)
	{

		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.typeface = typeface;

	}


	public void setSelectedPosition(int selectedPosition)
	{
		this.selectedPosition = selectedPosition;
	}

	@Override
	public int getCount()
	{

		return items.size();
	}

	@Override
	public Object getItem(int position)
	{

		// Returns the boxed position, not the string, so callers read the text from their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position)
	{

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.listview_usb1_ipod_item, null);
			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.tv_liseview_usb1_ipod_item);
			holder.background = (ImageButton) convertView.findViewById(R.id.ib_listview_usb1_ipod_bg);
			holder.divider = (ImageView) convertView.findViewById(R.id.ib_usb_ipod_list_lin);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// On a 1280 by 800 screen the label is 1280 * 82 / 120 = 874 pixels wide and 800 * 19
			// / 300 = 50 high, truncated by the int cast.
			params.width = (int) (MainControlActivity.screenWidth * 82 / 120f);
			params.height = (int) (MainControlActivity.screenHeight * 19 / 300f);
			params.setMargins(16, 0, 0, 0);
			holder.label.setLayoutParams(params);



			RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineParams.width = (int) (MainControlActivity.screenWidth * 82 / 120f);
			lineParams.height = (int) (MainControlActivity.screenHeight * 6 / 1600f);
			lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.divider.setLayoutParams(lineParams);





			RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// On that screen the background is 1280 * 102 / 240 = 544 by 800 / 20 = 40 pixels,
			// with a top margin of 800 / 150 = 5.
			backgroundParams.width = (int) (MainControlActivity.screenWidth * 102 / 240f);
			backgroundParams.height = (int) (MainControlActivity.screenHeight * 1 / 20f);
			backgroundParams.setMargins(0, (int) (MainControlActivity.screenHeight * 1 / 150f), 0, 0);
			holder.background.setLayoutParams(backgroundParams);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Both branches are needed because a recycled row keeps the selected state from its
		// previous position.
		if (position == selectedPosition)
		{
			holder.background.setSelected(true);
		}
		else
		{
			holder.background.setSelected(false);
		}


		holder.label.setText(items.get(position));
		holder.label.setTypeface(typeface);



		int screenHeight = MainControlActivity.screenHeight;
		if(MainControlActivity.screenWidth <=1280){
			int scaledHeight = (int)(screenHeight * 1.5f);
		}
		holder.label.setTextSize(AppSettings.mediumTextSize);






		// The last row clears its divider and the else branch puts it back, since a recycled row
		// may have been the last one before.
		if(position == (items.size()-1)){
			holder.divider.setImageBitmap(null);
		}else{
			holder.divider.setImageResource(R.drawable.list_line);
		}




		return convertView;
	}

	public final class ViewHolder
	{
		public TextView label;
		public ImageButton background;
		public ImageView divider;
	}

}
