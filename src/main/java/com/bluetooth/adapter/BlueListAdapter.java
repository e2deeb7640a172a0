/*
 * Shows a list of strings as fixed-size text rows, and builds ten placeholder rows when it is
 * given no list. Each row's TextView carries the index it currently shows as its tag. When a tap
 * lifts, that index becomes the selected row and the list is redrawn so the row gets the selected
 * background; the click then broadcasts the index in a "BLUE_POSITION" intent. Row views are
 * reused through a ViewHolder kept in the view's tag, so listeners and sizes are set once per
 * view, while text, background and index tag are refreshed on every bind.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class BlueListAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private Typeface typeface;
    private ArrayList<String> items = new ArrayList<String>();
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until the
     * first tap.
     */
    private int selectedPosition = -1;
    private final String actionName = "com.connect.MY_ACTION";
    
    public BlueListAdapter(Context context, ArrayList<String> items, Typeface typeface)
    {
    	this.context = context;
    	// The list is held by reference, so changes the caller makes to it appear once the list
    	// view is refreshed.
    	this.items = items;
    	this.typeface = typeface;
        inflater = LayoutInflater.from(context);
        // Only a null list is replaced; an empty non-null list is kept and shows no rows.
        if (null == this.items)
        {
        	this.items = new ArrayList<String>();
        	this.items.add("no data1");
        	this.items.add("no data2");
        	this.items.add("no data3");
        	this.items.add("no data4");
        	this.items.add("no data5");
        	this.items.add("no data6");
        	this.items.add("no data7");
        	this.items.add("no data8");
        	this.items.add("no data9");
        	this.items.add("no data10");
        }
    }
    
    /**
     * Only the touch listener calls this, and it does not redraw by itself, which is why
     * notifyDataSetChanged follows the call.
     */
    private void setSelectedPosition(int position)
    {
        selectedPosition = position;
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        // Returns the boxed index itself, not the string shown in that row.
        return position;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        final ViewHolder created;
        
        if (view == null)
        {
           // Runs only when there is no view to recycle, so everything up to view.setTag happens
           // once per row view, not once per bind.
           view = inflater.inflate(R.layout.listview_blue_item, null);
            
            created = new ViewHolder();
            
            /* 得到各个控件的对象 */

            created.layout = (RelativeLayout) view.findViewById(R.id.blue_item_RL);
            created.text = (TextView) view.findViewById(R.id.tv_liseview_blue_item);
            // The listener reads the index from the tag when the click happens, not from the
            // position passed to this call, because the view may since have been rebound to
            // another row.
            created.text.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v)
    			{
    				// The tag is set on every bind, so it holds an Integer by the time any tap
    				// arrives.
    				int pos = (Integer) created.text.getTag();
    				
					// The receiver gets the zero-based row index under "Blue_value"; tapping the
					// third row sends 2.
					Intent broadIntent = new Intent("BLUE_POSITION");
					broadIntent.putExtra("Blue_value", pos);
					context.sendBroadcast(broadIntent);
    			}
    		});
            
            created.text.setOnTouchListener(new View.OnTouchListener() {
    			
    			@Override
    			public boolean onTouch(View v, MotionEvent event)
    			{
    					// Only the lifting of a tap highlights the row; a scroll cancels the
    					// gesture instead. Returning false leaves the event unconsumed, so the
    					// click listener still runs and broadcasts the row once.
    					if (event.getAction() == MotionEvent.ACTION_UP)
    					{
    						int pos = (Integer) created.text.getTag();
    						setSelectedPosition(pos);
    						notifyDataSetChanged();
    					}
    					
    				return false;
    			}
    		});
            
	        if (typeface != null)
	        {
	            created.text.setTypeface(typeface);
	        }
	        created.text.setTextSize(AppSettings.largeTextSize);
	        
	        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        // Integer arithmetic truncates: a 2560 px wide screen gives 2560*550/2500 = 563 px,
	        // and a 1600 px tall screen gives exactly 82 px.
	        textParams.width = (MainControlActivity.screenWidth * 550) / 2500;
	        textParams.height = (MainControlActivity.screenHeight * 82 ) / 1600;
	        created.text.setLayoutParams(textParams); // 使layout中的参数生效
            
            view.setTag(created); // 绑定ViewHolder对象
        }
        else
        {
            created = (ViewHolder) view.getTag(); // 取出ViewHolder对象
        }
        
        // Both branches set white text, so only the background marks the selection; the else
        // branch clears the highlight a recycled view may still carry from its earlier row.
        if (selectedPosition == position)
        {
        	created.text.setTextColor(Color.WHITE);
        	created.text.setBackgroundResource(R.drawable.btlist_rowselect);
        }
        else
        {
        	created.text.setTextColor(Color.WHITE);
        	created.text.setBackgroundResource(R.drawable.btlist_rowback);
        }

        created.text.setText(items.get(position));
        // Done on every bind so that listeners on a reused view report the index it shows now.
        created.text.setTag(position);	//将list index设置为tag
        return view;
    }
    
    /**
     * Cached in the row view's tag so a recycled view skips the findViewById lookups.
     */
    public final class ViewHolder
    {
        public RelativeLayout layout;
        public TextView text;

    }
    
}
