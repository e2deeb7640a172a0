/*
 * Shows a list of strings as single TextView rows whose look combines several states, applied in
 * this order: the adapter's disabled flag and selected index, the static checkedPositions list, a
 * label containing "ZONE" together with AppSettings.hasZoneSupport, and finally whether
 * MainControlActivity is active. Each later step overwrites the colour or background set by an
 * earlier one, so the activity check decides last. The item list and checked positions are public
 * static fields shared by every instance. setSelectedPosition shifts the index by one when
 * AppSettings.zoneEnabled is set, and, like the other setters, it does not redraw the list.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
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

public class TextListAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private Typeface typeface;
    /**
     * Static: each constructor call replaces this one list for every instance, since this.items
     * assigns the static field.
     */
    public static ArrayList<String> items = new ArrayList<String>();
    private int selectedPosition = -1;
    private boolean disabled = false;
    
	/**
	 * Rows whose index is in this list get gray text on the listbg background; contains compares
	 * the boxed index by value.
	 */
	public static ArrayList<Integer> checkedPositions = new ArrayList<Integer>();
    
    public TextListAdapter(Context context, ArrayList<String> items, Typeface typeface)
    {
    	this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.typeface = typeface;
    }
    
    public void setSelectedPosition(int position)
    {
    	// With zoneEnabled set, passing 2 highlights the row at index 3; otherwise the index is
    	// used unchanged.
    	if(com.bluetooth.AppSettings.zoneEnabled)
    		selectedPosition = position + 1;
    	else
    		selectedPosition = position;
    }
    
    /**
     * ArrayList.set throws IndexOutOfBoundsException on an empty list; the change appears only
     * after the list is refreshed.
     */
    public void setFirstItem(String s)
    {
    	items.set(0, s);
    }
    
    /**
     * Also writes the global AppSettings.listDisabled flag, so disabling any instance changes that
     * setting.
     */
    public void setDisabled(boolean disabled)
    {
    	this.disabled = disabled;
    	com.bluetooth.AppSettings.listDisabled = disabled;
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public Object getItem(int position)
    {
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
        ItemHolder created;
        if (view == null)
        {
           view = inflater.inflate(R.layout.listview_item, null);
            
            created = new ItemHolder();
            created.text = (TextView) view.findViewById(R.id.tv_liseview_item);
            
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // On a 1920x1200 screen the row is 1920*95/600 = 304 px wide and 1200/20 = 60 px tall.
            textParams.width = (int) (MainControlActivity.screenWidth * 95f / 600f);
            textParams.height = (int) (MainControlActivity.screenHeight * 1f / 20f);
            created.text.setLayoutParams(textParams); // 使layout中的参数生效
            
            view.setTag(created); // 绑定ViewHolder对象
        }
        else
        {
            created = (ItemHolder) view.getTag(); // 取出ViewHolder对象
        }
        
        // A disabled adapter never shows any row as selected.
        if(disabled)
        {
        	created.text.setTextColor(Color.GRAY);
        	created.text.setSelected(false);
        }
        else
        {
        	if(position == selectedPosition)
            	created.text.setSelected(true);
            else
            	created.text.setSelected(false);
        }
        
        // Comes after the selection step so a checked row's gray text and listbg background
        // replace the disabled or selection colours.
        if(checkedPositions.contains(position))
		{
			created.text.setTextColor(Color.GRAY);
            created.text.setBackgroundResource(R.drawable.listbg);
		}
		else
		{
	        created.text.setTextColor(disabled ? Color.GRAY : Color.WHITE);
	        created.text.setBackgroundResource(R.drawable.list_item_selecter);
		}
		
		// The match ignores case, so "Zone 1" and "ZONE" both qualify, and this styling overrides
		// the checked and unchecked looks above.
		if (items.get(position).toUpperCase().contains("ZONE"))
		{
			if (AppSettings.hasZoneSupport)
			{
				created.text.setTextColor(Color.WHITE);
				created.text.setBackgroundResource(R.drawable.btlist_rowselect_zone);
			}
			else
			{
				created.text.setTextColor(Color.GRAY);
				created.text.setBackgroundResource(R.drawable.listbg);
			}
		}
        
        // The real label is set on every bind, so after the activity becomes active again a row
        // shown as "Zone" gets its own text back.
        created.text.setText(items.get(position));
        created.text.setTypeface(typeface);
        int rowFactor = MainControlActivity.screenHeight;
        if(MainControlActivity.screenWidth <= 1280){
        	rowFactor *= 1.5f;
        }
        
        created.text.setTextSize(AppSettings.mediumTextSize);
        
        // While MainControlActivity is not active, every row is grayed and disabled, and zone rows
        // are relabeled "Zone". A reused row is enabled again once it is active.
        created.text.setEnabled(MainControlActivity.active);
        if (!MainControlActivity.active)
        {
        	created.text.setTextColor(Color.GRAY);
        	created.text.setEnabled(false);
        	
        	// Show Zone image
			if (items.get(position).toUpperCase().contains("ZONE"))
			{
	        	created.text.setBackgroundResource(R.drawable.btlist_rowselect_zone);
	        	// Only the displayed text changes; the entry in items keeps its full label.
	        	created.text.setText("Zone");
			}
			else 
	        	created.text.setBackgroundResource(R.drawable.listbg);
        }
        
        return view;
    }
    
    /**
     * Holds the row's TextView so a reused view skips findViewById.
     */
    public final class ItemHolder
    {
        public TextView  text;

    }
    
}
