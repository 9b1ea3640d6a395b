/*
 * A small popup holding a single "re-get" button for a message row. The constructor records the
 * anchor's on-screen Y as a baseline, and show compares the anchor's current Y with it to choose
 * where to place the popup. A tap on the button dismisses the popup first, then calls onReGetClick
 * on the listener, if one is set.
 */
package com.melvenex.iFOX.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvenex.iFOX.R;

public class OtherMessageOperatePopup implements View.OnClickListener{
    private Context context = null;
    private PopupWindow popupWindow;
    private int popupWidth;
    private int popupHeight;
    private TextView regetButton;
    private int anchorY;
    /**
     * Reuses the listener type declared in MessageOperatePopup; only its onReGetClick is called
     * here.
     */
    private MessageOperatePopup.OnItemClickListener itemClickListener;

    @SuppressLint("InflateParams")
    public OtherMessageOperatePopup(Context act, View anchor) {
        this.context = act;
        View popupView = LayoutInflater.from(act).inflate(R.layout.tt_popup_other_list, null);
        regetButton = ((TextView) popupView.findViewById(R.id.reget_btn));
        regetButton.setOnClickListener(this);
        // These padding values are raw pixels, not dp.
        regetButton.setPadding(0, 13, 0, 8);

        popupWidth =(int)  context.getResources().getDimension(R.dimen.message_item_popup_width_single_short);
        popupHeight = (int) context.getResources().getDimension(R.dimen.message_item_popup_height);
        //这里算的是anchor的坐标，对于listview的话，就是壳屏幕的坐标
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The baseline that show compares against; it is fixed at construction.
        anchorY=location[1];
        popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
        popupWindow.setOutsideTouchable(true);
        // Make Inactive Items Outside Of PopupWindow
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Closes the popup window when touch outside of it - when looses focus
    }

    public void setOnItemClickListener(MessageOperatePopup.OnItemClickListener listener){
        itemClickListener = listener;
    }
    
    /**
     * Shows the popup horizontally centered on the anchor, above it when the
     * anchor lies below the initial anchor position, otherwise near the top.
     * 
     * @param anchor the view to position the popup against.
     */
    @SuppressLint("NewApi")
    public void show(View anchor) {
        // Showing an already visible popup does nothing.
        if (popupWindow != null && !popupWindow.isShowing()) {
        	 int[] location = new int[2];
             anchor.getLocationOnScreen(location);
             // If the anchor is below the baseline, it is lifted 10 px and tested again. In that
             // case the popup sits above the anchor, centred horizontally: an anchor at x 100 and
             // 300 wide, with a 120-wide popup, gives x 100 + 150 - 60 = 190. If the anchor is 1
             // to 10 px below (baseline 500, now 505, lifted to 495), the second test fails. The
             // popup then goes near the top of the screen at y = popupHeight / 2.
             if(location[1]-anchorY>0)
             location[1]=location[1]-10;
             if(location[1]-anchorY>0)
             popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]
                     + (anchor.getWidth() / 2 - popupWidth / 2), location[1]
                     - popupHeight );
             else
             popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]
                     + (anchor.getWidth() / 2 - popupWidth / 2), 0
                     + popupHeight / 2 );
            
        }
    }
    
    private void dismissPopup(){
    	 if (popupWindow != null && popupWindow.isShowing())
             popupWindow.dismiss();
    }

	@Override
	public void onClick(View v) {
        // Only the re-get button is handled; the popup is closed before the callback runs.
        if (R.id.reget_btn == v.getId()) {
            dismissPopup();
            if(itemClickListener!=null)
                itemClickListener.onReGetClick();
        }
	}
}
