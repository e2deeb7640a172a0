/*
 * Binds a list of strings to rows that each hold a label, a background ImageButton and a divider
 * image, sized as fractions of the screen size held in MainControlActivity. A caller stores the
 * chosen index with setSelectedPosition and then refreshes the list. getView sets that row's
 * button to selected and clears the state on all other rows. Row views are reused through a holder
 * kept in the view's tag, so sizes are set once per view, while label, typeface, text size,
 * selection and divider are set on every bind, and the last row gets no divider.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jaudtvapp.tablet.R;
import com.bluetooth.AppSettings;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class DiscCdrAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private Typeface typeface;
    private ArrayList<String> items = new ArrayList<String>();
    /**
     * -1 matches no index, so no button is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private boolean disabled = false;
    
    public DiscCdrAdapter(Context context, ArrayList<String> items, Typeface typeface)
    {
    	this.context = context;
        inflater = LayoutInflater.from(context);
        // getCount reads the list's size directly, so the list must not be null; it is held by
        // reference, so the caller's later edits show after a refresh.
        this.items = items;
        this.typeface = typeface;
    }
    
    /**
     * Only stores the index and redraws nothing; the caller must call notifyDataSetChanged. An
     * index outside 0..count-1 leaves every button unselected.
     */
    public void setSelectedPosition(int position)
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
        // Returns the boxed index, not the row's string.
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
        final CdrHolder created;
        if (view == null)
        {
           view = inflater.inflate(R.layout.listview_disc_cd_r_item, null);
            
            created = new CdrHolder();
            
            /* 得到各个控件的对象 */
            
            created.text = (TextView) view.findViewById(R.id.tv_liseview_disc_cd_r_item);
            created.button = (ImageButton) view.findViewById(R.id.ib_listview_disc_cdr_bg);
            created.divider = (ImageView) view.findViewById(R.id.ib_listview_disc_cdr_list_lin);
            
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // On a 1920x1200 screen the label is 1920*82/120 = 1312 px wide and 1200/15 = 80 px
            // tall, with a fixed 16 px left margin.
            textParams.width = (int) (MainControlActivity.screenWidth * 82f / 120f);
            textParams.height = (int) (MainControlActivity.screenHeight* 1f / 15f);
            textParams.setMargins(16, 0, 0, 0);
            created.text.setLayoutParams(textParams); // 使layout中的参数生效
            
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineParams.width = (int) (MainControlActivity.screenWidth * 82f / 120f);
            // screenHeight*6 is integer math before the float division: 1200*6/1600 = 4.5, which
            // the cast truncates to 4 px.
            lineParams.height = (int) (MainControlActivity.screenHeight * 6 / 1600f);
            lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            created.divider.setLayoutParams(lineParams); // 使layout中的参数生效
            
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // On 1920x1200 the button is 1920*102/240 = 816 px wide and 1200/20 = 60 px tall, with
            // a 1200/150 = 8 px top margin.
            params.width = (int) (MainControlActivity.screenWidth * 102 / 240f);
            params.height = (int) (MainControlActivity.screenHeight * 1f / 20f);
            params.setMargins(0, (int) (MainControlActivity.screenHeight * 1f / 150f), 0, 0);
            created.button.setLayoutParams(params); // 使layout中的参数生效
            
            view.setTag(created); // 绑定ViewHolder对象
        }
        else
        {
            created = (CdrHolder) view.getTag(); // 取出ViewHolder对象
        }
        
        // Both branches are needed because a recycled view may still carry the selected state of
        // the row it showed before.
        if (position == selectedPosition)
        	created.button.setSelected(true);
        else
        	created.button.setSelected(false);
        
        // The label, typeface and size are reapplied on every bind because a recycled view arrives
        // with another row's values.
        created.text.setText(items.get(position));
        created.text.setTypeface(typeface);
        int rowFactor = MainControlActivity.screenHeight;
        if(MainControlActivity.screenWidth <= 1280){
        	rowFactor *= 1.5f;
        }
        
        created.text.setTextSize(AppSettings.mediumTextSize);
        
        // 去除最后一条间隔线。
        if (position == items.size() - 1)
        	created.divider.setImageBitmap(null);
        else
        	created.divider.setImageResource(R.drawable.list_line);
        
        
        // Non-last rows set list_line back explicitly because a view reused from the last row has
        // had its divider bitmap cleared.
        return view;
    }
    
    /**
     * Holds the three child views so a reused row skips the findViewById lookups.
     */
    public final class CdrHolder
    {
        public TextView text;
        public ImageButton button;
        public ImageView divider;
    }
    
}
