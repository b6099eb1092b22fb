/*
 * Caches the child views of one list row, so PaymentItemAdapter looks them up once per inflated
 * row and keeps them in the view tag.
 */
package vn.lanbevan.paymentsdk;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ItemViewHolder {
	public TextView title;
	public ImageView icon;
	public TextView subtitleUp;
	public TextView subtitleDown;
	public TextView price;
	public ImageView nextArrow;
	public RelativeLayout subtitleRow;
    public RelativeLayout titleRow;
}
